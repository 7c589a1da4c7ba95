/*
 * Keeps one process-wide stack of activities. BaseActivity pushes itself in onCreate and removes
 * itself in finish and onDestroy. Other code can finish every screen except the login screen, or
 * look up the topmost live activity.
 */
package com.privador.stargame.core

import android.app.Activity
import com.privador.stargame.core.base.BaseActivity
import com.privador.stargame.feature.login.LoginActivity
import java.util.Stack

object ActivityManager {
    val activityStack = Stack<Activity>()

    fun finishAllExceptLogin() {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // The check compares exact classes, so a subclass of LoginActivity is finished too.
            if (activity.javaClass != LoginActivity::class.java) {
                // The entry is removed through the iterator before finish() is called.
                // BaseActivity.finish calls removeActivity, which then finds no match and leaves
                // the stack alone while this iterator is still walking it.
                iterator.remove()
                activity.finish()
            }
        }
    }

    // 获取当前最上层的Activity
    fun getTopActivity(): Activity? {
        var activity: Activity? = null
        var size = activityStack.size
        if (size - 1 >= 0) {
            do {
                size--
                activity = activityStack[size]
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    return activity
                }
            } while (size > 0)
        }
        // This is null only for an empty stack. If every entry is finishing or destroyed, it holds
        // the bottom entry at index 0.
        return activity
    }
    
    // 移除Activity
    fun removeActivity(activity: BaseActivity<*>)
    {
        if (activityStack.isNotEmpty()) {
            var size = activityStack.size
            if (size - 1 >= 0) {
                do {
                    size--
                    if (activityStack[size] === activity){
                        activityStack.remove(activityStack[size])
                        break
                    }
                } while (size > 0)
            }
        }
    }
}
