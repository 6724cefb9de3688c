/*
 * Holds a HubSettings value and, on error, passes it together with the Throwable to
 * HubSettingsReactiveDataset.handleUpdateError. Its result replaces the failure, the shape
 * onErrorReturn takes. Make one handler per settings value being updated.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.Observable;
import rx.functions.Func1;

final class HubSettingsUpdateErrorHandler implements Func1<Throwable, HubSettings> {
    private final HubSettings settings;

    private HubSettingsUpdateErrorHandler(HubSettings settings) {
        this.settings = settings;
    }

    public static Func1<Throwable, HubSettings> create(HubSettings settings) {
        return new HubSettingsUpdateErrorHandler(settings);
    }

    @Override
    public HubSettings call(Throwable throwable) {
        return HubSettingsReactiveDataset.handleUpdateError(settings, throwable);
    }
}
