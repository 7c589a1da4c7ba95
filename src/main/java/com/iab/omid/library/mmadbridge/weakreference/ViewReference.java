/*
 * Holds a view weakly; get() returns null after it is collected.
 */
package com.iab.omid.library.mmadbridge.weakreference;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {

    public ViewReference(View view) {
        super(view);
    }
}
