/*
 * Checks a mobile number against a fixed pattern; null gives false.
 */
package com.pelbelio.smart.dazhu.utils;

public class PhoneUtil {

    // 是否为大陆手机号：1 开头、第二位 3-9 的 11 位数字
    public static boolean isPhone(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
