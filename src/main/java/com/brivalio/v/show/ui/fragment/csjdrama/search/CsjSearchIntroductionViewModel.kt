/*
 * Loads pages of dramas for the search introduction screen and posts each result, or each failure,
 * to dramaListLiveData. requestDramasList picks one of three sources: a category query, a one-time
 * block of dramas whose ids come from the server, or the all-dramas list with those same ids
 * filtered out. page, canLoadIdList and idList are state shared by these paths, so the id block is
 * shown once and its dramas are not shown again later. Classification data loads on its own into
 * classifyLiveData. Every SDK fetch returns without posting anything if DPSdk has not started.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.bean.drama.GetVedioIdsBean
import com.garrilix.common.network.mvvm.RequestError
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaPageResult
import unnamed.newRepository

class CsjSearchIntroductionViewModel  : BaseViewModel() {
    val tag = "CsjSearchIntroductionViewModel"

    /**
     * The 1-based page sent to the category and all-dramas requests. The id request never advances
     * it, so after a refresh that loads the id block, the next load-more still asks for all-dramas
     * page 1.
     */
    var page = 1
    val pageSize = 10

    val dramaListLiveData = MutableLiveData<DramaPageResult<DPDrama>>()

    /*---------------------------分类------------------start*/
    val classifyLiveData = MutableLiveData<DramaFenleiBean>()

    /**
     * Only a success handler is given here, so classifyLiveData changes only when the request
     * succeeds.
     */
    fun requestSearchClassification() {
        newRepository()
            .requestDramaClassification(RequestManagerFailKT(onSuccess = {
                classifyLiveData.value = it
            }))
    }
    /*---------------------------分类------------------end*/
    /*---------------------------穿山甲获取视频ID------------------start*/
    fun requestGetVedioIds(
        onSuccessCallback: (GetVedioIdsBean?) -> Unit,
        onFailedCallback: (RequestError) -> Unit
    ) {
        newRepository()
            .requestVideoIds(RequestManagerFailKT(onSuccess = {
                onSuccessCallback(it)
            }, onFailed = {
                onFailedCallback(it)
            }))
    }
    /*---------------------------穿山甲获取视频ID------------------end*/
    /*---------------------------短剧列表------------------start*/
    var canLoadIdList = true



    /**
     * Ids from the last successful id response. They are used both to fetch the id block and to
     * exclude those dramas from all-dramas pages.
     */
    val idList = ArrayList<Long>()

    private fun readIdList(): List<Long> = idList
    /**
     * 加载短剧列表
     * */
    fun requestDramasList(
        isRefresh: Boolean,
        classifyName: String,
        isfromclassify: Boolean
    ) {
        // A refresh resets page but not canLoadIdList. Once the id block has loaded, a refresh
        // from classify goes straight to all dramas.
        if (isRefresh) {
            page = 1
        }
        // The id block is shown once. After it loads (or comes back empty), canLoadIdList is false
        // and later pages come from the all-dramas list.
        if (isfromclassify) {
            if (canLoadIdList) {
                // If the id request fails, a failed result is posted and canLoadIdList stays true,
                // so the next call asks for the ids again.
                requestGetVedioIds(onSuccessCallback = {
                    idList.clear()
                    val ids = it?.id_list ?: emptyList()
                    if (ids.isNotEmpty()) {
                        idList.addAll(ids)
                        Log.d(tag, "onSuccess() called with: ids:${readIdList()}")
                        fetchDramasByIds(isRefresh)
                    } else {
                        // 没有指定的ID时加载全部短剧
                        canLoadIdList = false
                        // idList was just cleared, so filterExcludedDramas lets every drama
                        // through on this path.
                        fetchAllDramas(isRefresh)
                    }

                }, onFailedCallback = {
                    dramaListLiveData.value = DramaPageResult(false, isRefresh)
                })
            } else {

                fetchAllDramas(isRefresh)
            }
        } else {
            // The category path reads neither canLoadIdList nor idList.
            fetchDramasByCategory(classifyName, isRefresh)
        }
    }


    /**
     * 加载作品列表
     */
    private fun fetchDramasByCategory(
        category: String,
        isRefresh: Boolean
    ) {
        // If the SDK has not started, nothing is posted, so observers get no result for this call.
        if (!DPSdk.isStartSuccess()) return
        DPSdk.factory().requestDramaByCategory(
            category,
            page,
            pageSize,
            object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String) {

                    dramaListLiveData.value = DramaPageResult(false, isRefresh)
                }

                override fun onSuccess(data: MutableList<DPDrama>?, extra: MutableMap<String, Any?>?) {
                    // hasNext means the page came back full: 10 items gives true, 7 gives false.
                    page++
                    val hasNext = pageSize <= (data?.size ?: 0)
                    dramaListLiveData.value = DramaPageResult(
                        true, isRefresh,
                        isRefresh && (data?.isEmpty() == true),
                        hasNext, data ?: mutableListOf()
                    )
                }
            }
        )
    }


    private fun fetchAllDramas(isRefresh: Boolean) {
        if (!DPSdk.isStartSuccess()) return
        DPSdk.factory().requestAllDrama(
            page,
            pageSize,
            true,
            object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String) {
                    dramaListLiveData.value = DramaPageResult(false, isRefresh)
                }

                override fun onSuccess(data: MutableList<DPDrama>?, extra: MutableMap<String, Any?>?) {

                    // page is advanced before filtering, so the retry below asks for the next page
                    // rather than the same one.
                    page++

                    val dramasWithOutExcluded = filterExcludedDramas(data)

                    // When a page had items but every one was in idList, nothing is posted and the
                    // next page is requested with the same isRefresh flag. For example, if all 10
                    // items are excluded, page 2 is fetched. The loop stops on an empty page, an
                    // error, or any drama that survives the filter.
                    if ((data?.size?:0) > 0 && (dramasWithOutExcluded?.size?:0) == 0){
                        Log.e(tag, "过滤后是空的，继续请求")
                        fetchAllDramas(isRefresh)
                    }else{
                        // hasNext and the empty flag use the unfiltered size. A full page of 10
                        // with 3 excluded still reports hasNext true and posts 7 items.
                        val hasNext = pageSize <= (data?.size ?: 0)
                        dramaListLiveData.value = DramaPageResult(
                            true, isRefresh,
                            isRefresh && (data?.isEmpty() == true),
                            hasNext, dramasWithOutExcluded ?: mutableListOf()
                        )
                    }
                }
            }
        )
    }

    /**
     * All stored ids go in one request. hasNext is posted as true so the list asks for more, and
     * that next load goes to all dramas.
     */
    private fun fetchDramasByIds( isRefresh: Boolean) {
        if (!DPSdk.isStartSuccess()) return
        DPSdk.factory().requestDrama(
            readIdList(), object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String) {
                    dramaListLiveData.value = DramaPageResult(false, isRefresh)
                }

                override fun onSuccess(data: MutableList<DPDrama>?, extra: MutableMap<String, Any?>?) {

                    // canLoadIdList is cleared only on success, which makes the block show once.
                    // An error leaves it true, so the block is retried.
                    canLoadIdList = false
                    dramaListLiveData.value = DramaPageResult(
                        true, isRefresh,
                        isRefresh && (data?.isEmpty() == true),
                        true, data ?: mutableListOf()
                    )
                }
            }
        )
    }

    /**
     * Returns the input unchanged when idList is empty. Otherwise it returns a new list without
     * the dramas whose ids are in idList, and null stays null.
     */
    fun filterExcludedDramas(list:  MutableList<DPDrama>?):  MutableList<DPDrama>? {
        val readIdList = readIdList()
        if (readIdList.isEmpty()){
            return list
        }
        return list?.filter { drama->
            val willFilter = readIdList.contains(drama.id)
            if (willFilter){
                Log.d(tag, "过滤： ${drama.id}")
            }
            willFilter.not()
        }?.toMutableList()
    }
    /*---------------------------短剧列表------------------end*/

}
