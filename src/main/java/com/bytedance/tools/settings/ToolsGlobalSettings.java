package com.bytedance.tools.settings;

public class ToolsGlobalSettings {
    /** Whether the feedback module has been initialised. */
    public static boolean feedbackInit;
}
