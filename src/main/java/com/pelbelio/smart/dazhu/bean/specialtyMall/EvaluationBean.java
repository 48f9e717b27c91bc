/*
 * Holds one product review as read-only values: reviewer nickname and avatar, a float star rating,
 * the text and a creation time kept as a string.
 */
package com.pelbelio.smart.dazhu.bean.specialtyMall;

/**
 * 商品评价
 */
public class EvaluationBean {
    private String nickname;
    private String avatar;
    private float star;
    private String content;
    private String created_at;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public float getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
