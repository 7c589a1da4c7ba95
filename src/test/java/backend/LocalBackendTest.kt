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
}
