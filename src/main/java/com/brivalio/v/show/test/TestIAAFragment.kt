/*
 * Test page whose one button asks AdNewHelper to show a rewarded video, passing the string
 * "测试激励视频" and null. Clicks follow the woven path: onClick creates a join point from the static
 * CLICK part, wraps fragment, view and join point in a closure and hands it to ClickAspect.
 */
package com.brivalio.v.show.test

import android.os.Bundle
import android.view.View
import com.brivalio.ad.utils.AdNewHelper
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentTestIaaBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/** IAA 测试页：按钮播放激励视频。 */
class TestIAAFragment : BaseDbFragment<BaseViewModel, FragmentTestIaaBinding>(), View.OnClickListener {

    override fun layoutId() = R.layout.fragment_test_iaa

    override fun initView(savedInstanceState: Bundle?) {
        // The fragment itself is the listener, so every click on this button goes through the
        // woven onClick below.
        mDatabind.btnRewardAd.setOnClickListener(this)
    }

    /** Woven form: the click runs [onClickAroundBody] through ClickAspect. */
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(TestIAAFragmentAroundClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        private val CLICK = Factory("TestIAAFragment.kt", TestIAAFragment::class.java)
            .makeSJP("method-execution", "1", "onClick", TestIAAFragment::class.java.name, "android.view.View", "v", "", "void", 0)

        @JvmStatic
        fun onClickAroundBody(fragment: TestIAAFragment, view: View, joinPoint: JoinPoint) {
            // requireActivity() throws IllegalStateException if the click arrives after the
            // fragment has detached from its activity.
            if (view.id == R.id.btnRewardAd) AdNewHelper.showRewardAd(fragment.requireActivity(), "测试激励视频", null)
        }
    }
}
