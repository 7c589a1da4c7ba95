// Stand-in for the Pangle ad SDK debug tool's ad preview screen, which this project does not hold.
package com.bytedance.tools.ui.webview;

import android.app.Activity;

/**
 * The ad preview screen of one rit, opened with its id under the "rit_id" extra.
 */
public class ToolsAdPreviewDetailActivity extends Activity {
}
