/*
 * Detects HTML tags in text and wraps plain text into a minimal UTF-8 page.
 */
package com.pelbelio.smart.dazhu.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class HtmlUtil {
    /**
     * A tag is '<' followed by a letter, so "a < b" and "3<5" do not count, "<p>" does, and a lone
     * closing "</p>" does not match.
     */
    private static final Pattern TAG = Pattern.compile("<[a-zA-Z][^>]*>");

    // 内容中是否有 html 标签
    public static boolean checkHtml(String content) {
        return content != null && TAG.matcher(content).find();
    }

    // 纯文本包成网页：转义后换行改为 <br>
    public static String formatHtml(String content) {
        // Escaping runs before the newline swap so the inserted <br> stays markup: "a<b\nc"
        // becomes "a&lt;b<br>c". Null is treated as empty.
        String body = TextUtils.htmlEncode(content == null ? "" : content).replace("\n", "<br>");
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>";
    }
}
