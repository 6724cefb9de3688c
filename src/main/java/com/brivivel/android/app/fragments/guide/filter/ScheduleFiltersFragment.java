/*
 * Lets the user pick tracks to narrow the schedule search, and shows how many sessions the picks
 * let through. The sessions, the tracks and the starting selection come from fragment arguments.
 * setupGroupsAdapter lists the tracks. Each tap toggles a track id in the ScheduleFilterData,
 * refreshes the check marks and calls onFilterChanged, which recounts matches through
 * countMatchingPlaces. ScheduleFilterData both holds the selection and decides whether a session
 * passes, and it is the object handed back when the user submits.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter options of the schedule search: the tracks of the listed sessions. The count of matching
 * sessions follows the selection.
 */
public class ScheduleFiltersFragment extends BaseFilterFragment {

    /**
     * Set by ScheduleFiltersFragmentBuilder.injectArguments; they must be set before the view is
     * created, because setupGroupsAdapter and countMatchingPlaces read them.
     */
    ArrayList<StrippedSession> sessions;
    ArrayList<Track> tracks;
    ScheduleFilterData filterData;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private FilterOptionsAdapter<Track> mTracksAdapter;

    @Override
    protected FilterData getFilterData() {
        return filterData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated already runs setupGroupsAdapter and the first count, so
        // mRecyclerView must be bound by then; the layout manager is attached after the adapter.
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void setupGroupsAdapter() {
        mTracksAdapter = new FilterOptionsAdapter<>(tracks,
                ScheduleFiltersFragment::trackTitle,
                this::isSelected,
                this::onTrackClick);
        mRecyclerView.setAdapter(mTracksAdapter);
    }

    static String trackTitle(Track track) {
        return track.title;
    }

    /**
     * Returns a boxed Boolean so it fits the adapter's Func1<T, Boolean>.
     */
    final Boolean isSelected(Track track) {
        return filterData.trackIds.contains(track.id);
    }

    final void onTrackClick(Track track) {
        // Set.remove returns false when the id was absent, so one tap toggles it. With {a},
        // tapping a gives {} and tapping b gives {a, b}.
        if (!filterData.trackIds.remove(track.id)) {
            filterData.trackIds.add(track.id);
        }
        // Rebinds every row so each check mark follows the new selection; onFilterChanged then
        // recounts and refreshes the submit label.
        mTracksAdapter.notifyDataSetChanged();
        onFilterChanged();
    }

    @Override
    protected int countMatchingPlaces() {
        // Example: for sessions with track lists [a], [] and [b], the selection {a} counts 1,
        // {Track.ID_NONE} counts 1 (the session with no tracks), and an empty selection counts all
        // 3.
        int matched = 0;
        for (StrippedSession session : sessions) {
            if (filterData.check(session.trackIds)) {
                matched++;
            }
        }
        return matched;
    }

    /**
     * Selected track ids. A session passes when one of its tracks is selected; a session without
     * tracks is in the "none" track (Track.ID_NONE).
     */
    public static class ScheduleFilterData implements FilterData {

        /**
         * Public and mutable: the fragment's tap handler edits this set in place, and the same
         * object is returned on submit.
         */
        public Set<String> trackIds = new HashSet<>();

        public ScheduleFilterData() {
        }

        /**
         * Reads the list that writeToParcel wrote; the order does not matter because it goes back
         * into a HashSet.
         */
        protected ScheduleFilterData(Parcel in) {
            trackIds.addAll(in.createStringArrayList());
        }

        public static final Parcelable.Creator<ScheduleFilterData> CREATOR = new Parcelable.Creator<ScheduleFilterData>() {
            @Override
            public ScheduleFilterData createFromParcel(Parcel in) {
                return new ScheduleFilterData(in);
            }

            @Override
            public ScheduleFilterData[] newArray(int size) {
                return new ScheduleFilterData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The set is copied into a list because Parcel writes string lists, not sets.
            dest.writeStringList(new ArrayList<>(trackIds));
        }

        @Override
        public boolean isEmpty() {
            return trackIds.isEmpty();
        }

        @Override
        public void clear() {
            trackIds.clear();
        }

        public boolean check(Session session) {
            return check(session.track);
        }

        /**
         * An empty selection passes every session. Otherwise a null or empty track list stands for
         * [Track.ID_NONE], and one selected id out of several is enough.
         */
        boolean check(List<String> sessionTrackIds) {
            if (isEmpty()) {
                return true;
            }
            List<String> ids = sessionTrackIds == null || sessionTrackIds.isEmpty()
                    ? Collections.singletonList(Track.ID_NONE) : sessionTrackIds;
            for (String id : ids) {
                if (trackIds.contains(id)) {
                    return true;
                }
            }
            return false;
        }
    }
}
