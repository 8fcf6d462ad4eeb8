/*
 * Shows a grid of withdrawal tiers for one of two balances, chosen by the TYPE argument: 1 selects
 * the red-paper gold list and any other value selects the ingot list. It then drives a withdrawal
 * through payout-account binding, optional verification and submission. Tier data comes from
 * appViewModel.redPaperResult, which is read once in initData and then observed. bindResult and
 * the item click listeners copy the chosen tier into fields such as withdrawId, selectedMoney,
 * captchaId, verifyPhone and the video counters, which later steps read instead of the adapters. A
 * withdraw click checks the tier against balanceYuan, the video quota and payNum, and
 * dispatchWithdraw then routes to a captcha, a phone verification or direct submission, while
 * results come back through LiveData observers and an EventBus subscription that resume the flow.
 */
package com.brivalio.v.show.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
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
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardSource
import com.garrilix.common.model.videoshow.RedPaperModel
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList.UserGold
import com.garrilix.common.model.videoshow.RedPaperModel.Result.LList.UserYb
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.GoldCoinAdapter
import com.brivalio.v.show.adapter.RedPaperAdapter
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBinding
import com.brivalio.v.show.ui.dialog.AddWithDrawNumDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AdHelper
import unnamed.JumpHelper
import unnamed.LogUtils
import unnamed.AppConfig
import unnamed.SpUtils
import unnamed.EventTracker
import unnamed.VerifyHelper
import unnamed.WxApiManager

/**
 * The fields below hold the currently selected tier, and each selection path overwrites them.
 * onWithdrawClick, dispatchWithdraw and submitWithdraw read these fields and never look back at
 * the adapters.
 */
class RedPaperDialogFragment : BaseDbFragment<RedPaperViewModel, FragmentRedPaperDialogBinding>() {
    /**
     * This stays 1 when the fragment has no arguments. It becomes 0 when arguments exist without a
     * TYPE key, since Bundle.getInt defaults to 0, and 0 takes the ingot branch everywhere.
     */
    private var type = 1
    private var selectedYb: UserYb? = null
    /**
     * True while the last money value passed to updateByMoney was below 0.3; the next call reads
     * it.
     */
    private var lowTier = false
    private var withdrawId = ""
    private var captchaId = ""
    private var verifyMode = ""
    private var verifyPhone = false
    private var verifyCaptcha = false
    private var selectedMoney = 0.0
    /**
     * needVideo is the number of videos the selected tier requires, and dayVideo counts videos
     * watched today. onWithdrawClick blocks while the quota is unmet, and onDpRewardEvent
     * increments dayVideo.
     */
    private var needVideo = 0
    private var dayVideo = 0
    /**
     * This is the balance in yuan that selectedMoney is compared against. bindResult sets it from
     * goldToYuan for type 1 and from ybToYuan otherwise.
     */
    private var balanceYuan = 0.0
    private var result: RedPaperModel.Result? = null
    private var captchaListener: CaptchaListener? = null
    /**
     * This is the remaining payout count, taken from payNum1 or payNum2 by type. A value of zero
     * or less stops onWithdrawClick before any verification.
     */
    private var payNum = 0
    private var withDrawNumDialog: AddWithDrawNumDialog? = null
    private var selectedGold: UserGold? = null
    private var withdrawType: String? = null
    private var explText: String? = null

    private val redPaperAdapter: RedPaperAdapter by lazy { RedPaperAdapter() }
    private val goldCoinAdapter: GoldCoinAdapter by lazy { GoldCoinAdapter() }
    private val TAG = "RedPaperDialogFragment"

