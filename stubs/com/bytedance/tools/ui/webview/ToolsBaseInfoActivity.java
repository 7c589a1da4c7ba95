// Stand-in for the Pangle ad SDK debug tool's web page screen, which this project does not hold.
package com.bytedance.tools.ui.webview;

import android.app.Activity;

/**
 * The debug tool's web page screen, which the bridge handlers serve.
 */
public class ToolsBaseInfoActivity extends Activity {
}
