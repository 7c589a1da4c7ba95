/*
 * Checks how sendHttp on a BaseVM routes a response. Code 1 hands the data to the success
 * callback, while any other code, and exceptions thrown before an answer, reach the error callback
 * as a MyAppException. send records both callbacks, so each test can assert which one fired.
 */
package com.privador.stargame

import com.google.gson.JsonParseException
import com.privador.stargame.core.base.BaseVM
import com.privador.stargame.core.util.http.data.ApiResponse
import com.privador.stargame.core.util.http.error.Error
import com.privador.stargame.core.util.http.error.MyAppException
import com.privador.stargame.core.util.http.sendHttp
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HttpKtxTest {
    private val vm = BaseVM()

    /** Runs one request through sendHttp and returns what reached onSuccess and onError. */
    private fun <T> send(block: suspend () -> ApiResponse<T>): Pair<T?, MyAppException?> {
        var data: T? = null
        var error: MyAppException? = null
        vm.sendHttp(block, { data = it }, { error = it })
        // Idling the main looper lets the launched request reach its callback before the results
        // are read; without it, both values would still be null.
        ShadowLooper.idleMainLooper()
        return data to error
    }

    @Test
    fun successHandsOnTheData() {
        val (data, error) = send { ApiResponse(code = 1, message = "ok", data = "config") }
        assertEquals("config", data)
        assertNull(error)
    }

    @Test
    fun serverCodeOtherThanOneBecomesAnErrorWithThatCode() {
        // The server's own code and message pass through unchanged, for example 50001 and "not
        // verified".
        val (data, error) = send { ApiResponse<String>(code = 50001, message = "not verified") }
        assertNull(data)
        assertEquals(50001, error!!.errorCode)
        assertEquals("not verified", error.errorMessage)
    }

    @Test
    fun failuresBeforeAnAnswerMapToTheirErrorKind() {
        // A refused connection maps to NETWORK_ERROR, a Gson parse failure to PARSE_ERROR, and any
        // other exception to UNKNOWN.
        assertEquals(Error.NETWORK_ERROR.code, send<String> { throw ConnectException("refused") }.second!!.errorCode)
        assertEquals(Error.PARSE_ERROR.code, send<String> { throw JsonParseException("bad") }.second!!.errorCode)
        assertEquals(Error.UNKNOWN.code, send<String> { throw IllegalStateException() }.second!!.errorCode)
    }
}
