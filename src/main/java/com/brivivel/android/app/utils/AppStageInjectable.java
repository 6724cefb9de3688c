package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A screen whose members come from the app-stage component; its host calls injectMembers once
 * the component is known.
 */
public interface AppStageInjectable {
    /**
     * The injected members are not available before this call.
     */
    void injectMembers(AppStageComponent component);
}
