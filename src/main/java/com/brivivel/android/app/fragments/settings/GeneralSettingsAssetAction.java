/*
 * Rx callback that takes each emitted String and passes it, with the asset path captured at
 * creation, to the fragment's openWebView.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class GeneralSettingsAssetAction implements Action1 {
    private final GeneralSettingsFragment fragment;
    private final String assetPath;

    private GeneralSettingsAssetAction(GeneralSettingsFragment fragment, String assetPath) {
        this.fragment = fragment;
        this.assetPath = assetPath;
    }

    public static Action1 create(GeneralSettingsFragment fragment, String assetPath) {
        return new GeneralSettingsAssetAction(fragment, assetPath);
    }

    @Override
    public void call(Object s) {
        // A non-String item throws ClassCastException here before openWebView is called.
        fragment.openWebView(assetPath, (String) s);
    }

}
