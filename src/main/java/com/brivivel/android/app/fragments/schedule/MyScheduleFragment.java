/*
 * Lists the sessions the user saved in one schedule feature, sorted by time, or an empty view when
 * there are none. Saved session ids come from the activity's briefcase stream and the sessions
 * from the application config. combineLatest waits until both have emitted and re-runs whenever
 * either changes, each time calling savedSessionsFromConfig through a combiner. The resulting
 * lists are moved to the main thread and passed to showSessions.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.BottomItemDividerDecoration;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Observable;

public class MyScheduleFragment extends BaseAppFragment implements AppStageInjectable{

    /**
     * Creates the fragment through its generated builder so featureId is carried as an argument.
     */
    public static MyScheduleFragment newInstance(String featureId) {
        return new MyScheduleFragmentBuilder(featureId).build();
    }

    String featureId;

    SessionReminderController sessionReminderController;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.empty) View mEmpty;

    private PersonalScheduleAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once in onCreate; it depends on sessionReminderController being injected before
        // this point.
        adapter = new PersonalScheduleAdapter(getActivity(), sessionReminderController);
        adapter.setSessionClickListener(MyScheduleSessionClickListener.create(this));
    }

    final void onSessionClicked(Session session, int position) {
        getBaseActivity().switchContent(
                new SessionFragmentBuilder(session.id)
                        .initialSession(session)
                        .build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reminder state is refreshed before the adapter is attached, so the first bind sees
        // current reminders.
        sessionReminderController.updateSessions();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_light);
        mRecyclerView.addItemDecoration(new BottomItemDividerDecoration(dividerDrawable));
        mRecyclerView.setAdapter(adapter);

        final String featureId = this.featureId;

        // Each briefcase emission becomes the set of visible saved item ids, produced by
        // savedSessionIds.
        Observable<Set<String>> briefcase = getBaseActivity()
                .getBriefcaseHelper()
                .getBriefcaseObservable()
                .flatMap(MyScheduleSavedIdsMapper.getInstance());

        // Config emissions are moved to the computation scheduler, so the combine and filter work
        // runs off the main thread until the observeOn below.
        Observable<AppStageConfig> configObservable =
                getBaseActivity().getHoustonProvider().getApplicationConfig()
                        .observeOn(rx.schedulers.Schedulers.computation());

        // The combiner returns an observable for each pair of id set and config; flatMap with
        // identity merges those inner results into one stream of lists.
        Observable<List<Session>> sessions = Observable.combineLatest(briefcase,
                        configObservable,
                        MyScheduleSavedSessionsCombiner.create(featureId))
                .flatMap(rx.internal.util.UtilityFunctions.identity())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());

        addOnDestroyViewSubscription(sessions.subscribe(MyScheduleSessionsConsumer.create(this)));
    }

    /**
     * Keeps only ScheduleBriefcase entries, drops hidden ones, maps each to its item id and lifts
     * the ids into a set, so repeated ids count once.
     */
    static rx.Observable savedSessionIds(List briefcases) {
        return Observable.from(briefcases)
                .ofType(ScheduleBriefcase.class)
                .filter(MyScheduleVisibleBriefcaseFilter.getInstance())
                .map(MyScheduleBriefcaseItemIdMapper.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    static Boolean isNotHidden(ScheduleBriefcase b) {
        return !b.isBriefcaseHidden();
    }

    static String itemIdOf(ScheduleBriefcase b) {
        return b.getItemId();
    }

    /**
     * Walks every session of every day in the feature and keeps those whose id is in sessionIds;
     * the feature must be a ScheduleFeature, and an empty id set yields an empty list.
     */
    static rx.Observable savedSessionsFromConfig(String featureId, Set sessionIds, AppStageConfig config) {
        return Observable.from(Utils.emptyIfNull(((ScheduleFeature) config.data
                .getFeatureById(featureId))
                        .days))
                .flatMapIterable(MyScheduleDaySessionsMapper.getInstance())
                .filter(MyScheduleSavedSessionFilter.create(sessionIds))
                .toList();
    }

    static Iterable sessionsOf(Day d) {
        return d.sessions;
    }

    /**
     * For example, with sessionIds {"a", "c"} and sessions a, b, c, only a and c pass.
     */
    static Boolean isSavedSession(Set sessionIds, Session s) {
        return sessionIds.contains(s.id);
    }

    /**
     * An empty result hides the list, shows the empty view and clears the adapter.
     */
    final void showSessions(List result) {
        if (result.isEmpty()) {

            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            adapter.setItems(Collections.emptyList());

        } else {

            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            // Sorts the passed list in place, so it must be mutable; the list comes from toList.
            Collections.sort(result, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            adapter.setItems(result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so the toolbar's navigation icon is the close icon while this
        // screen is visible.
        getBaseActivity().getToolbar().setNavigationIcon(R.drawable.ic_close);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.my_schedule);
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }
}
