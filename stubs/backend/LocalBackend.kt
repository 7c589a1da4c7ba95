// Stands in for the app's backend server (the Retrofit interface CommonApi, reached through
// CoreApp.baseUrl), which cannot be had here. A small working replacement: it listens on 127.0.0.1
// at a free port, keeps all state in memory and computes every answer from the request and that
// state. The other files of this package hold its areas (wallet, tasks, check-in, wheel, fragment
// exchange, red-packet rain, withdraw).
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/** An answer with `code != 1`; the app shows [message]. */
class ApiException(val code: Int, message: String) : Exception(message)

fun fail(message: String, code: Int = 0): Nothing = throw ApiException(code, message)

typealias Handler = (Call) -> Any?

/** One request: its form and query fields, its headers and the user its token names. */
class Call(val backend: LocalBackend, private val caller: User?, val form: Map<String, String>, val headers: Headers) {
    val user: User get() = caller ?: fail("请先登录", 401)
    val now: LocalDateTime = LocalDateTime.now(backend.clock)
    val today: LocalDate get() = now.toLocalDate()

    fun text(name: String): String = form[name]?.trim().orEmpty()

    fun int(name: String, default: Int? = null): Int =
        form[name]?.trim()?.toIntOrNull() ?: default ?: fail("参数 $name 无效")

    /** Takes the reward ad's trans_id, which is accepted once only. */
    fun useTransId(): String {
        val id = text("trans_id")
        if (id.isEmpty()) fail("缺少 trans_id")
        if (!backend.usedTransIds.add(id)) fail("该奖励已领取")
        return id
    }
}

class User(val id: Int, val code: String) {
    var token = ""
    var verified = false
    var realName = ""
    var idCard = ""
    val wallet = Wallet()
    val tasks = TaskProgress()
    val checkin = CheckinState()
    val spins = SpinState()
    val rain = RainState()
    val withdrawals = ArrayList<Withdrawal>()

    val nickname get() = "玩家$id"
    val userCode get() = "U$id"
}

class LocalBackend {
    /** Today and now for the daily rules; tests may move it. */
    var clock: Clock = Clock.systemDefaultZone()
    var baseUrl = ""
        private set
    internal val usedTransIds = HashSet<String>()
    internal var withdrawSeq = 0
    internal val random = java.util.Random()
    private val users = LinkedHashMap<Int, User>()
    private var nextUserId = 10001
    private var server: HttpServer? = null
    private val gson = Gson()

    private val openPaths = setOf("api/config/app/product", "api/config/app/update", "api/login/auth/wx")
    private val routes: Map<String, Handler> = mapOf(
        "api/config/app/product" to { _ -> appConfig() },
        "api/config/app/update" to { c -> appUpdate(c.headers.getFirst("version").orEmpty()) },
        "api/login/auth/wx" to ::login,
        "api/user/myself/info" to ::userInfo,
        "api/user/realname/submit" to ::realName,
        "api/user/logout" to { c -> c.user.token = ""; mapOf("user_id" to c.user.id) },
        "api/user/cancel" to { c -> users.remove(c.user.id); c.user.token = ""; mapOf("user_id" to c.user.id) },
    ) + walletRoutes + taskRoutes + checkinRoutes + wheelRoutes + fragmentRoutes + rainRoutes + withdrawRoutes

