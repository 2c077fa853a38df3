/*
 * Forwards two WebView events, page finished and HTTP error, to an optional listener. Each event
 * goes to the base client first and then to the listener.
 */
package com.oblafen.shadowplayer.utils;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient，把页面加载完成和 HTTP 错误转给 OnWebLoadCallback。
 */
public class WebClientUtil extends WebViewClient {

    /**
     * Can be null or replaced at any time; each event reads the current value.
     */
    private OnWebLoadCallback onWebLoadCallback;

    public void setOnWebLoadCallback(OnWebLoadCallback onWebLoadCallback) {
        this.onWebLoadCallback = onWebLoadCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onWebLoadCallback != null) {
            onWebLoadCallback.onPageFinished();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (onWebLoadCallback != null) {
            // WebViewClient calls this for error responses from any resource the page loads, not
            // only the main page. The callback can therefore fire several times during one load.
            onWebLoadCallback.onReceivedHttpError();
        }
    }

    public interface OnWebLoadCallback {
        void onPageFinished();

        void onReceivedHttpError();
    }
}
