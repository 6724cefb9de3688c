package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * A web page; openExternal opens it in the browser instead of inside the app.
 */
public class WebViewFeature extends Feature {
    /**
     * Null when the config has no webview object, so check it before reading url.
     */
    public Webview webview;

    public static class Webview {
        public String url;
        public boolean openExternal;
    }
}
