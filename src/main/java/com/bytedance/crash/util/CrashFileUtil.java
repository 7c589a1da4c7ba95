/*
 * Saves crash reports as JSON files, reads them back, and appends timestamped lines to a crash
 * history log. saveCrashReport wraps an upload body with a target URL and flags and persists it
 * through writeStringToFile. parseCrashReport reverses this through readFileText, mapping url,
 * body and encrypt back into a CrashRecord. appendCrashHistory writes into the directory chosen by
 * CrashDirs.
 */
package com.bytedance.crash.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.crash.core.model.CrashRecord;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashFileUtil {

    public static String readFileText(String filePath) throws IOException {
        // A null or empty path returns null, but a missing file throws FileNotFoundException from
        // FileReader.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File crashFile = new File(filePath);
        StringBuilder content = new StringBuilder();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(crashFile));
            String line;
            // readLine strips line endings and none are added back, so a file holding "a\nb" reads
            // as "ab".
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } finally {
            IoUtil.closeQuietly(reader);
        }

        return content.toString();
    }


    public static String saveCrashReport(File crashSaveDir, String fileName, JSONObject uploadBody){
        if(!crashSaveDir.exists()){
            crashSaveDir.mkdirs();
        }

        File file = new File(crashSaveDir, fileName);

        JSONObject crashJson = new JSONObject();

        String uploadUrl = "https://crash-report.example/apm/collect/crash";
        try {
            crashJson.put("url", uploadUrl);
            crashJson.put("body", uploadBody);
            crashJson.put("dump_file", "");
            crashJson.put("encrypt", true);

            // JSON and IO errors are only printed, so the returned path is the same whether or not
            // the write succeeded.
            writeStringToFile(crashJson.toString(), file, false);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file.getAbsolutePath();
    }



    public static void appendCrashHistory(Context context, String category, String logType) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(System.currentTimeMillis()).append(" ").append(category).append(" ");
            // A null log type is written as the text null, so each entry is one line of the form
            // "<millis> <category> <logType>".
            builder.append(logType == null ? "null" : logType).append("\n");

            // Append mode lets history lines build up across calls instead of replacing the file.
            writeStringToFile(builder.toString(), new File(CrashDirs.getCrashDir(context), "crash_history"), true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static void writeStringToFile(String content, File file, boolean append) throws IOException {
        // Null or empty content returns early, without creating the file or its parent
        // directories.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        file.getParentFile().mkdirs();

        FileOutputStream out = null;
        try {
            // With append false, any existing file is truncated.
            out = new FileOutputStream(file, append);
            // getBytes encodes with the platform default charset.
            out.write(content.getBytes());
            out.flush();
        } finally {
            IoUtil.closeQuietly(out);
        }
    }

    public static CrashRecord parseCrashReport(String filepath) {
        try {
            String content = CrashFileUtil.readFileText(filepath);
            JSONObject contentJson = new JSONObject(content);

            CrashRecord record = new CrashRecord();
            record.type = contentJson.optString("url");
            record.extra = contentJson.optJSONObject("body");
            // Defaults to false when encrypt is absent, while saveCrashReport always writes true.
            record.enabled = contentJson.optBoolean("encrypt", false);

            return record;
        } catch (Throwable e) {
            return null;
        }
    }
}
