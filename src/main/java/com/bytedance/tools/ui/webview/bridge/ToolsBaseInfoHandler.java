/*
 * Builds a JSON report on the device, SDK state and granted permissions for the context held in
 * the public field. It reads three sources in turn: the device info list from DeviceInfoUtil, the
 * status map from SdkStatusUtil, and PackageManager permission checks. Each source fills its own
 * named section only when it is non-empty or available. Every section is a JSONArray of one-key
 * objects appended to a single data array, so the result reads as
 * {"data":[{"base_info":[...]},{"global_config":[...]},...]}, with keys in the order of the put
 * calls.
 */
package com.bytedance.tools.ui.webview.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.tools.model.DeviceInfoItem;
import com.bytedance.tools.settings.ToolsGlobalSettings;
import com.bytedance.tools.util.DeviceInfoUtil;
import com.bytedance.tools.util.PluginVersionUtil;
import com.bytedance.tools.util.SdkStatusUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsBaseInfoHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject params = (JSONObject) input;
        Context context = this.context;
        // With no context nothing is built and null is returned, not a report with an empty data
        // array.
        if (context == null) {
            return null;
        }
        // Items are read by position 0 through 9, so each key below takes whatever item sits at
        // that index; once the list is non-empty it must hold at least ten entries, while an empty
        // list leaves base_info out entirely.
        ArrayList deviceInfoItems = DeviceInfoUtil.getDeviceInfoItems(context);
        JSONArray data = new JSONArray();
        if (!deviceInfoItems.isEmpty()) {
            JSONArray baseInfo = new JSONArray();
            baseInfo.put(new JSONObject().put("os", "android"));
            baseInfo.put(new JSONObject().put("sdk_version", ((DeviceInfoItem) deviceInfoItems.get(0)).value));
            baseInfo.put(new JSONObject().put("app_name", ((DeviceInfoItem) deviceInfoItems.get(1)).value));
            baseInfo.put(new JSONObject().put("app_id", ((DeviceInfoItem) deviceInfoItems.get(2)).value));
            baseInfo.put(new JSONObject().put("device_id", ((DeviceInfoItem) deviceInfoItems.get(3)).value));
            baseInfo.put(new JSONObject().put("os_version", ((DeviceInfoItem) deviceInfoItems.get(4)).value));
            baseInfo.put(new JSONObject().put("manufacturer", ((DeviceInfoItem) deviceInfoItems.get(5)).value));
            // org.json removes a key when put is given null, so this slot is an empty object {} in
            // the array; it uses no list item, which is why imei reads index 6 right after
            // manufacturer at index 5.
            baseInfo.put(new JSONObject().put("idfa", null));
            baseInfo.put(new JSONObject().put("imei", ((DeviceInfoItem) deviceInfoItems.get(6)).value));
            baseInfo.put(new JSONObject().put("oaid", ((DeviceInfoItem) deviceInfoItems.get(7)).value));
            baseInfo.put(new JSONObject().put("environment", ((DeviceInfoItem) deviceInfoItems.get(8)).value));
            baseInfo.put(new JSONObject().put("androidId", ((DeviceInfoItem) deviceInfoItems.get(9)).value));
            data.put(new JSONObject().put("base_info", baseInfo));
        }
        // The map is looked up with autoboxed int keys, so it must be keyed by Integer, and any
        // missing key yields the string "0" instead of a value; an empty map leaves out the
        // global, privacy and live sections.
        HashMap sdkStatusMap = SdkStatusUtil.getSdkStatusMap(context);
        if (!sdkStatusMap.isEmpty()) {
            JSONArray globalConfig = new JSONArray();
            globalConfig.put(new JSONObject().put("sdk_init", sdkStatusMap.containsKey(1) ? ((DeviceInfoItem) sdkStatusMap.get(1)).value : "0"));
            globalConfig.put(new JSONObject().put("confuse", sdkStatusMap.containsKey(2) ? ((DeviceInfoItem) sdkStatusMap.get(2)).value : "0"));
            globalConfig.put(new JSONObject().put("provider", sdkStatusMap.containsKey(3) ? ((DeviceInfoItem) sdkStatusMap.get(3)).value : "0"));
            globalConfig.put(new JSONObject().put("use_texture_view", sdkStatusMap.containsKey(14) ? ((DeviceInfoItem) sdkStatusMap.get(14)).value : "0"));
            // This flag comes from ToolsGlobalSettings, not the status map, yet it is reported
            // only when the map is non-empty.
            globalConfig.put(new JSONObject().put("feedback_init", ToolsGlobalSettings.feedbackInit ? "1" : "0"));
            data.put(new JSONObject().put("global_config", globalConfig));
            JSONArray privacyConfig = new JSONArray();
            privacyConfig.put(new JSONObject().put("is_can_use_location", sdkStatusMap.containsKey(7) ? ((DeviceInfoItem) sdkStatusMap.get(7)).value : "0"));
            privacyConfig.put(new JSONObject().put("get_tt_location", sdkStatusMap.containsKey(8) ? ((DeviceInfoItem) sdkStatusMap.get(8)).value : "0"));
            privacyConfig.put(new JSONObject().put("is_can_use_phonestate", sdkStatusMap.containsKey(9) ? ((DeviceInfoItem) sdkStatusMap.get(9)).value : "0"));
            privacyConfig.put(new JSONObject().put("get_dev_imei", sdkStatusMap.containsKey(10) ? ((DeviceInfoItem) sdkStatusMap.get(10)).value : "0"));
            privacyConfig.put(new JSONObject().put("is_can_use_wifi_state", sdkStatusMap.containsKey(11) ? ((DeviceInfoItem) sdkStatusMap.get(11)).value : "0"));
            privacyConfig.put(new JSONObject().put("is_can_use_write_external", sdkStatusMap.containsKey(12) ? ((DeviceInfoItem) sdkStatusMap.get(12)).value : "0"));
            privacyConfig.put(new JSONObject().put("get_dev_oaid", sdkStatusMap.containsKey(13) ? ((DeviceInfoItem) sdkStatusMap.get(13)).value : "0"));
            privacyConfig.put(new JSONObject().put("is_can_use_app_list", sdkStatusMap.containsKey(17) ? ((DeviceInfoItem) sdkStatusMap.get(17)).value : "0"));
            privacyConfig.put(new JSONObject().put("is_can_use_android_id", sdkStatusMap.containsKey(22) ? ((DeviceInfoItem) sdkStatusMap.get(22)).value : "0"));
            // Key 18 is read after key 22: output order follows these put calls, not the numeric
            // keys.
            privacyConfig.put(new JSONObject().put("get_dev_mac", sdkStatusMap.containsKey(18) ? ((DeviceInfoItem) sdkStatusMap.get(18)).value : "0"));
            data.put(new JSONObject().put("privacy_config", privacyConfig));
            JSONArray liveConfig = new JSONArray();
            liveConfig.put(new JSONObject().put("pl_install", sdkStatusMap.containsKey(21) ? ((DeviceInfoItem) sdkStatusMap.get(21)).value : "0"));
            // The version fields come from PluginVersionUtil, not the map, so they have no "0"
            // fallback; if the util returns null, org.json drops the key and leaves an empty
            // object.
            liveConfig.put(new JSONObject().put("pl_install_version", PluginVersionUtil.getPluginVersion("com.zaltatro.live.lite")));
            liveConfig.put(new JSONObject().put("live_sdk_init", sdkStatusMap.containsKey(20) ? ((DeviceInfoItem) sdkStatusMap.get(20)).value : "0"));
            liveConfig.put(new JSONObject().put("live_sdk_init_version", PluginVersionUtil.getLiveSdkVersion()));
            data.put(new JSONObject().put("live_config", liveConfig));
        }
        // Each permission is "1" only when checkPermission returns PERMISSION_GRANTED for this app's
        // own package.
        PackageManager packageManager = this.context.getPackageManager();
        // If no PackageManager is available, permission_config is left out while the earlier
        // sections stay.
        if (packageManager != null) {
            JSONArray permissionConfig = new JSONArray();
            permissionConfig.put(new JSONObject().put("internet", packageManager.checkPermission("android.permission.INTERNET", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("read_phone_state", packageManager.checkPermission("android.permission.READ_PHONE_STATE", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("access_network_state", packageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("write_external_storage", packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("access_wifi_state", packageManager.checkPermission("android.permission.ACCESS_WIFI_STATE", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("access_coarse_location", packageManager.checkPermission("android.permission.ACCESS_COARSE_LOCATION", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("request_install_packages", packageManager.checkPermission("android.permission.REQUEST_INSTALL_PACKAGES", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("get_tasks", packageManager.checkPermission("android.permission.GET_TASKS", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("access_fine_location", packageManager.checkPermission("android.permission.ACCESS_FINE_LOCATION", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            permissionConfig.put(new JSONObject().put("wake_lock", packageManager.checkPermission("android.permission.WAKE_LOCK", this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
            data.put(new JSONObject().put("permission_config", permissionConfig));
        }
        // data can be an empty array when every source was empty or unavailable; the wrapper
        // object is still returned.
        JSONObject result = new JSONObject();
        result.put("data", data);
        return result;
    }
}
