// Stand-in for the Pangle mediation manager of a loaded ad (not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public abstract class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;

    protected MediationBaseManager(MediationAdEcpmInfo ecpm) {
        this.ecpm = ecpm;
    }

    /** True from the load until the ad is shown. */
    public abstract boolean isReady();

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    /** One source serves each ad here, so the shown ecpm is the best one, also before the show. */
    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }
}
