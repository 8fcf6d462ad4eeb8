/*
 * Handles back-button clicks for the web activity. Each click builds an AspectJ join point, packs
 * it with the listener and view into a BackClickClosure, and hands that closure to
 * ClickAspect.aroundClick. The real step lives in onClickBackOrFinish, which is reached through
 * the closure's run. It goes back one page in web history, or finishes the activity when there is
 * no history.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

class BackClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance. It describes the onClick
     * signature that each click's join point is made from.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initClickStaticPart();
    }


    private static void initClickStaticPart() {

        Factory factory = new Factory("WebViewActivityNew.java", BackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.activity.WebViewActivityNew$1", "android.view.View", "v", "", "void"), 152);
    }

    final WebViewActivityNew activity;

    BackClickListener(WebViewActivityNew webViewActivityNew) {
        this.activity = webViewActivityNew;
    }

    @Override
    public void onClick(View view) {

        BackClickListener listener = this;
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, listener, listener, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {listener, view, joinPoint};
        aspect.aroundClick(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
    }


    /**
     * The view and join point are accepted but unused. canBack already navigates back when it
     * returns true, so only the false case needs handling here.
     */
    static final void onClickBackOrFinish(BackClickListener listener, View v, JoinPoint jP) {
        if (!listener.activity.canBack()) {
            listener.activity.finish();
        }
    }
}
