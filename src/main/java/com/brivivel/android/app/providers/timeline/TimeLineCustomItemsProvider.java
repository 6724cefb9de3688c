/*
 * Builds extra timeline items that depend on whether a profile exists, and dates each item with a
 * time first recorded and then kept in SharedPreferences. The dates are stored as one JSON map
 * under a single preference key. readSavedDates parses that map, savedDateFor adds and saves any
 * missing entry, and buildCustomItems turns a profile and the map into items. customItemUpdates
 * joins the profile stream with the stream of saved date maps, so the item list is rebuilt
 * whenever either side changes.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.custom.LoginTimelineItem;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TimeLineCustomItemsProvider {
    /**
     * Preference key whose value holds the whole date map as JSON text.
     */
    private static final String CUSTOM_ITEMS_TIMESTAMPS = "custom_times_timestamps";

    /**
     * Key inside the stored map that holds the date of the login item.
     */
    private static final String LOGIN_CUSTOM_ITEM_DATE = "login_custom_item_date";

    /**
     * This field and the two below are assigned by TimeLineCustomItemsProvider_MembersInjector and
     * stay null until injection has run.
     */
    protected SharedPreferences preferences;

    protected ReactiveDataFacade dataFacade;

    protected ObjectMapper objectMapper;

    /**
     * combineLatest emits nothing until both the profile stream and the saved-dates stream have
     * emitted at least once. After that it emits again, with the latest value from each, whenever
     * either stream emits.
     */
    public Observable<List<TimeLineItem>> customItemUpdates() {
        return Observable
                .combineLatest(
                        dataFacade.getProfileUpdates(),
                        getSavedDatesUpdates(),
                        CustomItemsUpdatesFunc.create(this)
                );
    }

    /**
     * Returns the stored date for the key, or stamps the current time, puts it into the given map
     * and writes the whole map back. For example, an empty map and LOGIN_CUSTOM_ITEM_DATE yield
     * the current time and save {login_custom_item_date: that time}, and later calls with that map
     * return the same date. The caller's map is changed in place, so it must be mutable.
     */
    final Date savedDateFor(Map timestamps, String loginCustomItemDate) {
        Date date = (Date) timestamps.get(loginCustomItemDate);

        if (date == null) {
            date = new Date();
            timestamps.put(loginCustomItemDate, date);
            try {
                // apply writes asynchronously. If serialization throws, the date is still returned
                // and kept in the map but is not saved.
                preferences.edit().putString(
                        CUSTOM_ITEMS_TIMESTAMPS,
                        objectMapper.writeValueAsString(timestamps)
                ).apply();
            } catch (JsonProcessingException ex) {}
        }

        return date;
    }

    /**
     * A null profile gives a list with one LoginTimelineItem dated through the lookup function;
     * any non-null profile gives an empty list.
     */
    final List buildCustomItems(Profile profile, Map timestamps) {
        final List<TimeLineItem> result = new ArrayList<>(4);
        Func1<String, Date> savedDatesFunc = CustomItemLookupFunc.create(this, timestamps);

        if (profile == null) {
            Date saved = savedDatesFunc.call(LOGIN_CUSTOM_ITEM_DATE);
            result.add(new LoginTimelineItem(saved));
        }
        return result;
    }

    /**
     * After observeOn, the mapping and all downstream work run on the io scheduler instead of
     * whichever thread emitted.
     */
    private Observable<Map<String, Date>> getSavedDatesUpdates() {
        // current value first, then every change of the preference
        return Observable
                .concat(
                        Observable.just(CUSTOM_ITEMS_TIMESTAMPS),
                        RxUtils.getSharedPrefUpdateObservable(preferences, CUSTOM_ITEMS_TIMESTAMPS)
                )
                .observeOn(rx.schedulers.Schedulers.io())
                .map(SavedDatesUpdatesFunc.create(this));
    }

    /**
     * Reads the JSON map stored under the key as String-to-Date entries. A missing preference
     * reads as "{}", which parses to an empty map. An unparseable value makes Jackson throw an
     * IOException, and an empty HashMap is returned in its place.
     */
    final Map readSavedDates(String key) {
        final String savedJson = preferences.getString(key, "{}");
        final Map timestamps;
        try {
            // The map type is built explicitly so that Jackson decodes the values as Date and
            // produces a mutable HashMap, which savedDateFor can then add to.
            timestamps = objectMapper
                    .readValue(
                            savedJson,
                            objectMapper
                                    .getTypeFactory()
                                    .constructMapType(HashMap.class, String.class, Date.class)
                    );
        } catch (IOException e) {
            return new HashMap();
        }
        return timestamps;
    }
}
