package com.pelbelio.smart.dazhu.network;

/**
 * 服务端返回的 code 不是 200 时抛出，带着服务端的 code 与 msg
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
