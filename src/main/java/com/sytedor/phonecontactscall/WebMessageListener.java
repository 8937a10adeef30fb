/*
 * Receives a message posted from a WebView, with its target URL, the caller flag and a ReplyProxy
 * for answering.
 */
package com.sytedor.phonecontactscall;

import android.net.Uri;
import android.webkit.WebView;

public interface WebMessageListener {
    void onPostMessage(WebView webview, PostedMessage evt, Uri targetURL, boolean caller, ReplyProxy replier);
}
