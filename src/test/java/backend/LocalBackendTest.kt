package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Drives the backend replacement over HTTP as the app's Retrofit client does. */
class LocalBackendTest {
    private val backend = LocalBackend()
    private val client = OkHttpClient()
    private lateinit var base: String
    private var token = ""

    @Before
    fun setUp() {
        base = backend.start()
    }

    @After
    fun tearDown() = backend.stop()

    private fun post(path: String, vararg form: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        return call(Request.Builder().url(base + path).post(body))
    }

    private fun get(path: String) = call(Request.Builder().url(base + path))

    private fun call(request: Request.Builder): JsonObject =
        client.newCall(request.header("Authorization", token).build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject
        }

    private fun JsonObject.data() = getAsJsonObject("data")
    private fun JsonObject.code() = get("code").asInt

    private fun login(code: String = "wx-code-1") {
        token = post("api/login/auth/wx", "code" to code).data().get("token").asString
    }

    @Test
    fun configAndLoginAreOpenOtherEndpointsNeedTheToken() {
        val config = post("api/config/app/product")
        assertEquals(1, config.code())
        val privacy = config.data().get("privacy_url").asString
        assertTrue(privacy.startsWith(base))
        client.newCall(Request.Builder().url(privacy).build()).execute().use { assertEquals(200, it.code) }

        assertEquals(401, get("api/wallet/overview").code())
        assertEquals(0, post("api/login/auth/wx", "code" to "").code())
        login()
        val wallet = get("api/wallet/overview")
        assertEquals(1, wallet.code())
        assertEquals(0, wallet.data().get("coin").asLong)
    }

    @Test
    fun transIdIsAcceptedOnceOnly() {
        login()
        assertEquals(1, post("api/task/complete", "target_type" to "watch_ad", "trans_id" to "ad-1").code())
        assertEquals(0, post("api/task/complete", "target_type" to "watch_ad", "trans_id" to "ad-1").code())
        assertEquals(0, post("api/checkin/do", "trans_id" to "ad-1").code())
        assertEquals(0, post("api/red_packet_rain/reward", "trans_id" to "").code())
        assertEquals(50, get("api/wallet/overview").data().get("coin").asLong)
    }

    @Test
    fun claimPaysOnceAfterTheTargetIsReached() {
        login()
        assertEquals("任务未完成", post("api/task/claim", "task_id" to "1").get("message").asString)
        repeat(3) { post("api/task/complete", "target_type" to "game_level", "trans_id" to "level-$it") }
        val claim = post("api/task/claim", "task_id" to "1")
        assertEquals(300, claim.data().getAsJsonObject("reward_detail").get("coin").asInt)
        assertEquals(0, post("api/task/claim", "task_id" to "1").code())
        assertEquals(3 * 100 + 300, get("api/wallet/overview").data().get("coin").asLong)
    }

    @Test
    fun withdrawByUnverifiedUserAnswers50001() {
        login()
        assertEquals(50001, post("api/withdraw/apply", "config_id" to "11").code())
        assertEquals(0, post("api/user/realname/submit", "name" to "张三", "idcard" to "12345").code())
        assertEquals(1, post("api/user/realname/submit", "name" to "张三", "idcard" to "11010519491231002X").code())
        assertTrue(post("api/withdraw/config").data().get("is_verified").asBoolean)
    }

    @Test
    fun withdrawRefusesShortBalanceElseDeductsAndRecords() {
        login()
        post("api/user/realname/submit", "name" to "张三", "idcard" to "11010519491231002X")
        assertEquals("金币不足", post("api/withdraw/apply", "config_id" to "1").get("message").asString)
        // Ten levels pay 10 x 0.05 yuan and task 2 one yuan: 1.50 in the red-packet balance.
        repeat(10) { post("api/task/complete", "target_type" to "game_level", "trans_id" to "level-$it") }
        post("api/task/claim", "task_id" to "2")
        val apply = post("api/withdraw/apply", "config_id" to "11").data()
        assertTrue(apply.get("mch_no").asString.isNotEmpty())
        assertTrue(apply.getAsJsonObject("withdraw_result").get("package_info").asString.isNotEmpty())
        assertEquals(1.2, get("api/wallet/overview").data().get("money").asDouble, 1e-9)
        val id = apply.get("withdraw_id").asString
        assertEquals(1, post("api/withdraw/confirm", "withdraw_id" to id).code())
        val record = get("api/withdraw/records?page=1&limit=10").data().getAsJsonObject("list").getAsJsonArray("data")[0]
        assertEquals(2, record.asJsonObject.get("status").asInt)
    }

    @Test
    fun detailListsPageNewestFirst() {
        login()
        repeat(25) { post("api/task/complete", "target_type" to "watch_ad", "trans_id" to "ad-$it") }
        val first = get("api/wallet/coin_details?limit=10&page=1").data().getAsJsonObject("list")
        assertEquals(25, first.get("total").asInt)
        assertEquals(25, first.getAsJsonArray("data")[0].asJsonObject.get("id").asInt)
        val last = get("api/wallet/coin_details?limit=10&page=3").data().getAsJsonObject("list").getAsJsonArray("data")
        assertEquals(listOf(5, 1), listOf(last.size(), last[4].asJsonObject.get("id").asInt))
    }
}
