package com.brivalio.v.show

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start: opens the app as a user does (the Application from the manifest, then the launcher
 * activity, showing the screen named by -Dscreen=<fragment class>) and prints what it shows.
 * Run: mvn -q test -Dtest=StartApp -Dscreen=<fragment class>
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println(open(System.getProperty("screen")))
    }

    companion object {
        /** Opens the launcher on [screen] and returns the visible texts, popups and toasts. */
        fun open(screen: String?): String {
            val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            if (!screen.isNullOrEmpty()) intent.putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, screen)
            val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return screenText(activity.window.decorView)
        }

        fun screenText(root: View): String {
            val lines = ArrayList<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) lines += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            ShadowToast.shownToastCount().takeIf { it > 0 }?.let { lines += "toast: " + ShadowToast.getTextOfLatestToast() }
            return lines.joinToString("\n")
        }
    }
}
