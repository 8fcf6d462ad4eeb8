// Stand-in for the Pangle (CSJ) ad SDK entry point (not served here): init flag, ad manager, main-looper delivery.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import java.util.Objects;

public final class TTAdSdk {
    private static volatile boolean initialised;
    private static CSJAdError nextFailure;
    private static boolean skipNext;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Records the configuration; from then on [isInitSuccess] is true. */
    public static boolean init(Context context, TTAdConfig config) {
        if (context == null || config == null) return false;
        initialised = true;
        return true;
    }

    /** Reports on the main looper whether [init] ran. */
    public static void start(Callback callback) {
        post(() -> {
            if (callback == null) return;
            if (initialised) callback.success();
            else callback.fail(4000, "TTAdSdk.init was not called");
        });
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** For tests: the next load of any kind reports this error instead of an ad. */
    public static synchronized void failNextLoad(int code, String message) {
        nextFailure = new CSJAdError(code, message);
    }

    static synchronized CSJAdError takeFailure() {
        CSJAdError failure = nextFailure;
        nextFailure = null;
        return failure;
    }

    /** For tests: the user skips the next reward video shown, before its reward. */
    public static synchronized void skipNextShow() {
        skipNext = true;
    }

    static synchronized boolean takeSkip() {
        boolean skip = skipNext;
        skipNext = false;
        return skip;
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** A fixed ecpm per code id, in cents: 3.00 to 30.00 yuan per thousand. */
    static MediationAdEcpmInfo ecpmFor(AdSlot slot) {
        int cents = 300 + Math.floorMod(Objects.hashCode(slot.codeId), 2701);
        return new MediationAdEcpmInfo("pangle", slot.codeId, String.valueOf((double) cents));
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
