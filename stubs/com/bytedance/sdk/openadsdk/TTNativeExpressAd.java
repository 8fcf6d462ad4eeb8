// Stand-in for a loaded Pangle banner (express) ad (not served here): render gives its view, then it shows.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * render hands back a plain grey view as tall as the slot's express height, where Pangle renders
 * the ad's content; clicks and render failures never occur here.
 */
public final class TTNativeExpressAd {
    private final AdSlot slot;
    private final View adView;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        adView = new View(context);
        adView.setBackgroundColor(Color.LTGRAY);
        adView.setMinimumHeight(Math.round(slot.expressHeight * context.getResources().getDisplayMetrics().density));
        manager = new MediationBaseManager(TTAdSdk.ecpmFor(slot)) {
            @Override
            public boolean isReady() {
                return !shown;
            }
        };
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The listener gets the view to place in onRenderSuccess, then onAdShow. */
    public void render() {
        TTAdSdk.post(() -> {
            ExpressAdInteractionListener l = listener;
            if (l == null || shown) return;
            shown = true;
            l.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight);
            l.onAdShow(adView, 0);
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
