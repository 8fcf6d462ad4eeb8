/*
 * Around-closure for the close button: run casts its stored listener, view and join point back out
 * of state and calls CloseClickListener.onClickFinish.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinishClickClosure extends AroundClosure {

    public FinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CloseClickListener.onClickFinish((CloseClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
