package com.privador.stargame.core.util.http.data;

import com.privador.stargame.core.util.http.error.AppException;

/**
 * Envelope of a server answer. sendHttp hands getResponseData to the caller when isSuccess, and
 * otherwise throws appException, which carries the server's code and message.
 */
public abstract class BaseResponse<T> {
    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();

    public abstract boolean isSuccess();

    public AppException appException() {
        AppException exception = new AppException(getResponseMsg());
        exception.setErrorCode(getResponseCode());
        return exception;
    }
}
