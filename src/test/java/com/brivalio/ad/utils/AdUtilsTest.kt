/*
 * Robolectric checks for three small helpers: FragmentListPagerAdapter's list and its behaviour
 * past the end, SoundPoolUtil's one-time load and playback, and the views' AnimationUtil and
 * FadeInAnimation settings.
 */
package com.brivalio.ad.utils

import android.animation.ObjectAnimator
import android.media.SoundPool
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivalio.v.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FadeInAnimation

@RunWith(RobolectricTestRunner::class)
class AdUtilsTest {

    @Test
    fun viewpagerAdapterServesItsFragmentsAndAnEmptyOnePastTheEnd() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // The host fragment is committed to an activity before the adapter is built from it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val adapter = FragmentListPagerAdapter(host)
        val first = Fragment()
        adapter.fragments.add(first)
        // itemCount counts only the list, yet position 1, just past the end, returns a new
        // fragment instead of throwing.
        assertEquals(1, adapter.itemCount)
        assertSame(first, adapter.createFragment(0))
        assertNotSame(first, adapter.createFragment(1))
    }

    @Test
    fun soundLoadsOnceAndPlays() {
        // getInstance returns a shared object, so the second init reaches the same instance as the
        // first.
        val util = SoundPoolUtil.getInstance()
        util.init(RuntimeEnvironment.getApplication())
        util.init(RuntimeEnvironment.getApplication())
        util.playSound()
        // The pool and the loaded ids are private, so the test reads them by reflection.
        fun field(name: String) = SoundPoolUtil::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(util)
        // the second init loads nothing: the first load's id stays
        assertEquals(1, (field("loadedSoundIds") as Array<*>)[0])
        // One playSound call records exactly one playback of the sound resource.
        assertEquals(1, shadowOf(field("soundPool") as SoundPool).getResourcePlaybacks(R.raw.add_red_sound).size)
    }

    @Test
    fun animationsPlayOnTheView() {
        val view = View(RuntimeEnvironment.getApplication())
        // The scale animation is attached to the view itself: 300 ms, repeating forever and
        // reversing on each pass.
        AnimationUtil.startScaleAnimation(view)
        val scale = view.animation as ScaleAnimation
        assertEquals(300L, scale.duration)
        assertEquals(Animation.INFINITE, scale.repeatCount)
        assertEquals(Animation.REVERSE, scale.repeatMode)

        // FadeInAnimation yields a single ObjectAnimator on alpha.
        val fade = FadeInAnimation(0.2f).animators(view).single() as ObjectAnimator
        assertEquals("alpha", fade.propertyName)
        assertEquals(300L, fade.duration)
        // At fraction 0 alpha is 0.2 and at fraction 1 it is 1, so the constructor argument is the
        // starting alpha.
        fade.setCurrentFraction(0f)
        assertEquals(0.2f, view.alpha, 0.001f)
        fade.setCurrentFraction(1f)
        assertEquals(1f, view.alpha, 0.001f)
    }
}
