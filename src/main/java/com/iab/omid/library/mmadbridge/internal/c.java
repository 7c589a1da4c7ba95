package com.iab.omid.library.mmadbridge.internal;

import java.util.ArrayList;

/**
 * The registry of ad sessions: a holds every registered session, b the active ones.
 */
public class c {

    public static final c c = new c();

    public final ArrayList<com.iab.omid.library.mmadbridge.adsession.a> a = new ArrayList<>();

    public final ArrayList<com.iab.omid.library.mmadbridge.adsession.a> b = new ArrayList<>();
}
