// Stand-in for a loaded Pangle full-screen (interstitial) video (not served here): a show plays out through the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A show reports show, video complete and close in one main-looper turn without playing anything;
 * Pangle plays the video in its own activity.
 */
public final class TTFullScreenVideoAd {
    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(AdSlot slot) {
        manager = new MediationBaseManager(TTAdSdk.ecpmFor(slot)) {
            @Override
            public boolean isReady() {
                return !shown;
            }
        };
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** An ad plays once; showing it again does nothing. */
    public void showFullScreenVideoAd(Activity activity) {
        if (shown) return;
        shown = true;
        TTAdSdk.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
