package com.branovik.casic.util;

import cn.hutool.http.HtmlUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads rich-text (HTML) descriptions for the Word exports: the image addresses and the plain text.
 */
public class Html2Text {

    private static final Pattern IMG_SRC = Pattern.compile("<img\\b[^>]*?\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern LINE_END = Pattern.compile("<br\\s*/?>|</p>|</div>", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every img tag, in document order, as written in the HTML (entities such as
     * &amp;amp; are left for the caller).
     */
    public static List<String> getImgStr(String html) {
        List<String> srcs = new ArrayList<>();
        if (html == null) {
            return srcs;
        }
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            String src = m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3);
            srcs.add(src);
        }
        return srcs;
    }

    /**
     * The text of the HTML: scripts, styles and tags removed, line breaks and paragraph ends kept
     * as new lines, entities decoded.
     */
    public static String getContent(String html) {
        if (html == null) {
            return null;
        }
        String text = HtmlUtil.removeHtmlTag(html, "script", "style");
        text = LINE_END.matcher(text).replaceAll("\n");
        text = HtmlUtil.cleanHtmlTag(text);
        return HtmlUtil.unescape(text).trim();
    }
}
