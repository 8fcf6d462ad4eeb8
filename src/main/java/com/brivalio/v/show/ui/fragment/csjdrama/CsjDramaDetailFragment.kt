package com.brivalio.v.show.ui.fragment.csjdrama

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.brivalio.v.show.R
import com.brivalio.v.show.databinding.FragmentDramaDetailCsjBinding
import com.brivalio.v.show.ui.view.WxNineLotteryAccFloatView
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardSource
import com.garrilix.common.utils.JsonUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Key of the drama (DPDrama as JSON) the detail shows. */
const val KEY_DRAMA = "key_drama"

/**
 * One drama ([KEY_DRAMA]) and its episodes. Watching an episode records the drama in the history,
 * and the SDK's ad before it counts as a watch: a RewardEvent, and a step of the home's lottery
 * float (posted sticky by the home), whose host asks the reward for the ad's ecpm.
 */
class CsjDramaDetailFragment : BaseDbFragment<BaseViewModel, FragmentDramaDetailCsjBinding>() {
    private lateinit var drama: DPDrama
    private var lotteryView: WxNineLotteryAccFloatView? = null

    override fun layoutId() = R.layout.fragment_drama_detail_csj

    override fun initView(savedInstanceState: Bundle?) {
        drama = JsonUtils.fromJson(requireArguments().getString(KEY_DRAMA), DPDrama::class.java) ?: DPDrama()
        mDatabind.tvTitle.text = drama.title
        mDatabind.tvEpisodes.text = "共${drama.total}集 · ${if (drama.status == 0) "已完结" else "连载中"}"
        mDatabind.tvDesc.text = drama.desc
        val episodes = object : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1, (1..drama.total).toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.setText(android.R.id.text1, "$item")
            }
        }
        episodes.setOnItemClickListener { _, _, position -> play(position + 1) }
        mDatabind.rvEpisodes.setup(GridLayoutManager(context, 5), episodes, true)
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onLotteryView(view: WxNineLotteryAccFloatView) {
        lotteryView = view
    }

    private fun play(index: Int) {
        drama.index = index
        mDatabind.tvPlaying.text = "正在播放 第${index}集"
        DramaHistory.add(drama)
        DPSdk.play(drama, index) { ad ->
            if (isFragmentDestroy()) return@play
            EventBus.getDefault().post(RewardEvent(16000, RewardSource.DP_REWARD))
            lotteryView?.requestAddProgress("${ad["ecpm"]}")
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
