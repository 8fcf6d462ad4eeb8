/*
 * Lets AspectJ advice proceed with a TestIAAFragment click. run ignores args, casts state as
 * fragment, View and JoinPoint in that order, calls onClickAroundBody, and returns null.
 */
package com.brivalio.v.show.test

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class TestIAAFragmentAroundClosure : AroundClosure {
    constructor(para: Array<Any?>) : super(para)

    @Throws(Throwable::class)
    override fun run(args: Array<Any?>): Any? {
        val fragment = state[0] as TestIAAFragment
        val view = state[1] as View
        TestIAAFragment.onClickAroundBody(fragment, view, state[2] as JoinPoint)
        return null
    }
}
