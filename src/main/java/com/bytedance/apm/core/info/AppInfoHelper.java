/*
 * Declares an empty class with no fields, methods or state.
 */
package com.bytedance.apm.core.info;

public class AppInfoHelper {
}
