/*
 * Holds an empty nested Options class; neither class has members.
 */
package com.bytedance.apm.core.upload;

public class UploadConfig {

    public static class Options {
    }

}
