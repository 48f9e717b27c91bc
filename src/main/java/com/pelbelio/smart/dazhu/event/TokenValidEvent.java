package com.pelbelio.smart.dazhu.event;

/**
 * 登录失效
 */
public class TokenValidEvent {
}
