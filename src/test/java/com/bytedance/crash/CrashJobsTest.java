/*
 * Runs the crash pipeline inside Robolectric's app context against a local HTTP server. An
 * uncaught worker-thread exception becomes a crash file under CrashLogJava and a crash_history
 * line, and is then passed to whichever handler was the default before install. Custom crashes and
 * ANR reports go to the server, which unzips each body, queues its path and text, and replies with
 * a JSON code the test controls. setUp starts the server and points CrashUploader at it. tearDown
 * restores the default handler and clears the override, because both are static.
 */
package com.bytedance.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.bytedance.apm.core.info.NetworkMonitor;
import com.bytedance.apm.core.info.TaskExecutors;
import com.bytedance.apm.core.upload.CrashReporter;
import com.bytedance.apm.core.upload.CrashUploader;
import com.bytedance.apm.core.upload.NetworkCheckTask;
import com.bytedance.crash.core.AppInfoHolder;
import com.bytedance.crash.core.CrashFilter;
import com.bytedance.crash.core.handler.CrashHandler;
import com.bytedance.crash.core.model.CrashRecord;
import com.bytedance.crash.util.CrashFileUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashJobsTest {

    private Context context;
    private Thread.UncaughtExceptionHandler systemDefault;
    /**
     * Synchronized because the recorder runs on the crashing worker thread while the assertions
     * read on the test thread.
     */
    private final List<Throwable> handedOn = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    /**
     * The server thread adds requests and the tests poll them with a timeout, so an upload that
     * never arrives fails an assertion instead of hanging.
     */
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
    /**
     * The code the server puts in each reply. It starts at 0, and the ANR test changes it to see
     * both outcomes.
     */
    private final AtomicInteger answerCode = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        systemDefault = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the system choose a free port, which is read back to build the override URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Request bodies are gzip-compressed, and a plain body would make GZIPInputStream
            // throw here.
            byte[] body = new GZIPInputStream(exchange.getRequestBody()).readAllBytes();
            received.add(exchange.getRequestURI().getPath() + " " + new String(body, StandardCharsets.UTF_8));
            // The HTTP status is always 200, so success or failure travels only in the code field
            // of the JSON body.
            byte[] answer = ("{\"code\":" + answerCode.get() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        CrashUploader.serverOverride = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(systemDefault);
        server.stop(0);
        CrashUploader.serverOverride = null;
    }

    private File[] crashFiles(String prefix) {
        // listFiles returns null while the directory does not exist, for example before any crash.
        // That null becomes an empty array so callers can check its length.
        File[] files = new File(context.getFilesDir(), "CrashLogJava").listFiles((d, n) -> n.startsWith(prefix));
        return files == null ? new File[0] : files;
    }

    private void crashOnThread(String message) throws InterruptedException {
        // The exception escapes the thread, so the default uncaught handler runs. join waits up to
        // 10 s so that handling finishes before the assertions.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "worker");
        thread.start();
        thread.join(10000);
    }

    private void installBehindRecorder() {
        // Set before install so CrashHandler records this recorder as the previous handler, which
        // lets the tests see what it passes on.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        CrashHandler.install(context);
        // The repeat window counts from uptime 0, so let the clock pass it first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
    }

    @Test
    public void javaCrashIsSavedAndHandedOnToThePreviousHandler() throws Exception {
        installBehindRecorder();
        crashOnThread("boom");

        File[] files = crashFiles("java_");
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".npth"));
        // The file parses back into a record whose extra holds the report: the message text,
        // thread name, crash type, every thread's stacks and a header.
        CrashRecord record = CrashFileUtil.parseCrashReport(files[0].getPath());
        JSONObject body = record.extra;
        assertTrue(body.getString("data").contains("IllegalStateException: boom"));
        assertEquals("worker", body.getString("crash_thread_name"));
        assertEquals("java", body.getString("crash_type"));
        assertTrue(body.getJSONObject("all_thread_stacks").has("thread_stacks"));
        assertTrue(body.getJSONObject("header").has("version_name"));
        assertTrue(record.enabled);
        assertTrue(CrashFileUtil.readFileText(context.getFilesDir() + "/crash_history").contains(" java worker"));
        assertEquals(1, handedOn.size());
        assertEquals("boom", handedOn.get(0).getMessage());
    }

    @Test
    public void repeatWithin20sIsNotRecordedButHandedOn() throws Exception {
        installBehindRecorder();
        crashOnThread("first");
        // 19 s after the first crash is still inside the 20 s window. No second file is written,
        // but the previous handler still receives both exceptions.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(19));
        crashOnThread("second");

        assertEquals(1, crashFiles("java_").length);
        assertEquals(2, handedOn.size());
    }

    @Test
    public void configuredCrashFilterDropsTheCrash() throws Exception {
        installBehindRecorder();
        // A filter that returns false rejects the crash. The finally block resets the static list
        // so later tests record again even if the crash step throws.
        AppInfoHolder.crashConfig.crashFilters = Collections.singletonList((CrashFilter) (e, t) -> false);
        try {
            crashOnThread("filtered");
        } finally {
            AppInfoHolder.crashConfig.crashFilters = new ArrayList<>();
        }

        assertEquals(0, crashFiles("java_").length);
        assertEquals(1, handedOn.size());
    }

    @Test
    public void customCrashIsUploadedWithItsUniqueKey() throws Exception {
        AppInfoHolder.init(context);
        // The aid value ends up inside the unique key as android_1234_..._custom_java. It is
        // cleared after the poll because this config is static.
        com.bytedance.apm.core.AppInfoHolder.config.versionInfo = new java.util.HashMap<>(Collections.singletonMap("aid", "1234"));
        CrashHandler.reportCustomCrash("custom boom");

        String request = received.poll(10, TimeUnit.SECONDS);
        com.bytedance.apm.core.AppInfoHolder.config.versionInfo = null;
        assertNotNull(request);
        assertTrue(request.startsWith("/apm/collect/crash "));
        JSONObject json = new JSONObject(request.substring(request.indexOf(' ') + 1));
        assertEquals("custom boom", json.getString("data"));
        assertEquals(1, json.getInt("userdefine"));
        // upload_scene direct and userdefine 1 mark the upload as a custom report sent straight
        // away.
        assertEquals("direct", json.getString("upload_scene"));
        String uniqueKey = json.getString("unique_key");
        assertTrue(uniqueKey, uniqueKey.startsWith("android_1234_") && uniqueKey.endsWith("_custom_java"));
    }

    @Test
    public void anrFileIsRemovedOnCodeZeroAndKeptOnFailure() throws Exception {
        AppInfoHolder.init(context);
        // With code 0 the report counts as accepted and its anr_ file is deleted. With code 1 the
        // file stays on disk holding the refused payload.
        answerCode.set(0);
        CrashReporter.getInstance().reportAnr(new JSONObject().put("anr", "accepted"));
        assertNotNull(received.poll(10, TimeUnit.SECONDS));
        assertEquals(0, crashFiles("anr_").length);

        answerCode.set(1);
        CrashReporter.getInstance().reportAnr(new JSONObject().put("anr", "refused"));
        assertNotNull(received.poll(10, TimeUnit.SECONDS));
        File[] kept = crashFiles("anr_");
        assertEquals(1, kept.length);
        assertEquals("refused", CrashFileUtil.parseCrashReport(kept[0].getPath()).extra.getString("anr"));
    }

    @Test
    public void deviceIdIsStoredAfterTheNetworkComesBack() {
        AppInfoHolder.init(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The host only gets its id while online.
        com.bytedance.apm.core.AppInfoHolder.config.deviceParams =
                () -> cm.getActiveNetworkInfo() != null ? "7001" : null;
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkCheckTask task = new NetworkCheckTask();
        task.context = context;
        task.run();
        // The check runs its work on the TaskExecutors looper, so that looper has to be idled, not
        // the main one. While offline, no device_id is stored.
        Looper looper = TaskExecutors.get().getLooper();
        shadowOf(looper).idle();
        assertFalse(NetworkMonitor.networkAvailable);
        assertNull(AppInfoHolder.getPrefsHolder().prefs.getString("device_id", null));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // After reconnecting, 15 s of looper time lets the retry run and store 7001.
        shadowOf(looper).idleFor(Duration.ofSeconds(15));
        assertEquals("7001", AppInfoHolder.getPrefsHolder().prefs.getString("device_id", null));

        // Even with the provider now returning null, the id still comes back as 7001, taken from
        // what was stored.
        com.bytedance.apm.core.AppInfoHolder.config.deviceParams = () -> null;
        assertEquals("7001", AppInfoHolder.deviceInfo.deviceIdProvider.getDeviceId());
    }
}
