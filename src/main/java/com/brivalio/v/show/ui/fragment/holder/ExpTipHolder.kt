/*
 * Turns usage-time and return-from-background callbacks from Statistics into server reports, then
 * shows an experience toast or a level-up dialog based on the returned bean. The listener
 * registered in init builds a deferred Observable for each report. It subscribes at once unless
 * the fragment is paused; if paused, it parks the Observable in the view model and sets a pending
 * flag. On resume the lifecycle observer waits one second, then concatenates any parked foreground
 * report and activity report, in that order, and runs them. On destroy both the observer and the
 * listener are removed.
 */
package com.brivalio.v.show.ui.fragment.holder

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SpanUtils
import com.garrilix.common.bean.ActiveReportingBean
import com.garrilix.common.event.LevelUpEvent
import com.garrilix.common.network.mvvm.RequestManagerFailKT
import com.garrilix.statistics.Statistics
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.brivalio.v.show.report.ReportListener
import com.brivalio.v.show.ui.dialog.LevelUpDialog
import com.brivalio.v.show.ui.fragment.csjdrama.CsjDramaVideoFragment
import com.brivalio.v.show.ui.util.ToastCustomViewHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * 抽离出处理【等级上报】的逻辑
 *
 */
class ExpTipHolder(val fragment: Fragment) {

    val tag = "ExpTipHolder"
    /**
     * Set by onPause and cleared by onResume. While it is true, reports are parked in the view
     * model instead of being subscribed.
     */
    var paused = false
    val viewModel by lazy { ExpTipViewModel() }
    /**
     * Main-thread handler used only for the delayed flush in onResume. It is cleared on both pause
     * and resume, so at most one flush is ever queued.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the last level-up dialog so that a still-visible one can be dismissed before the next
     * one opens.
     */
    private var popupView : BasePopupView? = null
    /**
     * Assigned once in init through requireActivity, so the holder must be created while the
     * fragment is attached to an activity.
     */
    val activity : Activity

    /**
     * 上报后台和前台的时长
     */
    private val statisticsListener = object :ReportListener(){
        /**
         * 前台时长上报
         * @param runtime Long
         * @param statistics Statistics
         */
        override fun reportOnForeground(runtime: Long, statistics: Statistics) {
            if (isHostGone()) return
            Log.d(tag, "reportOnForeground() called with: runtime = $runtime, statistics = $statistics")
            // The request sends runtime / 1000, so anything under 1000 would send 0 and is
            // skipped. For example, runtime 2500 sends 2.
            if (runtime >= 1000) {
                // Observable.create defers the network call until subscription, so parking it
                // while paused delays the request itself.
                viewModel.reportObservable =
                    Observable.create {
                        viewModel.requestActiveReport(runtime / 1000, RequestManagerFailKT({
                            // The statistics are only acknowledged on success; the failure
                            // callback does nothing.
                            statistics.onReportSuccess()
                            Log.w(tag, "活跃时长上报：时长：${runtime / 1000}: called ${com.blankj.utilcode.util.ObjectUtils.toString(it)}")
                            handleReportBean(it)
                        }, {

                        }))
                    }
                // Overwrites any earlier parked report, so only the latest activity report
                // survives a pause.
                if (paused) {
                    viewModel.reportPending = true
                } else {
                    viewModel.reportObservable?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe()
                }
            }
        }

        /**
         * 后台停留超过5分钟后回到前台时上报。
         * @param backgroundTime Long
         */
        override fun appInForeground(backgroundTime: Long) {
            Log.d(tag, "appInForeground() called with: inBackgroundStayTime = $backgroundTime")
            super.appInForeground(backgroundTime)
            // 5 * 60 * 1000 = 300000, so only absences longer than that trigger a start reward.
            if (backgroundTime > 5 * 60 * 1000L) {
                viewModel.foregroundObservable =
                    Observable.create { emitter ->
                        requestReward(2) {
                            Log.w(tag, "app:重启上报(后台停留超过5分钟)${com.blankj.utilcode.util.ObjectUtils.toString(emitter)}")
                            emitter.onComplete()
                        }
                    }
                if (paused) {
                    viewModel.foregroundPending = true
                } else {
                    viewModel.foregroundObservable?.subscribeOn(AndroidSchedulers.mainThread())?.subscribe()
                }
            }
        }
    }

