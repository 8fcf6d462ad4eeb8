/*
 * Contract that turns any BaseQuickAdapter into an AdapterBinding through one bind call.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 *  RecyclerView Adapter 绑定接口
 */
interface AdapterBindingProvider {
    fun bind(adapter: BaseQuickAdapter<*, *>): AdapterBinding
}
