/*
 * Runs a drama home screen with category tabs over a pager, a watch-history strip, and several
 * reward and level float views. initData asks the ViewModel for categories. The observer copies
 * them into dramaFenleiList, which the tab navigator and the pager adapter both read, so both must
 * exist before the first category update is handled. Reward requests from the lottery float view
 * go through the ViewModel, and a successful reply can lead to a level-upgrade popup. Ad
 * preloading is delayed with this fragment as the handler token, and that token is cleared in
 * onDestroyView.
 */
package com.brivalio.v.show.ui.fragment.csjdrama

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.HandlerCompat
import androidx.core.os.bundleOf
import com.bytedance.sdk.dp.DPDrama
import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.bean.GetUserRewardExpAndMoneyBean
import com.garrilix.common.bean.drama.DramaFenleiBean
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.brivalio.v.show.databinding.FragmentCsjdramaVideoBinding
import com.brivalio.v.show.ui.fragment.csjdrama.search.CsjDramaSearchFragment
import com.brivalio.v.show.ui.fragment.holder.ExpTipHolder
import com.brivalio.v.show.ui.fragment.holder.StartFlowHolder
import com.brivalio.v.show.ui.view.DramaHistoryRecycerView
import com.brivalio.v.show.ui.view.GoldenEggView
import com.brivalio.v.show.ui.view.JLCirclePagerTitleView
import com.brivalio.v.show.ui.view.JLWrapPagerIndicator
import com.brivalio.v.show.ui.view.LevelUpgradeAccFloatView
import com.brivalio.v.show.ui.view.WxNineLotteryAccFloatView
import com.brivalio.v.show.ui.view.resetTotalExp
import com.brivalio.ad.utils.AdNewHelper
import com.brivalio.ad.utils.IndicatorHelper
import com.brivalio.ad.utils.VideoShowUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfig
import unnamed.ThreadUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.SingleClick
import unnamed.EventTracker

/**
 * 穿山甲短剧首页
 */
class CsjDramaVideoFragment : BaseDbFragment<CsjDramaVideoViewModel, FragmentCsjdramaVideoBinding>() {

    /**
     * Used only by the scroll log in initIndicator.
     */
    private val TAG = "CsjDramaVideoFragment"
    lateinit var commonNavigator: CommonNavigator
    /**
     * One list instance that is shared: setupViewPager hands it to the pager adapter, and the
     * navigator adapter reads it for count and titles. It is changed in place and never
     * reassigned, so both adapters keep seeing the same data.
     */
    val dramaFenleiList = ArrayList<DramaFenleiBean.Fenlei>()
    lateinit var dpDramaFragmentStateAdapter: CsjDramaClassifyHomeFragmentPageAdapter
    /**
     * Registered in initView and passed to the detail and history screens; its result callback is
     * empty, so returning from them triggers nothing here.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var startFlowHolder: StartFlowHolder? = null

    /**
     * Both observers are tied to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.dramaHistoryListData.observe(viewLifecycleOwner) { data ->
            updateDramaHistory(data)
        }
        mViewModel.dramaFenleiListData.observe(viewLifecycleOwner) {
            onFenleiListChanged(it)
        }
    }

    override fun initData() {
        super.initData()
        // The reply comes back through dramaFenleiListData and is handled by onFenleiListChanged.
        mViewModel.requestDramaFenlei()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The withdraw-level view and the lottery view share one float container.
        mDatabind.withlevelView.setFloatViewContainer(mDatabind.floatViewContainer)
        mDatabind.lotteryAccFloatView.setFloatViewContainer(mDatabind.floatViewContainer)
        setupViewPager()
        initIndicator()
        registerResultLauncher()
        setupListeners()
        mDatabind.withlevelView.setLifecycle(this)
        mDatabind.levelUpgradeAccFloatView.setLifecycle(this)
        mDatabind.goldenEggView.bindWithdrawLevelView(mDatabind.withlevelView)
        mDatabind.levelUpgradeAccFloatView.setOnListener(object : LevelUpgradeAccFloatView.OnLevelUpgradeListener {
            override fun onClose(newLevel: String, nextLevel: String, nextLevelTx: String) {
                //升级弹框关闭
                mDatabind.withlevelView.refreshWithdrawLevel()
            }
        })
        mDatabind.lotteryAccFloatView.setLifecycle(this)
        startFlowHolder = StartFlowHolder(this)
        startFlowHolder?.showNewUserEnterReward()
        // The instance is created for its side effects and not stored.
        ExpTipHolder(this)
        mDatabind.lotteryAccFloatView.setOnRequestAddProgressListener(object :
            WxNineLotteryAccFloatView.OnRequestAddProgressListener {
            override fun onRequestAddProgress(ecpm: String) {
                // The literal "1" is a non-empty chasing_drama, so every successful reply from
                // this path restarts the lottery countdown.
                requestGetUserRewardExpAndMoney(ecpm, "1")
            }
        })
        // Every drama detail, however it is opened, steps this lottery view.
        EventBus.getDefault().postSticky(mDatabind.lotteryAccFloatView)
        // The refresh callback leads to showNewUserReward, which shows the bonus only when the
        // user qualifies.
        startFlowHolder?.refreshReward {
            showNewUserReward()
        }
        GoldenEggView.resetTotalExp()
        // Runs 2000 ms after view setup, unless the view is destroyed first (onDestroyView).
        HandlerCompat.postDelayed(ThreadUtils.handler, {
            AdNewHelper.preloadSplashBidding(requireContext())
            AdNewHelper.preloadBiddingRewardAndFull(requireActivity())
        }, this, 2000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes callbacks posted with this fragment as token, such as the delayed ad preload, so
        // they cannot call requireContext after the view is gone.
        ThreadUtils.handler.removeCallbacksAndMessages(this)
    }

    /**
     * A null bean or null fenlei_list leaves the list empty, so the tabs and the pager show zero
     * pages.
     */
    private fun onFenleiListChanged(dramaFenleiBean: DramaFenleiBean?) {
        dramaFenleiList.clear()
        dramaFenleiBean?.fenlei_list?.let {
            dramaFenleiList.addAll(it)
        }
        // Both adapters read dramaFenleiList, so both are notified after each change.
        commonNavigator.notifyDataSetChanged()
        dpDramaFragmentStateAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first display.
        mViewModel.startTimeTask()
        EventTracker.getInstance().onEvent(requireContext(), "juchang_show")
    }

