/*
 * Sends a crash report as one HTTP POST and turns the outcome into an UploadResult. The request
 * can be sent to a configured server instead of the given one, and its body can be
 * gzip-compressed.
 */
package com.bytedance.apm.core.upload;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class CrashUploader {

    /**
     * When set (e.g. "http://127.0.0.1:8080"), uploads go to this server, keeping the URL's path.
     */
    public static volatile String serverOverride;

    /**
     * POSTs the JSON body, gzipped when compress is set. The result is the "code" of the server's
     * JSON answer (0 = accepted), the HTTP status when that is not 2xx, or 207 on an exception.
     */
    public static UploadResult upload(String url, String body, boolean compress) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            if (serverOverride != null) {
                target = new URL(serverOverride + target.getFile());
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (compress) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // Closing the gzip stream writes its trailer, so the buffer is read only after
                // this block ends, when the compressed bytes are complete.
                try (GZIPOutputStream gzip = new GZIPOutputStream(buffer)) {
                    gzip.write(bytes);
                }
                bytes = buffer.toByteArray();
            }
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (compress) {
                // Tells the server to inflate the body; it is set under the same flag that
                // compressed the bytes, so header and body agree.
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            int status = connection.getResponseCode();
            // A non-2xx status is returned as the code, and the response body is not read.
            if (status < 200 || status >= 300) {
                return new UploadResult(status);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    answer.write(chunk, 0, n);
                }
            }
            // A reply that is not JSON, or has no int "code", throws here, and the catch turns it
            // into an exception result.
            return new UploadResult(new JSONObject(answer.toString("UTF-8")).getInt("code"));
        } catch (Throwable e) {
            // Throwable also covers a malformed URL, connect or read timeouts after 15 s, and the
            // JSON failures above.
            return new UploadResult(e);
        } finally {
            if (connection != null) {
                // Runs on every path, including failures after the connection was opened.
                connection.disconnect();
            }
        }
    }
}
