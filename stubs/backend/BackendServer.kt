// Stand-in for the app's own backend server (not available here): one HTTP server on this
// machine's loopback address that keeps one user's state in memory (bindings, money, gold, gold
// ingots, experience and level, today's counts), seeded from backend/backend.json, and answers
// each endpoint of com.garrilix.common.network.Api and unnamed.GoldenEggApi from the request and that
// state. It also answers WeChat's sign-in API (token and user info) from the code it is given.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

/** Starts with [start] on [port] (0: a free one); [url] is the base URL the app is set to. */
class BackendServer(port: Int = DEFAULT_PORT, private val data: JsonObject = loadData()) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val user = data.getAsJsonObject("user")
    private var money = user["money"].asDouble
    private var gold = user["gold"].asInt
    private var ingots = user["ingots"].asInt
    private var exp = user["exp"].asInt
    private var secondsLeft = 0L
    private var started = false
    private var wechat: String? = null
    private var alipay: String? = null
    private var captchaPassed = false
    private var phoneVerified = false
    private var eggShown = false
    private var authSeq = 0
    private val usedTiers = mutableSetOf<String>()
    private val wxTokens = mutableMapOf<String, String>()
    private var day = LocalDate.now()
    private val today = mutableMapOf<String, Int>()

    val url: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    init {
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private class Fail(val code: Int, msg: String, val http: Int = 200) : Exception(msg)

    private fun handle(ex: HttpExchange) {
        val p = params(ex.requestURI.rawQuery) + params(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val path = ex.requestURI.path
        val (status, body) = try {
            200 to route(path, p, ex.requestHeaders.getFirst("uid") ?: p["uid"].orEmpty())
        } catch (f: Fail) {
            f.http to if (path.startsWith("/sns/")) mapOf("errcode" to f.code, "errmsg" to f.message)
            else mapOf("code" to f.code, "msg" to f.message)
        } catch (e: Exception) {
            500 to mapOf("code" to 500, "msg" to (e.message ?: e.javaClass.simpleName))
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun params(s: String?): Map<String, String> = s.orEmpty().split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun Map<String, String>.need(key: String) = this[key]?.takeIf { it.isNotBlank() }
        ?: throw Fail(1001, "缺少参数$key")

    private fun ok(result: Any?) = mapOf("code" to 0, "msg" to "ok", "result" to result)

    private fun route(path: String, p: Map<String, String>, uid: String): Any {
        if (path.startsWith("/sns/")) return wechatApi(path, p)
        if (uid.isBlank()) throw Fail(401, "缺少uid")
        if (LocalDate.now() != day) { day = LocalDate.now(); today.clear() }
        return when (path) {
            "/api/config" -> ok(config())
            "/api/redpaper/list" -> ok(redPaperList())
            "/api/redpaper/withdraw" -> ok(redPaperWithdraw(p))
            "/api/withdraw/page" -> ok(walletPage())
            "/api/withdraw" -> ok(walletWithdraw(p))
            "/api/bind/wechat" -> bind(wechat, p.need("openid"), "微信") { wechat = it }
            "/api/bind/alipay" -> bind(alipay, p.need("user_id"), "支付宝") { p.need("auth_code"); alipay = it }
            "/api/alipay/auth" -> ok(mapOf("authStr" to alipayAuth(uid)))
            "/api/verify/captcha" -> ok(mapOf("result" to verifyCaptcha(p)))
            "/api/verify/phone" -> ok(mapOf("result" to (p["token"].orEmpty().isNotBlank() &&
                    p["accessToken"].orEmpty().isNotBlank()).also { if (it) phoneVerified = true }))
            "/api/drama/categories" -> ok(mapOf("fenlei_list" to data["categories"].asJsonArray.map { mapOf("name" to it.asString) }))
            "/api/drama/video_ids" -> ok(mapOf("id_list" to data["video_ids"]))
            "/api/active/report" -> ok(activeReport(p.need("time").toLongOrNull() ?: -1))
            "/api/active/start_reward" -> ok(startReward(p.need("type"), p["first"] == "1"))
            "/api/drama/reward" -> ok(dramaReward(p))
            "/api/golden_egg/show" -> ok(mapOf("is_show" to eggShow()))
            "/api/golden_egg/reward" -> ok(eggReward())
            else -> throw Fail(404, "没有这个接口: $path", 404)
        }
    }

    private fun section(key: String) = data.getAsJsonObject(key)
    private fun count(key: String) = today[key] ?: 0
    private fun add(key: String) { today[key] = count(key) + 1 }
    private fun fmt(d: Double) = "%.2f".format(d).trimEnd('0').trimEnd('.')

    private val levels get() = data["levels"].asJsonArray.map { it.asJsonObject }
    private fun level() = levels.count { it["exp"].asInt <= exp }

    /** Adds experience; the answer tells the gain, the level reached and the levels climbed. */
    private fun gain(add: Int): MutableMap<String, Any> {
        val before = level()
        exp += add
        val now = level()
        val next = levels.getOrNull(now)
        return mutableMapOf("exp" to add, "level" to "$now", "level_upgrade" to now - before,
            "next_level" to (if (next != null) "${now + 1}" else ""), "next_level_tx" to (next?.get("tx")?.asString ?: ""))
    }

    private fun config(): JsonObject = data.getAsJsonObject("config").deepCopy().apply {
        add("short_play_config", gson.toJsonTree(mapOf("is_member" to user["is_member"].asInt)))
        add("userData", gson.toJsonTree(mapOf("isNew" to if (started) 0 else 1,
            "new_user_red" to mapOf("money" to section("rewards")["new_user_red"].asDouble))))
    }

    private fun redPaperList(): Map<String, Any> {
        val big = section("limits")["big_money"].asDouble
        val daily = section("limits")["daily_withdrawals"].asInt
        fun tier(t: JsonObject) = mutableMapOf<String, Any>("money" to t["money"].asDouble,
            "isVerifyPhone" to if (t["phone"].asBoolean && !phoneVerified) 1 else 0,
            "captchaId" to "captcha-${t["id"].asString}", "verifyMode" to t["mode"].asString,
            "isBig" to (t["money"].asDouble >= big))
        val golds = data["red_tiers"].asJsonArray.map { it.asJsonObject }.map { t ->
            tier(t) + mapOf("withdrawId" to t["id"].asString, "type" to "1", "showMoney" to "${fmt(t["money"].asDouble)}元",
                "explText" to "每日观看${t["need_video"].asInt}个视频可提现", "dayVideo" to count("videos"),
                "needVideo" to t["need_video"].asInt)
        }
        val ybs = data["ingot_tiers"].asJsonArray.map { it.asJsonObject }.map { t -> tier(t) + ("id" to t["id"].asInt) }
        return mapOf("lList" to mapOf("userGoldList" to golds, "userYbList" to ybs),
            "isVerifyCaptcha" to (data["verify_captcha"].asBoolean && !captchaPassed),
            "goldToYuan" to fmt(gold / data["gold_per_yuan"].asDouble), "userGoldNum" to gold,
            "userYbNum" to "$ingots", "ybToYuan" to fmt(ingots / data["ingots_per_yuan"].asDouble),
            "payNum1" to daily - count("red"), "payNum2" to daily - count("yb"),
            "tiXianTaDayNum" to section("limits")["withdrawers_base"].asInt + count("red") + count("yb") + count("wallet"),
            "sjtxSwitch" to data["sjtx_switch"].asBoolean, "sjtxToday" to (count("red") > 0),
            "yzsm" to section("texts")["yzsm"].asString, "glGuiZeUrl" to section("texts")["gl_rule_url"].asString,
            "ybGuiZeUrl" to section("texts")["yb_rule_url"].asString)
    }

    /** Pays a red-paper tier from gold (type 1) or an ingot tier (type 2) after every check. */
    private fun redPaperWithdraw(p: Map<String, String>): Map<String, String> {
        val isGold = p.need("type") == "1"
        val id = p.need("withdrawId")
        val tier = data[if (isGold) "red_tiers" else "ingot_tiers"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == id } ?: throw Fail(2000, "档位不存在")
        when (p["channel"]) {
            "1" -> wechat ?: throw Fail(2001, "请先绑定微信")
            "2" -> alipay ?: throw Fail(2001, "请先绑定支付宝")
            else -> throw Fail(2000, "提现方式无效")
        }
        val key = if (isGold) "red" else "yb"
        if (count(key) >= section("limits")["daily_withdrawals"].asInt) throw Fail(2002, "今日付款次数超过限制，请明日再来！")
        if (isGold && count("videos") < tier["need_video"].asInt) throw Fail(2003, "还需观看${tier["need_video"].asInt - count("videos")}个视频")
        if (data["verify_captcha"].asBoolean && !captchaPassed) throw Fail(2004, "请先完成安全验证")
        if (tier["phone"].asBoolean && !phoneVerified) throw Fail(2005, "请先完成手机号验证")
        val yuan = tier["money"].asDouble
        val rate = data[if (isGold) "gold_per_yuan" else "ingots_per_yuan"].asDouble
        val cost = (yuan * rate).toInt()
        if ((if (isGold) gold else ingots) < cost) throw Fail(2006, if (isGold) "金币不足" else "金元宝不足")
        if (isGold) gold -= cost else ingots -= cost
        add(key)
        captchaPassed = false
        return mapOf("money" to fmt(yuan), "balance" to fmt((if (isGold) gold else ingots) / rate), "msg" to "提现成功")
    }

    private fun walletTiers() = data["wallet_tiers"].asJsonArray.map { it.asJsonObject }

    private fun walletPage(): Map<String, Any> {
        val lv = level()
        val options = walletTiers().map { t ->
            val need = t["level"].asInt
            val id = t["id"].asString
            val tips = when {
                need <= lv -> emptyMap()
                need == lv + 1 -> mapOf("txTipsType" to 3, "txTipsVal" to levels[need - 1]["exp"].asInt - exp)
                else -> mapOf("txTipsType" to 2, "txTipsVal" to need - lv)
            }
            tips + mapOf("money" to t["money"].asString, "status" to if (id in usedTiers) 1 else 0,
                "tixian" to tixian(id, t["money"].asString))
        } + listOf(mapOf("money" to fmt(money), "isAllMoney" to true, "status" to 0, "tixian" to tixian("all", fmt(money))))
        return mapOf("userMoney" to fmt(money), "userExp" to exp,
            "upgradeExp" to (levels.getOrNull(lv) ?: levels.last())["exp"].asInt,
            "actTips" to section("texts")["act_tips"].asString, "withdrawDetailUrl" to section("texts")["detail_url"].asString,
            "moneyDetailUrl" to section("texts")["money_detail_url"].asString,
            "moneyList" to options)
    }

    private fun tixian(id: String, amount: String) = Base64.getEncoder()
        .encodeToString(gson.toJson(mapOf("withdrawId" to id, "money" to amount)).toByteArray())

    /** Withdraws a wallet option (or the whole balance, id "all") from the money balance. */
    private fun walletWithdraw(p: Map<String, String>): Map<String, String> {
        val id = p.need("withdrawId")
        val amount = p.need("money").toDoubleOrNull() ?: throw Fail(1001, "金额无效")
        if (wechat == null && alipay == null) throw Fail(2001, "请先登录")
        val tier = walletTiers().firstOrNull { it["id"].asString == id }
        if (id == "all") {
            if (amount <= 0 || amount > money + 1e-9) throw Fail(2000, "金额不符")
        } else {
            if (tier == null) throw Fail(2000, "档位不存在")
            if (tier["money"].asDouble != amount) throw Fail(2000, "金额不符")
            if (level() < tier["level"].asInt) throw Fail(2007, "等级不足")
            if (id in usedTiers) throw Fail(2008, "该档位已提现")
        }
        if (count("wallet") >= section("limits")["daily_withdrawals"].asInt) throw Fail(2002, "今日提现次数已用完")
        if (amount > money + 1e-9) throw Fail(2006, "余额不足")
        money -= amount
        add("wallet")
        if (tier?.get("once")?.asBoolean == true) usedTiers += id
        return mapOf("money" to fmt(amount), "balance" to fmt(money), "msg" to "提现成功")
    }

    private fun bind(current: String?, id: String, name: String, store: (String) -> Unit): Map<String, Any> {
        if (current != null && current != id) throw Fail(3002, "该账号已绑定其他$name")
        store(id)
        return mapOf("code" to 0, "msg" to "${name}绑定成功")
    }

    private fun alipayAuth(uid: String) = "apiname=com.alipay.account.auth&app_id=${section("texts")["alipay_app_id"].asString}" +
        "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get" +
        "&pid=&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=$uid-${++authSeq}"

    private fun verifyCaptcha(p: Map<String, String>): Boolean {
        val ids = (data["red_tiers"].asJsonArray + data["ingot_tiers"].asJsonArray).map { "captcha-${it.asJsonObject["id"].asString}" }
        val id = p["captchaId"]
        val passed = id in ids && p["validate"].orEmpty().matches(Regex(Regex.escape("$id") + ":[1-9][0-9]*"))
        if (passed) captchaPassed = true
        return passed
    }

    /** time: seconds of use; every seconds_per_exp seconds (remainders carried) give 1 experience. */
    private fun activeReport(time: Long): Map<String, Any> {
        if (time <= 0) throw Fail(1001, "时长无效")
        val per = section("exp")["seconds_per_exp"].asLong
        val total = secondsLeft + time
        secondsLeft = total % per
        return gain((total / per).toInt())
    }

    /** type 1: app start (first: the first start ever, paid once), 2: back from a long background stay. */
    private fun startReward(type: String, first: Boolean): Map<String, Any> {
        val key = when {
            type == "2" -> "back"
            type != "1" -> throw Fail(1001, "类型无效")
            first && !started -> "first_start"
            else -> "start"
        }
        started = true
        return gain(section("exp")[key].asInt)
    }

    /** Pays a share of the ad's ecpm (yuan per thousand shows) and the drama's experience. */
    private fun dramaReward(p: Map<String, String>): Map<String, Any> {
        val ecpm = p.need("ecpm").toDoubleOrNull()?.takeIf { it >= 0 } ?: throw Fail(1001, "ecpm无效")
        val paid = maxOf(0.01, Math.round(ecpm / 1000 * section("rewards")["ecpm_share"].asDouble * 100) / 100.0)
        money += paid
        add("videos")
        return gain(section("exp")["drama"].asInt).apply {
            put("money", fmt(paid))
            put("exp", "${get("exp")}")
        }
    }

    private fun eggShow(): Int {
        eggShown = count("eggs") < section("limits")["daily_eggs"].asInt
        return if (eggShown) 1 else 0
    }

    private fun eggReward(): Map<String, Any> {
        if (!eggShown) throw Fail(1101, "没有可领取的金蛋")
        eggShown = false
        add("eggs")
        val paid = section("rewards")["egg_money"].asDouble
        if (paid <= 0) return mapOf("status" to 0) // nothing to pay: not collected
        money += paid
        val gained = gain(section("exp")["egg"].asInt)["exp"]
        return mapOf("status" to 1, "money" to fmt(paid), "exp" to "$gained")
    }

    /** WeChat's sign-in API: a token for an auth code, then the profile for that token. */
    private fun wechatApi(path: String, p: Map<String, String>): Any = when (path) {
        "/sns/oauth2/access_token" -> {
            val code = p["code"].orEmpty()
            // Any non-blank code is accepted and no secret parameter is read; WeChat requires the
            // app's secret and accepts each code only once, while here the same code can be
            // exchanged again.
            if (code.isBlank() || p["grant_type"] != "authorization_code") throw Fail(40029, "invalid code", 400)
            // The openid is derived from appid and code, so each new code yields a new openid;
            // WeChat gives one user the same openid for one app on every sign-in.
            val openid = "o" + UUID.nameUUIDFromBytes("${p["appid"]}:$code".toByteArray()).toString().replace("-", "").take(20)
            val token = UUID.randomUUID().toString().replace("-", "")
            wxTokens[token] = openid
            // The refresh token is only handed out: a refresh request falls to the 404 branch
            // below, whereas WeChat serves a refresh endpoint.
            mapOf("access_token" to token, "expires_in" to 7200, "openid" to openid,
                "refresh_token" to UUID.randomUUID().toString().replace("-", ""), "scope" to "snsapi_userinfo", "unionid" to "u$openid")
        }
        "/sns/userinfo" -> {
            // Tokens stay valid for the server's whole lifetime despite expires_in 7200; WeChat
            // rejects a token once it has expired.
            val openid = wxTokens[p["access_token"]]
            if (openid == null || openid != p["openid"]) throw Fail(40001, "invalid credential", 400)
            mapOf("openid" to openid, "nickname" to "微信用户${openid.takeLast(4)}", "sex" to 1,
                "province" to "", "city" to "", "headimgurl" to "", "unionid" to "u$openid")
        }
        else -> throw Fail(404, "没有这个接口: $path", 404)
    }

    companion object {
        const val DEFAULT_PORT = 8091

        fun loadData(): JsonObject = BackendServer::class.java.getResourceAsStream("/backend/backend.json")!!
            .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }

        /** Runs the server alone: an optional port argument, [DEFAULT_PORT] by default. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("Backend replacement listening at ${server.url}")
        }
    }
}
