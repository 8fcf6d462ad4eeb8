// Stand-in for the Pangle SDK's ad request (not served here).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final String userId;
    final TTAdLoadType loadType;
    final String rewardName;
    final int rewardAmount;
    final int orientation;
    final MediationAdSlot mediationAdSlot;
    final int imageWidth;
    final int imageHeight;
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        userId = b.userId;
        loadType = b.loadType;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
        orientation = b.orientation;
        mediationAdSlot = b.mediationAdSlot;
        imageWidth = b.imageWidth;
        imageHeight = b.imageHeight;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static final class Builder {
        private String codeId;
        private String userId;
        private TTAdLoadType loadType = TTAdLoadType.LOAD;
        private String rewardName;
        private int rewardAmount;
        private int orientation;
        private MediationAdSlot mediationAdSlot;
        private int imageWidth;
        private int imageHeight;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            this.loadType = loadType;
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
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        /** Splash size in pixels. */
        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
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
