// Stand-in for the Pangle/CSJ ad SDK's mediation settings of an ad request
// (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot): holds the values the app sets.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    boolean muted;
    float volume;
    boolean bidNotify;

    private MediationAdSlot() {
    }

    public static final class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
