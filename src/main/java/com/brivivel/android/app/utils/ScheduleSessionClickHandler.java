/*
 * SessionClickListener tied to a SearchEngine and a ScheduleFeature. Each click delivers the
 * Session and its position in the list, and both go unchanged to the engine's _lambda$null$13
 * after the feature.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.adapters.guide.schedule.BaseSessionsAdapter;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Session;

final class ScheduleSessionClickHandler implements BaseSessionsAdapter.SessionClickListener {

    private final SearchEngine engine;
    private final ScheduleFeature feature;

    private ScheduleSessionClickHandler(SearchEngine e, ScheduleFeature f) {
        engine = e;
        feature = f;
    }

    public static BaseSessionsAdapter.SessionClickListener create(SearchEngine e, ScheduleFeature f) {
        return new ScheduleSessionClickHandler(e, f);
    }

    @Override
    public void onSessionClicked(Session session, int positionInList) {
        // positionInList is forwarded as given, with no range check here.
        engine._lambda$null$13(feature, session, positionInList);
    }
}
