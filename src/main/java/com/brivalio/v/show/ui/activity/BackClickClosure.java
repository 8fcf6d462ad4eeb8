/*
 * Wraps the back-button action as an AspectJ around-closure: run casts its three stored state
 * slots back to listener, view and join point, and calls BackClickListener.onClickBackOrFinish.
 */
package com.brivalio.v.show.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        BackClickListener.onClickBackOrFinish((BackClickListener)state[0], (View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
