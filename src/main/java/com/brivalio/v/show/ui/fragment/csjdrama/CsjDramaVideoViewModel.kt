/*
 * Holds the drama home's data as LiveData: the categories fetched from the backend and the watch
 * history read from DramaHistory. It also passes the reward request by ecpm straight through to
 * the repository. A repository is made fresh for each call, and eggTimerStarted is the only state
 * kept between calls.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import androidx.lifecycle.MutableLiveData
import com.brivalio.v.show.ui.view.GoldenEggView
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.bean.GetUserRewardExpAndMoneyBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.network.mvvm.RequestManager
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.newRepository

class CsjDramaVideoViewModel : BaseViewModel() {
    /** The watched dramas, newest first. */
    val dramaHistoryListData = MutableLiveData<List<DPDrama>>()

    /** The home's categories from the backend. */
    val dramaFenleiListData = MutableLiveData<DramaFenleiBean?>()

    /**
     * Keeps GoldenEggView.startTimers to one start per ViewModel instance, however often the home
     * resumes.
     */
    private var eggTimerStarted = false

    fun requestDramaFenlei() {
        // Only a success handler is passed, and its bean is stored as is, so observers must accept
        // null.
        newRepository().requestDramaClassification(RequestManagerFailKT({ dramaFenleiListData.value = it }))
    }

    /** On each resume: the history anew; the first time also the golden egg's check (every 5 minutes). */
    fun startTimeTask() {
        dramaHistoryListData.value = DramaHistory.list()
        if (!eggTimerStarted) {
            eggTimerStarted = true
            GoldenEggView.startTimers()
        }
    }

    fun requestGetUserRewardExpAndMoney(
        ecpm: String, chasingDrama: String?,
        callback: RequestManager.ResultCallback<GetUserRewardExpAndMoneyBean>
    ) {
        newRepository().requestGetUserRewardExpAndMoney(ecpm, chasingDrama, callback)
    }
}