    private fun showNewUserReward() {
        val userBean = AppConfig.instance?.userData//刷新新用户奖励
        // Falls back to 0f when the user data, the bonus or its money is null, so the check below
        // skips display. For example, money 1.5 with isNew 1 shows "1.5", while money 0 shows
        // nothing.
        val drawMin = userBean?.new_user_red?.money ?: 0f
        if (AppConfig.instance.userData.isNew == 1 && drawMin>0) {
            mDatabind.withlevelView.showNewUserReward(drawMin.toString(), null)
        }
    }

    private fun registerResultLauncher() {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    private fun setupViewPager() {
        dpDramaFragmentStateAdapter = CsjDramaClassifyHomeFragmentPageAdapter(this)
        dpDramaFragmentStateAdapter.setDramaFenleiList(dramaFenleiList)
        // ViewPager2 keeps up to seven pages on each side of the current one alive instead of
        // recreating them.
        mDatabind.homeViewPager.offscreenPageLimit = 7
        mDatabind.homeViewPager.adapter = dpDramaFragmentStateAdapter
    }

    private fun setupListeners() {

        mDatabind.layoutDramaHeader.llSearch.setOnClickListener {
            // Search is started without a result launcher, so nothing comes back here.
            BaseReplaceFragmentActivity.startFragment(CsjDramaSearchFragment(), requireActivity())
        }

        // The safe call skips wiring when the binding has no history list.
        mDatabind.layoutDramaHeader.rvDramaHistory?.setOnDpdrameItemPlayListener(object :
            DramaHistoryRecycerView.OnDpdrameItemPlayListener {
            override fun onItemPlay(item: DPDrama, position: Int) {
                openDramaDetail(item)
            }
        })
        mDatabind.layoutDramaHeader.tvMore.setOnClickListener {
            BaseReplaceFragmentActivity.startFragmentForResult(
                CsjDramaHistoryFragment(),
                mActivity,
                bundleOf(),
                resultLauncher
            )
        }
    }

    private fun openDramaDetail(item: DPDrama) {
        EventTracker.getInstance().onEvent(requireContext(), "juchang_list_click")
        // The drama is sent as a JSON string under KEY_DRAMA, so the detail screen receives text
        // rather than the object.
        val bundle = bundleOf(KEY_DRAMA to JsonUtils.toJson(item))
        BaseReplaceFragmentActivity.startFragmentForResult(
            CsjDramaDetailFragment(),
            mActivity,
            bundle,
            resultLauncher
        )
    }

    private fun updateDramaHistory(dramas: List<DPDrama>?) {
        // The section is hidden for null or empty input. An empty list is still passed to the
        // recycler below, but a null one is not, so after a null update the old items remain
        // inside the hidden section.
        if (dramas.isNullOrEmpty()) {
            mDatabind.layoutDramaHeader.clDramaHistory?.gone()
        } else {
            mDatabind.layoutDramaHeader.clDramaHistory?.visible()
        }
        // The data is copied into a mutable list before being handed to setList.
        dramas?.toMutableList()?.let { tempList ->
            mDatabind.layoutDramaHeader.rvDramaHistory?.let {
                it.setList(tempList)
            }
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        commonNavigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                // 获取 Pager 长度
                override fun getCount(): Int {
                    // The count is read live from dramaFenleiList, so notifyDataSetChanged
                    // rebuilds the tabs from the current categories.
                    return dramaFenleiList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = JLCirclePagerTitleView(context)
                    val item = dramaFenleiList[index]
                    titleView.text = item.name
                    titleView.setNormalColor(Color.parseColor("#666666"))
                    titleView.setSelectedColor(Color.parseColor("#FFFFFF"))
                    titleView.textSize = 16f
                    // Each title captures its own index; tapping it moves the pager to that page.
                    titleView.setOnClickListener(object : View.OnClickListener {
                        @SingleClick
                        override fun onClick(view: View) {
                            mDatabind.homeViewPager.currentItem = index
                        }
                    })
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = JLWrapPagerIndicator(context)
                    indicator.setFillColor(Color.parseColor("#FE8934"))
                    return indicator
                }
            }
        }
        // Adds 10 dp of padding on the left and right of the tab strip.
        val horizontalPadding = ScreenUtils.dp2px(requireContext(), 10f)
        commonNavigator.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        mDatabind.indicator.setNavigator(commonNavigator)
        IndicatorHelper.bind(mDatabind.indicator, mDatabind.homeViewPager)
        val scrollView =
            commonNavigator.findViewById(net.lucode.hackware.magicindicator.R.id.scroll_view) as HorizontalScrollView?
        scrollView?.isNestedScrollingEnabled = false
        // The listener only logs whether the strip has reached its end; it changes no state.
        scrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollView?.let {
                //判断是否滑动到末尾
                val scrollBottom = VideoShowUtil.isScrolledToEnd(scrollView)
                Log.d(TAG, "onScrollChange() called scrollBottom =${scrollBottom}")
            }

        }
    }

    /**
     * 请求领取奖励的经验和金币
     */
    private fun requestGetUserRewardExpAndMoney(ecpm: String?, chasing_drama: String?) {
        // A null ecpm returns before any request is made.
        if (ecpm == null) return
        mViewModel.requestGetUserRewardExpAndMoney(ecpm, chasing_drama, RequestManagerFailKT(
            { bean: GetUserRewardExpAndMoneyBean? ->
                //领取奖励回调
                mDatabind.withlevelView.showWithdrawLevel(bean?.money, bean?.exp) {
                    bean?.let {
                        val expActiveUse = ActiveReportingBean(
                            bean.exp?.takeIf { it.isNotEmpty() }?.toInt() ?: 0, bean.level, bean.level_upgrade, bean.next_level, bean.next_level_tx)
                        onActiveReporting(expActiveUse, "\u8ffd\u5267\u5956\u52b1")
                    }
                }
                // The countdown restarts only when chasing_drama is non-empty.
                if (!TextUtils.isEmpty(chasing_drama)) {
                    mDatabind.lotteryAccFloatView.startCountDown()//自动开启
                }
            },
            {
                // Failures with an empty message produce no toast.
                if (it.errorMsg.isNotEmpty()) {
                    ToastUtils.show(it.errorMsg)
                }
            }
        ))
    }

    /**
     * 处理用户活跃上报事件
     */
    private fun onActiveReporting(expActiveUse: ActiveReportingBean?, expType: String?) {
        // A null bean is ignored; the popup appears only when level_upgrade is above 0.
        expActiveUse?.let {
            //1.等级更新弹窗展示
            if (it.level_upgrade > 0) {
                showLevelUpgrade(it.level, it.next_level, it.next_level_tx)
            }
        }
    }

    private fun showLevelUpgrade(level: String?, nextLevel: String?, nextLevelTx: String?) {
        // When this popup closes, the listener set in initView refreshes the withdraw level.
        mDatabind.levelUpgradeAccFloatView.showLevelUpgrade(level, nextLevel, nextLevelTx)
    }

    /**
     * Public entry point that lets other code refresh the withdraw-level view.
     */
    fun refreshWithdrawLevel() {
        mDatabind.withlevelView.refreshWithdrawLevel()
    }
}
