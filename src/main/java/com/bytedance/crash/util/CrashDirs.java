/*
 * Picks a directory path for crash output. It tries the app's files directory through the helper,
 * then a directory under the package's data path, and uses a fixed fallback if neither gives a
 * path.
 */
package com.bytedance.crash.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.FileHelper;

import java.io.File;

public class CrashDirs {

    public static String getCrashDir(Context context){
        String fileDirPath = null;
        try {
            File filesDir = FileHelper.getFilesDir(context);
            if(filesDir != null){
                fileDirPath = filesDir.getPath();
            }else {
                // Reached only when the helper returns no files directory.
                String dataExternalDir = "/data/data/" + context.getPackageName() + "/files/";
                File newFilesDir = FileHelper.getDir(context, dataExternalDir, 0);
                if (newFilesDir != null) {
                    fileDirPath = newFilesDir.getPath();
                }
            }

            if(fileDirPath != null){
                return fileDirPath;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //如果以上的各种方法都无法获取产生崩溃的应用的file目录则采用sdcard目录作为最后的缓存输出
        return "/sdcard/";

    }

}
