/*
 * Shows one attendee's profile: a header with attendee info, a placeholder used when there is no
 * activity, a timeline of that attendee's activity items, a floating action menu and toolbar
 * items. onCreate builds the long-lived streams: the `updates` subject restarts loading work, and
 * `isMeSubject`, fed by onAttendeeLoaded, chooses where mAttendeeObservable takes the attendee
 * from and whether contact scan is offered. onViewCreated binds the views and subscribes to those
 * streams; view-scoped subscriptions end with the view, the rest with the fragment. attendeeId and
 * the injected fields must be set before onCreate, which already reads them.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.UserTimelineContent;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MultipleListenerScrollable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.UtilityFunctions;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the AttendeeProfileHost by exposing mAttendeeObservable and isMeSubject, and passes
 * itself to the info and social controllers.
 */
public class AttendeeProfileFragment extends BaseAppFragment implements
        SocialAdapterContainer, AttendeeProfileHost, AppStageInjectable {

    /**
     * True because the fragment installs its own Toolbar in onViewCreated.
     */
    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_activity;
    }

    /**
     * The following collaborators are filled in by injectMembers; onCreate already calls
     * keenHelper and other fields, so injection must happen first.
     */
    SocialProvider socialProvider;

    HoustonProvider houstonProvider;

    ReactiveDataFacade reactiveDataFacade;

    MyAttendeeDataset myAttendeeDataset;

    BadgeTagsReactiveDataset badgeTagsDataset;

    HubSettingsReactiveDataset hubSettingsDataset;

    KeenHelper keenHelper;

    GuideActionFabController guideActionFabController;

    AttendeeInfoController attendeeInfoController;

    AttendeeSocialController attendeeSocialController;

    /**
     * Becomes true only in onAttendeeLoaded when the ids match and is never reset here; it
     * controls the settings item and the FAB mode.
     */
    private boolean mIsOurAttendee = false;
    private boolean mShowContactScan = false;

    /**
     * Set from the fragment arguments by AttendeeProfileFragmentBuilder.injectArguments.
     */
    String attendeeId;

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fam)
    FloatingActionMenu mMenuFab;

    /**
     * Added below every recycler item except the empty placeholder.
     */
    @BindDimen(R.dimen.timeline_item_vertical_margin)
    int mItemsMargin;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    private TimeLineAdapter mTimeLineAdapter;
    private Observable<Attendee> mAttendeeObservable;
    private ItemStreamer<AttendeeActivityItem, AttendeeActivityItemsResponse> mStreamer;

    /**
     * Seeded with a null value so each new subscriber gets one emission at once, which starts the
     * first load; triggerUpdates pushes further ones.
     */
    private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);
    /**
     * Has no initial value, so everything derived from it waits until onAttendeeLoaded first
     * emits.
     */
    private BehaviorSubject<Boolean> isMeSubject = BehaviorSubject.create();

    /**
     * Null until our own attendee is loaded; it is passed to GeneralSettingsFragment.
     */
    private String myAttendeeBadgeId;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.details);
    }

    @Override
    public void disableSwipeToRefresh(boolean shouldDisable) {
        mSwipeLayout.setEnabled(!shouldDisable);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs attendeeId to be set already, because it is read before any view exists.
        keenHelper.reportViewActivityScreenOf(attendeeId);

        mStreamer = ItemStreamer.createStreamer(AttendeeProfileCursorFunc.create(this));

        // With switchMap, each `updates` emission drops the inner work started by the previous
        // one. The nop subscriber only keeps the chain alive, so the work is done by the side
        // effects of the inner observable.
        addOnDestroySubscription(
                updates
                        .asObservable()
                        .switchMap(OnCreateVoidMapper.create(this))
                        .subscribe(RxUtils.nop()));

        addOnDestroySubscription(
                myAttendeeDataset.getUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnCreateAttendeeAction.create(this)));

        // distinctUntilChanged stops the same flag from restarting the switchMap when it is
        // emitted again.
        addOnDestroySubscription(
                isMeSubject.distinctUntilChanged()
                        .switchMap(OnCreateBooleanFunction.create(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnCreateBooleanAction.create(this)));

        // replay(1).refCount() lets the many subscribers in onViewCreated share one upstream and
        // hands late subscribers the latest attendee. When the last subscriber leaves, the
        // upstream is dropped and starts again on the next subscription.
        mAttendeeObservable = isMeSubject
                .distinctUntilChanged()
                .switchMap(OnCreateBooleanMapper.create(this))
                .replay(1)
                .refCount();

        // Created here rather than in onViewCreated, so the adapter and its items outlive a
        // recreated view.
        mTimeLineAdapter = new TimeLineAdapter(this);
    }

    final Observable fetchActivity(String attendeeId) {
        // Passes both the given id and this fragment's attendeeId to the provider.
        return socialProvider.activityFetch(attendeeId, this.attendeeId);
    }

    final Observable refreshAll(Void aVoid) {
        // zip waits for one value from each source (badge tags update, hub settings update, and
        // the last value of the houston refresh) before emitting. onErrorReturn turns a failure of
        // any of them into one ordinary value, so the chain does not end with an error.
        return Observable.zip(
                badgeTagsDataset.update(),
                hubSettingsDataset.update(),
                houstonProvider
                        .refresh()
                        .last(),
                ListHubSettingsBooleanCombiner.getInstance())
                .onErrorReturn(ThrowableFunction.getInstance());
    }

    static Object combineResults(List list, HubSettings hubSettings, Boolean aBoolean) {
        return null;
    }

    static Object ignoreError(Throwable throwable) {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Nop
    }

    /**
     * A null attendee or a different id counts as "not me". For example, with attendeeId "a1", an
     * attendee with id "a1" emits true and records its badge id, so its badge must not be null.
     * The settings item is only shown once invalidateToolbarMenu runs again.
     */
    final void onAttendeeLoaded(Attendee attendee) {
        if (attendee != null && attendee.id.equals(attendeeId)) {
            mIsOurAttendee = true;
            isMeSubject.onNext(true);
            mTimeLineAdapter.setMyAttendeeId(attendee.id);
            myAttendeeBadgeId = attendee.badge.id;
        } else {
            isMeSubject.onNext(false);
        }
    }

    final Observable loadHubSettingsIfMe(Boolean isMe) {

        Timber.d("Is it Me You looking for %s", isMe);

        // For our own profile this follows the hub settings updates; for anyone else it is a
        // single false.
        return isMe ?
                hubSettingsDataset
                        .getUpdates()
                        .map(HubSettingsFunction.getInstance())
                :
                Observable.just(false);
    }

    static Boolean leadsEnabled(HubSettings settings) {
        return settings.leadsEnabled;
    }

    final void updateContactScan(Boolean isContactScanEnabled) {
        // Re-runs invalidateToolbarMenu, which also applies the current mIsOurAttendee.
        mShowContactScan = isContactScanEnabled;
        invalidateToolbarMenu();
    }

    final Observable loadUpdatesForMe(Boolean isMe) {
        Timber.d("isMe == %b", isMe);
        // For our own profile this follows myAttendeeDataset directly. Otherwise, each `updates`
        // emission switches to a new inner stream built by OnNullVoidFunction.
        return isMe ? myAttendeeDataset.getUpdates() : updates.switchMap(OnNullVoidFunction.create(this));
    }

    final Observable fetchAttendee(Void aVoid) {
        return socialProvider.attendeeFetch(attendeeId);
    }

    @Override
    public void injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public Observable<Attendee> getAttendeeObservable() {
        // Errors are swallowed here, so host consumers see the stream end without values. The
        // fragment's own subscriptions use mAttendeeObservable directly and still receive the
        // error.
        return mAttendeeObservable.onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<Boolean> isMe() {
        // Returned as the subject itself; as a BehaviorSubject it hands each new subscriber the
        // latest flag.
        return isMeSubject;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar);
        mToolbar.setTitle(getTitle(getActivity()));

        createOptionsMenu();

        addOnDestroyViewSubscription(
                houstonProvider.getApplicationColor()
                        .subscribe(OnViewCreatedIntegerAction.create(this)));

        // The progress state stays until the combined content stream below lets a value through.
        // Disabling state saving keeps a restore from bringing back an old state.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        mProgressLayout.setSaveEnabled(false);

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with the recycler as parent but not attached, so the views get RecyclerView
        // layout params and the HeaderViewAdapter can place them.
        final View attendeeInfoView = inflater.inflate(R.layout.layout_attendee_info, mRecyclerView, false);
        final View emptyView = inflater.inflate(R.layout.empty_attendee_activity, mRecyclerView, false);
        final View emptyTextView = emptyView.findViewById(R.id.activity_placeholder_text_view);

        final View attendeeSocialLayout = attendeeInfoView.findViewById(R.id.attendee_social_layout);

        addOnDestroyViewSubscription(
                attendeeInfoController.bindView(attendeeInfoView, getBaseActivity(), this));

        addOnDestroyViewSubscription(
                attendeeSocialController.bindView(attendeeSocialLayout,
                        getBaseActivity(), this, socialNetworkManager));

        // The info header comes first, then the empty placeholder, then the timeline items.
        final HeaderViewAdapter adapter =
                new HeaderViewAdapter<>(Arrays.asList(attendeeInfoView, emptyView), mTimeLineAdapter);

        // Wraps the recycler so bindFab can later attach its hide-on-scroll listener beside other
        // listeners.
        MultipleListenerScrollable listenerScrollable = new MultipleListenerScrollable(mRecyclerView);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Compared by identity: only the placeholder view gets no bottom margin.
                if (view != emptyView) {
                    outRect.bottom += mItemsMargin;
                }
            }
        });

        mRecyclerView.setAdapter(adapter);
        addOnDestroyViewSubscription(
                mTimeLineAdapter
                        .getUpdatesRequests()
                        .subscribe(OnViewCreatedUpdateRequestAction.create(this)));

        // attendee id -> badge map, used to refresh badges inside activity items
        Observable allAttendees = reactiveDataFacade
                .getAttendeeAllUpdates()
                .flatMap(OnViewCreatedListFunction.getInstance());


        // Because of withLatestFrom, pages from the streamer are dropped until allAttendees has
        // emitted at least once. combineLatest then re-emits whenever our own attendee changes.
        // replay(1).refCount() shares one upstream between the two subscribers below.
        Observable activityItems =
                Observable.combineLatest(
                        mStreamer.getStream(30)
                                .withLatestFrom(allAttendees, AttendeeProfileListMapFunc.getInstance()),
                        myAttendeeDataset.getUpdates(),
                        AttendeeListPairFunc.getInstance())
                .map(AttendeeProfilePairFunc.getInstance())
                .replay(1)
                .refCount();

        addOnDestroyViewSubscription(
                activityItems
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AttendeeProfileListAction.create(this, emptyTextView),
                                AttendeeProfileErrorAction.getInstance())
        );

        final AttendeeVCardController vCardController = new AttendeeVCardController();

        // An attendee emitted before any hub settings value is dropped by withLatestFrom, so the
        // FAB is not set up for it.
        addOnDestroyViewSubscription(
                mAttendeeObservable
                        .withLatestFrom(
                                hubSettingsDataset.getUpdates(),
                                AttendeeSettingsPairFunc.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AttendeeProfilePairAction.create(this, listenerScrollable, vCardController),
                                OnViewCreatedErrorAction.create(this)));

        // materialize turns values, the error and completion into Notification items, so this
        // subscriber hears about each of them without the stream ending in onError.
        addOnDestroyViewSubscription(
                mAttendeeObservable
                        .materialize()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnViewCreatedDataAction.create(this)));

        // content is shown once both the activity and the attendee have arrived
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        activityItems
                            .map(OnViewCreatedListMapper.getInstance())
                            .startWith(false),

                        mAttendeeObservable
                                .map(OnViewCreatedAttendeeMapper.getInstance())
                                .startWith(false),

                        OnViewCreatedBooleanPairCombiner.getInstance())
                        .filter(UtilityFunctions.identity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnViewCreatedBooleanAction.create(this),
                                OnViewCreatedFailureAction.create(this))
        );

        // Reacts only to a true isMe, once per change, so this chain runs only for our own
        // profile.
        final Observable isBookmarkSubscription = isMeSubject
                .filter(UtilityFunctions.identity())
                .distinctUntilChanged()
                .switchMap(OnViewCreatedBooleanMapper.create(this))
                .switchMap(OnViewCreatedVoidMapper.create(this));

        addOnDestroyViewSubscription(
                isBookmarkSubscription
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnViewCreatedResultAction.create(this)));

        // Unlike its neighbours, this subscription is tied to the fragment's lifetime, not the
        // view's.
        addOnDestroySubscription(
                mAttendeeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OnViewCreatedAttendeeAction.getInstance(),
                                OnViewCreatedThrowableAction.create(this)));

        mSwipeLayout.setOnRefreshListener(OnRefreshAction.create(this));
    }

    final void setToolbarColor(Integer color) {
        mToolbar.setBackgroundColor(color);
    }

    /**
     * Ignores the request's contents: it asks the streamer for an update with null bounds and 30.
     */
    final void onUpdateRequest(BaseSocialContentAdapter.UpdateRequest r) {
        mStreamer.updateFromTo(null, null, 30);
    }

    static Observable listToObservable(List list) {

        // toMap emits a single map, and only after the whole list has been read.
        return Observable
                .from(list)
                .toMap(AttendeeFilterFunction.getInstance(), AttendeeMapperFunction.getInstance());
    }

    static String attendeeId(Attendee attendee) {
        return attendee.id;
    }

    static Badge attendeeBadge(Attendee attendee) {
        return attendee.badge;
    }

    /**
     * Changes the items in place and returns the same list; only UserTimelineContent items get
     * their badge replaced.
     */
    static List replaceBadges(List activityItems, Map attendees) {
        Func1 badgeResolver = AttendeeMapFunction.create(attendees);

        for (AttendeeActivityItem item : (List<AttendeeActivityItem>) activityItems) {
            if (item instanceof UserTimelineContent) {
                ((UserTimelineContent) item).replaceBadge(badgeResolver);
            }
        }

        return activityItems;
    }

    static Badge resolveBadge(Map m, Attendee key) {

        // Falls back to the attendee's own badge. For example, with a map {"a1" -> B2}, key id
        // "a1" gives B2, while id "a2" gives key.badge.
        Badge badge =  (Badge) m.get(key.id);

        return badge != null ? badge : key.badge;
    }

    static List filterHiddenItems(Pair pair) {

        List activityItems = (List) pair.first;
        Attendee attendee    = (Attendee) pair.second;

        // A null attendee is passed to the filter as a null id, together with an empty map.
        return TimeLineAgregator.filterHidden(
                activityItems, attendee != null ? attendee.id : null, Collections.emptyMap());
    }

    final void updateEmptyState(View emptyView, List activityItems) {
        // The placeholder is visible only when the list is empty; the list still replaces the
        // adapter's contents.
        emptyView.setVisibility(activityItems.isEmpty() ? View.VISIBLE : View.GONE);
        mTimeLineAdapter.swap(activityItems);
    }

    static void logActivityError(Throwable throwable) {
        Timber.e(throwable, "attendee activity error");
    }

    final void bindFab(Scrollable listener,
                                    AttendeeVCardController fabController,
                                    Pair pair) {

        // For someone else's profile, the menu is shown, hides on scroll, and gets the
        // bookmark/notes and vCard buttons. pair.first is used both as a Bookmarkable and as an
        // Attendee, and pair.second as HubSettings. For our own profile the menu is hidden.
        if (!mIsOurAttendee) {

            mMenuFab.showMenuButton(false);
            Utils.hideFABOnScroll(mMenuFab, listener);
            addOnDestroyViewSubscription(
                    guideActionFabController.bindBookmarkAndNotesButton((Bookmarkable) pair.first, mMenuFab, getBaseActivity())
            );
            fabController.bindVCardButton((FloatingActionButton) ButterKnife.findById(mMenuFab, R.id.menu_vcard),
                    ((Attendee) pair.first).badge.attrs,
                    (HubSettings) pair.second, getBaseActivity()
            );

        } else {
            mMenuFab.hideMenuButton(false);
        }
    }

    final void onFabError(Throwable throwable) {
        mMenuFab.hideMenuButton(false);
        Timber.e(throwable, "failed to setup fab on attendee screen");
    }

    final void stopRefreshing() {
        mSwipeLayout.setRefreshing(false);
    }

    final void onSwipeLayoutReady(Notification event) {
        // post queues the runnable on the UI thread to run after the messages already pending for
        // the swipe layout.
        mSwipeLayout.post(PostRunnable.create(this));
    }

    static Boolean alwaysTrueList(List list) {
        return true;
    }

    static Boolean alwaysTrueAttendee(Attendee attendee) {
        return true;
    }

    static Boolean bothTrue(Boolean b1, Boolean b2) {
        return b1 && b2;
    }

    static Boolean returnFalse(Throwable throwable) {
        return false;
    }

    final void showContent(Boolean okay) {
        // The argument is ignored; any value that gets through switches to content.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    final void showLoadError(Throwable throwable) {
        mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.can_not_load_attendee_details));
        Timber.e(throwable, "attendee profile error");
    }

    final Observable returnUpdates(Boolean isMe) {
        // Ignores isMe and always returns the shared `updates` subject.
        return updates;
    }

    final Observable updateMyAttendee(Void aVoid) {
        // materialize plus take(1) ends the stream at the first notification, whether it is a
        // value, an error or a completion, so a failed update never arrives as onError.
        return myAttendeeDataset.update()
                .materialize()
                .take(1);
    }

    final void stopSwipeRefresh(Notification event) {
        mSwipeLayout.setRefreshing(false);
    }

    static void logAttendeeName(Attendee attendee) {
        String attendeeName = attendee.badge.attrs.name;
    }

    final void showUserError(Throwable throwable) {
        Utils.userError(getActivity(),
                throwable,
                getString(R.string.can_not_load_attendee_details),
                "attendee loading error");

        // After reporting the error, it closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    final void triggerUpdates() {
        // Restarts the switchMap chains that are driven by `updates`.
        updates.onNext((Void) null);
    }

    private void createOptionsMenu() {
        mToolbar.inflateMenu(R.menu.attendee_profile);

        mToolbar.setOnMenuItemClickListener(
                CreateOptionsMenuItemClickListener.create(this));

        // Called right after inflation so that both items start hidden unless the flags are
        // already true.
        invalidateToolbarMenu();
    }

    /**
     * Returns true only for the settings and QR items. Settings opens only when a network is
     * available; otherwise an alert is shown.
     */
    final boolean handleMenuItemClick(MenuItem menuItem) {
        boolean processed = true;
        if (menuItem.getItemId() == R.id.menu_settings) {
            if (!Utils.isNetworkAvailable(getActivity())) {
                Utils.showAlert(getActivity(),
                        getString(R.string.alert),
                        getString(R.string.no_internet_connection));
            } else {
                getBaseActivity().switchContent(
                        GeneralSettingsFragment.newInstance(myAttendeeBadgeId));
            }
        } else if (menuItem.getItemId() == R.id.menu_qr) {
            getBaseActivity().switchContent(ContactScanFragment.newInstance());
        } else {
            processed = false;
        }
        return processed;
    }

    private void invalidateToolbarMenu() {
        // The menu must already be inflated, because findItem returns null for an item that is not
        // present.
        mToolbar
                .getMenu()
                .findItem(R.id.menu_settings)
                .setVisible(mIsOurAttendee);
        mToolbar
                .getMenu()
                .findItem(R.id.menu_qr)
                .setVisible(mShowContactScan);
    }
}
