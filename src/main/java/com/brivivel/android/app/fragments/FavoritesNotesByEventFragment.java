/*
 * Lists the user's visible saved briefcase items grouped by event, one row per event with a name,
 * an icon and an item count, and opens the favorites and notes pager for the tapped event. When
 * the view is created, each briefcase list is split into a map from event key to the set of item
 * ids. Each key is turned into a row by reading that event's saved config, pulling it when none is
 * cached. The rows are sorted off the main thread and handed to the adapter on the main thread. A
 * separate subject drives pull-to-refresh sync, and every subscription is tied to view
 * destruction. The app's own entries use the key appId, or "s_" + appId in single mode, and both
 * map to a null event id when the pager or stage component is built.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FavoritesNotesByEventFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject @AppId String appId;

    /**
     * Decides whether briefcases filed under the app id itself are keyed as "s_" + appId instead
     * of appId.
     */
    @Inject @IsSingle boolean isSingle;

    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReactiveDataFacade dataFacade;
    @Inject AppMetadataHelper appMetadataHelper;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;

    @BindView(R.id.empty_view) View mEmptyView;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    /**
     * Created in onCreate rather than with the view, so it outlives view recreation and keeps its
     * last event list.
     */
    private EventFavoritesAdapter mAdapter;

    /**
     * Each emission requests one briefcase sync; the switchMap below drops the result of a sync
     * still running when a new refresh arrives.
     */
    private rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites_notes_event;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new EventFavoritesAdapter(getBaseActivity(), appMetadataHelper.getApplicationIconDrawable());
        mAdapter.setClickListener(this::onEventClicked);
    }

    final void onEventClicked(BookmarksEvent event) {
        String eventId = event.eventId;
        // App-level keys become a null event id, with the same rule as getComponentForEvent: with
        // appId "a1", both "a1" and "s_a1" give null, while "e7" stays "e7".
        String pureEventId = appId.equals(eventId) || ("s_" + appId).equals(eventId) ? null : eventId;

        FavoritesNotesPagerFragment fragment =
                FavoritesNotesPagerFragment.newInstance(appId, pureEventId);
        getBaseActivity().switchContent(fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // list init
        if (mRecyclerView.getAdapter() != mAdapter) {
            // The adapter survives across views, so it is attached only when this RecyclerView
            // does not already hold it.
            mRecyclerView.setAdapter(mAdapter);
        }
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                1
        ));

        // Pull-to-refresh starts off and is enabled only once a non-null profile arrives in
        // onProfileLoaded, and then only for social apps.
        mSwipeRefreshLayout.setEnabled(false);

        addOnDestroyViewSubscription(profileDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded));

        // pull to refresh init
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                    R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Shows the empty view when the adapter has no rows; setEvents calls notifyDataSetChanged,
        // which reaches onChanged after every load.
        RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };

        mAdapter.registerAdapterDataObserver(dataObserver);
        // Unregisters the observer when the view is destroyed, since the longer-lived adapter
        // would otherwise keep calling into the old view's empty view.
        addOnDestroyViewSubscription(rx.subscriptions.Subscriptions.create(() -> removeObserver(dataObserver)));

        // Every new briefcase map restarts row building through switchMap, which discards an
        // unfinished earlier build; sorting runs before observeOn, so only the adapter update
        // happens on the main thread.
        addOnDestroyViewSubscription(splitBriefcasesByEvent(briefcaseHelper, appId, isSingle)
                .switchMap(this::buildBookmarksEventList)
                .doOnNext(this::sortEvents)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEventsLoaded));

        // Sync results are materialized, so an error arrives as a notification instead of ending
        // this subscription, and later refreshes still work.
        addOnDestroyViewSubscription(updates.switchMap(this::syncBriefcases)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSyncResult));
    }

    final void onProfileLoaded(Profile profile) {
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    final void onRefresh() {
        updates.onNext((Void) null);
    }

    final void removeObserver(RecyclerView.AdapterDataObserver dataObserver) {
        mAdapter.unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * Collections.sort is stable, so the second sort keeps the alphabetical order within each
     * group: [B, app "Z", A] becomes [A, B, Z] and then [Z, A, B]. Only a key equal to appId gets
     * order 0, so an "s_" key sorts among the other events.
     */
    final void sortEvents(List<BookmarksEvent> events) {
        Collections.sort(events, Utils.compareBy((BookmarksEvent event) -> _lambda$null$4(event)));
        // also we will sort events itself - that event up, all the same -list down
        Collections.sort(events, Utils.compareBy(this::eventOrder));
    }

    static String _lambda$null$4(BookmarksEvent event) {
        return event.name;
    }

    final Integer eventOrder(BookmarksEvent event) {
        return event.eventId.equals(appId) ? 0 : 1;
    }

    final void onEventsLoaded(List<BookmarksEvent> events) {
        // Replaces the whole list; the adapter holds this instance, which was already sorted in
        // place.
        mAdapter.setEvents(events);
        timber.log.Timber.d("Event are %s", events.toString());
    }

    final Observable<? extends rx.Notification> syncBriefcases(Void aVoid) {
        return briefcaseHelper.sync().materialize();
    }

    final void onSyncResult(rx.Notification result) {
        // Stops the refresh indicator for every notification, completion included, not only for
        // the first item.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result.isOnNext()) {
            timber.log.Timber.d("breifcases synced", new Object[0]);
        } else if (result.isOnError()) {
            // Only an error is shown to the user; a completion notification only clears the
            // indicator.
            Utils.userError(getActivity(), result.getThrowable(), getString(R.string.can_not_update_favorites), "Briefcases sync error");
        }
    }

    private static Observable<Map<String, Set<String>>> splitBriefcasesByEvent(
            final BriefcaseHelper helper,
            final String appId,
            final boolean isSingle
    ) {
        // Each emitted briefcase list is regrouped from scratch, and switchMap drops a grouping
        // still in progress.
        return helper.getBriefcaseObservable()
                .switchMap(list -> splitBriefcases(isSingle, appId, list));
    }

    /**
     * Keeps only FeatureItemBriefcase elements that are not hidden, groups them by event key,
     * collects each group's item ids into a set and gathers the pairs into one map. An empty list
     * yields an empty map, and duplicate item ids within an event count once.
     */
    static Observable splitBriefcases(
            final boolean isSingle,
            final String appId,
            List<?> list) {
        Observable<rx.observables.GroupedObservable<String, FeatureItemBriefcase>> filteredBriefcases =
                Observable.from(list)
                        .ofType(FeatureItemBriefcase.class)
                        .filter(FavoritesNotesByEventFragment::isVisibleBriefcase)
                        .groupBy(briefcase -> eventKey(isSingle, appId, briefcase));

        Observable<Pair<String, Set<String>>> mappedBriefcases =
                filteredBriefcases
                        .flatMap(FavoritesNotesByEventFragment::bookmarkIds);

        // groupBy gives one group per key, so toMap never sees the same key twice.
        return mappedBriefcases
                .toMap(FavoritesNotesByEventFragment::firstOf, FavoritesNotesByEventFragment::secondOf);
    }

    static Boolean isVisibleBriefcase(FeatureItemBriefcase bc) {
        return !bc.isBriefcaseHidden();
    }

    static String eventKey(boolean isSingle, String appId, FeatureItemBriefcase bc) {
        String event = bc.getEvent();
        // With appId "a1" and isSingle true, event "a1" becomes "s_a1" and event "e2" stays "e2";
        // with isSingle false, "a1" stays "a1".
        return isSingle && appId.equals(event) ? "s_" + appId : event;
    }

    static Observable<Pair<String, Set<String>>> bookmarkIds(rx.observables.GroupedObservable<String, FeatureItemBriefcase> bookmarks) {
        @SuppressWarnings("unchecked")
        String eventId = (String) bookmarks.getKey();

        @SuppressWarnings("unchecked")
        Observable bookmarkIds = (Observable) bookmarks.map(FeatureItemBriefcase::getItemId)
                .lift(OperatorToObservableSet.instance());

        timber.log.Timber.d("set bookmarks id collected", new Object[0]);
        return bookmarkIds.map(ids -> pairOf(eventId, (Set) ids));
    }

    static Pair pairOf(final String eventId, final Set bookmarkIds) {
        return Pair.create(eventId, bookmarkIds);
    }

    static String firstOf(Pair pair) {
        return (String) pair.first;
    }

    static Set secondOf(Pair pair) {
        return (Set) pair.second;
    }

    /**
     * Builds one BookmarksEvent per map key. flatMap emits in completion order rather than key
     * order, which is why sortEvents runs afterwards, and a key whose loading fails is dropped, so
     * the list can be shorter than the map.
     */
    final Observable<List<BookmarksEvent>> buildBookmarksEventList(Map<String, Set<String>> bookmarks) {
        Observable<BookmarksEvent> bookmarkEventList = Observable
                .from(bookmarks.keySet())
                .flatMap(eventId -> loadEventBookmarks(bookmarks, eventId));

        return bookmarkEventList.toList();
    }

    final Observable loadEventBookmarks(Map bookmarks, String eventId) {
        HoustonProvider provider = getComponentForEvent(eventId).getHoustonProvider();

        timber.log.Timber.d("returning obs", new Object[0]);
        // The row count is the size of the id set for that key.
        return getBookmarksEvent(eventId, provider,
                ((Set) bookmarks.get(eventId)).size());
    }

    private Observable<BookmarksEvent> getBookmarksEvent(String eventId, HoustonProvider provider,
                                                         int bookmarkCount) {
        timber.log.Timber.d("before checking houston", new Object[0]);

        // Reads the event's cached config on the io scheduler, pulls a fresh one when the cached
        // value is null, and maps it to a row. Any error, including a bad cast in
        // toBookmarksEvent, ends in onEventError, which drops this one event.
        return provider.getSavedConfigObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(FavoritesNotesByEventFragment::logConfigEmitted)
                .flatMap(config -> configOrPull(provider, config))
                .doOnNext(FavoritesNotesByEventFragment::logGroupEmitted)
                .map(config -> toBookmarksEvent(eventId, bookmarkCount, config))
                .onErrorResumeNext(FavoritesNotesByEventFragment::onEventError);
    }

    static void logConfigEmitted(AppStageConfig config) {
        timber.log.Timber.d("config emited", new Object[0]);
    }

    /**
     * A null cached config triggers pullAndCache on the provider; otherwise the cached config is
     * re-emitted unchanged.
     */
    static Observable<AppStageConfig> configOrPull(HoustonProvider provider, AppStageConfig config) {
        final Observable<AppStageConfig> getConfigOrPull;
        if (config == null) {
            getConfigOrPull = provider.pullAndCache();
        } else {
            getConfigOrPull = Observable.just(config);
        }
        return getConfigOrPull;
    }

    static void logGroupEmitted(AppStageConfig config) {
        timber.log.Timber.d("group emited2", new Object[0]);
    }

    final BookmarksEvent toBookmarksEvent(String eventId, int bookmarkCount, AppStageConfig config) {

        BookmarksEvent event;
        // Config details other than AppConfigDetails are cast to EventConfigDetails, so any other
        // type throws inside map and the event is skipped.
        ConfigDetails details = config.data;

        if (details instanceof AppConfigDetails) {

            String label = ((AppConfigDetails) details).appearance.label;

            // A null or empty appearance label falls back to the application name.
            String name = TextUtils.isEmpty(label) ? appMetadataHelper.getApplicationName() : label;

            // "APP_ICON" is a marker that tells the adapter to show the app icon drawable instead
            // of loading a URL.
            event = new BookmarksEvent(name, eventId,
                    "APP_ICON", bookmarkCount);

        } else {
            EventCard card = ((EventConfigDetails) details).card;

            timber.log.Timber.d("returning bookmark event", new Object[0]);
            event = new BookmarksEvent(card.name, eventId,
                    (String) Utils.nullSafe(() -> iconUrl(card)), bookmarkCount);
        }

        return event;
    }

    static String iconUrl(EventCard card) {
        return card.icon.getURL();
    }

    // trying to recover from any error by returning empty
    static Observable onEventError(Throwable throwable) {
        timber.log.Timber.e(throwable, "error while loading event data");
        // Completing empty removes only the failed event from the list and does not fail the whole
        // build.
        return Observable.empty();
    }

    private AppStageComponent getComponentForEvent(String eventId) {
        final String pureEventId;
        if (appId.equals(eventId) || ("s_" + appId).equals(eventId)) {
            pureEventId = null;
        } else {
            pureEventId = eventId;
        }

        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(getActivity());
        // Each key gets its own stage component for the app, so the config and provider are looked
        // up per event.
        AppStageComponent component = app.getOrCreateAppStageComponent(appId, pureEventId);
        return component;
    }

    // adapter for recycler view

    static class EventFavoritesAdapter extends RecyclerView.Adapter<EventFavoritesAdapter.EventViewHolder> {

        Drawable appIconDrawable;
        Context context;
        LayoutInflater inflater;

        /**
         * Starts as an empty list, so getItemCount is 0 before the first load.
         */
        List<BookmarksEvent> events = Collections.emptyList();

        EventClickListener clickListener;

        EventFavoritesAdapter(Context context, Drawable appIconDrawable) {
            this.context = context;
            this.appIconDrawable = appIconDrawable;
            this.inflater = LayoutInflater.from(context);

        }

        @Override
        public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EventViewHolder(inflater.inflate(R.layout.adapter_item_event_favorites, parent, false));
        }

        @Override
        public void onBindViewHolder(EventViewHolder holder, int position) {
            BookmarksEvent event = events.get(position);
            holder.mName.setText(event.name);
            holder.mCount.setText(String.valueOf(event.count));

            if ("APP_ICON".equals(event.iconUrl)) {
                // Cancels any pending Picasso load on a recycled holder, so a late image cannot
                // overwrite the app icon.
                com.squareup.picasso.Picasso.with(context).cancelRequest(holder.mIcon);
                holder.mIcon.setImageDrawable(appIconDrawable);
            } else {
                com.squareup.picasso.Picasso.with(context)
                        .load(event.iconUrl)
                        .placeholder(R.drawable.placeholder_event)
                        .fit()
                        .into(holder.mIcon);
            }

            // The listener is set on each bind and captures that row's event, so a recycled view
            // always reports its current row.
            holder.itemView.setOnClickListener(view -> onItemClicked(event, view));
        }

        final void onItemClicked(BookmarksEvent event, View view) {
            clickListener.onEventClicked(event);
        }

        public void setEvents(List<BookmarksEvent> events) {
            this.events = events;
            notifyDataSetChanged();
        }

        public void setClickListener(EventClickListener clickListener) {
            this.clickListener = clickListener;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        static class EventViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.icon) ImageView mIcon;
            @BindView(R.id.name) TextView mName;
            @BindView(R.id.count) TextView mCount;

            public EventViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        interface EventClickListener {
            void onEventClicked(BookmarksEvent eventClicked);
        }

    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites_notes);
    }

    @Override
    public boolean startInModalMode() {
        // Always asks to start in modal mode.
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the @Inject fields from the app stage component.
        component.inject(this);
    }
}
