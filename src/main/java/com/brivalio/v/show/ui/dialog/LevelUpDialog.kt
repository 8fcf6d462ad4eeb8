/*
 * Fills its views once in onCreate, looking each one up in popupImplView. No method changes the
 * texts afterwards, and the confirm button only dismisses.
 */
package com.brivalio.v.show.ui.dialog

import android.content.Context
import android.widget.TextView
import com.brivalio.v.show.R
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone

/** Tells the level reached ([levelText]) and, when given, what the next level pays ([nextLevelText]). */
class LevelUpDialog(
    context: Context,
    private val levelText: CharSequence,
    private val nextLevelText: CharSequence?
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_level_up

    override fun onCreate() {
        popupImplView.findViewById<TextView>(R.id.tvLevel).text = levelText
        val next = popupImplView.findViewById<TextView>(R.id.tvNextLevel)
        // A null nextLevelText hides the line with gone(); an empty, non-null one keeps the view
        // and gives it empty text.
        if (nextLevelText == null) next.gone() else next.text = nextLevelText
        popupImplView.findViewById<TextView>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
