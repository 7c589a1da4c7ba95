package com.bytedance.tools.model;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.tools.util.DbUtil;

import org.json.JSONObject;

/**
 * One rit (ad slot id) stored in setting_rit. Its value is JSON whose "rit_type" gives the type.
 */
public class ToolsRitInfo {
    public String rit;
    public JSONObject info;
    /** -1 when the type is unknown. */
    public int ritType = -1;

    /**
     * Never null: a missing context, rit or row, or a value that is not JSON, gives ritType -1.
     */
    public static ToolsRitInfo loadRitInfo(Context context, String rit) {
        ToolsRitInfo ritInfo = new ToolsRitInfo();
        ritInfo.rit = rit;
        if (context == null || TextUtils.isEmpty(rit)) {
            return ritInfo;
        }
        Cursor cursor = DbUtil.query(context, "setting_rit", new String[]{"value"}, "rit=?", new String[]{rit}, null);
        try {
            if (cursor.moveToNext()) {
                ritInfo.info = new JSONObject(cursor.getString(0));
                ritInfo.ritType = ritInfo.info.optInt("rit_type", -1);
            }
        } catch (Exception ignored) {
        } finally {
            cursor.close();
        }
        return ritInfo;
    }
}
