// Stand-in for the Pangle SDK's ad request (not served here).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Keeps only the code id, reward name and amount, and express size; the user id, load type,
 * orientation, mediation options and image size are dropped, where Pangle's AdSlot keeps them.
 */
public final class AdSlot {
    final String codeId;
    final String rewardName;
    final int rewardAmount;
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static final class Builder {
        private String codeId;
        private String rewardName;
        private int rewardAmount;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        /** Splash size in pixels. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Banner size in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
