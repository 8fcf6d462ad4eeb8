package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClickClosure extends AroundClosure {

    public FinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arie$args) {
        Object[] state = this.state;
        Object[] args = state;
        CloseClickListener.onClickFinish((CloseClickListener)args[0], (View)args[1],(JoinPoint)args[2]);
        return null;
    }
}
