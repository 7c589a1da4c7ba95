/*
 * Reports caller-supplied crash text on a background executor. run wraps the data in a CrashParams
 * marked with userdefine 1, lets the CrashContextAssembly singleton add CUSTOM_JAVA context, and
 * sends the JSON through the CrashReporter singleton.
 */
package com.bytedance.crash.core.handler;

import com.bytedance.crash.core.CrashStatsConfig;
import com.bytedance.crash.core.model.CrashParams;
import com.bytedance.apm.core.upload.CrashReporter;
import com.bytedance.crash.core.runtime.assembly.CrashContextAssembly;
import com.bytedance.crash.thread.pool.executor.BaseTask;

import org.json.JSONObject;

final class CustomCrashTask
        extends BaseTask {

    public final String data;

    public CustomCrashTask(String data) {
        this.data = data;
    }

    @Override
    public final void run() {
        // Any failure, including an uninitialised assembly, is swallowed and nothing is reported.
        try {
            CrashParams params = new CrashParams();
            params.put("data", data);
            params.put("userdefine", 1);
            if (CrashContextAssembly.instance == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            params = CrashContextAssembly.instance.assemble(CrashStatsConfig.CUSTOM_JAVA, params);
            CrashReporter reporter = CrashReporter.getInstance();
            JSONObject json = params.json;
            reporter.report(json);
        } catch (Throwable ignored) {
        }
    }
}
