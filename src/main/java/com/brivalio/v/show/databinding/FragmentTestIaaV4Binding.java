/*
 * Abstract binding that finds seven Buttons under the root once, at construction, and holds a
 * TestIAAv4Fragment.Controller variable. Subclasses implement setController to attach the buttons'
 * clicks; getController returns mController, which stays null until assigned.
 */
package com.brivalio.v.show.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import com.brivalio.v.show.R;
import com.brivalio.v.show.test.TestIAAv4Fragment;

public abstract class FragmentTestIaaV4Binding extends SimpleBinding {
    public final Button btnSplashAd;
    public final Button btnRewardVideo;
    public final Button btnMixedRewardAd;
    public final Button btnUnlockRewardVideo;
    public final Button btnDramaUnlockDialog;
    public final Button btnWithdraw;
    public final Button btnLoginDialog;
    /**
     * Protected so the subclass setter can store the controller that getController returns.
     */
    protected TestIAAv4Fragment.Controller mController;

    protected FragmentTestIaaV4Binding(DataBindingComponent component, View root) {
        super(component, root);
        // Each Button is resolved once; an id missing from root leaves that field null.
        btnSplashAd = root.findViewById(R.id.btnSplashAd);
        btnRewardVideo = root.findViewById(R.id.btnRewardVideo);
        btnMixedRewardAd = root.findViewById(R.id.btnMixedRewardAd);
        btnUnlockRewardVideo = root.findViewById(R.id.btnUnlockRewardVideo);
        btnDramaUnlockDialog = root.findViewById(R.id.btnDramaUnlockDialog);
        btnWithdraw = root.findViewById(R.id.btnWithdraw);
        btnLoginDialog = root.findViewById(R.id.btnLoginDialog);
    }

    public abstract void setController(TestIAAv4Fragment.Controller controller);

    public TestIAAv4Fragment.Controller getController() {
        return mController;
    }
}
