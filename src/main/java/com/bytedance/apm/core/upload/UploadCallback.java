/*
 * Declares an empty callback interface with no methods to implement.
 */
package com.bytedance.apm.core.upload;

public interface UploadCallback {
}
