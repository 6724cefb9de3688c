/*
 * Rx error callback that casts the failure to Throwable and passes it, with the asset path
 * captured at creation, to the static GeneralSettingsFragment.logAssetError.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Action1;

final class GeneralSettingsAssetErrorAction implements Action1 {
    private final String assetPath;

    private GeneralSettingsAssetErrorAction(String assetPath) {
        this.assetPath = assetPath;
    }

    public static Action1 create(String assetPath) {
        return new GeneralSettingsAssetErrorAction(assetPath);
    }

    @Override
    public void call(Object throwable) {
        GeneralSettingsFragment.logAssetError(assetPath, (Throwable) throwable);
    }

}
