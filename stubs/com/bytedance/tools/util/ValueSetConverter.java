// Stand-in for the Pangle ad SDK's converter from a message SparseArray to a ValueSet.
package com.bytedance.tools.util;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ValueSetConverter {

    private final SparseArray<?> values;

    public ValueSetConverter(SparseArray<?> values) {
        this.values = values;
    }

    /** A missing or mistyped value reads as 0 or null. */
    public ValueSet toValueSet() {
        return new ValueSet() {
            @Override
            public int intValue(int key) {
                Object value = values.get(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public String stringValue(int key) {
                Object value = values.get(key);
                return value instanceof String ? (String) value : null;
            }
        };
    }
}
