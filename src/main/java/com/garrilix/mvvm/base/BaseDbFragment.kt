package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * A fragment whose view is the data-bound layout [layoutId] and whose view model is made from
 * its VM type argument.
 */
abstract class BaseDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    /** The layout; by default the one the DB binding is named after (FooBarBinding: R.layout.foo_bar). */
    open fun layoutId(): Int = resources.getIdentifier(
        typeArgumentClass<Any>(javaClass, 1).simpleName.removeSuffix("Binding").replace(Regex("(?<!^)([A-Z])"), "_$1").lowercase(),
        "layout", requireContext().packageName
    )

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /** True once the fragment's view is gone or it is no longer attached. */
    fun isFragmentDestroy(): Boolean = !isAdded || view == null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(typeArgumentClass(javaClass))
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}

/** The class given as type argument [index] of the nearest generic base of [type]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgumentClass(type: Class<*>, index: Int = 0): Class<T> {
    var current: Class<*> = type
    while (current.genericSuperclass !is ParameterizedType) current = current.superclass
    return (current.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
}
