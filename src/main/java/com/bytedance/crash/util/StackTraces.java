/*
 * Renders a throwable to text the way printStackTrace prints it, writing into an in-memory buffer
 * instead of a stream.
 */
package com.bytedance.crash.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraces {

    /**
     * The full printed stack trace, causes included.
     */
    public static String format(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        // Flushes so that everything the PrintWriter buffered reaches the StringWriter before it
        // is read.
        printWriter.flush();
        return writer.toString();
    }
}
