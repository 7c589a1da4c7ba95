/*
 * Declares an empty final class with no fields or methods.
 */
package com.bytedance.crash.util;

public final class ReservedStub {
}
