/*
 * Uses app-wide activity callbacks to keep StarApp's shared flags current. Each created activity
 * is forced to portrait and updates isAdProcess from its class name. A count of started activities
 * sets isBackground when the count drops to zero, and clears it when the first activity starts
 * again.
 */
package com.privador.stargame.app

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.privador.stargame.core.util.log.LogUtil

class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Rises on each start and falls on each stop. For example, A starts (1), B starts (2), then A
     * stops (1), and the app stays in the foreground.
     */
    var startedActivityCount = 0

    /**
     * 每个Activity创建时设置竖屏，并记录是否为 com.bytedance.sdk 的页面
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtil.d("tagActivityCreated", "${activity.javaClass.name}")
        //设置竖屏为default
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Overwritten on every creation, so it reflects only the most recently created activity.
        StarApp.isAdProcess = activity.javaClass.name.contains("com.bytedance.sdk")
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        // 应用从后台回到前台
        if (startedActivityCount == 1 && StarApp.isBackground) {
            // 从后台切换到前台
            StarApp.isBackground = false
            LogUtil.d("LifecycleCallbacks", "switchForeground")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtil.d("tagActivityResume", "${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount <= 0 && !StarApp.isBackground) {
            LogUtil.d("LifecycleCallbacks", "switchBackground")
            StarApp.isBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.d("tagActivityDestroyed", "${activity.javaClass.name}")
    }


}
