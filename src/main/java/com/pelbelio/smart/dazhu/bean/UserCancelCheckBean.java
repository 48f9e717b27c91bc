/*
 * Pre-check before account cancellation: whether a code was already sent, the mobile number, and
 * whether unfinished orders exist.
 */
package com.pelbelio.smart.dazhu.bean;

import java.io.Serializable;

/**
 * 注销前检查：is_send 已发过注销验证码，has_unfinished_order 有未完成订单
 */
public class UserCancelCheckBean implements Serializable {
    private boolean is_send;
    private String mobile;
    private boolean has_unfinished_order;

    /**
     * The getter keeps the is_ prefix of the field name; the class is Serializable, so it can be
     * put in an Intent or Bundle.
     */
    public boolean isIs_send() {
        return is_send;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isHas_unfinished_order() {
        return has_unfinished_order;
    }
}
