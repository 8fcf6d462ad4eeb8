/*
 * Handles close-button clicks using the same interception path as the back button. onClick wraps
 * itself, the view and a fresh join point in a FinishClickClosure and passes it to
 * ClickAspect.aroundClick. onClickFinish is called from that closure and finishes the activity
 * without checking web history.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.ClickAspect;

class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initClickStaticPart();
    }


    private static void initClickStaticPart() {

        Factory factory = new Factory("WebViewActivityNew.java", CloseClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.activity.WebViewActivityNew$2", "android.view.View", "view", "", "void"), 161);
    }

    final WebViewActivityNew activity;

    CloseClickListener(WebViewActivityNew webViewActivityNew) {
        this.activity = webViewActivityNew;
    }

    @Override
    public void onClick(View view) {
        CloseClickListener listener = this;
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, listener, listener, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {listener, view, joinPoint};
        aspect.aroundClick(new FinishClickClosure(args).linkClosureAndJoinPoint(69648));
    }


    /**
     * finish here also posts the finish event and releases the pay manager, because the activity
     * overrides finish.
     */
    static final void onClickFinish(CloseClickListener listener, View v, JoinPoint jP) {
        listener.activity.finish();
    }
}
