/*
 * Test page whose one button shows a toast. The fragment listens to the button itself. Each click
 * becomes an AspectJ join point plus closure for ClickAspect's around advice, and
 * onClickAroundBody acts only when the view id is btnToast.
 */
package com.brivalio.v.show.test

import android.os.Bundle
import android.view.View
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentTestBinding
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/** 测试页：按钮弹出提示。 */
class TestFragment : BaseDbFragment<BaseViewModel, FragmentTestBinding>(), View.OnClickListener {

    override fun layoutId() = R.layout.fragment_test

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.btnToast.setOnClickListener(this)
    }

    /** Woven form: the click runs [onClickAroundBody] through ClickAspect. */
    override fun onClick(v: View) {
        val joinPoint = Factory.makeJP(CLICK, this, this, v)
        ClickAspect.aspectOf().aroundClick(TestFragmentAroundClosure(arrayOf(this, v, joinPoint)).linkClosureAndJoinPoint(69648))
    }

    companion object {
        /**
         * Built once in the companion; every click reuses this static part, and only the target
         * and argument change per join point.
         */
        private val CLICK = Factory("TestFragment.kt", TestFragment::class.java)
            .makeSJP("method-execution", "1", "onClick", TestFragment::class.java.name, "android.view.View", "v", "", "void", 0)

        @JvmStatic
        fun onClickAroundBody(fragment: TestFragment, view: View, joinPoint: JoinPoint) {
            // The id check keeps any other view routed here from doing anything.
            if (view.id == R.id.btnToast) ToastUtils.showToast("弹出提示")
        }
    }
}
