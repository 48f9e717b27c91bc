package com.pelbelio.smart.dazhu.base;

/**
 * 接口返回的外层：code 200 为成功，msg 为服务端消息
 */
public class BaseModel {
    public int code;
    public String msg;
}
