package com.pelbelio.smart.dazhu.event;

/**
 * 登录成功
 */
public class LoginEvent {
}
