package com.bytedance.crash.util;

import java.util.Arrays;
import java.util.HashSet;

public final class ThreadFilter {

    /**
     * Runtime daemon threads left out of a crash's thread stacks, matched by name or prefix.
     */
    public static final HashSet<String> ignoredNames = new HashSet<>(Arrays.asList(
            "Signal Catcher", "HeapTaskDaemon", "ReferenceQueueDaemon", "FinalizerDaemon",
            "FinalizerWatchdogDaemon", "Jit thread pool"));
}
