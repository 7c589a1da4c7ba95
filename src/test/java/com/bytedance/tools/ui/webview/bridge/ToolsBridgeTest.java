/*
 * Calls the tool bridge handlers directly through their b method, passing JSON or null, and checks
 * what comes back against the expected JSON. The setting_rit table, filled through DbUtil, is the
 * shared data for the rit list, rit config and clear-preview cases. ToolsUtil.queryConfig is
 * static state that ToolsQueryCallback sets and tearDown clears. The message helper builds the
 * SparseArray shape the callbacks take, and the last tests check how those callbacks and the
 * enable handler respond.
 */
package com.bytedance.tools.ui.webview.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.util.SparseArray;

import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;
import com.bytedance.tools.ui.webview.ToolsBaseInfoActivity;
import com.bytedance.tools.ui.webview.callback.ToolsInitConfig;
import com.bytedance.tools.ui.webview.callback.ToolsMessageCallback;
import com.bytedance.tools.ui.webview.callback.ToolsQueryCallback;
import com.bytedance.tools.ui.webview.callback.ToolsQueryConfig;
import com.bytedance.tools.util.DbUtil;
import com.bytedance.tools.util.RitListUtil;
import com.bytedance.tools.util.ToolsUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // queryConfig is static, so a value set in one test would otherwise carry over into the
        // next.
        ToolsUtil.queryConfig = null;
    }

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    /**
     * value holds the rit's JSON text, and preview_ads holds the preview selection as a JSON
     * string literal wrapping JSON, which the config test expects to be read down to the inner
     * object.
     */
    private void insertRit(String rit, String value, String previewAds) {
        ContentValues row = new ContentValues();
        row.put("rit", rit);
        row.put("value", value);
        row.put("preview_ads", previewAds);
        DbUtil.getDatabase(app).insert("setting_rit", null, row);
    }

    /**
     * Stores the type under a fixed negative key and the two payloads under keys 0 and 1.
     */
    private static SparseArray<Object> message(int type, Object first, Object second) {
        SparseArray<Object> message = new SparseArray<>();
        message.put(-99999987, type);
        message.put(0, first);
        message.put(1, second);
        return message;
    }

    @Test
    public void baseInfoReportsDeviceAndPermissions() throws Exception {
        ToolsBaseInfoHandler handler = new ToolsBaseInfoHandler();
        // With no context the test expects null. With one it expects two entries: a 12-item
        // base_info list and the permissions, where the test app shows internet as 1 and
        // read_phone_state as 0.
        assertNull(handler.b(new JSONObject()));

        handler.context = app;
        JSONArray data = ((JSONObject) handler.b(new JSONObject())).getJSONArray("data");
        assertEquals(2, data.length());
        JSONArray baseInfo = data.getJSONObject(0).getJSONArray("base_info");
        assertEquals(12, baseInfo.length());
        assertEquals("android", baseInfo.getJSONObject(0).getString("os"));
        assertEquals(android.os.Build.VERSION.RELEASE, baseInfo.getJSONObject(5).getString("os_version"));
        JSONArray permissions = data.getJSONObject(1).getJSONArray("permission_config");
        assertEquals("1", permissions.getJSONObject(0).getString("internet"));
        assertEquals("0", permissions.getJSONObject(1).getString("read_phone_state"));
    }

    @Test
    public void ritListAnswersStoredRits() throws Exception {
        ToolsRitListHandler handler = new ToolsRitListHandler();
        assertNull(handler.b(null));
        handler.context = app;
        // The test expects null both without a context and with a context but an empty table.
        assertNull(handler.b(null));

        // Row 902 holds text that is not JSON. It still appears in rit_ids, after 901 even though
        // it was inserted first, but gets no rit_info_map entry. Both rows end up in
        // RitListUtil.ritList.
        insertRit("902", "not json", null);
        insertRit("901", "{\"rit_type\":5,\"message\":\"\\\"{}\\\"\"}", null);
        JSONObject answer = (JSONObject) handler.b(null);
        assertEquals("[\"901\",\"902\"]", answer.getJSONArray("rit_ids").toString());
        JSONObject infoMap = answer.getJSONObject("rit_info_map");
        assertEquals(5, infoMap.getJSONObject("901").getInt("rit_type"));
        assertFalse(infoMap.has("902"));
        assertEquals(2, RitListUtil.ritList.size());
    }

    @Test
    public void ritConfigAnswersQueryConfigAndPreviewSelection() throws Exception {
        ToolsRitConfigHandler handler = new ToolsRitConfigHandler();
        handler.context = app;
        insertRit("901", "{\"rit_type\":5}", "\"{\\\"image_mode\\\":\\\"large\\\"}\"");
        // The checks run in order: no rit_id, then a rit with no stored row and so no type, then a
        // known rit while queryConfig is still null.
        assertEquals("ritId is empty", ((JSONObject) handler.b(json("{}"))).getString("msg"));
        assertEquals("ritType is empty", ((JSONObject) handler.b(json("{\"rit_id\":\"999\"}"))).getString("msg"));
        assertEquals("queryConfig is null", ((JSONObject) handler.b(json("{\"rit_id\":\"901\"}"))).getString("msg"));

        // The ad SDK answers the tool's query with a config that has no entry for this rit.
        new ToolsQueryCallback() {
            @Override
            public void onQueryConfig(ToolsQueryConfig config) {
                ToolsUtil.queryConfig = config;
            }
        }.apply(message(10000, "{\"status\":1,\"normal_info\":{\"ad_count\":3},\"rit_info_list\":{\"902\":{}}}", null));
        assertEquals("ToolsQueryConfig{status=true}", ToolsUtil.queryConfig.toString());

        JSONObject answer = (JSONObject) handler.b(json("{\"rit_id\":\"901\"}"));
        // The config has no entry for 901, yet the answer still succeeds. ad_count 3 comes from
        // normal_info, rit_type from the stored row, and config_select from the stored preview.
        assertEquals(1, answer.getInt("code"));
        JSONObject ritConfig = answer.getJSONObject("rit_config");
        assertEquals(5, ritConfig.getInt("rit_type"));
        assertEquals(3, ritConfig.getJSONObject("config_map").getInt("ad_count"));
        assertEquals("large", ritConfig.getJSONObject("config_select").getString("image_mode"));
    }

    @Test
    public void clearPreviewEmptiesStoredPreview() throws Exception {
        ToolsClearPreviewHandler handler = new ToolsClearPreviewHandler();
        handler.context = app;
        insertRit("901", "{}", "\"{}\"");
        // No argument gives 10001 and an object without rit_id gives 10000. A known rit gives 1
        // and leaves preview_ads as an empty string.
        assertEquals(10001, ((JSONObject) handler.b(null)).getInt("code"));
        assertEquals(10000, ((JSONObject) handler.b(json("{}"))).getInt("code"));

        assertEquals(1, ((JSONObject) handler.b(json("{\"rit_id\":\"901\"}"))).getInt("code"));
        try (Cursor cursor = DbUtil.query(app, "setting_rit", new String[]{"preview_ads"}, "rit=?", new String[]{"901"}, null)) {
            cursor.moveToNext();
            assertEquals("", cursor.getString(0));
        }
    }

    @Test
    public void adPreviewOpensDetailScreenForRit() throws Exception {
        ToolsAdPreviewHandler handler = new ToolsAdPreviewHandler();
        handler.activity = Robolectric.buildActivity(ToolsBaseInfoActivity.class).create().get();
        // An empty rit_id starts nothing. A non-empty one starts the detail screen with the id as
        // its rit_id extra. The result is null in both cases.
        assertNull(handler.b(json("{\"rit_id\":\"\"}")));
        assertNull(shadowOf(handler.activity).getNextStartedActivity());

        assertNull(handler.b(json("{\"rit_id\":\"901\"}")));
        Intent started = shadowOf(handler.activity).getNextStartedActivity();
        assertEquals(ToolsAdPreviewDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("901", started.getStringExtra("rit_id"));
    }

    @Test
    public void enableIsFalseWhenTheAdSdkOffersNoToolFunction() throws Exception {
        // Nothing in this test sets up a tool function, so the answer is expected to be enable
        // false.
        assertEquals("{\"enable\":false}", new ToolsEnableHandler().b(null).toString());
    }

    @Test
    public void messageCallbackDecodesConfigAndEvents() throws Exception {
        List<String> received = new ArrayList<>();
        ToolsMessageCallback callback = new ToolsMessageCallback() {
            @Override
            public void onConfig(ToolsInitConfig config) {
                received.add("config " + config.config);
            }

            @Override
            public void onEvent(int code, String payload) {
                received.add("event " + code + " " + payload);
            }
        };
        // A null message gives null. Type 10000 parses its first payload as the config, and
        // unparseable text gives a null config. Type 10001 passes the code and text on as an
        // event, and 10005 reaches neither callback.
        assertNull(callback.apply(null));
        callback.apply(message(10000, "{\"debug\":1}", null));
        callback.apply(message(10000, "not json", null));
        callback.apply(message(10001, 7, "shown"));
        callback.apply(message(10005, 7, "ignored"));
        assertEquals(List.of("config {\"debug\":1}", "config null", "event 7 shown"), received);
    }
}
