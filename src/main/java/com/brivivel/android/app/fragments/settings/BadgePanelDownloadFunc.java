package com.brivivel.android.app.fragments.settings;


/**
 * Stateless singleton that maps an OkHttp response through a static fragment method.
 */
final class BadgePanelDownloadFunc implements rx.functions.Func1 {
    private static final BadgePanelDownloadFunc INSTANCE = new BadgePanelDownloadFunc();

    private BadgePanelDownloadFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BadgePanelFragment.readResponseBytes((okhttp3.Response) value);
    }
}
