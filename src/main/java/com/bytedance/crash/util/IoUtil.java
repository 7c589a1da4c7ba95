package com.bytedance.crash.util;

import java.io.Closeable;

public final class IoUtil {

    /**
     * Closes a null or open stream, ignoring failures.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
