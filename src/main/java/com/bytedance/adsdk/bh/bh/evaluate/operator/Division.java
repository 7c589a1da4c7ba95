/*
 * Declares the class Division, which has no members.
 */
package com.bytedance.adsdk.bh.bh.evaluate.operator;

public class Division {

}
