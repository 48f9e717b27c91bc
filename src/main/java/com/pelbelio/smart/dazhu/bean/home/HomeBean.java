/*
 * Home payload: the five lists inherited from SearchBean plus a weather string.
 */
package com.pelbelio.smart.dazhu.bean.home;

import com.pelbelio.smart.dazhu.bean.SearchBean;

/**
 * 首页数据：天气，以及与搜索结果相同的各类列表
 */
public class HomeBean extends SearchBean {
    private String weather;

    public String getWeather() {
        return weather;
    }
}
