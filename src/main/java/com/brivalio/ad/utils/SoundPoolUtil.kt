/*
 * Holds a lazily created singleton that loads one raw sound into a SoundPool once and plays it on
 * demand; init must run before playSound so the first slot holds a loaded id.
 */
package com.brivalio.ad.utils

import android.content.Context
import android.media.SoundPool
import com.brivalio.v.show.R

class SoundPoolUtil {

    companion object {
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SoundPoolUtil()
        }

        fun getInstance(): SoundPoolUtil {
            return INSTANCE
        }
    }

    var context: Context? = null
        private set

    private val soundPool: SoundPool = SoundPool.Builder().build()
    private val soundResIds = arrayOf(R.raw.add_red_sound)
    /**
     * Starts as a one-element array holding the resource count, and init overwrites each slot with
     * the id that SoundPool.load returns.
     */
    private val loadedSoundIds = arrayOf(soundResIds.size)
    private var loaded: Boolean = false

    fun playSound() {
        val soundId = loadedSoundIds[0]
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun init(context: Context) {
        this.context = context
        // Repeat init calls only replace the context; sounds are not loaded twice.
        if (!loaded) {
            soundResIds.indices.forEach {
                loadedSoundIds[it] = soundPool.load(context, soundResIds[it], 1)
            }
            loaded = true
        }
    }
}
