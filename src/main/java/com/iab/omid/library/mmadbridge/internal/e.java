package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;

public class e {

    public final com.iab.omid.library.mmadbridge.weakreference.a a;

    public final String b;

    public final FriendlyObstructionPurpose c;

    public e(View view, FriendlyObstructionPurpose friendlyObstructionPurpose) {
        // The view is held weakly so this record does not keep it alive. Its class name is taken
        // now, while the view exists.
        this.a = new com.iab.omid.library.mmadbridge.weakreference.a(view);
        this.b = view.getClass().getCanonicalName();
        this.c = friendlyObstructionPurpose;
    }
}
