/*
 * Checks drama search at two levels. CsjSearchVideoViewModel pages DPSdk search results and
 * reports failures through dramaLiveData. CsjDramaSearchFragment shows result rows, the empty
 * state, and retry and back actions. The screen drops a repeated click that comes within its
 * interval, even across different click targets of one adapter. pause() advances the looper 600 ms
 * so the next click counts.
 */
package com.brivalio.v.show.ui.fragment.csjdrama.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalio.v.show.R
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaPageResult
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DramaSearchTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun startSdk() {
        DPSdk.start()
        looper.idle()
    }

    /**
     * 600 ms of looper time puts the next click outside the repeat-click interval.
     */
    private fun pause() = looper.idleFor(Duration.ofMillis(600))

    /**
     * Records every dramaLiveData emission in order.
     */
    private fun pages(vm: CsjSearchVideoViewModel) =
        ArrayList<DramaPageResult<out DPDrama>>().also { vm.dramaLiveData.observeForever { p -> it += p } }

    @Test
    fun searchDramasPagesByTenAndReportsErrors() {
        val vm = CsjSearchVideoViewModel()
        val pages = pages(vm)
        vm.searchDramas(true, "的"); looper.idle()
        vm.searchDramas(false, "的"); looper.idle()
        // "的" matches 12 titles: a first page of 10 with more, then 2 with none.
        assertEquals(listOf(10 to true, 2 to false), pages.map { it.list.size to it.hasNext })
        assertTrue(pages[0].list.all { "的" in it.title })
        vm.searchDramas(true, "不存在的剧名"); looper.idle()
        // A keyword with no match gives a successful, empty page with no next.
        assertTrue(pages[2].isSuccess && pages[2].isEmpty && !pages[2].hasNext)
        // Makes the next DPSdk request fail with code -3, so that page reports no success.
        DPSdk.failNextRequest(-3, "busy")
        vm.searchDramas(false, "的"); looper.idle()
        assertFalse(pages[3].isSuccess)
        // With DPSdk marked not started, the search posts nothing, so the count stays at 4;
        // finally restores the flag for later tests.
        val started = DPSdk::class.java.getDeclaredField("started").apply { isAccessible = true }
        started.setBoolean(null, false)
        try {
            vm.searchDramas(true, "的"); looper.idle()
        } finally {
            started.setBoolean(null, true)
        }
        assertEquals(4, pages.size)
    }

    private fun openSearch(): Pair<BaseReplaceFragmentActivity, CsjDramaSearchFragment> {
        // The fragment to show is named by class through KEY_FRAGMENT.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            .putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, CsjDramaSearchFragment::class.java.name)
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        looper.idle()
        return activity to activity.supportFragmentManager.fragments[0] as CsjDramaSearchFragment
    }

    private fun CsjDramaSearchFragment.find(id: Int) = requireView().findViewById<View>(id)
    /**
     * Only children with a tvTitle count as result rows.
     */
    private fun CsjDramaSearchFragment.rows() = (find(R.id.rvContent) as RecyclerView).let { rv ->
        (0 until rv.childCount).map(rv::getChildAt).filter { it.findViewById<View>(R.id.tvTitle) != null }
    }

    private fun CsjDramaSearchFragment.type(keyword: String) {
        mDatabind.etSearch.setText(keyword)
        find(R.id.tvSearch).performClick(); looper.idle()
    }

    @Test
    fun searchScreenShowsResultsOrTheEmptyState() {
        val (activity, fragment) = openSearch()
        fragment.type("总裁")
        assertEquals(listOf("总裁的秘书是大佬", "总裁的契约恋人"), fragment.rows().map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        pause()
        fragment.type("不存在的剧名")
        // takeIf(isShown) turns a hidden empty view into null, so the text assertion also proves
        // it is visible.
        assertEquals("没有找到相关短剧", (fragment.find(R.id.tvEmpty) as TextView).takeIf { it.isShown }?.text)
        fragment.find(R.id.tvBack).performClick()
        // Back finishes the host activity.
        assertTrue(activity.isFinishing)
    }

    /** Each search closure: a click passes ClickAspect once and reaches its static method. */
    @Test
    fun searchClosuresRunTheirClicksOnceWithinTheInterval() {
        val (activity, fragment) = openSearch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val posts = pages(fragment.mViewModel)
        fragment.type("总裁")
        // This second search comes within the interval, so only one emission is posted.
        fragment.type("的") // SearchFragmentOnClickClosure: dropped
        assertEquals(1, posts.size)
        // Reads the drama JSON from the next started screen's args, or null when nothing was
        // started.
        val opened = { app.nextStartedActivity?.getBundleExtra(BaseReplaceFragmentActivity.KEY_ARGS)?.getString("key_drama") }
        val row = fragment.rows()[1]
        row.performClick() // ContentFragmentItemClickClosure
        assertTrue(opened()!!.contains("总裁的契约恋人"))
        // The play view shares its adapter's interval with the row click just made, so it starts
        // nothing.
        row.findViewById<View>(R.id.tvPlay).performClick() // dropped: same adapter
        assertNull(opened())
        pause()
        row.findViewById<View>(R.id.tvPlay).performClick() // ContentFragmentItemChildClickClosure
        assertTrue(opened()!!.contains("总裁的契约恋人"))
        // Replaces both adapter listeners so that the classify closures handle the next clicks.
        val classify = CsjClassifyDramaListFragmentItemClick(fragment)
        ((fragment.find(R.id.rvContent) as RecyclerView).adapter as BaseQuickAdapter<*, *>).run {
            setOnItemClickListener(classify)
            setOnItemChildClickListener(classify)
        }
        pause()
        fragment.rows()[0].performClick() // ClassifyFragmentItemClickClosure
        assertTrue(opened()!!.contains("总裁的秘书是大佬"))
        pause()
        fragment.rows()[0].findViewById<View>(R.id.tvPlay).performClick() // ClassifyFragmentItemChildClickClosure
        assertTrue(opened()!!.contains("总裁的秘书是大佬"))
        pause()
        fragment.type("不存在的剧名")
        fragment.find(R.id.tvRetry).performClick(); looper.idle() // EmptyFragmentOnClickClosure: searches again
        fragment.find(R.id.tvRetry).performClick(); looper.idle() // dropped
        // The posts are the "总裁" search, the empty search and the first retry.
        assertEquals(3, posts.size)
        assertTrue(posts[2].isEmpty)
        fragment.find(R.id.tvGoBack).performClick() // EmptyFragmentGoBackClickClosure: back
        assertTrue(activity.isFinishing)
    }
}
