/*
 * Searches dramas by keyword through the drama SDK one page at a time and posts each result or
 * failure to dramaLiveData. Because page moves only in the success callback, a failed load-more
 * asks for the same page next time.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DramaPageResult

class CsjSearchVideoViewModel : BaseViewModel() {


    val tag = "SearchVideoViewModel"

    var page = 1
    val pageSize = 10

    val dramaLiveData = MutableLiveData<DramaPageResult<out DPDrama>>()

    val keywordLiveData = MutableLiveData<String>()

    fun searchDramas(
        refresh: Boolean,
        keyword: String?
    ) {
        if (refresh) {
            page = 1
        }
        // On refresh, page is reset even if the SDK has not started, and then nothing is posted.
        if (!DPSdk.isStartSuccess()) return

        // A null keyword is sent as an empty string.
        DPSdk.factory().searchDrama(
            keyword ?: "", true, page, pageSize,
            object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String) {
                    Log.d(tag, "onError() called with: p0 = $code, \n\np1 = $msg")
                    // A failure posts only success=false and the refresh flag.
                    dramaLiveData.value = DramaPageResult<DPDrama>(false, refresh)
                }

                override fun onSuccess(
                    data: MutableList<DPDrama>?,
                    extra: MutableMap<String?, Any?>?
                ) {
                    Log.d(tag, "onSuccess() called with: p0 = $data, p1 = $extra")

                    // page advances only on success. hasNext is true for a full page of 10.
                    // isEmpty is true only when a refresh returns no items.
                    page++
                    val drama = data ?: mutableListOf<DPDrama>()
                    dramaLiveData.value = DramaPageResult<DPDrama>(
                        true, refresh,
                        isEmpty = refresh && drama.isEmpty(),
                        hasNext = pageSize <= (data?.size ?: 0),
                        list = drama
                    )


                }
            }
        )
    }


}
