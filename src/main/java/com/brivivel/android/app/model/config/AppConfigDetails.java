/*
 * Configuration for the "application" type, adding API key, ticketing, capacity and appearance to
 * the shared config fields.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.Ticketing;
import com.brivivel.android.app.utils.Utils;

public class AppConfigDetails extends ConfigDetails {
    public final AppStageType type = AppStageType.application;

    public enum Capacity {
        single, multi
    }

    public String apiKey;
    public Ticketing ticketing;
    public Capacity capacity;
    public Appearance appearance;

    @Override
    public AppStageType getType() {
        return type;
    }

    @Override
    public String getEventIcon() {
        return Utils.nullSafe(() -> appearance.icon.getURL());
    }

    @Override
    public boolean isSingle() {
        // A null capacity counts as not single, the same as multi.
        return capacity == Capacity.single;
    }
}
