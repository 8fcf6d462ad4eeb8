// Stand-in for a loaded Pangle splash ad (not served here): shown in a container, it shows, then closes, through the listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * showSplashView reports show and then close (type 2) together on the next main-looper turn, with
 * no count-down, skip or click; Pangle's splash stays up until its count-down ends.
 */
public final class CSJSplashAd {
    /** The close type passed when the count-down ends. */
    private static final int COUNT_DOWN_OVER = 2;

    private final View splashView;
    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context, AdSlot slot) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.DKGRAY);
        manager = new MediationBaseManager(TTAdSdk.ecpmFor(slot)) {
            @Override
            public boolean isReady() {
                return !shown;
            }
        };
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        show();
    }

    private void show() {
        if (shown) return;
        shown = true;
        TTAdSdk.post(() -> {
            SplashAdListener l = listener;
            if (l == null) return;
            l.onSplashAdShow(this);
            l.onSplashAdClose(this, COUNT_DOWN_OVER);
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
