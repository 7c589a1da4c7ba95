/*
 * Records a view lying over an ad and why it does not count as hiding it, holding the view weakly.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.mmadbridge.weakreference.ViewReference;

public class FriendlyObstruction {

    public final ViewReference view;

    public final String viewClassName;

    public final FriendlyObstructionPurpose purpose;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose) {
        this.view = new ViewReference(view);
        // The canonical name is read once here, so it stays available after the view is gone.
        this.viewClassName = view.getClass().getCanonicalName();
        this.purpose = purpose;
    }
}
