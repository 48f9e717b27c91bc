/*
 * Pairs the login token with the user's profile, given as a MineBean.
 */
package com.pelbelio.smart.dazhu.bean;

/**
 * 登录结果：token 与用户资料
 */
public class LoginBean {
    private String token;
    private MineBean user;

    public String getToken() {
        return token;
    }

    public MineBean getUser() {
        return user;
    }
}
