/*
 * Combines a Badge and a HubSettings value into one android.util.Pair, with the badge first and
 * the settings second, as an Rx two-source combining step.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class BadgeSettingsPairFunction implements rx.functions.Func2 {

    /**
     * It holds no state, so one shared instance serves every caller.
     */
    private static final BadgeSettingsPairFunction INSTANCE = new BadgeSettingsPairFunction();

    private BadgeSettingsPairFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        return Pair.create((Badge) o, (HubSettings) o2);
    }
}
