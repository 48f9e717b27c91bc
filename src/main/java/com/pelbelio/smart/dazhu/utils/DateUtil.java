/*
 * Reformats a date-time string down to its date part.
 */
package com.pelbelio.smart.dazhu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    // "yyyy-MM-dd HH:mm:ss" 转为 "yyyy-MM-dd"；无法解析时原样返回，null 返回 ""
    public static String transformDateTimeToDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Formatters are created per call, so no SimpleDateFormat instance is shared between
            // threads. Parsing reads from the start of the string and ignores any text after the
            // seconds.
            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(from.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
