package com.brivalio.v.show

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start: with the backend replacement on this machine, opens the app as a user does (the
 * Application from the manifest, then the launcher activity, showing the screen named by
 * -Dscreen=<fragment class>, the drama home by default) and prints what it shows.
 * Run: mvn -q test -Dtest=StartApp -Dscreen=<fragment class>
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println(open(System.getProperty("screen")))
    }

    companion object {
        private var backend: BackendServer? = null

        /** The backend runs before the Application starts and loads its config from it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
        }

        /** Runs the main looper while network answers come in. */
        fun settle() = repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        /** Opens the launcher on [screen] and returns the visible texts, popups and toasts. */
        fun open(screen: String?): String {
            settle()
            val intent = Intent(RuntimeEnvironment.getApplication(), BaseReplaceFragmentActivity::class.java)
            if (!screen.isNullOrEmpty()) intent.putExtra(BaseReplaceFragmentActivity.KEY_FRAGMENT, screen)
            val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
            settle()
            return screenText(activity.window.decorView)
        }

        fun screenText(root: View): String {
            val lines = texts(root)
            ShadowToast.getLatestToast()?.let { toast ->
                lines += "toast: " + (ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it).joinToString(" ") })
            }
            return lines.joinToString("\n")
        }

        private fun texts(view: View, lines: MutableList<String> = ArrayList()): MutableList<String> {
            if (view.visibility != View.VISIBLE) return lines
            if (view is TextView && view.text.isNotBlank()) lines += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), lines)
            return lines
        }
    }
}
