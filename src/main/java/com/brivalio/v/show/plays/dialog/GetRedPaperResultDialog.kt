/*
 * Shows a centered popup with the result of claiming a red packet: an HTML title, a reward line,
 * and the user's gold and money totals. The caller constructs it directly and shows it.
 * initPopupContent looks up views by id, wires both buttons and fills the text from result.
 * Confirm runs confirmCallback and then closes, while close only closes.
 */
package com.brivalio.v.show.plays.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.common.bean.NewGetRedPaperModel
import com.lxj.xpopup.core.CenterPopupView
import com.brivalio.v.show.R

class GetRedPaperResultDialog(
    context: Context,
    private val result: NewGetRedPaperModel.Result?,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_get_red_paper_result
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // 设置确认按钮点击事件
        findViewById<AppCompatImageView>(R.id.ivConfirm).setOnClickListener { view ->
            onConfirmClick(view)
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { view ->
            onCloseClick(view)
        }

        findViewById<TextView>(R.id.tvTitle).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Below API 24 the raw string is shown, so any markup in str appears as plain
                // text.
                Html.fromHtml(result?.str.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                result?.str
            }

        // Below 1000 gold, with null counted as 0, the gold amount goes into a colored span; for
        // example, 500 shows as a highlighted 500. From 1000 up, the resource string is filled
        // with red instead.
        val content = if ((result?.gold ?: 0) < 1000) Html.fromHtml("恭喜获得<font color=\"#FFFEC32D\">%s</font>红包".format(result?.gold)) else context.getString(
            R.string.dialog_get_red_paper_content2, result?.red)
        // From API 24 content2 is parsed as HTML, so its markup renders; the gold text keeps its span.
        findViewById<TextView>(R.id.tvContent).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && content is String)
            Html.fromHtml(content.toString(), Html.FROM_HTML_MODE_COMPACT)
        else
            content
        findViewById<TextView>(R.id.tvUserGold).text = result?.userGold.toString()
        findViewById<TextView>(R.id.tvUserMoney).text = "≈${result?.userRed}"
    }

    private fun onConfirmClick(view: View) {
        confirmCallback.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
