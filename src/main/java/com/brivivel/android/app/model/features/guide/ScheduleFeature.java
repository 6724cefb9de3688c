/*
 * Schedule feature built from parsed data: tracks, and days that hold sessions. postParseValidate
 * replaces null lists with empty ones, resolves or clears session tracks, and stamps each session
 * with time zone and feature identity. It then sorts the days by date and the sessions by priority
 * and then by time. Sessions are exposed across all days as bookmarkable items, flattened through
 * DayObservableMapper, and as taggable items.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.threeten.bp.ZoneId;

import rx.Observable;

public class ScheduleFeature extends Feature
        implements BookmarkableFeature<Session>, HasItems<Day>, HasTaggableItems {

    public Settings settings;
    public List<Track> tracks = Collections.emptyList();
    public List<Day> days = Collections.emptyList();

    public static class Settings {
        public String timeZone;
        public boolean isPersonalized;
        public boolean multiTrack;
    }

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        tracks = Utils.emptyIfNull(tracks);
        days = Utils.emptyIfNull(days);
        setupSessionTracks();
        setupSessionsTimezone();
        sortDaysAndSessions();
    }

    //the "none" track always goes last
    public static final Comparator<Track> TRACKS_SORT_COMPARATOR =
            (track, other) -> {
                // "id_none" sorts after every other track, and all others go by title with
                // case-sensitive String.compareTo. For example, titles "Design", "Backend" and the
                // none track give Backend, Design, none.
                if (track.id.equals("id_none")) {
                    return 1;
                } else if (other.id.equals("id_none")) {
                    return -1;
                } else {
                    return track.title.compareTo(other.title);
                }
            };

    public static final Comparator<Session> SESSION_TIME_SORT_COMPARATOR =
            (session1, session2) -> session1.startTime.compareTo(session2.startTime);

    public static final Comparator<Day> DAY_DATE_SORT_COMPARATOR =
            (day1, day2) -> day1.date.compareTo(day2.date);

    private void sortDaysAndSessions() {

        Collections.sort(days, DAY_DATE_SORT_COMPARATOR);

        for (Day d : days) {
            //first sort by priority if necessary
            Collections.sort(d.sessions, new DataUtils.PriorityComparator(sorting));
            //then sort by time. Sort is stable,
            //so priority sort order is preserved for sessions which starts in the same time
            Collections.sort(d.sessions, SESSION_TIME_SORT_COMPARATOR);
        }

    }

    final ZoneId configuredZone() {
        // Throws when settings is null (NullPointerException) or timeZone is not a valid zone id.
        return ZoneId.of(settings.timeZone);
    }

    private void setupSessionsTimezone() {
        // Whenever configuredZone fails, UTC is passed in as the value to use instead.
        ZoneId zoneId = Utils.errorSafeResult(
                this::configuredZone,
                ZoneId.of("UTC")
        );

        for (Day d : days) {
            for (Session s : d.sessions) {
                // Every session carries the zone and this feature's id and name, so it can be
                // shown and traced without its feature.
                s.zoneId = zoneId;
                s.featureId = id;
                s.featureName = name;
                if (s.files != null && !s.files.isEmpty()) {
                    //sort each session's files by priority
                    Collections.sort(s.files, new DataUtils.PriorityComparator());
                }
            }
        }
    }

    @Override
    public List<Day> getItems() {
        return days;
    }

    @Override
    public List<Session> getBookmarkableItems() {
        // Emits every session of every day, in day order, through the flattening mapper.
        return RxUtils.traverse(days, DayObservableMapper.getInstance());
    }

    //flattens each day into its sessions
    static Observable sessionsObservable(Observable<Day> dayObservable) {
        return dayObservable.flatMapIterable(ScheduleFeature::daySessions);
    }

    static Iterable daySessions(Day day) {
        return day.sessions;
    }

    public boolean isPersonalized() {
        // Null settings count as not personalized.
        return settings != null && settings.isPersonalized
                ;
    }

    final Boolean multiTrackEnabled() {
        // Unboxing settings.multiTrack throws when settings is null, so callers wrap this method.
        return settings.multiTrack;
    }

    //sync up sessions tracks with tracks from root list
    private void setupSessionTracks() {
        // When multi-track mode is on, each session's track ids become Track objects from the root
        // list, and unknown ids are dropped. For example, tracks A and B with session ids
        // ["A","X"] give [A]. With the mode off or unknown, the session id lists are emptied.
        if (Utils.nullSafe(this::multiTrackEnabled, false)) {
            Map<String, Track> tracksMap = new HashMap<>();

            for (Track track : tracks) {
                // When two tracks share an id, the later one in the list wins.
                tracksMap.put(track.id, track);
            }

            for (Day day : days) {
                for (Session session : day.sessions) {
                    if (session.hasTracks()) {
                        List<Track> sessionTracks = new ArrayList<>(session.track.size());
                        for (String trackId : session.track) {
                            Track track = tracksMap.get(trackId);
                            if (track != null) {
                                sessionTracks.add(track);
                            }
                        }
                        session.setTrackList(sessionTracks);
                    }
                }
            }
        } else {
            for (Day day : days) {
                for (Session session : day.sessions) {
                    if (session.hasTracks()) {
                        // Clearing the ids keeps single-track schedules from showing track data.
                        session.track = Collections.emptyList();
                    }
                }
            }
        }
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // A fresh list on each call, holding the sessions of all days in sorted day order.
        List<Taggable> items = new ArrayList<>();
        for (Day day : days) {
            items.addAll(day.sessions);
        }
        return items;
    }

}
