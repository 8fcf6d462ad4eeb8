/*
 * Its only logic is setController, which attaches one listener per button; each call replaces the
 * earlier listeners, because setOnClickListener keeps just one per view.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.test.TestIAAv4Fragment;

public class FragmentTestIaaV4BindingImpl extends FragmentTestIaaV4Binding {
    public FragmentTestIaaV4BindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    /** Joins each button to its Controller method; null unbinds them. */
    @Override
    public void setController(TestIAAv4Fragment.Controller c) {
        mController = c;
        // The lambda captures c, so a later setController call swaps in listeners that use the new
        // controller.
        btnSplashAd.setOnClickListener(c == null ? null : v -> c.showSplashAd());
        btnRewardVideo.setOnClickListener(c == null ? null : v -> c.showTestIncentiveVideo());
        btnMixedRewardAd.setOnClickListener(c == null ? null : v -> c.showMixedIncentiveAd());
        btnUnlockRewardVideo.setOnClickListener(c == null ? null : v -> c.showUnlockRewardVideo());
        btnDramaUnlockDialog.setOnClickListener(c == null ? null : v -> c.showDramaUnlockDialog());
        btnWithdraw.setOnClickListener(c == null ? null : v -> c.showWithdrawFragment());
        btnLoginDialog.setOnClickListener(c == null ? null : v -> c.showLoginDialog());
    }
}
