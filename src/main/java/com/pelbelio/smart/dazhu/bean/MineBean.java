/*
 * Holds the user profile, exposed through getters only with no setters.
 */
package com.pelbelio.smart.dazhu.bean;

/**
 * 用户资料（user/profile）
 */
public class MineBean {
    private int id;
    private String nickname;
    private String avatar;
    /**
     * Gender is kept as an int code.
     */
    private int gender;
    private String region;
    private String mobile;
    /**
     * The three is_ flags are ints as received, not booleans; this class does not interpret their
     * values.
     */
    private int is_real_name;
    private int is_wechat;
    private int is_aliyun;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getRegion() {
        return region;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public int getIs_wechat() {
        return is_wechat;
    }

    public int getIs_aliyun() {
        return is_aliyun;
    }
}
