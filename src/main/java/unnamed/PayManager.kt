package unnamed

import android.app.Activity
import com.brivalio.pay.sdk.PaySdk

/** Hears how a pay ended: paid (9000), not paid (6001: cancelled or unfinished), or an error. */
interface PayCallback {
    fun onPaySuccess(result: String, resultCode: Int)
    fun onPayFailed(result: String, resultCode: Int)
    fun onPayError(result: String, resultCode: Int)
}

/**
 * Buys a VIP product through the pay SDK for [activity]; payType 2 pays with Alipay, else WeChat.
 * After [release] the answers of pays still open are dropped.
 */
class PayManager(private val activity: Activity, private var callback: PayCallback?) {

    fun startPay(money: String?, vipType: String?, payType: Int, productId: String?, sceneId: Int, actionType: Int) {
        if (money.isNullOrEmpty() || productId.isNullOrEmpty()) {
            callback?.onPayError("支付参数错误", CODE_BAD_ORDER)
            return
        }
        val order = mapOf(
            "money" to money, "vip_type" to vipType.orEmpty(), "product_id" to productId,
            "channel" to if (payType == 2) "alipay" else "wechat",
            "scene_id" to "$sceneId", "action_type" to "$actionType"
        )
        PaySdk.pay(activity, order) { code, message ->
            val cb = callback ?: return@pay
            when (code) {
                CODE_PAID -> cb.onPaySuccess(message, code)
                CODE_UNPAID -> cb.onPayFailed(message, code)
                else -> cb.onPayError(message, code)
            }
        }
    }

    fun release() {
        callback = null
    }

    companion object {
        const val CODE_PAID = 9000
        const val CODE_UNPAID = 6001
        const val CODE_BAD_ORDER = -1
    }
}
