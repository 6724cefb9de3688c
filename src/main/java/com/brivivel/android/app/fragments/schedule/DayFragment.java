/*
 * Shows the sessions of one day of a schedule feature in a list with a sticky header and reports
 * the list's scroll direction to its container. When the view is created, each application config
 * is switchMapped to daySessionsFromConfig, so a new config drops the previous inner stream.
 * Results are moved to the main thread and end in showSessions as a pair of a personalized flag
 * and the session list. The static helpers are the filter and map steps that the small function
 * classes call into.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.SessionsRecyclerAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ScrollableContainer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import java.util.List;

import rx.Observable;

public class DayFragment extends BaseAppFragment implements AppStageInjectable, ScrollableContainer {

    /**
     * dayId and featureId pick the schedule feature and the day; onViewCreated reads both once and
     * captures them.
     */
    String dayId;

    String featureId;

    int position;

    PersonalSchedulesDataset personalSchedulesDataset;

    SessionReminderController sessionReminderController;

    KeenHelper keenHelper;

    @BindView(R.id.noContent) View mNoContent;
    @BindView(R.id.recycler_view) ObservableRecyclerView mRecyclerView;
    @BindView(R.id.sticky_header_layout) StickyHeaderLayout mStickyHeaderLayout;

    private SessionsRecyclerAdapter mSessionsAdapter;

    /**
     * Scroll directions from the list are pushed here and exposed through getScrollObservable; it
     * is completed in onDestroy.
     */
    private rx.subjects.PublishSubject<Direction> scrollSubject = rx.subjects.PublishSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_day;
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate, so it outlives view recreation and needs
        // sessionReminderController injected by now.
        mSessionsAdapter = new SessionsRecyclerAdapter(getActivity(), sessionReminderController);
        mSessionsAdapter.setSessionClickListener(DaySessionClickListener.create(this));
    }

    /**
     * Reports the opened session to keenHelper, then replaces the content with a session screen
     * built from the session id, with the clicked Session passed as its initial session.
     */
    final void onSessionClicked(Session s, int position) {
        keenHelper.reportObjectDetails(this.featureId,
                s.type,
                s.id,
                this.featureId,
                "feature");
        getBaseActivity().switchContent(new SessionFragmentBuilder(s.id)
                .initialSession(s)
                .build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Copied into locals so the subscription built below keeps the ids as they were when the
        // view was created.
        final String featureId = this.featureId;
        final String dayId = this.dayId;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mSessionsAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_session_list),
                1));

        // The header is inflated with sticky_content as parent but not attached, so it gets that
        // parent's layout params, then it is added by hand.
        ViewGroup view1 = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        view1.addView(LayoutInflater.from(getContext()).inflate(
                R.layout.adapter_item_session_header, view1, false));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step so the sticky header tracks the current top rows of
                // the adapter.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSessionsAdapter);
            }
        });

        //pull sessions for day (with personal schedule support)
        addOnDestroyViewSubscription(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .switchMap(DayConfigSessionsMapper.create(this, featureId, dayId))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(DaySessionsPairConsumer.create(this)));

        // Feeds scroll directions from the list into scrollSubject.
        Utils.bindScrollListener(DayScrollDirectionListener.create(scrollSubject), mRecyclerView);
    }

    /**
     * Builds a stream of pairs of a personalized flag and a session list for one day from one
     * config.
     */
    final rx.Observable daySessionsFromConfig(String featureId, String dayId, AppStageConfig config) {

        // The feature for featureId must be a ScheduleFeature; any other type throws
        // ClassCastException and a missing feature throws NullPointerException.
        ScheduleFeature scheduleFeature = (ScheduleFeature) config.data.getFeatureById(featureId);

        Observable<List<Session>> sessions = rx.Observable.from(scheduleFeature.days)
                .filter(DayIdFilter.create(dayId))
                .map(DaySessionsMapper.getInstance());

        Observable<android.support.v4.util.Pair<Boolean, List<Session>>> o;

        // In the personalized case each personal schedule update re-runs the cold sessions stream
        // through ScheduleResponseMapper, so the list follows the user's saved sessions; every
        // result is flagged true.
        if (scheduleFeature.isPersonalized()) {

            o = personalSchedulesDataset.getUpdates().flatMap(ScheduleResponseMapper
                                                                .forSource(sessions, featureId))
                    .map(DayPersonalizedPairMapper.getInstance());
        } else {

            // Without personalization the day's sessions are emitted as they are and flagged
            // false.
            o = sessions.map(DayNonPersonalizedPairMapper.getInstance());
        }

        return o;
    }

    /**
     * Matches a day by id with equals; the day's id must be non-null.
     */
    static Boolean isDay(String s, Day d) {
        return d.id.equals(s);
    }

    /**
     * Flattens every list from sessionsObs into single sessions, keeps those DaySavedSessionFilter
     * accepts for this response and feature id, and collects them; toList only emits once
     * sessionsObs completes.
     */
    static rx.Observable savedSessionsOf(Observable sessionsObs, String s, PersonalSchedulesResponse response) {
        return sessionsObs.flatMapIterable(rx.internal.util.UtilityFunctions.identity()).filter(DaySavedSessionFilter.create(response, s)).toList();
    }

    /**
     * For example, if the response maps "f1" to a set holding "s1", a session with id "s1" is kept
     * for s = "f1" and dropped for s = "f2".
     */
    static Boolean isSavedSession(PersonalSchedulesResponse response, String s, Session session) {
        // No personal entry for this feature id keeps no session.
        return response.get(s) != null && response.get(s).contains(session.id);
    }

    /**
     * The true flag tells showSessions to switch the adapter to personalized mode.
     */
    static android.support.v4.util.Pair personalizedPair(List sessions) {
        return android.support.v4.util.Pair.create(true, sessions);
    }

    static android.support.v4.util.Pair nonPersonalizedPair(List sessions) {
        return android.support.v4.util.Pair.create(false, sessions);
    }

    /**
     * A null or empty list shows the no-content view and hides both the list and the sticky
     * header; otherwise the list and header are shown.
     */
    final void showSessions(android.support.v4.util.Pair tuple) {
        List sessions = (List) tuple.second;
        if (sessions == null || sessions.isEmpty()) {
            mNoContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);
        }

        // The adapter gets its mode and items in both branches, so an empty result also clears the
        // previous day's rows.
        mSessionsAdapter.setPersonalized((Boolean) tuple.first);
        mSessionsAdapter.setItems(sessions);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends every subscriber of getScrollObservable; later scroll events
        // are dropped.
        scrollSubject.onCompleted();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reminder state may have changed while paused, so it is refreshed first and then every
        // row is rebound.
        sessionReminderController.updateSessions();
        mSessionsAdapter.notifyDataSetChanged();
    }

    @Override
    public Observable<Direction> getScrollObservable() {
        return scrollSubject.asObservable();
    }

    @Override
    public com.github.ksoichiro.android.observablescrollview.Scrollable getScrollable() {
        return mRecyclerView;
    }
}
