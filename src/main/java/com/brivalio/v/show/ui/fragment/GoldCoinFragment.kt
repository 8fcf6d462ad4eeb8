/*
 * Lets the user pick a gold-coin (元宝) tier from a grid and withdraw its value to WeChat or Alipay,
 * after balance, daily-count, account-binding and optional verification checks. Each
 * appViewModel.redPaperResult update fills the balance, count and captcha fields, and a new tier
 * list selects its first entry; item clicks then overwrite the per-tier fields. A withdraw click
 * runs the checks in WithdrawClickHandler, and startWithdrawFlow then chooses a captcha, phone
 * verification or direct submission, showing an explanation dialog first for big tiers. Captcha
 * results go from captchaListener to verifyCaptchaResult and come back through the verifyResult
 * observer, which continues to phone verification or submits the withdrawal.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.app.appViewModel
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.databinding.FragmentGoldCoinBinding
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.EventTracker
import unnamed.AppConfig
import unnamed.LogUtils
import unnamed.SpUtils
import unnamed.JumpHelper
import unnamed.WxApiManager
import unnamed.VerifyHelper

class GoldCoinFragment : BaseDbFragment<RedPaperViewModel, FragmentGoldCoinBinding>() {

    /**
     * Created on first use in initRecyclerView; the redPaperResult observer later fills it and
     * marks the selected item through the same instance.
     */
    private val goldCoinAdapter by lazy { GoldCoinAdapter() }

    private val tag = "GoldCoinFragment"
    /**
     * String form of the last tier list applied. The observer resets the list and selection only
     * when this differs, and requestWithdraw clears it so the next result always rebuilds the list
     * and selects tier 0 again.
     */
    private var lastYbList: String = ""
    // 选中档位的 id
    private var selectedYbId: String = ""
    // 今日剩余付款次数
    private var payNum = 0
    // 选中档位的金额
    private var selectedMoney = 0.0
    // 元宝折合的人民币金额
    private var balanceYuan = 0.0
    /**
     * Copied from the selected tier and used both to configure the captcha and to report its
     * result in onValidate.
     */
    private var captchaId: String = ""
    /**
     * Only the exact value "MODE_CAPTCHA" picks the visible captcha mode; any other value,
     * including an empty one, picks the no-sense mode in startCaptcha.
     */
    private var verifyMode: String = ""
    // 提现前是否需要行为验证码
    private var verifyCaptcha = false
    /**
     * True when the selected tier's isVerifyPhone is 1. It is checked in startWithdrawFlow only
     * when no captcha is required, and again after a successful captcha.
     */
    private var verifyPhone = false
    /**
     * Remembers that the last selected tier was under 0.3, so moving to a higher tier resets the
     * channel to Alipay once.
     */
    private var lowTier = false
    /**
     * Only isBig is read from it, to decide whether the explanation dialog is shown before
     * verification.
     */
    private var selectedYb: RedPaperModel.Result.LList.UserYb? = null
    // 读取手机状态权限申请，结果返回后再准备一键验证
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    /**
     * Set once the one-tap check has been prepared through startVerify, so later preparation calls
     * are skipped.
     */
    private var verifyFlowStarted = false

    /**
     * Built in initData; startCaptcha passes whatever value it holds when the configuration is
     * built.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * Set as the layout's click variable in initView, so its methods are called from data-binding
     * expressions.
     */
    inner class WithdrawClickHandler {

        /**
         * Checks run in order and each failure returns early: no selected tier returns silently,
         * before the analytics event is logged. For example, selectedMoney 1.0 against balanceYuan
         * 0.5 shows 元宝不足, and payNum 0 shows the daily-limit toast.
         */
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(selectedYbId)) {
                return
            }
            EventTracker.getInstance().onEvent(AnalyticsPage.instance, "yuanbaodrawout_click")
            if (selectedMoney > balanceYuan) {
                ToastUtils.showShort("元宝不足")
                return
            }
            if (payNum <= 0) {
                ToastUtils.showShort("今日付款次数超过限制，请明日再来！")
                return
            }
            // The one-tap check is readied before the binding checks, so it is requested even when
            // the flow stops at login or Alipay auth.
            VerifyHelper.getInstance().startVerifyFlow(mActivity, false)
            // The account counts as bound if either the stored flag or the app-level LiveData says
            // so. Otherwise this method only starts WeChat login or Alipay auth and does not
            // submit a withdrawal.
            if (mViewModel.wechatSelected.value == true) {
                if (SpUtils.getBoolean("IS_SUCCESS_WECHAT") || appViewModel.wechatBound.value == true) {
                    startWithdrawFlow()
                } else {
                    WxApiManager.getInstance().login(activity)
                }
            } else {
                if (SpUtils.getBoolean("IS_SUCCESS_ALIPAY") || appViewModel.alipayBound.value == true) {
                    startWithdrawFlow()
                } else {
                    mViewModel.requestAlipayAuth()
                }
            }
        }

        /**
         * The selected channel decides which binding check runs and whether requestWithdraw sends
         * channel 1 or 2.
         */
        fun selectWechat() {
            mViewModel.wechatSelected.value = true
        }

        fun selectAlipay() {
            mViewModel.wechatSelected.value = false
        }

    }

    /**
     * 开始提现流程：需要行为验证码或手机号验证时先走对应验证（大额档位先弹出验证说明弹窗），否则直接提交提现。
     */
    private fun startWithdrawFlow() {
        // Read into a local once, so the null check and the isBig read both use the same value.
        val yb = selectedYb
        // The captcha takes priority. When a tier needs both checks, the phone step follows only
        // after the captcha succeeds, through the verifyResult observer.
        if (verifyCaptcha) {
            // 验证码（人机行为）
            if (yb != null && yb.isBig) {
                showVerifyDialog(2)
            } else {
                startCaptcha()
            }
        } else if (verifyPhone) {
            // 需要手机号验证
            if (yb != null && yb.isBig) {
                showVerifyDialog(1)
            } else {
                checkPhonePermission()
            }
        } else {
            // 无需额外验证，直接请求提现。
            requestWithdraw()
        }
    }

    /**
     * Channel 1 is WeChat and 2 is Alipay; the first and last arguments are fixed. It uses the
     * fields from the current selection, so they must be set before any path reaches here.
     */
    private fun requestWithdraw() {
        // 最后提现
        val withdrawChannel = if (mViewModel.wechatSelected.value == true) {
            1
        } else {
            2
        }
        mViewModel.submitWithdraw("2", selectedYbId, withdrawChannel.toString(), "")
        lastYbList = ""
    }

    /**
     * Tiers under 0.3 disable withdrawal and force Alipay. For example, picking 0.1 sets lowTier;
     * picking 1.0 next resets the channel to Alipay and enables withdrawal; picking 1.0 and then
     * 2.0 keeps the user's channel.
     */
    private fun updateWithdrawEnabled(selectedMoney: Double) {
        if (selectedMoney < 0.3) {
            mViewModel.wechatSelected.value = false
            mViewModel.withdrawEnabled.value = false
            lowTier = true
        } else {
            if (lowTier) {
                mViewModel.wechatSelected.value = false
            }
            mViewModel.withdrawEnabled.value = true
            lowTier = false
        }
    }

    /**
     * isShowDialog 为 true 时直接展示一键验证，否则只在首次调用时准备一次。
     */
    private fun startVerify(isShowDialog: Boolean, isLoading: Boolean) {
        // With no attached activity nothing happens and the flag stays false, so a later call can
        // still prepare the check.
        activity?.let {
            if (isShowDialog) {
                VerifyHelper.getInstance().showVerify(it)
            } else {
                // verifyFlowStarted limits this to the first call. Later calls with isShowDialog
                // false do nothing, including the one from the permission callback.
                if (!verifyFlowStarted) {
                    VerifyHelper.getInstance().startVerifyFlow(it, isLoading)
                    verifyFlowStarted = true
                }
            }
        }
    }

    /**
     * 已授予读取手机状态权限时直接展示一键验证，否则先申请该权限。
     */
    private fun checkPhonePermission() {
        activity?.let {
            // Resetting this flag before the check lets the permissionEvent observer submit the
            // withdrawal afterwards, since it submits only while the flag is false.
            SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            // When permission is already granted the check is shown at once, bypassing the flag.
            // Otherwise the launcher callback only prepares it, which does nothing if it was
            // prepared earlier.
            if (ContextCompat.checkSelfPermission(it, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                startVerify(true, true)
            } else {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    override fun layoutId() = R.layout.fragment_gold_coin

    /**
     * Binds the click handler and view model and registers the permission launcher. The launcher
     * has to be registered during setup, before the fragment is started, so that
     * checkPhonePermission can launch it later.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = WithdrawClickHandler()
        mDatabind.vm = this@GoldCoinFragment.mViewModel
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    ToastUtils.showLong("缺少该权限可能导致一键验证失败!")
                }
                // 无论是否授权，都准备一键验证
                startVerify(false, true)
            }
        // Without the permission, the check is not readied here. It then happens on the withdraw
        // click or after the permission result.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startVerify(false, false)
        }
        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // Three-column grid of tiers.
        mDatabind.rvRedPaper.setup(
            GridLayoutManager(this.context, 3),
            goldCoinAdapter,
            false
        )
        // Copies the tapped tier into the selection fields and keeps a single selection by
        // clearing every item before marking the tapped one. verifyCaptcha is not changed here
        // because it comes from the whole result, not from a tier.
        goldCoinAdapter.setOnItemClickListener { _, _, position ->
            val selectList = goldCoinAdapter.data
            selectedYb = selectList[position]
            selectedYbId = selectList[position].id.toString()
            selectedMoney = selectList[position].money
            captchaId = selectList[position].captchaId
            verifyMode = selectList[position].verifyMode
            verifyPhone = selectList[position].isVerifyPhone == 1
            updateWithdrawEnabled(selectList[position].money)
            val count = selectList.size
            for (i in 0 until count) {
                selectList[i].setSelect(false)
            }
            selectList[position].setSelect(true)
            goldCoinAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示提现前的验证说明弹窗。
     *
     * @param verifyType 验证类型：2 为行为验证码，其他为手机号验证。
     */
    private fun showVerifyDialog(verifyType: Int) {
        // Avoids building a dialog on a fragment whose view is gone, since callers can be reached
        // from asynchronous observers.
        if (isFragmentDestroy()) { return }
        val dialog = VerifyDialog(this.mActivity, true)
        dialog.setCanceledOnTouchOutside(true)
        val view: View = View.inflate(this.mActivity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val btnVerify = view.findViewById<Button>(R.id.verify_btn)
        val ivCancel = view.findViewById<ImageView>(R.id.closeIv)
        val adContainerFl = view.findViewById<FrameLayout>(R.id.fl_ad_container)
        // The ad container is loaded or hidden depending on a remote config switch.
        if (AppConfig.instance.isDialog_bottom_ad_switch()) {
            AdHelper.loadAd(
                mActivity,
                adContainerFl,
                AdConfig(tag = "安全验证弹窗底部")
            )
        } else {
            adContainerFl.gone()
        }
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val result = appViewModel.redPaperResult.value
        // The explanation text is HTML from the latest redPaperResult. The text view scrolls, so
        // long text stays inside the dialog.
        tvMsg.text = Html.fromHtml(result?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        // Dismisses the dialog and continues along the same path startWithdrawFlow takes for tiers
        // that are not big.
        btnVerify.setOnClickListener {
            dialog.dismiss()
            if (verifyType == 2) {
                // 行为验证码
                startCaptcha()
            } else {
                // 手机号验证
                checkPhonePermission()
            }
        }
        ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.setView(view)
        // Prevents showing the same dialog instance twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * 启动网易易盾行为验证码。
     */
    private fun startCaptcha() {
        // A new configuration is built on every call, so the captcha always uses the captchaId and
        // verifyMode of the tier selected at that moment.
        val captchaConfiguration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(
                if (verifyMode == "MODE_CAPTCHA") {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                } else {
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                }
            )
            .listener(captchaListener)
            // 验证码超时时间
            .timeout(10 * 1000)
            // 是否开启调试模式
            .debug(AnalyticsPage.instance.isDebug())
            .build(mActivity)
        val captcha = Captcha.getInstance().init(captchaConfiguration)
        // 启动人机交互验证流程
        captcha.validate()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // 易盾校验结果
        mViewModel.verifyResult.observe(viewLifecycleOwner) {
            if (it.result == true) {
                // 校验成功后，需要手机号验证则继续，否则直接提现
                if (verifyPhone) {
                    checkPhonePermission()
                } else {
                    requestWithdraw()
                }
            } else {
                ToastUtils.showShort("验证失败")
            }
        }

        // A result with an empty tier list is ignored, so the balance, payNum and verifyCaptcha
        // values from the previous result stay in use.
        appViewModel.redPaperResult.observeInFragment(this) { result ->
            if (isFragmentDestroy()) {
                return@observeInFragment
            }

            if (result.lList.userYbList.isNotEmpty()) {
                verifyCaptcha = result.isVerifyCaptcha
                mViewModel.userYbNum.value = result.userYbNum
                mViewModel.ybToYuanText.value = "≈${result.ybToYuan}元"
                mViewModel.ybRuleUrl.value = result.ybGuiZeUrl

                // Balance and daily count are refreshed on every non-empty result, even when the
                // tier list and selection are kept.
                balanceYuan = result.ybToYuan.toDouble()
                payNum = result.payNum2

                if (lastYbList != result.lList.userYbList.toString()) {
                    lastYbList = result.lList.userYbList.toString()
                    goldCoinAdapter.setList(result.lList.userYbList)
                    // Index 0 exists because the list was checked as non-empty above; the first
                    // tier becomes the default selection.
                    goldCoinAdapter.data[0].isSelect = true
                    goldCoinAdapter.notifyDataSetChanged()

                    selectedYb = result.lList.userYbList[0]
                    selectedYbId = result.lList.userYbList[0].id.toString()
                    selectedMoney = result.lList.userYbList[0].money
                    captchaId = result.lList.userYbList[0].captchaId
                    verifyMode = result.lList.userYbList[0].verifyMode
                    verifyPhone = result.lList.userYbList[0].isVerifyPhone == 1

                    updateWithdrawEnabled(result.lList.userYbList[0].money)
                }
            }
        }

        // The WeChat login started in onWithdrawClick returns an auth code here, which is then
        // exchanged for a token through the view model.
        appViewModel.wechatAuthCode.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.requestWechatToken(
                    "YOUR_WECHAT_APP_ID",
                    "YOUR_WECHAT_APP_SECRET",
                    it,
                    "authorization_code"
                )
            }
        }

        mViewModel.openUrl.observe(viewLifecycleOwner) {
            if (!isFragmentDestroy()) {
                JumpHelper.getInstance().openUrl(it, activity)
            }
        }

        // Forwards the validate, token and seq values of the withdraw-auth event to the view
        // model's verification.
        appViewModel.withdrawAuthEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.startVerify(it.validate, it.token, it.seq)
            }
        }

        // Forwards the one-tap verification tokens to the view model.
        appViewModel.yiDunAuthEvent.observeInFragment(this) {
            if (!isFragmentDestroy()) {
                mViewModel.verifyYiDun(it.token, it.accessToken)
            }
        }

        // Submits only while the stored flag is false. checkPhonePermission resets it to false
        // just before phone verification starts.
        appViewModel.permissionEvent.observeInFragment(this) {
            if (!SpUtils.getBoolean("IS_RED_PAPER_WITH_DRAW")) {
                requestWithdraw()
            }
        }
    }

    /**
     * The null check keeps a single listener when initData runs more than once.
     */
    override fun initData() {
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    LogUtils.log(tag, "YiDunVerify onReady")
                }

                // The validate string is forwarded even when it is empty, and the view model's
                // reply in verifyResult decides whether the flow continues. An empty string also
                // shows a failure toast here.
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.log(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    mViewModel.verifyCaptchaResult(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.log(tag, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.log(tag, "YiDunVerify 验证失败 ")
                        ToastUtils.showShort("验证失败")
                    }
                }

                // Closing, for any reason, is only logged; closing the captcha by hand does not
                // continue the withdrawal.
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtils.log(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtils.log(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtils.log(tag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {}
                    }
                }

                // Errors are only logged, so the withdrawal flow simply stops with no message to
                // the user.
                override fun onError(errorCode: Int, msg: String) {
                    LogUtils.log(tag, "YiDunVerify code = $errorCode msg = $msg")
                }
            }
        }
    }
}
