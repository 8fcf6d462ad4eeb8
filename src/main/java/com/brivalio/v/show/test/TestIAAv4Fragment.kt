/*
 * Provides test entry points for ads and popups. initView binds a Controller to the layout, so the
 * layout's handlers call its methods. Those methods start AdNewHelper ads, the drama unlock popup,
 * the withdraw dialog and the login popup. The Controller remembers the last unlock popup so that
 * reopening it first dismisses the old one. Several paths end in the fragment's unlockAd.
 */
package com.brivalio.v.show.test

import android.graphics.Color
import android.os.Bundle
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.databinding.FragmentTestIaaV4Binding
import com.brivalio.v.show.ui.dialog.DramaIaaUnlockDialog
import com.brivalio.v.show.ui.dialog.LoginDialog
import com.brivalio.v.show.ui.fragment.WithdrawFragment
import com.brivalio.ad.utils.AdNewHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import com.lxj.xpopup.interfaces.SimpleCallback
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.utils.LoginHelper

/**
 * IAA v4 测试页：开屏、激励视频、剧集解锁弹窗、提现、登录弹窗等入口。
 */
class TestIAAv4Fragment : BaseDbFragment<BaseViewModel, FragmentTestIaaV4Binding>() {

    /**
     * The class is inner so its methods can use requireActivity, mActivity, childFragmentManager
     * and the outer unlockAd.
     */
    inner class Controller {
        fun showSplashAd() {
            AdNewHelper.showSplashAd(requireActivity(), "测试混竞开屏", object : AdNewHelper.AdShowListener {
                override fun onSuccess(ecpm: String?) {
                    // A null ecpm is printed as "null" by the string template, not skipped.
                    ToastUtils.showToast("混竞开屏成功：ecpm:$ecpm")
                }

                override fun onFail(code: Int, errorMsg: String) {
                }

            })
        }

        fun showTestIncentiveVideo() {
            AdNewHelper.showRewardAd(requireActivity(), "测试激励视屏", object : AdNewHelper.AdShowListener {
                override fun onSuccess(ecpm: String?) {
                    // Uses the same toast pattern as the splash test, so a null ecpm also shows as
                    // "null".
                    ToastUtils.showToast("激励视频成功：ecpm:$ecpm")
                }

                override fun onFail(code: Int, errorMsg: String) {
                }

            })
        }

        fun showMixedIncentiveAd() {
            AdNewHelper.showBiddingRewardAd(requireActivity(), "测试混竞激励", true, object : AdNewHelper.AdShowListener {
                override fun onSuccess(ecpm: String?) {
                }

                override fun onFail(code: Int, errorMsg: String) {
                }
            })
        }

        fun showUnlockRewardVideo() {
            unlockAd()
        }

        fun showDramaUnlockDialog() {
            // The four positional arguments are fixed test values, so every popup opened here
            // shows the same placeholder drama.
            val unlockParams = DramaIaaUnlockDialog.UnlockParams(
                "xvr",
                "剧集名称",
                "",
                0
            )
            // A previous popup that is still showing is closed before a new one replaces
            // unlockDialog, so at most one unlock popup stays on screen.
            unlockDialog?.let {
                if (it.isShow) it.dismiss()
            }
            val popupView = XPopup.Builder(mActivity).apply {
                // The popup width is capped at 90% of the screen width and truncated by toInt. For
                // example, a 1080 px screen gives 972 px.
                maxWidth((ScreenUtils.getScreenWidth(mActivity) * 0.9f).toInt())
            }.asCustom(
                DramaIaaUnlockDialog(requireActivity(), unlockParams) { option ->
                    dismiss()
                    // Option 0 calls unlockAd only for a logged-in user. Option 1 first shows the
                    // unlock reward ad and calls unlockAd on success only for VIP users. Any other
                    // option does nothing beyond dismissing.
                    when (option) {
                        0 -> {
                            if (LoginHelper.isLogin()) {
                                unlockAd()
                            }
                        }

                        1 -> {
                            AdNewHelper.showUnlockRewardAd(requireActivity(), "解锁弹窗", listener = object : AdNewHelper.AdShowListener {
                                override fun onSuccess(ecpm: String?) {
                                    if (AnalyticsPage.instance.isVip()) {
                                        unlockAd()
                                    }
                                }

                                override fun onFail(code: Int, errorMsg: String) {}
                            })
                        }
                    }
                }
            )
            popupView.show()
            // The popup is stored after show, so the next showDramaUnlockDialog call can dismiss
            // it.
            unlockDialog = popupView
        }

        fun showWithdrawFragment() {
            // Showing the dialog through childFragmentManager makes it a child of this fragment
            // rather than of the activity.
            WithdrawFragment.getInstance().apply {
                setOnCloseListener {
                }
            }.showDialog(childFragmentManager)
        }

        fun showLoginDialog() {
            // Outside taps and the back key cannot close this popup, so it stays until LoginDialog
            // reports a result. The shadow is black with alpha 0xCC, about 80% opaque.
            XPopup.Builder(mActivity).apply {
                dismissOnTouchOutside(false)
                dismissOnBackPressed(false)
                shadowBgColor(Color.parseColor("#CC000000"))
                setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(popupView: BasePopupView?) {
                        super.onCreated(popupView)
                    }
                })
            }.asCustom(LoginDialog(mActivity) { result ->
                if (result == 0) {
                    // Only result 0 leads to a splash ad; every other result just ends the popup
                    // flow.
                    AdNewHelper.showSplashAd(
                        mActivity,
                        "登录弹窗",
                        object : AdNewHelper.AdShowListener {
                            override fun onSuccess(ecpm: String?) {
                            }

                            override fun onFail(
                                code: Int,
                                errorMsg: String
                            ) {
                            }
                        },
                    )
                }
            }).show()

        }

        /**
         * The field is held per Controller instance, so a Controller newly created by initView
         * starts with no popup to dismiss.
         */
        private var unlockDialog: BasePopupView? = null
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Assigning the binding variable is what connects the layout's click handlers to these
        // Controller methods.
        mDatabind.controller = Controller()
    }

    /**
     * Both the direct unlock test and the two unlock-popup options share this single splash page
     * ad call, labelled "解锁弹窗".
     */
    fun unlockAd() {
        AdNewHelper.showSplashPageAd(requireActivity(), "解锁弹窗", object : AdNewHelper.AdShowListener {
            override fun onSuccess(ecpm: String?) {
            }

            override fun onFail(code: Int, errorMsg: String) {
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
