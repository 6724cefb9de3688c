/*
 * Shows the user's events as a sectioned, searchable list. onCreate starts a reload of the event
 * tuples and builds an observable that pairs the latest tuple list with the latest search text.
 * onViewCreated adds a header, styles it from the application config, and subscribes, so each new
 * pair rebuilds the whole adapter. Tuples are filtered for hidden events, then by the search text,
 * then sorted and grouped by DataUtils into sections, each with a separator. Swipe-to-refresh
 * reloads both the config provider and the tuples.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.EventCardAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventsListFragment extends SearchableFragment implements AppStageInjectable {

    @BindView(R.id.list)
    ObservableListView list;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.empty_text_view)
    TextView mEmptyTextView;
    @Inject
    @AppId
    String appId;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    @ForApplication
    SharedPreferences sharedPreferences;
    @Inject
    HoustonProvider houstonProvider;

    @Inject
    ReactiveDataFacade dataFacade;

    /**
     * Built once in onCreate and subscribed again on each onViewCreated. Through combineLatest it
     * emits only after both the tuple list and the search stream have produced a value.
     */
    private rx.Observable<Pair<List<ReactiveDataFacade.EventCardTuple>, String>>
            mPairObservable;

    public EventsListFragment() {
        // Required empty public constructor
    }

    public static EventsListFragment newInstance() {
        return new EventsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tied to onDestroy and not to the view. Results reach the list through
        // getEventTuplesListUpdates, not through this subscription.
        addOnDestroySubscription(dataFacade.updateEventTuplesList()
                .subscribe(RxUtils.nop()));

        mPairObservable = rx.Observable
                .combineLatest(dataFacade.getEventTuplesListUpdates(),
                        searchObs,
                        Pair::create)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_events;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress state stays on until the first pair arrives, which then sets EMPTY or
        // CONTENT.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // add header View
        final HeaderView headerView = new HeaderView(getActivity());
        // The header is wrapped in a FrameLayout with AbsListView layout params, which list
        // headers need. This lets handlePairResult hide headerView while the container stays in
        // the list. The header is added before any setAdapter call.
        final FrameLayout container = new FrameLayout(getActivity());
        container.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        container.addView(headerView, 0);
        list.addHeaderView(container);

        addOnDestroyViewSubscription(houstonProvider
                .getApplicationConfig()
                .subscribe(appConfig -> applyAppearance(headerView, appConfig)));

        addOnDestroyViewSubscription(mPairObservable.subscribe(
                pair -> handlePairResult(headerView, pair),
                this::handlePairError));

        setupSwipeToRefresh(mSwipeRefreshLayout);
    }

    /**
     * Any exception, such as a failed cast of appConfig.data or a null field, falls back to the
     * header placeholder.
     */
    static void applyAppearance(HeaderView headerView, AppStageConfig appConfig) {
        try {
            AppConfigDetails appConfigDetails = (AppConfigDetails) appConfig.data;
            timber.log.Timber.d("appConfigDetails.appearance: " + appConfigDetails.appearance, new Object[0]);
            headerView.setApperence(appConfigDetails.appearance, true);
        } catch (Exception exc) {
            timber.log.Timber.e(exc, "ERROR");
            headerView.showPlaceholder();
        }
    }

    void handlePairResult(HeaderView headerView, Pair<List<ReactiveDataFacade.EventCardTuple>, String> pair) {

        // The emitted list is copied, so filtering never touches the facade's list.
        List<ReactiveDataFacade.EventCardTuple> cachedEventCards = new ArrayList<>((pair.first));
        final List<ReactiveDataFacade.EventCardTuple> curEvents = new ArrayList<>();

        for (ReactiveDataFacade.EventCardTuple eventCardTuple : cachedEventCards) {
            final Event someEvent = eventCardTuple.first;
            final EventCard card = eventCardTuple.second;
            // An event whose hidden status is set is skipped, even if it was attended.
            if (someEvent.hidden != null && someEvent.hidden.status) {
            // event is hidden
                    continue;
            }
            // A hidden card is kept only if its event was attended. For example, card hidden with
            // attended false is dropped, and card hidden with attended true is shown.
            if (card.isHidden() && !someEvent.attended) {
                continue;
            }
            curEvents.add(eventCardTuple);
        }


        // EMPTY is decided from the filtered list before any search is applied. A search with no
        // matches shows mEmptyTextView instead.
        mProgressLayout.switchState(
                curEvents.isEmpty() ?
                        ProgressLayout.State.EMPTY
                        : ProgressLayout.State.CONTENT
        );

        mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        List<ReactiveDataFacade.EventCardTuple> prevDataForAdapter = new ArrayList<>();
        // With no search text, every remaining event is shown together with the header. With
        // search text, the header is hidden and only events that Utils.match accepts are kept.
        if (TextUtils.isEmpty(pair.second)) {
            prevDataForAdapter.addAll(curEvents);
            headerView.setVisibility(View.VISIBLE);
            mEmptyTextView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.GONE);
            final String searchString = pair.second;
            for (ReactiveDataFacade.EventCardTuple eventCardTuple : curEvents) {
                if (Utils.match(searchString, eventCardTuple.second)) {
                    prevDataForAdapter.add(eventCardTuple);
                }
            }

            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, searchString));
            mEmptyTextView.setVisibility(prevDataForAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }

        final DataUtils.SortedData<ReactiveDataFacade.EventCardTuple> sortedData =
                DataUtils.sortEvents(getActivity(), prevDataForAdapter);

        final com.b.a.b.a_2 adapter = new com.b.a.b.a_2();

        // Sections follow the order of sortedData.groups. For each group, a separator view and an
        // EventCardAdapter over that group's items are passed to adapter.
        for (String header : sortedData.groups) {
            adapter.a(getSeparator(header), false);
            EventCardAdapter eventCardAdapter =
                    new EventCardAdapter(getActivity(), sortedData.data.get(header));

            adapter.a(eventCardAdapter);
        }
        list.setAdapter(adapter);
        list.setOnItemClickListener(this::handleItemClick);

        // Search is made visible only when the built adapter has at least one entry.
        final boolean isSearchModeEnabled = adapter.getCount() == 0;
        setSearchVisible(!isSearchModeEnabled);
    }

    void handleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list's own adapter includes the header row, so position is read from it. Rows for
        // the header and separators are not EventCardTuple and are ignored.
        Object obj = list.getAdapter().getItem(position);
        if (obj instanceof ReactiveDataFacade.EventCardTuple) {

            final ReactiveDataFacade.EventCardTuple eventCardTuple = (ReactiveDataFacade.EventCardTuple) obj;
            final Event event = eventCardTuple.first;

            // isEventCheckedIn dereferences event.attendee, so it is called through Utils.nullSafe
            // with false as the fallback.
            final boolean isCheckedIn = Utils.nullSafe(() -> isEventCheckedIn(event), false);
            // When checked in and with access, the event opens directly in MainActivity. Without
            // access, an alert is shown whatever the check-in state. With access but not checked
            // in, the event card is shown.
            if (isCheckedIn && event.access) {
                // event is unlocked, launch it directly
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // The event is recorded as opened in sharedPreferences before the activity starts.
                Utils.eventOpened(event.id, sharedPreferences);
                BaseAppActivity.putArgs(intent, appId, event.id);
                startActivity(intent);

            } else if (!event.access) {
                Utils.showAlert(getBaseActivity(), getString(R.string.event_access_denied));
            } else {
                // show detailed event screen
                final EventCardFragment eventCardFragment = EventCardFragment.newInstance(event.id);
                getBaseActivity().switchContent(eventCardFragment);
            }

        }
    }

    /**
     * Returns the boxed Boolean as stored; a null event.attendee makes this throw.
     */
    static Boolean isEventCheckedIn(Event event) {
        return event.attendee.checkedIn;
    }

    /**
     * The empty-text view is hidden so that only the ERROR state is visible.
     */
    void handlePairError(Throwable throwable) {
        mEmptyTextView.setVisibility(View.GONE);
        mProgressLayout.switchState(ProgressLayout.State.ERROR);
        timber.log.Timber.e(throwable, "ERROR");
    }

    private void setupSwipeToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setOnRefreshListener(() -> refreshEvents(swipeRefreshLayout));
        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

    }

    void refreshEvents(final SwipeRefreshLayout srl) {
        houstonProvider.refresh();
        // materialize turns completion or an error into a notification, so stopRefreshing runs in
        // either case. This keeps the spinner from staying on when the reload fails.
        dataFacade.updateEventTuplesList().materialize()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> stopRefreshing(srl, result));
    }

    /**
     * The notification's kind is ignored; the spinner stops after any outcome.
     */
    static void stopRefreshing(SwipeRefreshLayout srl, rx.Notification result) {
        srl.setRefreshing(false);
    }

    private View getSeparator(String title) {
        // The separator is inflated without a parent, so adding it to adapter is what places it in
        // the list.
        final TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.events_separator, null);
        view.setText(title);
        return view;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.events);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
