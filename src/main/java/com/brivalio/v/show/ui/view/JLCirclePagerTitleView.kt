/*
 * Implements MagicIndicator's tab title callbacks: the text shows normalColor in plain type until
 * selected, then selectedColor in bold.
 */
package com.brivalio.v.show.ui.view

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A tab title in its normal or selected colour; the selected one sits on the indicator's pill. */
class JLCirclePagerTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
    private var normalColor = 0
    /**
     * Both colours start at 0, which is transparent. setNormalColor applies at once, but
     * selectedColor only shows on the next onSelected.
     */
    private var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        // Adds 12dp of padding on each side, e.g. 36px at density 3.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        setTextColor(color)
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
        typeface = Typeface.DEFAULT
    }
}
