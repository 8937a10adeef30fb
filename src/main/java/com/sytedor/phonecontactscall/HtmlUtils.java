/*
 * Static pass-throughs to android.text.Html conversions between HTML strings and Spanned text,
 * using the flag-taking overloads that require API 24.
 */
package com.sytedor.phonecontactscall;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlUtils {
    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }

    public static String toHtml(Spanned text, int flags) {
        return Html.toHtml(text, flags);
    }

    /**
     * The image getter and tag handler are handed to Html unchanged, letting the caller resolve
     * img tags and unknown tags.
     */
    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
