/*
 * Lists the sessions of one schedule feature, picked from the app config by featureId, in a
 * recycler view grouped by day. The untyped hook overrides cast their arguments and forward them
 * to typed methods. Each day's sessions are flattened into one stream, which is narrowed to the
 * user's personal schedule when the feature is personalized. Each session is tested with
 * ScheduleFilterData.check, and the result is sorted by time into the adapter. A filter fragment
 * is offered only when the feature's multiTrack setting is true and the sessions use more than one
 * known track. The adapter is built in onCreate, and both getItemsObservable and onViewCreated
 * need it, so they must run after it.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.SessionsRecyclerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.RxStateLinearLayoutManager;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ScheduleFilteredListFragment
        extends BaseFilteredListFragment
        implements AppStageInjectable {

    /**
     * These three are filled by injectMembers through component.inject, so they are null until
     * that has run.
     */
    @Inject SessionReminderController sessionReminderController;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;
    @Inject KeenHelper keenHelper;

    /**
     * findFeature looks this id up in the config, so it must be set before the feature metadata is
     * requested. An id that matches no feature ends that stream with IllegalStateException.
     */
    String featureId;

    /**
     * Created in onCreate. getItemsObservable calls setPersonalized on it, so items must not be
     * built earlier.
     */
    private SessionsRecyclerAdapter mAdapter;

    /**
     * This is what getFilterData hands back. createFilterFragment instead reads the current value
     * of filterSubject.
     */
    ScheduleFiltersFragment.ScheduleFilterData filterData = new ScheduleFiltersFragment.ScheduleFilterData();

    /**
     * The hook overrides below cast to ScheduleFeature, Session and ScheduleFilterData. Any other
     * argument type throws ClassCastException.
     */
    @Override
    protected Observable getItemsObservable(Object feature) {
        return getItemsObservable((ScheduleFeature) feature);
    }

    @Override
    protected boolean hasFilterOptions(List items, Object feature) {
        return hasMultipleTracks(items, (ScheduleFeature) feature);
    }

    @Override
    protected boolean shouldShowFilterMenu(Object feature) {
        return isFilterFeaturePresent((ScheduleFeature) feature);
    }

    @Override
    protected FilterData getFilterData() {
        return getScheduleFilterData();
    }

    @Override
    protected boolean filterItem(SearchableItem item, FilterData data) {
        return matchesFilter((Session) item, (ScheduleFiltersFragment.ScheduleFilterData) data);
    }

    @Override
    protected BaseFilterFragment getFilterFragment(List items, Object feature) {
        return createFilterFragment(items, (ScheduleFeature) feature);
    }

    protected ScheduleFiltersFragment.ScheduleFilterData getScheduleFilterData() {
        return filterData;
    }

    @Override
    protected Observable<ScheduleFeature> getFeatureMetadataObservable() {
        // Each emitted config is mapped to this fragment's feature. If findFeature throws, map
        // turns the exception into an error on the stream.
        return getBaseActivity().getHoustonProvider().getApplicationConfig()
                .map(this::findFeature);
    }

    ScheduleFeature findFeature(AppStageConfig config) {
        ScheduleFeature feature = (ScheduleFeature) config.data.getFeatureById(featureId);
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }

    /**
     * setPersonalized runs each time items are built, not when the returned stream is subscribed.
     * The adapter therefore follows the latest feature even if the stream is never used.
     */
    protected Observable<Session> getItemsObservable(ScheduleFeature feature) {
        Observable<Session> sessionObservable = Observable.from(feature.days)
            .flatMapIterable(ScheduleFilteredListFragment::getDaySessions);
        mAdapter.setPersonalized(feature.isPersonalized());

        // For a personalized feature the result is the personal schedules as they stand when the
        // items are built: the search takes the stream whole (toList), so it has to end. A new
        // config builds them again. Without an entry for this feature id nothing is shown.
        if (feature.isPersonalized()) {
            // only sessions the user put into the personal schedule of this feature
            Observable<Session> personalizedSessions = personalSchedulesDataset.getUpdates()
                    .first()
                    .switchMap(r -> !r.containsKey(feature.id)
                            ? Observable.<Session>empty()
                            : sessionObservable.filter(session -> containsSession((List) r.get(feature.id), session)));
            return personalizedSessions;
        } else {
            return sessionObservable;
        }
    }

    static Iterable<? extends Session> getDaySessions(Day day) {
        return day.sessions;
    }

    /**
     * The list holds session ids, compared with equals. For example, with a list of ids s1 and s3,
     * the session with id s3 is kept and s2 is dropped.
     */
    static Boolean containsSession(List list, Session session) {
        return list.contains(session.id);
    }

    protected boolean matchesFilter(Session session, ScheduleFiltersFragment.ScheduleFilterData filterData) {
        return filterData.check(session);
    }

    @Override
    protected void setItemsToAdapter(List sessions) {
        // Sorts the given list in place, so the caller's list changes order and must be
        // modifiable.
        Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
        mAdapter.setItems(sessions);
    }

    /**
     * The sessions are copied into StrippedSession objects for the filter fragment. It receives
     * the unique known tracks and the current filterSubject value, so it opens with the selection
     * now in effect.
     */
    protected BaseFilterFragment createFilterFragment(List<Session> sessions, ScheduleFeature feature) {
        ArrayList<StrippedSession> strippedSessions = new ArrayList<>(sessions.size());
        for(Session session : sessions) {
            strippedSessions.add(new StrippedSession(session));
        }

        return new ScheduleFiltersFragmentBuilder(
                strippedSessions,
                new ArrayList<>(getUniqueTracks(sessions, feature)),
                (ScheduleFiltersFragment.ScheduleFilterData) filterSubject.getValue())
            .build();
    }

    /**
     * Two distinct known tracks are enough. For example, sessions on track A and on the none track
     * give a size of 2, so the result is true when multiTrack is set.
     */
    protected boolean hasMultipleTracks(List<Session> sessions, ScheduleFeature feature) {
        return isFilterFeaturePresent(feature) && getUniqueTracks(sessions, feature).size() > 1;
    }

    static Boolean isMultiTrack(ScheduleFeature feature) {
        return feature.settings.multiTrack;
    }

    /**
     * Passes false to Utils.nullSafe as the fallback for the multiTrack lookup through
     * feature.settings.
     */
    protected boolean isFilterFeaturePresent(ScheduleFeature feature) {
        return Utils.nullSafe(() -> isMultiTrack(feature), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onViewCreated so it exists before items are requested. It also
        // survives view recreation.
        mAdapter = new SessionsRecyclerAdapter(getActivity(), sessionReminderController);
        mAdapter.setShowDayHeaders(true);
        mAdapter.setSessionClickListener(this::onSessionClicked);
    }

    void onSessionClicked(Session session, int featurePosition) {
        // The session's featureId is passed in two argument positions.
        keenHelper.reportObjectDetails(session.featureId, session.type, session.id, session.featureId, "feature");

        SessionFragmentBuilder builder = new SessionFragmentBuilder(session.id)
                .initialSession(session);

        // Replaces the activity's content with a fragment for this session id, seeded with the
        // clicked session object.
        getBaseActivity().switchContent(builder.build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* list dividers */
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                ScheduleFilteredListFragment::isNonZero
        ));

        mRecyclerView.setAdapter(mAdapter);

        // A day-header view is inflated with no parent and added to the sticky container. Without
        // a parent, the layout root's own layout params are not applied at inflate time.
        ViewGroup stickyContainer = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        View holder = LayoutInflater.from(getContext()).inflate(
                R.layout.adapter_item_session_day_header, null, false);
        stickyContainer.addView(holder);


        // The sticky header is recomputed on every scroll step.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mAdapter);
            }
        });

        final RxStateLinearLayoutManager layoutManager = new RxStateLinearLayoutManager(
                getActivity());
        // Pre-layout passes are dropped. debounce holds each remaining state until
        // delayedLayoutUpdates emits for it, and a newer state arriving first replaces it. For
        // example, with states at 0 ms and 30 ms, the first is dropped and the second updates the
        // header at the first idle poll, no sooner than 80 ms. The subscription is registered
        // through addOnDestroyViewSubscription.
        addOnDestroyViewSubscription(layoutManager.layoutStates
                .filter(ScheduleFilteredListFragment::isNotPreLayout)
                .debounce(this::delayedLayoutUpdates)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateStickyHeader)
        );
        mRecyclerView.setLayoutManager(layoutManager);
    }

    static Boolean isNonZero(Integer integer) {
        return integer != 0;
    }

    static Boolean isNotPreLayout(RecyclerView.State state) {
        return !state.isPreLayout();
    }

    // waits until the recycler view has finished animating and laying out
    Observable<Long> delayedLayoutUpdates(RecyclerView.State state) {
        // The recycler is polled every 50 ms and the first idle tick is taken, so the wait is
        // always at least 50 ms.
        return Observable.interval(50L, TimeUnit.MILLISECONDS).filter(this::isRecyclerIdle).first();
    }

    Boolean isRecyclerIdle(Long tick) {
        return !mRecyclerView.isAnimating() && !mRecyclerView.isComputingLayout();
    }

    void updateStickyHeader(RecyclerView.State state) {
        mStickyHeaderLayout.doTheStickyThing(mRecyclerView, mAdapter);
    }

    /**
     * Feature tracks are keyed by id, plus the none track under "id_none". Each session track
     * whose id is in that map is kept once, at its first occurrence, and the result is sorted. For
     * example, with feature tracks A and B and sessions on [A] and [A, C], only A remains.
     */
    private ArrayList<Track> getUniqueTracks(List<Session> sessions, ScheduleFeature feature) {
        Map<String, Track> tracks = new HashMap<>(feature.tracks.size());
        for (Track track : feature.tracks) {
            tracks.put(track.id, track);
        }

        final Track noneTrack = Track.none(getBaseActivity());
        tracks.put("id_none", noneTrack);

        final ArrayList<Track> uniqueTracks = new ArrayList<>();
        final Set<String> uniqueIds = new HashSet<>();
        for (Session session : sessions) {
            for (Track track : session.getTrackList(getBaseActivity())) {
                final String id = track.id;
                // Track ids missing from the feature and the none entry are skipped, and so are
                // ids already seen.
                if (!uniqueIds.contains(id) && tracks.containsKey(id)) {
                    uniqueIds.add(id);
                    uniqueTracks.add(track);
                }
            }
        }

        Collections.sort(uniqueTracks, ScheduleFeature.TRACKS_SORT_COMPARATOR);

        return uniqueTracks;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
