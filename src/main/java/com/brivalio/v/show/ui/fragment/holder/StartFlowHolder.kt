package com.brivalio.v.show.ui.fragment.holder

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.brivalio.v.show.ui.util.ToastCustomViewHelper
import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import unnamed.AppConfig

/**
 * The drama home's start: loads the config anew (whether the user is new), then asks the start
 * reward, which the backend pays the new user once. Build it in the fragment's initView.
 */
class StartFlowHolder(private val fragment: Fragment) {
    private val configLoaded = MutableLiveData<Boolean>()

    init {
        BaseRepository().requestConfig(RequestManagerFailKT<AppConfig>({ configLoaded.value = true }, { configLoaded.value = false }))
    }

    /** After the config: asks the start reward (the first start ever sends 1) and toasts its experience. */
    fun showNewUserEnterReward() = afterConfig {
        ExpTipViewModel().requestStartReward(1, RequestManagerFailKT<ActiveReportingBean>({ bean ->
            if (bean != null && bean.exp > 0) ToastCustomViewHelper.showToast("启动奖励", "${bean.exp}经验值")
        }))
    }

    /** Runs [block] once the config is in AppConfig.instance (or failed to load, leaving the one before). */
    fun refreshReward(block: () -> Unit) = afterConfig(block)

    /** Blocks run in the order given, each once. */
    private fun afterConfig(block: () -> Unit) {
        var done = false
        configLoaded.observe(fragment.viewLifecycleOwner) {
            if (!done) {
                done = true
                block()
            }
        }
    }
}
