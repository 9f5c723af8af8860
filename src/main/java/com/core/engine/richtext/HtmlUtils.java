/*
 * Prepares HTML with jsoup so that images inside links carry their link target, then reads those
 * targets back by image position. clean parses the markup, copies each enclosing anchor's href
 * into a data-link attribute on its images, and returns only the body's inner HTML.
 * extractImageLinks parses that output and numbers the tagged images in document order. It finds
 * nothing unless clean has run first, because only clean adds data-link.
 */
package com.core.engine.richtext;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

class HtmlUtils {

    /**
     *  清理和优化HTML内容
     */
    public static String clean(String html) {
        // Null or empty input is returned unchanged, including null.
        if (html == null || html.isEmpty()) {
            return html;
        }

        try {
            // 1. 使用jsoup解析和清理HTML
            Document doc = Jsoup.parse(html);

            // 2. 将链接信息添加到data-link属性
            addImageLinks(doc);

            // 3. 获取清理后的HTML
            return doc.body().html();

        } catch (Exception e) {
            // Any parse failure returns the original markup, so the caller still gets its input.
            e.printStackTrace();
            return html;
        }
    }

    /**
     * Every img with src nested at any depth inside an a with href gets that href, and each img is
     * edited in the parsed document that clean later serialises.
     */
    private static void addImageLinks(Document doc) {
        // 处理img标签在a标签内的情况
        Elements aTags = doc.select("a[href]");
        for (Element aTag : aTags) {
            String href = aTag.attr("href");
            Elements imgTags = aTag.select("img[src]");

            for (Element img : imgTags) {
                // 使用特殊属性存储链接
                img.attr("data-link", href);

                // 如果没有alt属性，设置默认值
                if (!img.hasAttr("alt")) {
                    // alt is added only when the attribute is absent, so an existing empty alt is
                    // kept.
                    img.attr("alt", "可点击的图片");
                }
            }
        }
    }

    /**
     * 提取图片链接信息
     */
    public static Map<Integer, String> extractImageLinks(String html) {
        Map<Integer, String> imageLinks = new HashMap<>();

        if (html == null || html.isEmpty()) {
            return imageLinks;
        }

        try {
            Document doc = Jsoup.parse(html);
            Elements imgTags = doc.select("img[data-link]");

            // Keys count only images that carry data-link, not all images: a plain image followed
            // by a linked one gives the linked image key 0.
            for (int i = 0; i < imgTags.size(); i++) {
                Element img = imgTags.get(i);
                String link = img.attr("data-link");
                // Images with an empty data-link are skipped, leaving a gap, e.g. keys 0 and 2
                // when the middle one is empty.
                if (link != null && !link.isEmpty()) {
                    imageLinks.put(i, link);
                }
            }
        } catch (Exception e) {
            // On failure the entries collected so far are returned, possibly none.
            e.printStackTrace();
        }

        return imageLinks;
    }
}
