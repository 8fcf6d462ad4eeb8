/*
 * A wallet dialog that shows withdrawal options in a two-column grid with the balance and level
 * progress, and runs a withdrawal after a reward ad. The view model pushes page data, reward
 * amounts, messages, login demands and withdraw outcomes through observers registered in
 * createObserver, and the withdraw outcome, a finished web withdraw screen and a bound account
 * each call requestUserInfo again. selectedIndex is the state shared by the page update, item
 * clicks and the withdraw button. onDismiss resets it to 0. initView must run before any click
 * that opens the web withdraw screen, because it assigns the launcher that screen reports back
 * through.
 */
package com.brivalio.v.show.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.app.AnalyticsPage
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.bean.MoneyBean
import com.garrilix.common.bean.WithdrawPageBean
import com.garrilix.common.bean.WithdrawRedAndExpBean
import com.garrilix.common.bean.WithdrawResult
import com.garrilix.common.decoration.GridSpacingItemNewDecoration
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.JsonUtils
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.ad.utils.AdNewHelper
import com.brivalio.v.show.R
import com.brivalio.v.show.adapter.WithdrawItemAdapter
import com.brivalio.v.show.databinding.FragmentWithdrawBinding
import com.brivalio.v.show.ui.dialog.WithdrawFailDialog
import com.brivalio.v.show.ui.dialog.WithdrawUnLoginDialog
import com.brivalio.v.show.viewmodel.RedPaperViewModel
import com.brivalio.v.show.viewmodel.WithdrawViewModel
import com.brivalio.v.show.web.WebViewWithdrawActivity
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.garrilix.common.utils.LoginHelper
import unnamed.EventTracker
import unnamed.SingleClick
import unnamed.UserLevelHelper
import unnamed.WxApiManager

