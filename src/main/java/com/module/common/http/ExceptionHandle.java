/*
 * Maps a Throwable from a network call to a ResponeThrowable by testing its type in a fixed order,
 * giving one of the codes below and a fixed message. Anything unmatched falls into UNKNOWN. The
 * original Throwable is kept as the cause.
 */
package com.module.common.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * Turns a failure of a network call into a ResponeThrowable with a code and a message the user
 * can be shown.
 */
public class ExceptionHandle {

    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int HTTP_ERROR = 1003;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponeThrowable(e, HTTP_ERROR);
            // The HTTP_ERROR code is replaced by the response's status code, so a 404 response
            // yields code 404, not 1003.
            ex.code = ((HttpException) e).code();
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        /**
         * Public and mutable: handleException sets message after construction.
         */
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Returns the message set by handleException, not the cause's, so it is null for an
         * instance built directly and never given one.
         */
        @Override
        public String getMessage() {
            return message;
        }
    }
}
