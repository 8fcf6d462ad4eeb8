/*
 * Tests CsjSearchIntroductionViewModel against BackendServer and DPSdk. Every emission of
 * dramaListLiveData is recorded into pages. In the classify flow the first page is the backend's
 * video_ids block, and later pages hold the remaining dramas with those ids removed. In the
 * category flow pages come from DPSdk by type. The until helper polls real time while draining the
 * main looper.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.os.Looper
import backend.BackendServer
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.garrilix.common.network.mvvm.RequestError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zzxy.httplibrary.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaPageResult
import unnamed.SpUtils

@RunWith(RobolectricTestRunner::class)
class CsjSearchIntroductionViewModelTest {
    private val vm = CsjSearchIntroductionViewModel()
    /**
     * Observed from construction, so the first request's emission is captured; JUnit builds a new
     * instance per test, giving each test a fresh view model and list.
     */
    private val pages = ArrayList<DramaPageResult<DPDrama>>().also { vm.dramaListLiveData.observeForever { p -> it += p } }

    @Before
    fun startSdk() {
        // Started before each test; the idle lets the start complete on the main looper.
        DPSdk.start()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun serve(data: JsonObject = BackendServer.loadData()) =
        BackendServer(0, data).start().also { SpUtils.putString(RetrofitClient.KEY_BASE_URL, it.url) }

    /**
     * Like a bounded wait, but it ends by asserting done(), so a timeout fails as an assertion.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(done())
    }

    private fun ids(page: DramaPageResult<DPDrama>) = page.list.map { it.id }

    @Test
    fun classificationAndVideoIdsComeFromTheBackend() {
        val server = serve()
        vm.requestSearchClassification()
        until { vm.classifyLiveData.value != null }
        assertEquals(listOf("都市", "古装", "逆袭", "甜宠", "悬疑"), vm.classifyLiveData.value!!.fenlei_list!!.map { it.name })
        var outcome: Any? = null
        // Success stores the id list and failure stores the error, so outcome shows which path
        // ran.
        vm.requestGetVedioIds({ outcome = it!!.id_list }, { outcome = it })
        until { outcome != null }
        assertEquals(listOf(3001L, 5002L, 2002L), outcome)
        server.stop()
        outcome = null
        // With the server stopped, the failure callback receives a RequestError.
        vm.requestGetVedioIds({ outcome = it }, { outcome = it })
        until { outcome != null }
        assertTrue(outcome is RequestError)
    }

    @Test
    fun classifyFlowShowsTheIdBlockThenTheRestWithoutThemSkippingAllExcludedPages() {
        // Eleven ids, including all of 5001–5006 and 4003–4006.
        val blocked = listOf(5006L, 5005, 5004, 5003, 5002, 5001, 4006, 4005, 4004, 4003, 4001)
        val server = serve(BackendServer.loadData().apply { add("video_ids", JsonArray().apply { blocked.forEach(::add) }) })
        try {
            vm.requestDramasList(true, "", true)
            until { pages.size == 1 }
            // The first page is the id block, in backend order, and it announces more.
            assertEquals(blocked, ids(pages[0]))
            assertTrue(pages[0].hasNext)
            vm.requestDramasList(false, "", true)
            until { pages.size == 2 }
            // The next page starts at 4002, the first id outside the block, and contains no
            // blocked id.
            assertEquals(listOf(4002L, 3006, 3005, 3004, 3003, 3002, 3001, 2007, 2006), ids(pages[1]))
            assertTrue(pages[1].hasNext && !pages[1].isRefresh)
            // Two loads leave page at 3.
            assertEquals(3, vm.page)
        } finally {
            server.stop()
        }
    }

    @Test
    fun classifyFlowWithNoIdsAppendsTheNextPages() {
        // An empty video_ids array skips the block: the first load is a refresh and the second is
        // appended.
        val server = serve(BackendServer.loadData().apply { add("video_ids", JsonArray()) })
        try {
            vm.requestDramasList(true, "", true)
            until { pages.size == 1 }
            vm.requestDramasList(false, "", true)
            until { pages.size == 2 }
            assertTrue(pages[0].isRefresh && !pages[1].isRefresh)
            assertEquals(3, vm.page)
        } finally {
            server.stop()
        }
    }

    @Test
    fun categoryFlowPagesByCategory() {
        vm.requestDramasList(true, "古装", false)
        until { pages.size == 1 }
        // All 7 dramas of the type arrive on one page, with no next page.
        assertEquals(7, pages[0].list.size)
        assertTrue(pages[0].list.all { it.type == "古装" } && !pages[0].hasNext)
        vm.requestDramasList(false, "古装", false)
        until { pages.size == 2 }
        // The page past the end succeeds with an empty list, yet isEmpty stays false for an
        // appended page.
        assertTrue(pages[1].isSuccess && pages[1].list.isEmpty() && !pages[1].isEmpty)
    }

    @Test
    fun filterExcludedDramasDropsTheIdBlock() {
        val list = listOf(1001L, 2002, 3003).map { id -> DPDrama().also { it.id = id } }.toMutableList()
        // With idList empty, the same list instance is returned.
        assertSame(list, vm.filterExcludedDramas(list))
        vm.idList += listOf(2002L, 9999)
        // Only ids present in idList are removed; 9999 matches nothing.
        assertEquals(listOf(1001L, 3003), vm.filterExcludedDramas(list)!!.map { it.id })
        assertNull(vm.filterExcludedDramas(null))
    }
}
