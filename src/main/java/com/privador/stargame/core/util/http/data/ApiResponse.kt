/*
 * Wraps a server reply as code, message and data and exposes them through the BaseResponse
 * accessors.
 */
package com.privador.stargame.core.util.http.data

data class ApiResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
) : BaseResponse<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T? {
        return data
    }

    override fun getResponseMsg(): String {
        return message
    }

    /**
     * Only code 1 counts as success, so the default code 0 counts as failure.
     */
    override fun isSuccess(): Boolean {
        return code == 1
    }
}
