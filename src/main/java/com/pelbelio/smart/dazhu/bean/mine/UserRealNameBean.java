/*
 * Real-name verification record, read-only: the review status code, name and id card number.
 */
package com.pelbelio.smart.dazhu.bean.mine;

/**
 * 实名认证：status 0 审核中，1 已通过，2 未通过
 */
public class UserRealNameBean {
    private int status;
    private String name;
    private String id_card;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getId_card() {
        return id_card;
    }
}
