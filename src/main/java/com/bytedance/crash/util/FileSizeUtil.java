package com.bytedance.crash.util;

import java.io.File;

public class FileSizeUtil {

    /**
     * Sums file lengths recursively. A non-directory or unreadable directory counts as 0, and
     * directories themselves add nothing.
     */
    public static long getDirSize(File file) {
        long size = 0;
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File afileList1 : fileList) {
            if (afileList1.isDirectory()) {
                size = size + getDirSize(afileList1);
            } else {
                size = size + afileList1.length();
            }
        }
        return size;
    }
}
