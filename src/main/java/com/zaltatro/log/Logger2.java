/*
 * Declares fourteen parameterless void logging operations, marked with the ATSApi annotation value
 * "alog"; none takes arguments or returns results.
 */
package com.zaltatro.log;

import com.bytedance.sdk.openadsdk.ats.ATSApi;

/**
 * 日志模块接口，以 "alog" 标注为 ATS 接口。
 */
@ATSApi(value = "alog")
public interface Logger2 {
    void clear();

    void dump();

    void open();

    void print();

    void enable();

    void trace();

    void flush();

    void release();

    void log();

    void debug();

    void info();

    void notice();

    void warn();

    void error();
}
