/*
 * Opens GoldCoinFragment through StartApp.open, with the backend running for the whole class, and
 * checks that one line of its visible text is present.
 */
package com.brivalio.v.show

import com.brivalio.v.show.ui.fragment.GoldCoinFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun opensTheNamedScreenAndPrintsIt() {
        val screen = StartApp.open(GoldCoinFragment::class.java.name)
        // The whole screen text is the assertion message, so a failure prints what was shown.
        assertTrue(screen, screen.lines().contains("≈0.8元"))
    }

    companion object {
        /**
         * StartApp's class hooks run only for StartApp itself, so this class starts and stops the
         * backend through them on its own.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }
}
