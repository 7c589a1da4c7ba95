/*
 * An empty abstract class that declares no members and no behaviour.
 */
package com.bytedance.sdk.motion;

public abstract class AbstractDetector {
}
