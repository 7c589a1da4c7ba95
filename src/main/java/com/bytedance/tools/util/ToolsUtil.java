package com.bytedance.tools.util;

import com.bytedance.tools.ui.webview.callback.ToolsQueryConfig;

public class ToolsUtil {
    /** The last config the ad SDK answered to the tool's query; null until it answers. */
    public static ToolsQueryConfig queryConfig;
}
