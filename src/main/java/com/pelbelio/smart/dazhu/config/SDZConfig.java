/*
 * Reads the API base once, when the class is first initialized, and derives every page address
 * from it, so setting sdz.api later changes nothing.
 */
package com.pelbelio.smart.dazhu.config;

import com.pelbelio.smart.dazhu.BuildConfig;

/**
 * 网页地址：后台（接口地址去掉末尾的 api/）下的 pages/<名称>.html
 */
public class SDZConfig {
    // 接口地址：系统属性 sdz.api，没有时用 BuildConfig.api
    public static final String API = System.getProperty("sdz.api", BuildConfig.api);
    /**
     * The regex removes "api" or "api/" only at the very end: a base ending in "/app/api/" gives a
     * HOST ending in "/app/", and a base without that ending is kept whole. HOST must stay above
     * the URL constants, since statics initialize in text order and a forward reference by simple
     * name does not compile.
     */
    private static final String HOST = API.replaceFirst("api/?$", "");

    //用户协议
    public static final String URL_USER_AGREEMENT = HOST + "pages/agreement.html";
    //隐私政策
    public static final String URL_PRIVACY_POLICY = HOST + "pages/privacy.html";
    //社保查询
    public static final String URL_SOCIAL_SECURITY = HOST + "pages/social_security.html";
    //公积金查询
    public static final String URL_ACCUMULATION_FUND = HOST + "pages/accumulation_fund.html";
    //生活缴费：水费、电费、燃气费、有线电视费、话费
    public static final String URL_WATER_FEES = HOST + "pages/water.html";
    public static final String URL_ELECTRICITY_FEES = HOST + "pages/electricity.html";
    public static final String URL_GAS_FEES = HOST + "pages/gas.html";
    public static final String URL_TV_FEES = HOST + "pages/tv.html";
    public static final String URL_MOBILE_FEES = HOST + "pages/mobile.html";
    //预约挂号
    public static final String URL_REGISTRATION = HOST + "pages/registration.html";
}