class WithdrawFragment : BaseWithdrawDialogFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    /**
     * One lazily built adapter whose data list is read by the span lookup, the item click listener
     * and the withdraw button, so all three always see the same options.
     */
    private val withdrawAdapter: WithdrawItemAdapter by lazy { WithdrawItemAdapter() }

    /**
     * Position in the adapter's data of the chosen option. It is set by a click or by the
     * auto-pick in updateWithdrawPage, and reset to 0 in onDismiss.
     */
    private var selectedIndex = 0
    /**
     * Built once in initAnimations and replayed on the result layout each time reward data
     * arrives.
     */
    private var resultAnimation: AnimationSet? = null
    /**
     * Assigned in initView. A startForResult call that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {
        private var instance: WithdrawFragment? = null
        private var TAG = "WithdrawFragment"
        // Lazily creates one fragment and keeps returning it from a static field, so selectedIndex
        // and the adapter survive between showings.
        fun getInstance(): WithdrawFragment {
            if (instance == null) {
                instance = WithdrawFragment()

            }
            return instance!!
        }
    }

    override fun isAllowBackPress(): Boolean {
        return true
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.apply {
            pageData.observe(this@WithdrawFragment) { updateWithdrawPage(it) }
            redAndExpData.observe(this@WithdrawFragment) { updateRedAndExp(it) }
            messageData.observe(this@WithdrawFragment) { onWithdrawMessage(it) }
            needLoginData.observe(this@WithdrawFragment) { onNeedLogin(it) }
            withdrawResultData.observe(this@WithdrawFragment) { onWithdrawResult(it) }
        }
        // WeChat's answer to the wallet's own sign-in (requestLogin's, or the fail dialog's 20094) runs the
        // red-paper screens' chain (token, user info, bind); the bind reloads the page.
        eventViewModel.loginEvent.observeInFragment(this) {
            // Only a successful answer (errorCode 0) whose state is one of these two values goes
            // on. Any other login event is ignored, so a sign-in that does not carry one of these
            // states does not start this chain.
            if (it["errorCode"] != 0 || it["state"] !in setOf(WxApiManager.LOGIN_STATE, "20094")) return@observeInFragment
            // Scoped to this fragment, so repeated login events reuse the same RedPaperViewModel
            // while the fragment lives.
            ViewModelProvider(this)[RedPaperViewModel::class.java]
                .requestWechatToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", it["code"] as String, "authorization_code")
        }
        appViewModel.wechatBound.observeInFragment(this) { viewModel.requestUserInfo() }
    }

    override fun initData() {
        super.initData()
        // The first load; its page data comes back through the pageData observer.
        viewModel.requestUserInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The layout's click bindings call into WithdrawClickHandler through this variable.
        mDatabind.clickProxy = WithdrawClickHandler()
        setupRecyclerView()
        initAnimations()
        // Registered here because AndroidX requires result launchers to be registered before the
        // fragment is started. Every result, whatever its code, just reloads user info.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onUserInfoResult(result)
        }
        EventTracker.getInstance().onEvent(AnalyticsPage.instance, "mywallet_popup_jiasu_show")

        // The level hint views appear only when levels are enabled; updateRedAndExp applies the
        // same check to the exp label.
        if (UserLevelHelper.instance.isLevelEnabled()) {
            mDatabind.levelDiffTv.visible()
            mDatabind.levelDiffBgIv.visible()
        } else {
            mDatabind.levelDiffTv.gone()
            mDatabind.levelDiffBgIv.gone()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_withdraw
    }

    override fun onDetach() {
        super.onDetach()
        mDatabind.ivAnim.clearAnimation()
        viewModel.clear()
    }

    /**
     * type 0 means the balance is short, 1 means experience is short and 2 means level is short,
     * as chosen in onWithdrawClick. The dialog's action starts a login with state 20094, which the
     * loginEvent filter accepts.
     */
    fun showWithdrawFailDialog(type: Int, money: String, diff: String) {
        activity?.let {
            val v = WithdrawFailDialog(it, type, money, diff) {
                ADTransitionDialog.show(activity) {
                    viewModel.login(requireActivity(), 20094)
                }
            }
            XPopup.Builder(it).asCustom(v).show()
        }
    }

    /**
     * 提现结果回调
     */
    private fun onWithdrawResult(result: WithdrawResult) {
        // The result's content is not read; any outcome just triggers a fresh user-info request.
        viewModel.requestUserInfo()
    }

    /**
     * 提现页面数据更新
     */
    private fun updateWithdrawPage(pageData: WithdrawPageBean) {
        // 更新提现列表
        withdrawAdapter.data.clear()
        // For a null or empty list the old options are cleared, setList is skipped and no option
        // is selected.
        if (!pageData.moneyList.isNullOrEmpty()) {
            // If the remembered option has status 1 or is past the end of the list, the first
            // option whose status is not 1 is selected instead. If every option has status 1,
            // nothing is marked selected and selectedIndex keeps its old value.
            val selectMoney = pageData.moneyList?.getOrNull(selectedIndex)
            val status = selectMoney?.status
            // Example: selectedIndex 2 with a two-item list gives getOrNull null, so moneyState is
            // 1 and the loop below picks a new option.
            val moneyState = if ((selectMoney == null || status != null && status == 1)) 1 else 0
            if (moneyState == 0) {
                selectMoney?.isSelect = true
                viewModel.setSelectedMoney(selectMoney)
            } else {
                if (!pageData.moneyList.isNullOrEmpty()) {
                    // Example: statuses [1, 0, 0] select index 1 and store it in selectedIndex.
                    for (i in pageData.moneyList?.indices!!) {
                        val withdrawInfo = pageData.moneyList!![i]
                        if (withdrawInfo.status == null || withdrawInfo.status != 1) {
                            selectedIndex = i
                            withdrawInfo.isSelect = true
                            viewModel.setSelectedMoney(withdrawInfo)
                            break
                        }
                    }
                }
            }
            // Called after the isSelect flags are set, so the grid draws with the selection
            // already marked.
            withdrawAdapter.setList(pageData.moneyList)
        }

        // 更新余额显示
        mDatabind.tvMoney.text = pageData.userMoney.toString()
        // Examples: upgradeExp 500 and userExp 120 give 380. userExp 0 gives 500. userExp 600
        // gives a negative difference, so the hint falls back to 500.
        val rest = if (pageData.userExp != 0 && pageData.upgradeExp - pageData.userExp > 0) {
            pageData.upgradeExp - pageData.userExp
        } else {
            pageData.upgradeExp
        }
        val htmlString = "<font color=\"#2B2B2B\">到达等级提现,升级还需</font>" +
                "<font color=\"#E20000\">$rest</font>" +
                "<font color=\"#2B2B2B\">经验值</font>"
        mDatabind.levelDiffTv.text = Html.fromHtml(htmlString)
        mDatabind.tvActTips.text = pageData.actTips
    }

    /**
     * 红包和经验值数据更新
     */
    private fun updateRedAndExp(redAndExpBean: WithdrawRedAndExpBean) {
        if (!UserLevelHelper.instance.isLevelEnabled()) {
            mDatabind.resultLayout.tvExpNum.gone()
            mDatabind.resultLayout.ivLightning.gone()
        } else {
            mDatabind.resultLayout.tvExpNum.visible()
            mDatabind.resultLayout.ivLightning.visible()
        }
        // Both labels are filled even when the exp label is hidden, so showing it later needs no
        // reload.
        mDatabind.resultLayout.tvMoneyNum.text = "${redAndExpBean.money}元"
        mDatabind.resultLayout.tvExpNum.text = "${redAndExpBean.exp}经验"
        // The container is made visible as the animation starts. The end listener from
        // initAnimations hides it again, so the result shows only while the animation plays.
        mDatabind.resultLayout.resultContainer.startAnimation(resultAnimation)
        mDatabind.resultLayout.resultContainer.visibility = View.VISIBLE
    }

    /**
     * 处理提现消息
     */
    private fun onWithdrawMessage(message: String) {
        // Forwards the message text to the view model's showMessage.
        viewModel.showMessage(message)
    }

    /**
     * 设置RecyclerView和适配器
     */
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        mDatabind.recycler.setup(layoutManager, withdrawAdapter, false)
        mDatabind.recycler.addItemDecoration(
            GridSpacingItemNewDecoration(
                2, ScreenUtils.dp2px(activity, 8f),
                ScreenUtils.dp2px(activity, 10f), false
            )
        )
        // The last option spans both columns. Example: with 5 options, positions 0 to 3 sit in
        // pairs and position 4 is full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == withdrawAdapter.data.size - 1) 2 else 1
            }
        }

        withdrawAdapter.setOnItemClickListener(object : OnItemClickListener {
            @SingleClick
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val selectMoney = withdrawAdapter.data[position]
                val status = selectMoney.status
                // Options with status 1 ignore clicks, so the withdraw button still reads the
                // selected option.
                val moneyState = if (status != null && status == 1) 1 else 0
                if (moneyState == 0) {
                    selectedIndex = position
                    viewModel.setSelectedMoney(selectMoney)

                    // 更新选中状态
                    for (item in withdrawAdapter.data) {
                        item.isSelect = false
                    }
                    selectMoney.isSelect = true
                    // A full rebind, because the old selection can sit at any position.
                    withdrawAdapter.notifyDataSetChanged()
                    // A logged-in click on the all-money option opens the web withdraw page at
                    // once. Its result comes back through launcher and reloads user info.
                    if (selectMoney.isAllMoney && LoginHelper.isLogin()) {
                        WebViewWithdrawActivity.startForResult(
                            withdrawAdapter.context,
                            viewModel.pageData.value?.withdrawDetailUrl ?: "",
                            "",
                            false,
                            launcher
                        )
                    }
                }
            }
        })
    }

    /**
     * 处理用户信息结果
     */
    private fun onUserInfoResult(result: ActivityResult) {
        viewModel.requestUserInfo()
    }

    /**
     * 需要登录回调
     */
    private fun onNeedLogin(needLogin: Boolean) {
        if (needLogin) {
            showUnLoginDialog(1)
        }
    }

    /**
     * 初始化动画
     */
    private fun initAnimations() {
        val scaleIn = AnimationUtils.loadAnimation(activity, R.anim.anim_speed_up_in)
        val scaleOut = AnimationUtils.loadAnimation(activity, R.anim.anim_speed_up_out)
        // The two loaded animations run as one set, and a single end listener hides the result
        // container.
        resultAnimation = AnimationSet(true)
        resultAnimation!!.addAnimation(scaleIn)
        resultAnimation!!.addAnimation(scaleOut)
        resultAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                mDatabind.resultLayout.resultContainer.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 显示未登录对话框
     */
    private fun showUnLoginDialog(type: Int) {
        // When the fragment is detached, nothing is shown.
        val activity = activity ?: return
        val v: BasePopupView = WithdrawUnLoginDialog(activity, type) { typeIndex ->
            if (typeIndex == 1) {
                viewModel.requestLogin()
            }
        }
        XPopup.Builder(activity).asCustom(v).show()
    }

    /**
     * 提现
     */
    fun withdrawWithAd(selectMoneyBean: MoneyBean) {
        // onReward requests the reward amounts with the reported ecpm. Success and failure both go
        // on to the withdrawal, so a failed ad does not block it.
        AdNewHelper.showBiddingRewardAd(requireActivity(), "我的钱包弹窗立即提现", true, object : AdNewHelper.AdShowListener {
            override fun onReward(ecpm: String) {
                viewModel.requestRedAndExp(ecpm)
            }

            override fun onSuccess(unitId: String?) {
                withdrawWithData(selectMoneyBean)
            }

            override fun onFail(errCode: Int, errorMsg: String) {
                withdrawWithData(selectMoneyBean)
            }
        })
    }

    fun withdrawWithData(selectMoneyBean: MoneyBean) {
        // The option's tixian string is passed through JsonUtils.decode and then parsed as the
        // withdraw request.
        val withdrawData = JsonUtils.fromJson(JsonUtils.decode(selectMoneyBean.tixian), WithdrawInfoBean::class.java)
        viewModel.withdraw(withdrawData)
    }

    inner class WithdrawClickHandler {
        /**
         * 提现按钮点击
         */
        fun onWithdrawClick() {
            // selectedIndex is 0 after every dismiss and changes only on a click or an auto-pick;
            // past the end of a shorter list nothing is selected and nothing is withdrawn.
            val selectMoneyBean = withdrawAdapter.data.getOrNull(selectedIndex)
            val pageData = viewModel.pageData.value
            // The method returns silently when the user is logged out, the page has not loaded, or
            // selectedIndex points past the list.
            if (!LoginHelper.isLogin() || pageData == null || selectMoneyBean == null) {
                return
            }
            EventTracker.getInstance().onEvent(AnalyticsPage.instance, "mywallet_popup_click")
            // The all-money option skips the balance and requirement checks and opens the web
            // withdraw page instead.
            if (selectMoneyBean.isAllMoney) {
                WebViewWithdrawActivity.startForResult(
                    context,
                    viewModel.pageData.value?.withdrawDetailUrl ?: "",
                    "",
                    false,
                    launcher
                )
                return
            }
            // Example: an option of 10 with a balance of 3.5 leaves 6.5, shown as "还差6.50元". A
            // balance of 3 leaves 7.0, which ends in ".0" and is shown as "还差7元".
            if (pageData.userMoney?.toFloat()!! < (selectMoneyBean.money?.toFloat() ?: 0.0f)
            ) {
                val rest =
                    (selectMoneyBean.money?.toFloat() ?: 0.0f) - pageData.userMoney?.toFloat()!!
                if (rest.toString().endsWith(".0")) {
                    showWithdrawFailDialog(
                        0,
                        selectMoneyBean.money.toString(),
                        String.format("还差%.0f元", rest)
                    )
                } else {
                    showWithdrawFailDialog(
                        0,
                        selectMoneyBean.money.toString(),
                        String.format("还差%.2f元", rest)
                    )
                }
            } else if ((selectMoneyBean.txTipsVal ?: 0) > 0) {
                // A positive txTipsVal means a requirement is still unmet. Type 3 reports it as
                // experience; any other type reports it as levels.
                if (selectMoneyBean.txTipsType != null && selectMoneyBean.txTipsType == 3) {
                    showWithdrawFailDialog(
                        1,
                        selectMoneyBean.money.toString(),
                        "还差${selectMoneyBean.txTipsVal}经验值"
                    )
                } else {
                    showWithdrawFailDialog(
                        2,
                        selectMoneyBean.money.toString(),
                        "还差${selectMoneyBean.txTipsVal}级"
                    )
                }
            } else {
                // All checks passed, so the reward ad plays before the withdraw request.
                withdrawWithAd(selectMoneyBean)
            }
        }

        /**
         * 查看详情点击
         */
        fun onDetailClick() {
            // Logged-out users get no detail page.
            if (!LoginHelper.isLogin()) {
                return
            }
            WebViewWithdrawActivity.start(
                context,
                viewModel.pageData.value?.moneyDetailUrl ?: "",
                "",
                false
            )
        }

        /**
         * 关闭弹窗
         */
        fun onCloseClick() {
            dismissDialog()
        }
    }

    override fun onDismiss(data: Any?) {
        super.onDismiss(data)
        // The next showing starts from the first option, which updateWithdrawPage replaces if it
        // has status 1.
        selectedIndex = 0
        Log.e("linmo", "onDismiss----")
    }

    fun showDialog(manager: FragmentManager?) {
        // A null manager shows nothing. Otherwise the shared companion instance is shown under
        // TAG.
        if (manager == null) return
        instance?.show(manager, TAG)
        dialog?.show()
    }
}
