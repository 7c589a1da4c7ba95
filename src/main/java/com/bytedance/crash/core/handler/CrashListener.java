/*
 * Marker interface with no methods; JavaCrashReporter implements it.
 */
package com.bytedance.crash.core.handler;

public interface CrashListener {
}
