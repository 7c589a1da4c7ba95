/*
 * Sums the byte lengths of all files under a directory, recursing into subdirectories.
 */
package com.bytedance.crash.util;

import java.io.File;

public class FileSizeUtil {

    public static long getDirSize(File file) {
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable path, so such input counts as
        // zero.
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                size = size + getDirSize(child);
            } else {
                size = size + child.length();
            }
        }
        return size;
    }
}
