/*
 * Exception that carries a message plus a mutable error code that starts at 0.
 */
package com.privador.stargame.core.util.http.error

class AppException(message: String) : Exception(message) {
    var errorCode: Int = 0
}
