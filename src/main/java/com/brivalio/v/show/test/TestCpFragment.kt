/*
 * Test page with one button that requests an interstitial full-screen ad. initView makes the
 * fragment the button's listener. Each click is wrapped in an AspectJ join point and a closure
 * holding the fragment, view and join point, and that closure goes to ClickAspect's around advice.
 * The body checks the id and calls AdHelper.showInterFullAd, passing a lambda that toasts
 * "插屏广告展示失败".
 */
package com.brivalio.v.show.test

import android.os.Bundle
import android.view.View
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentTestCpBinding
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.AdHelper
import unnamed.ClickAspect

/** 插屏测试页：按钮展示插屏广告。 */
class TestCpFragment : BaseDbFragment<BaseViewModel, FragmentTestCpBinding>(), View.OnClickListener {

    override fun layoutId() = R.layout.fragment_test_cp

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btnInterFullAd.setOnClickListener(this)
    }

    /** Woven form: the click runs [onClickAroundBody] through ClickAspect. */
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(TestCpFragmentAroundClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * The static part of the join point, built once when the companion loads, describes
         * onClick(View v) returning void; each click's makeJP reuses it.
         */
        private val CLICK = Factory("TestCpFragment.kt", TestCpFragment::class.java)
            .makeSJP("method-execution", "1", "onClick", TestCpFragment::class.java.name, "android.view.View", "v", "", "void", 0)

        @JvmStatic
        fun onClickAroundBody(fragment: TestCpFragment, view: View, joinPoint: JoinPoint) {
            if (view.id == R.id.btnInterFullAd) {
                // requireActivity() throws IllegalStateException when the fragment is no longer
                // attached to an activity.
                AdHelper.showInterFullAd(fragment.requireActivity(), 1) { ToastUtils.showToast("插屏广告展示失败") }
            }
        }
    }
}