    companion object {
        /**
         * The type is stored in arguments under TYPE, and initView reads it from there.
         */
        fun newInstance(type: Int): RedPaperDialogFragment {
            val fragment = RedPaperDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt("TYPE", type)
            }
            return fragment
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // Whenever the withdraw dialog is requested, both grids drop their highlight. The
        // selected-tier fields are not cleared, so withdrawId and the rest still describe the last
        // chosen tier.
        appViewModel.showWithdrawDialog.observeInFragment(this) {
            redPaperAdapter.data.forEach { it.setSelect(false) }
            goldCoinAdapter.data.forEach { it.setSelect(false) }
            redPaperAdapter.notifyDataSetChanged()
            goldCoinAdapter.notifyDataSetChanged()
        }
        // A successful deposit requests the withdraw dialog, which also triggers the highlight
        // reset above.
        appViewModel.depositSuccess.observeInFragment(this) { result ->
            appViewModel.showWithdrawDialog.value = true
        }
        // This receives the server verification answer. When verifyPhone is set, the flow
        // continues to the phone-state permission step; otherwise the withdrawal is submitted. Any
        // value other than result == true, including null, shows the failure toast.
        mViewModel.verifyResult.observe(viewLifecycleOwner) { result ->
            if (result.result == true) {
                if (verifyPhone) {
                    checkPermissionAndWithdraw()
                } else {
                    submitWithdraw()
                }
            } else {
                ToastUtils.showError("验证失败")
            }
        }
        appViewModel.wechatAuthCode.observeInFragment(this) {
            if (isFragmentDestroy()) return@observeInFragment
            // The authorization code from WxApiManager login is exchanged for a token using the
            // authorization_code grant type.
            mViewModel.requestWechatToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", it, "authorization_code")
        }
        mViewModel.openUrl.observe(viewLifecycleOwner) { url ->
            if (isFragmentDestroy()) return@observe
            JumpHelper.getInstance().openUrl(url, activity)
        }
        // Both events carry tokens from external verification flows and hand them to the view
        // model for checking. The answer arrives through verifyResult above.
        appViewModel.withdrawAuthEvent.observeInFragment(this) { info ->
            if (isFragmentDestroy()) return@observeInFragment
            mViewModel.startVerify(info.validate, info.token, info.seq)
        }
        appViewModel.yiDunAuthEvent.observeInFragment(this) { yiDunAuthModel ->
            if (isFragmentDestroy()) return@observeInFragment
            mViewModel.verifyYiDun(yiDunAuthModel.token, yiDunAuthModel.accessToken)
        }
        // This submits only while IS_RED_PAPER_WITH_DRAW is false. checkPermissionAndWithdraw
        // writes false before phone verification starts, so a permission event after that step
        // leads to submission.
        appViewModel.permissionEvent.observeInFragment(this) {
            if (!SpUtils.getBoolean("IS_RED_PAPER_WITH_DRAW")) {
                submitWithdraw()
            }
        }
        // Each later emission replaces result and rebinds the grid. This reselects the first tier
        // and discards any tier the user had picked.
        appViewModel.redPaperResult.observeInFragment(this) { result ->
            if (isFragmentDestroy()) return@observeInFragment
            this.result = result
            result?.let { bindResult(it) }
        }
    }

