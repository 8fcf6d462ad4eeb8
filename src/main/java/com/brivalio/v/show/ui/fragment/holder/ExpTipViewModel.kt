/*
 * Holds the pending flags and deferred Observables that ExpTipHolder parks while its fragment is
 * paused, and forwards activity-time and start-reward requests to newRepository with the caller's
 * callback.
 */
package com.brivalio.v.show.ui.fragment.holder

import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.network.mvvm.RequestManager
import io.reactivex.Observable
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpUtils
import unnamed.newRepository

class ExpTipViewModel : BaseViewModel() {
    /**
     * true表示有活跃时长上报任务待执行。
     */
    var reportPending = false

    /**
     * true表示有后台启动上报未上报的..才会默认上报这个
     */
    var foregroundPending = false

    /**
     * 即将执行的活跃汇报任务
     */
    var reportObservable: Observable<Any>? = null

    /**
     * 即将执行的后台/重启任务，注意这两个内容是不一样的。。。要分开存储...
     */
    var foregroundObservable: Observable<Any>? = null

    /**
     * time is the caller's runtime / 1000, passed through unchanged.
     */
    fun requestActiveReport(time :Long, block: RequestManager.ResultCallback<ActiveReportingBean>){
        newRepository().reportActiveTime(time, block)
    }

    fun requestStartReward(type:Int,block: RequestManager.ResultCallback<ActiveReportingBean>){
        // Reads as true until first written, so the first call sends 1.
        val first = SpUtils.getBoolean("KEY_IS_FIRST_START_APP", true)
        newRepository().requestStartReward(type, if (first) 1 else 0, block)
        // Written right after the request is issued, whatever its outcome, so every later call
        // sends 0.
        SpUtils.putBoolean("KEY_IS_FIRST_START_APP", false)
    }
}
