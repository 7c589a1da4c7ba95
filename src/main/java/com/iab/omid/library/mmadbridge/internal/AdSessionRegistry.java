package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.adsession.AdSession;

import java.util.ArrayList;

/**
 * The registry of ad sessions: every registered session, and the active ones.
 */
public class AdSessionRegistry {

    public static final AdSessionRegistry instance = new AdSessionRegistry();

    public final ArrayList<AdSession> allSessions = new ArrayList<>();

    public final ArrayList<AdSession> activeSessions = new ArrayList<>();
}
