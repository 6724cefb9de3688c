/*
 * Shows the event's notifications in a sticky-header list with pull-to-refresh, and opens a modal
 * event screen when a story notification is tapped. When the view is created it joins the latest
 * notifications with the latest event-card tuples and swaps both into the adapter on the main
 * thread, and it shows an empty view whenever the adapter has no items. While resumed it polls for
 * notification updates, syncs the briefcase once a profile exists and stores a read marker for the
 * first notification. Each Rx subscription goes to addOnDestroyViewSubscription,
 * addOnPauseSubscription or addOnDestroySubscription, depending on the lifecycle stage it belongs
 * to.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.NotificationsAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NotificationCenterFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * Qualifier that picks the app-id String binding; NotificationCenterFragment_MembersInjector
     * assigns this and the other package-private fields below.
     */
    @AppId
    String appId;
    ReminderHelper reminderHelper;
    BriefcaseHelper briefcaseHelper;
    AppMetadataHelper appMetadataHelper;
    ReactiveDataFacade reactiveDataFacade;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    HoustonProvider houstonProvider;
    /**
     * ButterKnife binds these views from the fragment's layout; they are only usable once the view
     * exists, which is why all list setup sits in onViewCreated.
     */
    @BindView(R.id.empty_list_layout) View mNoNotificationsView;
    @BindView(R.id.empty_list_image) ImageView mNoNotificationsImageView;
    @BindView(R.id.notifications_list) StickyListHeadersListView mListView;
    @BindView(R.id.swipe_container) NotifyingSwipeRefreshLayout mListSwipeRefresh;

    public static NotificationCenterFragment newInstance() {
        return new NotificationCenterFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notification_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host that this fragment contributes to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps list rows from being drawn beneath the sticky section header.
        mListView.setDrawingListUnderStickyHeader(false);
        final NotificationsAdapter adapter = new NotificationsAdapter(getActivity(), appMetadataHelper, briefcaseHelper);
        mListView.setAdapter(adapter);
        // Whenever the adapter reports a change, the empty view is shown if the adapter has no
        // items and hidden otherwise.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                mNoNotificationsView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        // combineLatest waits until both the notification stream and the event-tuple stream have
        // emitted once, then emits again whenever either one emits, pairing the new value with the
        // other stream's latest; observeOn moves delivery to the main thread, so the adapter and
        // views are only touched there.
        addOnDestroyViewSubscription(Observable //get updates from facade
                .combineLatest(reactiveDataFacade.getNotifications(),

                        reactiveDataFacade.getEventTuplesListUpdates(),

                        ListPairFunction.getInstance())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(NotificationCenterPairAction.create(this, adapter),
                        NotificationCenterNotificationsErrorAction.getInstance()));

        // The reminder subscription is kept until the view is destroyed, like the list
        // subscription above.
        addOnDestroyViewSubscription(reminderHelper.updateReminderNotifications());

        setupSwipeToRefresh(mListSwipeRefresh);
    }

    /**
     * Takes the combined pair, hides the empty view, maps each event tuple's first.id to its
     * second value and swaps the list and map into the adapter. If two tuples share an id, the
     * later one in the list wins. The click listener is set again on every load and is bound to
     * the same adapter.
     */
    final void onNotificationsAndEventsLoaded(NotificationsAdapter notificationsAdapter, Pair<List<Notification>, List<ReactiveDataFacade.EventCardTuple>> event) {
        List<Notification> list = event.first;
        mNoNotificationsView.setVisibility(View.GONE);
        List<ReactiveDataFacade.EventCardTuple> eventCardTupleList = event.second;

        timber.log.Timber.d(list.toString());
        Map map = new HashMap<>();

        for (ReactiveDataFacade.EventCardTuple tuple : eventCardTupleList) {
            map.put(tuple.first.id, tuple.second);
        }

        notificationsAdapter.swap(list, map);
        mListView
                .setOnItemClickListener(NotificationCenterItemClickListener
                        .create(this, notificationsAdapter));
    }

    /**
     * Only notifications that are AbstractStory instances open anything; any other type is
     * ignored. The position indexes into the list last swapped into the adapter.
     */
    final void onItemClick(NotificationsAdapter notificationsAdapter, AdapterView<?> parent, final View v, int position, final long id) {
        Notification notification = notificationsAdapter.getItem(position);
        if (notification instanceof AbstractStory) {
            AbstractStory as = (AbstractStory) notification;
            Intent intent = handleAbstractStoryClick(getBaseActivity(), as, appId);
            getBaseActivity().startActivity(intent);
        }
    }

    static void logNotificationsError(Throwable error) {
        timber.log.Timber.e(error, "error while listening for notifications");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notification_center);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    private void setupSwipeToRefresh(NotifyingSwipeRefreshLayout listSwipeRefresh) {
        listSwipeRefresh.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

        listSwipeRefresh.setOnRefreshListener(NotificationCenterSwipeRefreshListener.create(this, listSwipeRefresh));
    }

    /**
     * Asks the facade for fresh notifications; finallyDo runs its action after either completion
     * or error, and since it follows observeOn, that happens on the main thread.
     */
    final void refreshNotifications(NotifyingSwipeRefreshLayout listSwipeRefresh) {
        addOnDestroyViewSubscription(reactiveDataFacade.updateNotifications()

                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(NotificationCenterRefreshAction.create(listSwipeRefresh))

                .subscribe(NotificationCenterNotificationsAction.getInstance(),
                        NotificationCenterLoadErrorAction.getInstance()));
    }

    static void stopRefreshing(NotifyingSwipeRefreshLayout pl) {
        pl.setRefreshing(false);
    }

    static void onNotificationsUpdated(List<Notification> ns) {
    }

    static void logRefreshError(Throwable error) {
        timber.log.Timber.e(error, "");
    }

    /**
     * A TimeLinePostContentEntry opens PostDetailsFragment for that entry id with false; any other
     * entry opens PhotoDetailsFragment with a one-element id array at index 0. Either fragment is
     * wrapped in a ModalEventActivity intent for the story's event id.
     */
    public static Intent handleAbstractStoryClick(Context context, AbstractStory as, String appId) {
        String eid = as.getEvent();

        Fragment f;

        AbstractTimeLineContentEntry entry = as.entry.target;
        if (entry instanceof TimeLinePostContentEntry) {
            f = PostDetailsFragment.newInstance(entry.id, false);
        } else {
            f = PhotoDetailsFragment.newInstance(new String[]{entry.id}, 0);
        }
        Intent intent = ModalEventActivity.intent(context, appId, eid, f);

        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // poll for notification updates
        final ReactiveDataFacade provider = reactiveDataFacade;
        // interval(5, 60, SECONDS) emits tick 0 after 5 s, tick 1 at 65 s, tick 2 at 125 s and so
        // on, and each tick becomes an update request. flatMap does not cancel earlier requests,
        // so a request that takes longer than 60 s overlaps the next one. The pause subscription
        // stops the polling while the fragment is not resumed, and every resume starts a new poll.
        addOnPauseSubscription(Observable
                .interval(5L, 60L, TimeUnit.SECONDS)
                .flatMap(NotificationCenterResumeCounterMapper.create(provider))
                .subscribe(NotificationCenterResumeListAction.getInstance(),
                        NotificationCenterResumeUpdateErrorAction.getInstance()));

        // sync the briefcase once a profile is present
        final BriefcaseHelper helper = briefcaseHelper;
        // first() takes the first profile that passes the filter and then ends the profile stream;
        // if that stream completes without one, first() sends an error to the error action.
        // switchMap drops the running sync whenever the briefcase stream emits a new list.
        addOnPauseSubscription(profileDataset.getUpdates()
                .filter(NotificationCenterProfileMapper.getInstance())
                .first()
                .flatMap(NotificationCenterBriefcaseMapper
                        .create(helper))
                .switchMap(NotificationCenterBriefcaseFunction
                        .create(helper))
                .subscribe(NotificationCenterListAction.getInstance(),
                        NotificationCenterErrorAction.getInstance()));

        // store a read marker for the notifications
        addOnDestroySubscription(reactiveDataFacade
                .getNotifications()

                .first()
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())

                .map(NotificationIdFunction.getInstance())

                .take(1)

                .subscribe(NotificationCenterStringAction.create(this),
                        NotificationCenterResumeErrorAction.getInstance()));
    }

    /**
     * The tick value is ignored; every tick triggers the same full update.
     */
    static Observable<List<Notification>> updateNotificationsOnTick(ReactiveDataFacade facade, Long tick) {
        return facade.updateNotifications();
    }

    static void logNotificationUpdated(List<Notification> ns) {
        timber.log.Timber.d("notification updated");
    }

    static void logNotificationUpdateError(Throwable error) {
        timber.log.Timber.e(error, "notification update error");
    }

    /**
     * Returns false only for a null profile, so any non-null profile passes.
     */
    static Boolean isProfileSet(Profile profile) {
        return profile != null;
    }

    /**
     * Emits an empty list at once, then the helper's briefcase values sampled once a minute:
     * sample forwards the latest value seen in each minute and nothing for a minute without a new
     * value. Thanks to the leading empty list, a subscriber gets a value right away instead of
     * after the first sample window. The profile argument is not used.
     */
    static Observable loadBriefcase(BriefcaseHelper helper, Profile profile) {
        Observable empty = Observable.just(Collections.emptyList());
        Observable briefcases = helper.getBriefcaseObservable().sample(1L, TimeUnit.MINUTES);
        return empty.concatWith(briefcases);
    }

    /**
     * The list only triggers the call; sync() is invoked without it.
     */
    static Observable syncBriefcase(BriefcaseHelper helper, List briefcase) {
        return helper.sync();
    }

    static void logBriefcaseSynced(List breefcase) {
        timber.log.Timber.d("Briefcase synced, numbers of breifcases = %d", breefcase.size());
    }

    static void logBriefcaseSyncError(Throwable error) {
        timber.log.Timber.e(error, "Silent briefcase sync error");
    }

    /**
     * Wraps the payload in a NotificationReadBriefcase and stores it locally through the briefcase
     * helper.
     */
    final void saveNotificationRead(String ncPayload) {
        briefcaseHelper.saveLocal(new NotificationReadBriefcase(ncPayload));
    }

    static void logNotificationReadSaveError(Throwable error) {
        timber.log.Timber.e(error, "error while ncRead saving");
    }

    /**
     * Lets the stage component fill the injected fields; they stay null until this runs, so it
     * must run before onViewCreated and onResume use them.
     */
    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
