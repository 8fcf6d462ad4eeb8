/*
 * Hosts one fragment chosen by class name from the KEY_FRAGMENT extra, with CsjDramaVideoFragment
 * as the default and the KEY_ARGS bundle as its arguments. The companion builds this intent from a
 * fragment instance, so only that fragment's class name and arguments travel; the instance passed
 * in is never shown itself.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brivalio.v.show.ui.fragment.csjdrama.CsjDramaVideoFragment

/** The launcher: hosts the fragment that its intent names, the drama home when it names none. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment on its own, so a new one is
        // made only on first launch.
        if (savedInstanceState != null) return
        val name = intent.getStringExtra(KEY_FRAGMENT) ?: CsjDramaVideoFragment::class.java.name
        // The framework's fragment factory creates the named class through its no-argument
        // constructor.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
        fragment.arguments = intent.getBundleExtra(KEY_ARGS)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        const val KEY_FRAGMENT = "fragment"
        const val KEY_ARGS = "arguments"

        private fun intent(fragment: Fragment, activity: Activity, args: Bundle?) =
            Intent(activity, BaseReplaceFragmentActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragment.javaClass.name)
                .putExtra(KEY_ARGS, args)

        fun startFragment(fragment: Fragment, activity: Activity) {
            // The fragment's own arguments are the ones passed on.
            activity.startActivity(intent(fragment, activity, fragment.arguments))
        }

        fun startFragmentForResult(
            fragment: Fragment,
            activity: Activity,
            bundle: Bundle,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a null launcher nothing starts.
            launcher?.launch(intent(fragment, activity, bundle))
        }
    }
}
