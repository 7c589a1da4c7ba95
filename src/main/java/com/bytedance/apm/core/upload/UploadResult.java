/*
 * Carries an upload status code; callers treat 0 as success, and a Throwable yields 207.
 */
package com.bytedance.apm.core.upload;

public class UploadResult {

    public final int code;

    public UploadResult(int code) {
        this.code = code;
    }

    public UploadResult(int code, int level) {
        this.code = code;
    }

    public UploadResult(Throwable e) {
        this.code = 207;
    }

    public UploadResult() {
        this.code = 0;
    }

}
