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

    /** The shown ad's ecpm: none before the show; one source serves each ad here, so then the best one. */
    public MediationAdEcpmInfo getShowEcpm() {
        return isReady() ? null : ecpm;
    }
}
