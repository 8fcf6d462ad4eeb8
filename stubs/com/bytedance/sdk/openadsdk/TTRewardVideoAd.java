// Stand-in for a loaded Pangle reward video (not served here): a show plays out through the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * A show reports show, reward verify with the slot's name and amount, reward arrived, complete and
 * close in one main-looper turn; after skipNextShow it reports show, skipped, close. Nothing
 * plays, unlike Pangle.
 */
public final class TTRewardVideoAd {
    private final AdSlot slot;
    private final MediationBaseManager manager;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
        manager = new MediationBaseManager(TTAdSdk.ecpmFor(slot)) {
            @Override
            public boolean isReady() {
                return !shown;
            }
        };
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** An ad plays once; showing it again reports a video error. */
    public void showRewardVideoAd(Activity activity) {
        boolean again = shown;
        boolean skip = !again && TTAdSdk.takeSkip();
        shown = true;
        TTAdSdk.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            if (again) {
                l.onVideoError();
                return;
            }
            l.onAdShow();
            if (skip) {
                l.onSkippedVideo();
                l.onAdClose();
                return;
            }
            l.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
            l.onRewardArrived(true, 0, new Bundle());
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
