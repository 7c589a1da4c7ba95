package com.bytedance.apm.core;

/**
 * The apm side's holder: context (and the rest) are the crash holder's, set by its init.
 */
public class AppInfoHolder extends com.bytedance.crash.core.AppInfoHolder {

    public static final AppParams config = new AppParams();
}
