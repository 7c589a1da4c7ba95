// Stand-in for the Pangle plug-in loader's com.bytedance.sdk.openadsdk.api.plugin.FileHelper:
// the app's files directory, or a directory at the given path.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public class FileHelper {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /** Creates the directory at the full path when missing; null when it cannot be made. */
    public static File getDir(Context context, String path, int mode) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }
}
