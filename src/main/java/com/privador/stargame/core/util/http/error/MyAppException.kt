/*
 * Exception holding an error code and message: the first constructor copies both from an Error,
 * and the second sets only Exception's message.
 */
package com.privador.stargame.core.util.http.error

class MyAppException : Exception {
    var errorCode: Int = 0
    var errorMessage: String? = null

    constructor(error: Error, e: Throwable) : super() {
        errorCode = error.code
        errorMessage = error.message
    }

    constructor(message: String) : super(message)
}