    init {
        activity = fragment.requireActivity()
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                fragment.lifecycle.removeObserver(this)
                // Unregistering here stops callbacks from reaching a destroyed fragment.
                Statistics.getInstance().removeReportListener(statisticsListener)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                paused = true
                // Drops a queued flush so parked reports are not run while the fragment is paused.
                handler.removeCallbacksAndMessages(null)
                ToastCustomViewHelper.cancelToast()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                paused = false
                Log.w(tag, "onResume() called with: owner = $owner")
                Log.d("GarrilixStatistics-VideoFragment3", "onResume() called with: owner = $owner")
                // Clearing first means rapid pause/resume cycles still produce only one flush, one
                // second after the last resume.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    val arrayList = ArrayList<Observable<Any>>()
                    // The foreground report is added first so that concatArray runs it before the
                    // activity report.
                    if (viewModel.foregroundPending) {
                        viewModel.foregroundObservable?.let { arrayList.add(it) }
                        // Only the flags are reset; the Observables stay in the view model and are
                        // replaced by the next callback.
                        viewModel.foregroundPending = false
                    }
                    if (viewModel.reportPending) {
                        viewModel.reportObservable?.let { arrayList.add(it) }
                        viewModel.reportPending = false
                    }
                    val observableArray = arrayList.toTypedArray()
                    if (observableArray.isNotEmpty()) {
                        Log.d(tag, "onResumt:${observableArray.size},开始上报----")
                        Observable.concatArray(*observableArray).subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    }
                }, 1000)
            }
        })
        Statistics.getInstance().addReportListener(statisticsListener)
    }

    /** 宿主页面已不可用时返回true */
    fun isHostGone(): Boolean {
        val hostActivity = fragment.activity
        // Any one of these conditions means the fragment can no longer show UI, so callbacks are
        // ignored.
        return hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed || !fragment.isAdded
                || fragment.isDetached
    }

    /**
     * The block is invoked on both the success path and the failure path, so callers can rely on
     * it running once per request.
     */
    private fun requestReward(type: Int, block: (() -> Unit)?) {
        viewModel.requestStartReward(
            type,
            RequestManagerFailKT({
                handleReportBean(it, "追剧奖励")
                block?.invoke()
            }, {
                block?.invoke()
            })
        )
    }

    /** 处理等级上报返回 块 */
    private fun handleReportBean(bean: ActiveReportingBean?, type : String? = "使用时长奖励") {
        // A null bean produces no UI.
        bean?.let {
            val gain = it.exp
            val levelUpgrade = it.level_upgrade
            val level = it.level
            val nextLevel = it.next_level
            val awardMoney = it.next_level_tx
            //检查是否等级存在提升，那么显示弹框
            if (levelUpgrade > 0) {
                showLevelUpDialog(level,nextLevel,awardMoney)
                if (fragment is CsjDramaVideoFragment){
                    fragment.refreshWithdrawLevel()
                }
                // A level upgrade takes precedence: once the dialog is shown, the experience toast
                // is skipped, even if gain is positive.
                return
            }
            if (gain > 0) {
                // The toast is titled by type, which defaults to the usage-time label unless
                // requestReward passes its own.
                ToastCustomViewHelper.showToast(type, "${gain}经验值")
            }
        }
    }

    /** 显示等级提升弹框  */
    private fun showLevelUpDialog(level: String?, nextLevel: String?, awardMoney: String?) {
        //避免重复弹框
        popupView?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }

        // Subscribers are notified before the dialog is built, so the event fires even if showing
        // the dialog fails.
        EventBus.getDefault().post(LevelUpEvent())

        val builder  = XPopup.Builder(activity)

        val builderLevel = SpanUtils()
            .append("您已升级为等级")
            .append(level ?: "")
            .setForegroundColor(Color.parseColor("#E20000"))
            .create()
        // The second line is built only when a non-empty next level exists; otherwise null is
        // passed to LevelUpDialog.
        val builderNextLevel = if (nextLevel != null && nextLevel.isNotEmpty()) {
            SpanUtils()
                .append("到达等级")
                .append(nextLevel)
                .setForegroundColor(Color.parseColor("#E20000"))
                .append("可提现")
                .append(awardMoney ?: "")
                .setForegroundColor(Color.parseColor("#E20000"))
                .append("元")
                .create()
        } else null

        val levelUpDialog: BasePopupView = LevelUpDialog(activity, builderLevel , builderNextLevel )
        builder.asCustom(levelUpDialog)
        levelUpDialog.show()
        // Stored so the next call can dismiss this dialog if it is still showing.
        popupView = levelUpDialog
    }

}
