/*
 * WXEntryActivity finishes as soon as it is set up, yet onResp still forwards each SendAuth answer
 * to eventViewModel.loginEvent as a state/code/errorCode map. Only a successful answer updates
 * appViewModel.wechatAuthCode.
 */
package com.brivalio.v.show.wxapi

import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.eventViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private fun answer(errCode: Int, code: String?) =
        SendAuth.Resp().also { it.errCode = errCode; it.code = code; it.state = "web_wx_login" }

    @Test
    fun signInAnswersReachTheLoginChannels() {
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)

        activity.onResp(answer(0, "code-1"))
        assertEquals(mapOf("state" to "web_wx_login", "code" to "code-1", "errorCode" to 0),
            eventViewModel.loginEvent.value)
        assertEquals("code-1", appViewModel.wechatAuthCode.value)

        activity.onResp(answer(-2, null))
        assertEquals(-2, eventViewModel.loginEvent.value!!["errorCode"])
        // A failed answer leaves the earlier code in place.
        assertEquals("code-1", appViewModel.wechatAuthCode.value)
    }
}
