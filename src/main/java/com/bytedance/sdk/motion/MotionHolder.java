/*
 * An empty concrete class that declares no fields, constructors or methods.
 */
package com.bytedance.sdk.motion;

public class MotionHolder {
}
