package com.iab.omid.library.mmadbridge.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public class a extends WeakReference<View> {

    public a(View view) {
        super(view);
    }
}
