/*
 * Deferred supplier that reads the captured asset path through the fragment's readAssetAsString
 * only when call runs, so the read happens when the caller evaluates it rather than at creation.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func0;

final class GeneralSettingsAssetCallable implements Func0 {
    private final GeneralSettingsFragment fragment;
    private final String assetPath;

    private GeneralSettingsAssetCallable(GeneralSettingsFragment fragment, String assetPath) {
        this.fragment = fragment;
        this.assetPath = assetPath;
    }

    public static Func0 create(GeneralSettingsFragment fragment, String assetPath) {
        return new GeneralSettingsAssetCallable(fragment, assetPath);
    }

    @Override
    public Object call() {
        return fragment.readAssetAsString(assetPath);
    }

}
