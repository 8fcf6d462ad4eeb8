// Stand-in for the Pangle mediation's ecpm record (not served here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    /** In cents per thousand shows, e.g. "1250.0". */
    public String getEcpm() {
        return ecpm;
    }
}
