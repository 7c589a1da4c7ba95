/*
 * Sends crash and ANR reports as JSON to the crash collection endpoint. report hands a non-empty
 * object to a new named thread running CrashUploadTask and returns at once. reportAnr runs on the
 * caller's thread: it saves the report to a file under the crash directory, uploads it, and
 * deletes the file only when the result code is 0, so a failed send leaves the file on disk.
 */
package com.bytedance.apm.core.upload;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.apm.core.AppInfoHolder;
import com.bytedance.crash.util.CrashDirs;
import com.bytedance.crash.util.CrashFileUtil;
import com.bytedance.sdk.component.thread.base.NamedThread;

import java.io.File;

import org.json.JSONObject;

public class CrashReporter {

    public static volatile CrashReporter instance;
    public volatile Context context;

    /**
     * The context is taken from AppInfoHolder on the first call; later calls return that same
     * instance.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            Context context = AppInfoHolder.context;
            CrashReporter reporter = new CrashReporter();
            reporter.context = context;
            instance = reporter;
        }
        return instance;
    }

    public static void report(final JSONObject json) {
        if (json != null && json.length() != 0) {
            // 数据结构没问题的话, 开始发送上报
            new NamedThread(new CrashUploadTask(json), "hreadExecutor").start();
        }
    }

    public final void reportAnr(final JSONObject json) {
        if (json != null && json.length() > 0) {
            try {
                AppInfoHolder.config.ensureInitialized();
                // 先写入到本地
                File crashDir = new File(CrashDirs.getCrashDir(context), "CrashLogJava");
                // The file name is anr_ plus System.nanoTime(), e.g. anr_123456789.npth.
                String filePath = CrashFileUtil.saveCrashReport(crashDir, "anr_" + System.nanoTime() + ".npth", json);

                json.put("upload_scene", "direct");
                UploadResult result = CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash",
                        json.toString(), true);
                boolean success = result.code == 0;

                // 删除文件
                if (success && !TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Throwable e) {
                // NO-OP
            }
        }
    }
}
