/*
 * Extracts image URLs from an HTML string. One case-insensitive pattern scans the text, and the
 * first group of each match is collected in page order. A null input gives an empty list.
 */
package com.selravia.outman.webview;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析html中的图片地址: the src of every img tag, in page order.
 */
class HtmlImageParser {

    /**
     * Quotes are optional, and the value stops at a quote, whitespace or '>'. For example, <IMG
     * alt=x src='a.png'> yields a.png.
     */
    private static final Pattern IMG_SRC =
            Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    private HtmlImageParser() {
    }

    static ArrayList<String> parse(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (html == null) return urls;
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
