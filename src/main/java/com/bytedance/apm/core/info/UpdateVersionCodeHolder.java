/*
 * Keeps one process-wide long bit set that callers can OR flags into atomically.
 */
package com.bytedance.apm.core.info;

import java.util.concurrent.atomic.AtomicReference;

public class UpdateVersionCodeHolder {

    public static final AtomicReference sFlags = new AtomicReference(0L);

    /**
     * ORs val into sFlags with compare-and-set, e.g. 0b01 with val 0b10 becomes 0b11; it gives up
     * after five rounds in which the value changed between read and swap.
     */
    public static void addFlags(long val) {
        for (int i = 0; i < 5; ++i) {
            Long cur = (Long) sFlags.get();
            Long dst = cur | val;
            boolean swapped;
            Long latest;
            do {
                swapped = sFlags.compareAndSet(cur, dst);
                if (swapped) {
                    return;
                }

                latest=(Long)sFlags.get();
            } while ( latest==cur);
        }
    }
}
