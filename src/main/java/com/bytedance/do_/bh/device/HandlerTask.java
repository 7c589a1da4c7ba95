/*
 * Runnable base whose handler field must be set before posting.
 */
package com.bytedance.do_.bh.device;

import android.os.Handler;

/**
 * 在 Handler 上执行的任务
 */
public abstract class HandlerTask implements Runnable {

    public Handler handler;

}
