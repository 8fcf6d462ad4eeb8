package unnamed

/** The Alipay identity an auth returns, sent to the backend to bind Alipay. */
class AlipayAuthInfo {
    var userId: String = ""
    var alipayOpenId: String = ""
    var authCode: String = ""
}
