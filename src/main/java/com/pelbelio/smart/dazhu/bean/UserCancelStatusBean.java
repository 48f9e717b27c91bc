/*
 * Cancellation status with its cancel_at string; the class is Serializable, so it can be put in an
 * Intent or Bundle.
 */
package com.pelbelio.smart.dazhu.bean;

import java.io.Serializable;

/**
 * 注销状态：1 正常，2 注销中
 */
public class UserCancelStatusBean implements Serializable {
    private int status;
    private String cancel_at;

    public int getStatus() {
        return status;
    }

    public String getCancel_at() {
        return cancel_at;
    }
}
