package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders and groups guide items for the sectioned lists.
 */
public class DataUtils {

    /** The one group of a list shown flat, in the order the config gives. */
    public static final String MANUAL = "MANUAL";

    /** The sorting value of a feature whose items keep the config order (by priority). */
    public static final String SORTING_MANUAL = "manual";

    /**
     * Items in named groups: groups holds the group names in display order, data the items of
     * each group.
     */
    public static class SortedData<T> {
        /**
         * Every name in groups has a list in data and the reverse.
         */
        public List<String> groups;
        public Map<String, List<T>> data;

        public SortedData() {
            groups = new ArrayList<>();
            data = new HashMap<>();
        }

        /**
         * A group is listed the first time it gets an item, so groups follow the order in which
         * items arrive.
         */
        void add(String group, T item) {
            List<T> items = data.get(group);
            if (items == null) {
                items = new ArrayList<>();
                data.put(group, items);
                groups.add(group);
            }
            items.add(item);
        }
    }

    /**
     * Orders by priority, lowest first. Made with a feature's sorting, it orders only when the
     * sorting is "manual" (or unset) and otherwise leaves the order as it is.
     */
    public static class PriorityComparator implements Comparator<HasPriority> {
        private final boolean byPriority;

        public PriorityComparator() {
            this(SORTING_MANUAL);
        }

        public PriorityComparator(String sorting) {
            // Null or empty sorting counts as manual. Any other value makes compare return 0, and
            // the stable Collections.sort then keeps the incoming order.
            byPriority = TextUtils.isEmpty(sorting) || SORTING_MANUAL.equals(sorting);
        }

        @Override
        public int compare(HasPriority lhs, HasPriority rhs) {
            if (!byPriority) {
                return 0;
            }
            int left = lhs.getPriority();
            int right = rhs.getPriority();
            // Explicit comparison instead of subtraction, which could overflow for priorities far
            // apart.
            return left < right ? -1 : (left == right ? 0 : 1);
        }
    }

    /**
     * Speakers of a "manual" feature in one MANUAL group by priority; otherwise by name, grouped
     * by the first letter of the name ("#" for names not starting with a letter).
     */
    public static SortedData<Speaker> groupSpeakers(Context context, List<Speaker> speakers, SpeakersFeature feature) {
        SortedData<Speaker> result = new SortedData<>();
        List<Speaker> sorted = new ArrayList<>(speakers);
        // This is the same test PriorityComparator uses. A manual feature gets one MANUAL group
        // even when there are no speakers.
        if (TextUtils.isEmpty(feature.sorting) || SORTING_MANUAL.equals(feature.sorting)) {
            Collections.sort(sorted, new PriorityComparator());
            result.groups.add(MANUAL);
            result.data.put(MANUAL, sorted);
            return result;
        }
        // Null names sort as empty strings, so they come first. Case is ignored.
        Collections.sort(sorted, (a, b) -> nameOf(a.name).compareToIgnoreCase(nameOf(b.name)));
        for (Speaker speaker : sorted) {
            String name = nameOf(speaker.name).trim();
            // Empty or blank names, digits and symbols go to "#". Letters are upper-cased, so "a"
            // and "A" share a group.
            char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            result.add(Character.isLetter(first) ? String.valueOf(first) : "#", speaker);
        }
        return result;
    }

    /**
     * Sponsors by priority; a grouped feature puts them in groups by level, in the order of each
     * level's first sponsor, those without a level under "uncategorized". Ungrouped sponsors form
     * one MANUAL group.
     */
    public static SortedData<Sponsor> sortSponsors(Context context, List<Sponsor> sponsors, SponsorsFeature feature) {
        SortedData<Sponsor> result = new SortedData<>();
        List<Sponsor> sorted = new ArrayList<>(sponsors);
        // Sorting comes before grouping, so groups follow their best-ranked sponsor and each group
        // keeps priority order.
        Collections.sort(sorted, new PriorityComparator(feature.sorting));
        if (!feature.isGrouped()) {
            result.groups.add(MANUAL);
            result.data.put(MANUAL, sorted);
            return result;
        }
        for (Sponsor sponsor : sorted) {
            // An empty or null level goes to the localized "uncategorized" group.
            String level = TextUtils.isEmpty(sponsor.level) ? context.getString(R.string.uncategorized) : sponsor.level;
            result.add(level, sponsor);
        }
        return result;
    }

    /**
     * Events by start date, grouped by the month they start in ("May 2017"); events without a
     * start date come last, in a group of their own.
     */
    public static SortedData<ReactiveDataFacade.EventCardTuple> sortEvents(Context context,
                                                                          List<ReactiveDataFacade.EventCardTuple> events) {
        SortedData<ReactiveDataFacade.EventCardTuple> result = new SortedData<>();
        List<ReactiveDataFacade.EventCardTuple> sorted = new ArrayList<>(events);
        Collections.sort(sorted, (a, b) -> {
            LocalDate left = startDate(a);
            LocalDate right = startDate(b);
            if (left == null || right == null) {
                // If either date is null, the null one sorts after any date, and two nulls are
                // equal.
                return left == right ? 0 : left == null ? 1 : -1;
            }
            return left.compareTo(right);
        });
        for (ReactiveDataFacade.EventCardTuple event : sorted) {
            LocalDate start = startDate(event);
            // Events without a start date share the group named "". Dated groups show only month
            // and year, in the device's locale and time zone.
            String group = start == null ? "" : DateUtils.formatDateTime(context,
                    start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            result.add(group, event);
        }
        return result;
    }

    private static LocalDate startDate(ReactiveDataFacade.EventCardTuple event) {
        // A tuple without a second part counts as having no start date.
        return event.second == null ? null : event.second.startDate;
    }

    private static String nameOf(String name) {
        return name == null ? "" : name;
    }
}