    /** Starts on 127.0.0.1 at a free port; returns the base URL, ending with `/`. */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex -> ex.use { handle(it) } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        if (path.startsWith("pages/")) return page(ex, path.removePrefix("pages/"))
        val route = routes[path] ?: return send(ex, 404, "text/plain", "not found: $path")
        val form = parse(ex.requestURI.rawQuery) + parse(String(ex.requestBody.readBytes(), Charsets.UTF_8))
        val reply = synchronized(this) {
            try {
                val token = ex.requestHeaders.getFirst("Authorization").orEmpty()
                val user = users.values.firstOrNull { token.isNotEmpty() && it.token == token }
                if (user == null && path !in openPaths) fail("请先登录", 401)
                mapOf("code" to 1, "message" to "success", "data" to route(Call(this, user, form, ex.requestHeaders)))
            } catch (e: ApiException) {
                mapOf("code" to e.code, "message" to e.message)
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply))
    }

    private fun parse(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, "UTF-8") }
            k to v
        }

    private fun send(ex: HttpExchange, status: Int, type: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** The agreement, privacy, about and customer-service pages that the config points at. */
    private fun page(ex: HttpExchange, name: String) {
        val (title, text) = when (name) {
            "agreement" -> "用户协议" to "使用本应用即表示您同意遵守本协议。奖励以实际到账为准。"
            "privacy" -> "隐私政策" to "我们仅收集提供服务所必需的信息，不会向第三方出售您的个人信息。"
            "about" -> "关于我们" to "一款休闲闯关小游戏，闯关、签到、抽奖赢取奖励。"
            "service" -> "在线客服" to "如有问题，请在此留言，客服将尽快回复。"
            else -> return send(ex, 404, "text/plain", "not found: $name")
        }
        send(ex, 200, "text/html; charset=utf-8",
            "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>")
    }

    private fun appConfig() = mapOf(
        "is_ad" to 1,
        "privacy_url" to baseUrl + "pages/privacy",
        "user_agreement" to baseUrl + "pages/agreement",
        "about_us_url" to baseUrl + "pages/about",
        "server_url" to baseUrl + "pages/service",
        "cp_loop" to 3,
        "a_app_id" to "5000001",
        "a_app_name" to "Star game",
        "screenunlock_code_id" to "900000001",
        "screen_code_id" to "900000002",
        "information_code_id" to "900000003",
        "m_video_id" to "900000004",
    )

    private fun appUpdate(version: String) = mapOf(
        "update" to if (version.isNotEmpty() && version < LATEST_VERSION) 1 else 0,
        "force" to 0,
        "version" to LATEST_VERSION,
    )

    /** WeChat login: the code names the user, who is created on first sight. */
    private fun login(c: Call): Any {
        val code = c.text("code")
        if (code.isEmpty()) fail("微信授权失败，请重试")
        val user = users.values.firstOrNull { it.code == code } ?: User(nextUserId++, code).also { users[it.id] = it }
        user.token = UUID.randomUUID().toString().replace("-", "")
        return mapOf(
            "token" to user.token,
            "bind_phone_status" to 0,
            "info" to mapOf("user_id" to user.id, "nickname" to user.nickname, "avatar" to ""),
            "is_verified" to user.verified,
        )
    }

    private fun userInfo(c: Call): Any {
        val vid = c.text("vid")
        val user = if (vid.isEmpty()) c.user else users[vid.toIntOrNull()] ?: fail("用户不存在")
        return mapOf(
            "user_id" to user.id,
            "user_code" to user.userCode,
            "nick_name" to user.nickname,
            "avatar" to "",
            "coin" to user.wallet.coin.balance,
            "money" to yuanText(user.wallet.money.balance),
            "fragment" to user.wallet.fragment.balance,
            "is_bind_mobile" to false,
            "is_bind_wechat" to true,
        )
    }

    private fun realName(c: Call): Any {
        val name = c.text("name")
        val idCard = c.text("idcard").uppercase()
        if (name.length !in 2..20 || !name.all { it.isLetter() || it == '·' }) fail("请输入正确的姓名")
        if (!Regex("\\d{17}[\\dX]").matches(idCard)) fail("请输入18位身份证号")
        c.user.realName = name
        c.user.idCard = idCard
        c.user.verified = true
        return mapOf("is_verified" to true)
    }

    companion object {
        const val LATEST_VERSION = "1.0.0"
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        fun yuan(cents: Long): Double = cents / 100.0
        fun yuanText(cents: Long): String = String.format("%d.%02d", cents / 100, cents % 100)
    }
}
