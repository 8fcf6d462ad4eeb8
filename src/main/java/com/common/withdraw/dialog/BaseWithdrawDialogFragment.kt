package com.common.withdraw.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.base.typeArgumentClass
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import unnamed.ClickAspect

/**
 * A dialog fragment whose view is the data-bound layout [layoutId] and whose [viewModel] is made
 * from its VM type argument, as BaseDbFragment does.
 */
abstract class BaseWithdrawDialogFragment<VM : ViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var viewModel: VM

    lateinit var mDatabind: DB

    private var closeListener: ((Any?) -> Unit)? = null

    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun createObserver() {}

    /** Whether the back key (and a tap outside) closes the dialog. */
    open fun isAllowBackPress(): Boolean = false

    /** [listener] gets the data of each [onDismiss]. */
    fun setOnCloseListener(listener: (Any?) -> Unit) {
        closeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = isAllowBackPress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(typeArgumentClass(javaClass))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss(null)
    }

    /** The dialog is gone; [data] goes on to the close listener. */
    open fun onDismiss(data: Any?) {
        closeListener?.invoke(data)
    }

    /** Closes the dialog through the click aspect (woven form): a repeat within its interval is dropped. */
    fun dismissDialog() {
        val joinPoint = Factory.makeJP(DISMISS, this, this)
        ClickAspect.aspectOf().aroundClick(
            BaseWithdrawDialogFragmentAroundClosure(arrayOf<Any?>(this, joinPoint)).linkClosureAndJoinPoint(69648)
        )
    }

    companion object {
        private val DISMISS = Factory("BaseWithdrawDialogFragment.kt", BaseWithdrawDialogFragment::class.java)
            .makeSJP("method-execution", "11", "dismissDialog", BaseWithdrawDialogFragment::class.java.name, "", "", "", "void", 0)

        /** The body of [dismissDialog], run when the aspect lets it through. */
        @JvmStatic
        fun onAround(fragment: BaseWithdrawDialogFragment<*, *>, joinPoint: JoinPoint) {
            if (fragment.isAdded) fragment.dismissAllowingStateLoss()
        }
    }
}
