/*
 * Combines an AppStageConfig and an Integer into one android.util.Pair, with the config first,
 * through a single shared stateless instance.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.config.AppStageConfig;


final class ConfigPairMapper implements rx.functions.Func2 {
    private static final ConfigPairMapper instance = new ConfigPairMapper();

    private ConfigPairMapper() {
    }

    public static rx.functions.Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object config, Object number) {
        // Either cast throws ClassCastException if given the wrong type.
        return Pair.create((AppStageConfig) config, (Integer) number);
    }
}