    override fun initData() {
        // The cached value is bound at once so the grid can show data before the observer fires. A
        // null cache leaves the grid empty until redPaperResult emits.
        result = appViewModel.redPaperResult.value
        result?.let { r ->
            bindResult(r)
        }
        // The listener is built only once and is reused by every showCaptcha call.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onValidate(result: String, validate: String, msg: String) { // 验证结果回调
                    LogUtils.log(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // The validate string is sent for server checking even when it is empty. The
                    // server answer comes back through verifyResult.
                    mViewModel.verifyCaptchaResult(validate, captchaId)
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils.log(TAG, "YiDunVerify 验证成功 ")
                    } else {
                        LogUtils.log(TAG, "YiDunVerify 验证失败 ")
                        ToastUtils.showError("验证失败")
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) { // 验证码关闭回调
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            LogUtils.log(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            LogUtils.log(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            LogUtils.log(TAG, "YiDunVerify onClose loading关闭")
                        }
                        else -> {
                        }
                    }
                }

                override fun onError(code: Int, msg: String) { // 验证错误回调
                    LogUtils.log(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() { // 控件初始化完成
                    LogUtils.log(TAG, "YiDunVerify onReady")
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindResult(result: RedPaperModel.Result) {
        // Both branches return early on an empty list, leaving the adapters and selection fields
        // from the previous bind untouched. Otherwise the first tier is preselected, setting the
        // same fields a tap on position 0 would set.
        if (type == 1) {
            if (result.lList.userGoldList.isEmpty()) return
            verifyCaptcha = result.isVerifyCaptcha
            mViewModel.goldToYuan.value = (result.goldToYuan)
            balanceYuan = result.goldToYuan.toDouble()
            mViewModel.goldNumText.value = "≈${result.userGoldNum}个"
            mViewModel.ruleUrl.value = result.glGuiZeUrl
            mViewModel.todayWithdrawText.value = "今日已有${result.tiXianTaDayNum}人提现"
            mViewModel.sjtxSwitch.value = result.sjtxSwitch
            // sjtxToday is sticky: once it is true, later results do not overwrite it.
            if (mViewModel.sjtxToday.value != true) {
                mViewModel.sjtxToday.value = result.sjtxToday
            }
            payNum = result.payNum1
            redPaperAdapter.setList(result.lList.userGoldList)
            redPaperAdapter.data[0].setSelect(true)
            redPaperAdapter.notifyDataSetChanged()
            selectedGold = result.lList.userGoldList[0]
            withdrawId = result.lList.userGoldList[0].withdrawId
            result.lList.userGoldList[0].type
            selectedMoney = result.lList.userGoldList[0].money
            mViewModel.showMoney.value = result.lList.userGoldList[0].showMoney
            result.lList.userGoldList[0].explText
            verifyPhone = result.lList.userGoldList[0].isVerifyPhone == 1
            captchaId = result.lList.userGoldList[0].captchaId
            verifyMode = result.lList.userGoldList[0].verifyMode
            dayVideo = result.lList.userGoldList[0].dayVideo
            needVideo = result.lList.userGoldList[0].needVideo
            updateActionText()
            updateByMoney(result.lList.userGoldList[0].money)
        } else {
            // This branch never sets needVideo or dayVideo, and only type-1 paths assign
            // needVideo. For this type needVideo therefore stays 0, and onWithdrawClick skips the
            // video quota check.
            if (result.lList.userYbList.isEmpty()) return
            verifyCaptcha = result.isVerifyCaptcha
            // For this type, the goldToYuan LiveData carries the ingot count, while goldNumText
            // carries the yuan value.
            mViewModel.goldToYuan.value = (result.userYbNum)
            mViewModel.goldNumText.value = "≈${result.ybToYuan}元"
            mViewModel.ybRuleUrl.value = result.ybGuiZeUrl
            balanceYuan = result.ybToYuan.toDouble()
            payNum = result.payNum2
            goldCoinAdapter.setList(result.lList.userYbList)
            goldCoinAdapter.data[0].setSelect(true)
            goldCoinAdapter.notifyDataSetChanged()
            selectedYb = result.lList.userYbList[0]
            withdrawId = result.lList.userYbList[0].id.toString()
            selectedMoney = result.lList.userYbList[0].money
            captchaId = result.lList.userYbList[0].captchaId
            verifyMode = result.lList.userYbList[0].verifyMode
            verifyPhone = result.lList.userYbList[0].isVerifyPhone == 1
            updateActionText()
            updateByMoney(result.lList.userYbList[0].money)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.click = ClickProxy()
        mDatabind.vm = mViewModel
        arguments?.let { type = it.getInt("TYPE") }
        if (type == 1) {
            initRedPaperList()
            mViewModel.titleText.value = "红包余额(元)"
        } else {
            initGoldCoinList()
            mViewModel.titleText.value = "金元宝余额(个)"
        }
        // The launcher is registered here so the lateinit field exists before
        // checkPermissionAndWithdraw launches it. Whether or not the permission is granted, the
        // callback tries the background verify flow with loading; that call does nothing if the
        // flow has already started.
        phoneStatePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                ToastUtils.showWarning("缺少该权限可能导致一键验证失败!")
            }
            startVerify(false, true)
        }
        // When the permission is already held, the background verify flow starts at once without
        // loading. Otherwise it waits for a permission result.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            startVerify(false, false)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRedPaperList() {
        mDatabind.rvRedPaper.setup(
            GridLayoutManager(context, 3), redPaperAdapter, false
        )
        // The tapped tier is copied into the selection fields, and then only that item is
        // highlighted.
        redPaperAdapter.setOnItemClickListener { _, _, position ->
            selectedGold = redPaperAdapter.data[position]
            withdrawId = redPaperAdapter.data[position].withdrawId
            withdrawType = redPaperAdapter.data[position].type
            selectedMoney = redPaperAdapter.data[position].money
            mViewModel.showMoney.value = redPaperAdapter.data[position].showMoney
            explText = redPaperAdapter.data[position].explText
            verifyPhone = redPaperAdapter.data[position].isVerifyPhone == 1
            captchaId = redPaperAdapter.data[position].captchaId
            verifyMode = redPaperAdapter.data[position].verifyMode
            // dayVideo only rises here: a tap keeps the larger of the current count and the tier's
            // value. For example, a current 5 with a tier value of 3 stays 5, while a tier value
            // of 7 sets 7.
            if (dayVideo <= redPaperAdapter.data[position].dayVideo) {
                dayVideo = redPaperAdapter.data[position].dayVideo
            }
            needVideo = redPaperAdapter.data[position].needVideo
            updateActionText()
            updateByMoney(redPaperAdapter.data[position].money)
            redPaperAdapter.data.forEachIndexed { i, item ->
                item.setSelect(false)
            }
            this.redPaperAdapter.data[position].setSelect(true)
            this.redPaperAdapter.notifyDataSetChanged()
        }
    }

    /**
     * With isShowDialog true, the verification UI is shown on every call. Otherwise the background
     * flow starts at most once per fragment instance, as guarded by verifyFlowStarted.
     */
    private fun startVerify(isShowDialog: Boolean, isLoading: Boolean) {
        activity?.let {
            if (isShowDialog) {
                VerifyHelper.getInstance().showVerify(it)
            } else {
                if (!verifyFlowStarted) {
                    VerifyHelper.getInstance().startVerifyFlow(it, isLoading)
                    verifyFlowStarted = true
                }
            }
        }
    }

    /**
     * This field is declared after startVerify, but it is initialized at construction, before any
     * call to that method.
     */
    private var verifyFlowStarted = false

    @SuppressLint("NotifyDataSetChanged")
    private fun initGoldCoinList() {
        mDatabind.rvRedPaper.setup(
            GridLayoutManager(context, 3), goldCoinAdapter, false
        )
        // Unlike the red-paper listener, this listener leaves needVideo and dayVideo unchanged.
        goldCoinAdapter.setOnItemClickListener { _, _, position ->
            selectedYb = goldCoinAdapter.data[position]
            withdrawId = goldCoinAdapter.data[position].id.toString()
            selectedMoney = goldCoinAdapter.data[position].money
            captchaId = goldCoinAdapter.data[position].captchaId
            verifyMode = goldCoinAdapter.data[position].verifyMode
            verifyPhone = goldCoinAdapter.data[position].isVerifyPhone == 1
            updateActionText()
            updateByMoney(goldCoinAdapter.data[position].money)
            goldCoinAdapter.data.forEachIndexed { i, item ->
                if (i == position) {
                    item.setSelect(true)
                } else {
                    item.setSelect(false)
                }
            }
            goldCoinAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The layout reaches these handlers through mDatabind.click, which initView sets.
     */
    inner class ClickProxy {
        fun onWithdrawClick() {
            if (TextUtils.isEmpty(withdrawId)) {
                ToastUtils.showError("数据错误")
                return
            }
            EventTracker.getInstance().onEvent(AnalyticsPage.instance, "yuanbaodrawout_click")
            // This uses the same rule as updateActionText. When the tier's money exceeds
            // balanceYuan, the click only publishes withdrawId, type and a show-dialog request,
            // and nothing is submitted here.
            if (selectedMoney > balanceYuan) {
                // 提现红包或金元宝
                appViewModel.withdrawIdEvent.value = withdrawId
                appViewModel.showWithdrawDialog.value = true
                appViewModel.withdrawTypeEvent.value = type
            } else {
                // This uses integer division, so the quota is met only once dayVideo reaches
                // needVideo. For example, 2 / 3 is 0, so 2 of 3 videos opens the counter dialog
                // and stops the click, while 3 / 3 is 1 and passes. A needVideo of 0 skips the
                // check and avoids dividing by zero.
                if (needVideo != 0 && dayVideo / needVideo < 1) {
                    activity?.let {
                        // The dialog is kept in a field so that onDpRewardEvent can refresh its
                        // counts while it is open.
                        withDrawNumDialog = AddWithDrawNumDialog(it, dayVideo, needVideo)
                        val xPopup = XPopup.Builder(it)
                        xPopup.dismissOnTouchOutside(true).asCustom(withDrawNumDialog).show()
                    }
                    return
                }
                if (payNum <= 0) {
                    ToastUtils.showError("今日付款次数超过限制，请明日再来！")
                    return
                }
                // This call is not limited by verifyFlowStarted and runs on every click that
                // reaches it.
                VerifyHelper.getInstance().startVerifyFlow(mActivity, false)
                // Without a stored or current binding for the chosen account, the click only
                // starts authorization. No observer in this fragment calls dispatchWithdraw
                // afterwards, so another click is needed once the account is bound.
                if (mViewModel.wechatSelected.value == true) {
                    if (SpUtils.getBoolean("IS_SUCCESS_WECHAT") || appViewModel.wechatBound.value == true) {
                        dispatchWithdraw()
                    } else {
                        WxApiManager.getInstance().login(activity)
                    }
                } else {
                    if (SpUtils.getBoolean("IS_SUCCESS_ALIPAY") || appViewModel.alipayBound.value == true) {
                        dispatchWithdraw()
                    } else {
                        mViewModel.requestAlipayAuth()
                    }
                }
            }
        }

        fun selectWechat() {
            mViewModel.wechatSelected.value = true
        }

        fun selectAlipay() {
            mViewModel.wechatSelected.value = false
        }
    }

    /**
     * This clears IS_RED_PAPER_WITH_DRAW so the permissionEvent observer will submit afterwards.
     * With READ_PHONE_STATE granted, the verify dialog is shown; otherwise the permission request
     * runs, and its callback only tries the background flow.
     */
    private fun checkPermissionAndWithdraw() {
        activity?.let { activity ->
            SpUtils.putBoolean("IS_RED_PAPER_WITH_DRAW", false)
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                startVerify(true, true)
            } else {
                phoneStatePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
            }
        }
    }

    private fun dispatchWithdraw() {
        // isBig comes from the tier of the current type and counts as false when no tier has been
        // selected.
        val isBig = if (type == 1) {
            selectedGold?.isBig ?: false
        } else {
            selectedYb?.isBig ?: false
        }
        // A captcha takes priority over phone verification. A big tier first shows the explanation
        // dialog, whose confirm button leads to the same step a small tier reaches directly:
        // verifyType 2 leads to the captcha and 1 to the phone step.
        if (verifyCaptcha) {
            if (isBig) {
                showVerifyDialog(2)
            } else {
                showCaptcha()
            }
        } else if (verifyPhone) {
            if (isBig) {
                showVerifyDialog(1)
            } else {
                checkPermissionAndWithdraw()
            }
        } else {
            submitWithdraw()
        }
    }

    private fun submitWithdraw() {
        // 1 marks the wechatSelected (WeChat) path and 2 the Alipay path, matching the branch taken
        // in onWithdrawClick.
        val withdrawChannel = if (mViewModel.wechatSelected.value == true) 1 else 2
        mViewModel.submitWithdraw(type.toString(), withdrawId, withdrawChannel.toString(), "")
    }

    private fun updateActionText() {
        // The button is enabled only when the selected tier exceeds balanceYuan.
        val enabled = selectedMoney > balanceYuan
        mViewModel.actionEnabled.value = enabled
        mViewModel.actionText.value = if (enabled) "立即赚钱" else "去提现"
    }

    /**
     * A new configuration is built on every call from the current captchaId, so it follows the
     * most recently selected tier. Any verifyMode other than MODE_CAPTCHA uses the intelligent
     * no-sense mode.
     */
    private fun showCaptcha() {
        // 配置二次校验参数
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)  // 填入验证码id
            .size("small")
            .mode(if (verifyMode == "MODE_CAPTCHA") CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            .timeout(10000)
            .debug(AnalyticsPage.instance.isDebug())
            .build(mActivity)
        // 初始化二次校验
        val captcha = Captcha.getInstance().init(configuration)
        captcha.validate()
    }

    /**
     * The dialog shows the yzsm text from the last bound result, with a bottom ad when the switch
     * allows it. Confirm continues to the captcha for verifyType 2 and to the phone permission
     * step for any other value.
     */
    private fun showVerifyDialog(verifyType: Int) {
        if (isFragmentDestroy()) return
        val verifyDialog = VerifyDialog(mActivity, true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val v = View.inflate(mActivity, R.layout.dialog_withdraw_verify, null)

        val tvMsg = v.findViewById<TextView>(R.id.tv_msg)
        val confirm = v.findViewById<Button>(R.id.verify_btn)
        val close = v.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = v.findViewById<FrameLayout>(R.id.fl_ad_container)
        if (AppConfig.instance.isDialog_bottom_ad_switch()) { // 底部广告
            AdHelper.loadAd(mActivity, flAdContainer, AdConfig(tag = "安全验证弹窗底部"))
        } else flAdContainer.gone()
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        // From API 24 the text is parsed as HTML in compact mode. On older versions the raw string
        // is shown with its tags.
        val tips: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(result?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        } else result?.yzsm
        tvMsg.text = tips
        confirm.setOnClickListener {
            verifyDialog.dismiss()
            if (verifyType == 2) {
                showCaptcha()
            } else {
                checkPermissionAndWithdraw()
            }
        }
        close.setOnClickListener {
            verifyDialog.dismiss()
        }
        verifyDialog.setView(v)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
    }

    private lateinit var phoneStatePermissionLauncher: ActivityResultLauncher<String>

    /**
     * Tiers below 0.3 clear both flags and set lowTier. Moving from such a tier to one of 0.3
     * or more forces wechatSelected false once; otherwise wechatSelected is left untouched.
     */
    private fun updateByMoney(money: Double) {
        // For example, a tier of 0.1 followed by one of 0.5: the first disables withdraw and sets
        // lowTier. The second re-enables withdraw, forces wechatSelected false and clears lowTier,
        // so a following 1.0 tier leaves the payout choice alone.
        if (money < 0.3) {
            mViewModel.wechatSelected.value = false
            mViewModel.withdrawEnabled.value = false
            lowTier = true
        } else {
            if (lowTier) mViewModel.wechatSelected.value = false
            mViewModel.withdrawEnabled.value = true
            lowTier = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so dayVideo and the dialog are changed only
     * on that thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onDpRewardEvent(event: RewardEvent) {
        if (isFragmentDestroy()) return
        if (mViewModel == null) return
        // Only events of type 16000 from DP_REWARD count as a watched video. Each one raises
        // dayVideo by one and refreshes the open counter dialog, so a later withdraw click can
        // pass the quota check.
        if (event.type == 16000 && event.source == RewardSource.DP_REWARD) {
            dayVideo ++
            withDrawNumDialog?.updateNum(dayVideo, needVideo)
        }
    }
}
