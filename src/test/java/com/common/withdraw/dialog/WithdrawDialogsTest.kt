/*
 * Robolectric tests that show each withdraw dialog through XPopup on a real activity, then check
 * its texts, icon and what each button sends to the callback. Every callback appends to the one
 * shared results list, so the order of the clicks sets the list expected at the end of a test.
 */
package com.common.withdraw.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.common.withdraw.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and starts
     * with an empty results list.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    /**
     * Returns the popup that XPopup shows, so the test can look up views inside it and read
     * isShow.
     */
    private fun show(popup: BasePopupView) = XPopup.Builder(activity).asCustom(popup).show()

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun tipDialogTextsByTypeAndBothButtonsReportZero() {
        // Type 0 is expected to give the low-balance title, and type 1 (below) the out-of-uses
        // title.
        val low = show(WithdrawTipDialog(activity, 0) { results += it })
        assertEquals("账户红包余额不足", low.text(R.id.titleTv))
        low.findViewById<TextView>(R.id.firstBtn).performClick()
        assertFalse(low.isShow)

        val used = show(WithdrawTipDialog(activity, 1) { results += it })
        assertEquals("可提现次数不足", used.text(R.id.titleTv))
        used.findViewById<TextView>(R.id.secondBtn).performClick()
        assertFalse(used.isShow)
        // Both buttons report 0: firstBtn of the type-0 dialog and secondBtn of the type-1 dialog.
        assertEquals(listOf(0, 0), results)
    }

    @Test
    fun successDialogShowsAmountIconAndDetail() {
        // The amount 5f is expected to appear as "+5.0", which is Kotlin's Float text with a plus
        // sign in front.
        val zfb = show(WithdrawSuccessNewDialog(activity, 5f, 2, "到账", "明天再来") { results += it })
        assertTrue(zfb.isShow)
        assertEquals("+5.0", zfb.text(R.id.moneyTv))
        // The detail is a fixed line, a newline, then the last text argument; with null (below)
        // nothing follows the newline, so null must not print as "null".
        assertEquals("收到一个新的提现任务\n明天再来", zfb.text(R.id.detailTv))
        val zfbIcon = zfb.findViewById<TextView>(R.id.icon).compoundDrawablesRelative[0]
        // Type 2 expects icon_success_zfb as the start drawable, and type 1 expects
        // icon_success_wx.
        assertEquals(R.mipmap.icon_success_zfb, shadowOf(zfbIcon).createdFromResId)
        zfb.findViewById<TextView>(R.id.secondBtn).performClick()

        val wx = show(WithdrawSuccessNewDialog(activity, 0.3f, 1, null, null) { results += it })
        val wxIcon = wx.findViewById<TextView>(R.id.icon).compoundDrawablesRelative[0]
        assertEquals(R.mipmap.icon_success_wx, shadowOf(wxIcon).createdFromResId)
        wx.findViewById<TextView>(R.id.firstBtn).performClick()
        assertFalse(wx.isShow)
        // secondBtn on the zfb dialog sent 1 and firstBtn on the wx dialog sent 0.
        assertEquals(listOf(1, 0), results)

        // With a null callback, a click must still dismiss the dialog without throwing.
        val plain = show(WithdrawSuccessNewDialog(activity, 1f, 1, null, null, null))
        assertEquals("收到一个新的提现任务\n", plain.text(R.id.detailTv))
        plain.findViewById<TextView>(R.id.firstBtn).performClick()
        assertFalse(plain.isShow)
    }
}
