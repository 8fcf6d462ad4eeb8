// Stand-in for the Pangle SDK's load type (not served here).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
