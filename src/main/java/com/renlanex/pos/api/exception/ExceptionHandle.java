/*
 * Turns any throwable from a network call into a ResponseException carrying one of the ERROR codes
 * and a short user-facing message in Chinese. HTTP status errors get a message per status, while
 * unknown host, timeout, parse, connect and TLS failures each get their own code. Everything else
 * falls to UNKNOWN.
 */
package com.renlanex.pos.api.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 错误工具类
 */
public class ExceptionHandle {

    //对应HTTP的状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Never returns null and never throws. For example, an HttpException with status 401 yields
     * code 1003 and the unauthorized message, while a 429 yields 1003 with the generic
     * network-error text.
     */
    public static ResponseException handleException(Throwable e) {
        ResponseException rError ;
        if (e instanceof HttpException) {//HTTP错误
            HttpException httpException = (HttpException) e;
            // All HTTP statuses share HTTP_ERROR; the actual status is kept only through the
            // wrapped cause.
            rError = new ResponseException(e, ERROR.HTTP_ERROR);

            switch (httpException.code()) {
                case UNAUTHORIZED:
                    rError.message = "未验证";
                    break;
                case FORBIDDEN:
                    rError.message = "服务禁止访问";
                    break;
                case NOT_FOUND:
                    rError.message = "服务不存在";
                    break;
                case REQUEST_TIMEOUT:
                    rError.message = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:
                    rError.message = "网关超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                    rError.message = "服务器内部错误";
                    break;
                case BAD_GATEWAY:
                    rError.message = "服务器网关错误";
                    break;
                case SERVICE_UNAVAILABLE:
                    rError.message = "服务不可用";
                    break;
                default:
                    rError.message = "网络错误";
                    break;
            }
        } else if (e instanceof UnknownHostException) {
            rError = new ResponseException(e, ERROR.UNKNOWN_HOST);
            rError.message = "网络连接异常";
        } else if (e instanceof SocketTimeoutException) {
            rError = new ResponseException(e, ERROR.SOCKET_TIME_OUT);
            rError.message = "连接超时";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException || e instanceof ParseException) {//解析异常
            // Only the parse branch logs a stack trace; the other branches log nothing.
            e.printStackTrace();
            rError = new ResponseException(e, ERROR.PARSE_ERROR);
            rError.message = "解析错误";
        } else if (e instanceof ConnectException) {
            rError = new ResponseException(e, ERROR.NETWORD_ERROR);
            rError.message = "连接服务器失败";
        } else if (e instanceof SSLHandshakeException) {
            rError = new ResponseException(e, ERROR.SSL_ERROR);
            rError.message = "证书验证失败";
        } else {
            // Covers any other IOException and non-network errors alike, giving the same message
            // as an unknown host.
            rError = new ResponseException(e, ERROR.UNKNOWN);
            rError.message = "网络连接异常";
        }
        return rError;
    }



    /**
     * 约定异常
     */
    public static class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;


        /**
         * Socket timeouts and unknown hosts get codes separate from NETWORD_ERROR, which
         * handleException uses only for ConnectException.
         */
        public final static int SOCKET_TIME_OUT = 1006;
        public final static int UNKNOWN_HOST = 1007;
    }

    /**
     * Because super(throwable) sets the inherited detail message from the cause, getMessage()
     * returns the cause's text, not the public message field set by handleException; read the
     * field for the user text.
     */
    public static class ResponseException extends Exception {
        public int code;
        public String message;

        public ResponseException(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }


    }
}
