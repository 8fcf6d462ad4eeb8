package unnamed

import android.view.View

object ClickHelper {
    /** Runs [block] on a click of [view], dropping repeats as ClickAspect does. */
    fun onClick(view: View, block: (View) -> Unit) {
        view.setOnClickListener { if (!ClickAspect.aspectOf().isRepeat(it)) block(it) }
    }
}
