/*
 * Holds the rit list as a shared static; cacheRitList replaces the reference instead of copying
 * the list.
 */
package com.bytedance.tools.util;

import com.bytedance.tools.model.ToolsRitInfo;

import java.util.ArrayList;

public class RitListUtil {
    /** The rits last listed from setting_rit. */
    public static ArrayList<ToolsRitInfo> ritList = new ArrayList<>();

    public static void cacheRitList(ArrayList<ToolsRitInfo> list) {
        // The list passed in is stored itself, so later changes the caller makes to it show up
        // here.
        ritList = list;
    }
}
