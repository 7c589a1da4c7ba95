// Stand-in for ByteDance's BackgroundTask (an AsyncTask-like helper): doInBackground runs on a
// worker thread, then onPostExecute gets its result on the main thread.
package com.bytedance.sdk.component.task.async;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask<P, G, R> {

    @SafeVarargs
    public final void execute(P... params) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            R result = doInBackground(params);
            mainHandler.post(() -> onPostExecute(result));
        }, "BackgroundTask").start();
    }

    public abstract R doInBackground(P... params);

    public void onPostExecute(R result) {
    }
}
