/*
 * Shows EnvelopeRewardResultDialog and GetRedPaperResultDialog on a plain activity and checks
 * their texts, their button callbacks and their dismissal.
 */
package com.brivalio.v.show.plays.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivalio.v.show.R
import com.garrilix.common.bean.NewGetRedPaperModel
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun envelopeResultShowsAmountCountAndContinuesBeforeDismiss() {
        // The continue button's text is built from this configured unit word.
        AppConfig.instance.sst_words["unit"] = "券"
        val events = mutableListOf<String>()
        EnvelopeRewardResultDialog.show(activity, "1.50", 3) {
            // The callback checks whether the button is still in the view tree, which shows that
            // it runs before the dialog is dismissed.
            events += "continue:" + (activity.findViewById<View>(R.id.tvContinue) != null)
        }
        assertEquals("1.50", text(R.id.tvAmount))
        assertEquals("第3次", text(R.id.tvCount))
        assertEquals("继续领券", text(R.id.tvContinue))
        activity.findViewById<View>(R.id.tvContinue).performClick()
        assertEquals(listOf("continue:true"), events)
        assertNull(activity.findViewById(R.id.tvContinue))
    }

    @Test
    fun redPaperResultShowsGoldByAmountAndConfirmRunsTheCallback() {
        var confirmed = 0
        // The title's bold markup is shown as plain text, and the gold value picks the content
        // line: 500 shows a gold count, 1000 shows the cash amount.
        fun show(gold: Int) = XPopup.Builder(activity).asCustom(GetRedPaperResultDialog(activity,
            NewGetRedPaperModel.Result("<b>到账</b>", gold, "1.20", 2000, "0.20")) { confirmed++ }).show()

        val small = show(500)
        assertEquals("到账", text(R.id.tvTitle))
        assertEquals("恭喜获得500红包", text(R.id.tvContent))
        assertEquals("2000", text(R.id.tvUserGold))
        // The user's money is shown with a leading ≈.
        assertEquals("≈0.20", text(R.id.tvUserMoney))
        // Closing does not run the callback.
        activity.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(0, confirmed)

        show(1000)
        assertEquals("恭喜获得1.20元", text(R.id.tvContent))
        // Confirming runs the callback once and removes the dialog.
        activity.findViewById<View>(R.id.ivConfirm).performClick()
        assertEquals(1, confirmed)
        assertNull(activity.findViewById(R.id.tvContent))
        // The first popup is no longer showing after its close.
        assertEquals(false, small.isShow)

        // no result at all: the dialog still shows
        assertTrue(XPopup.Builder(activity).asCustom(GetRedPaperResultDialog(activity, null) {}).show().isShow)
    }
}
