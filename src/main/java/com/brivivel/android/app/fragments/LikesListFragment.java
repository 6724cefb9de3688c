/*
 * Shows the attendees who liked one timeline post or photo thread, with the like count as the
 * screen title and a menu action that likes or unlikes the thread for the current user. The set of
 * liker ids starts from the fragment arguments and is refetched each time `updates` fires, which
 * happens on swipe-to-refresh and after a successful like toggle. That one shared set drives three
 * consumers: the count, the `isLiked` flag and the sorted list shown in the adapter. Injected
 * fields and the argument fields are read in onCreate, so both must be filled before it runs.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LikesListFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Filled from the arguments under the same keys LikesListFragmentBuilder writes; onCreate
     * copies likedAttendeeIds into a set, so it must not be null by then.
     */
    String threadId;

    ArrayList<String> likedAttendeeIds;

    boolean isPhoto;

    /**
     * Set by LikesListFragment_MembersInjector.
     */
    ReactiveDataFacade reactiveDataFacade;
    HubSettingsReactiveDataset hubSettingsDataset;
    BookmarkController bookmarkController;
    SocialProvider socialProvider;
    FlowUtils flowUtils;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private AttendeeAdapter mAttendeeAdapter;
    /**
     * Number of likes used by getTitle; it starts at the argument list size and is replaced by the
     * size of each refetched set.
     */
    private int mCount;
    /**
     * Built once in onCreate but subscribed in onViewCreated, so each new view gets its own
     * subscription.
     */
    private Observable<List<Attendee>> mLikedAttendeeObservable;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Each onNext(null) starts a refetch through switchMap, which drops a fetch still in flight
     * when a newer refresh arrives.
     */
    private rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    /**
     * True when the current attendee's id is in the latest like set; it decides whether the menu
     * action calls unlike or like.
     */
    private boolean isLiked = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_likes_list;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);

        // Refreshes all attendees for the fragment's lifetime; the emitted value is ignored, and
        // the new data arrives through getAttendeeAllUpdates.
        addOnDestroySubscription(
                reactiveDataFacade.updateAttendeeAll()
                        .subscribe(RxUtils.nop()));

        mAttendeeAdapter.setOnItemClickListener(this::openAttendeeProfile);

        // initial ids from the arguments, then a fresh set after every refresh
        Observable<Set<String>> likes = Observable.<Set<String>>just(new HashSet<>(likedAttendeeIds))
                .concatWith(updates.switchMap(this::fetchThread))
                .replay(1)
                .refCount();

        mCount = likedAttendeeIds.size();
        // setupTitle reads getTitle, so mCount has to be set first.
        getBaseActivity().setupTitle(this);

        Observable<Attendee> me = reactiveDataFacade.getMyAttendeeUpdates();
        Observable<List<Attendee>> all = reactiveDataFacade.getAttendeeAllUpdates();

        // combineLatest emits only after me, all attendees and likes have each emitted, then again
        // on any change. Each result is an Observable holding one sorted list, which the identity
        // flatMap unwraps.
        mLikedAttendeeObservable = Observable.combineLatest(
                me,
                all,
                likes,
                LikesListFragment::combineLikes)
                .flatMap(rx.internal.util.UtilityFunctions.identity());

        // Recomputed whenever the like set or the current attendee changes.
        Observable<Boolean> isLikeObservable =
                Observable.combineLatest(
                        likes,
                        me,
                        LikesListFragment::filterByAttendees);

        // `likes` is shared through replay(1).refCount, so every subscriber sees the same latest
        // set and one refresh triggers one fetch.
        addOnDestroySubscription(
                likes.subscribe(this::onAttendeesChanged, LikesListFragment::logError));

        addOnDestroySubscription(
                isLikeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLikedChanged, LikesListFragment::logErrorSilently));
    }

    /**
     * Keeps only non-banned attendees whose id is in the set and emits them as one sorted list.
     */
    static Observable<List<Attendee>> combineLikes(Attendee currentAttendee, List<Attendee> al,
                                                   Set<String> likedAttendeeIs) {
        return Observable.from(al)
                .filter(attendee -> filterAttendee(likedAttendeeIs, attendee))
                .toSortedList((attendeeA, attendeeB) ->
                        compareAttendees(currentAttendee, attendeeA, attendeeB));
    }

    static Boolean filterAttendee(Set<String> likedAttendeeIs, Attendee attendee) {
        return !attendee.isBanned() && likedAttendeeIs.contains(attendee.id);
    }

    /**
     * The current attendee always sorts first, and the rest go by a case-sensitive badge name
     * compare, so "Zed" comes before "alice". With a null current attendee the list is in plain
     * name order.
     */
    static Integer compareAttendees(Attendee currentAttendee, Attendee attendeeA, Attendee attendeeB) {
        if (currentAttendee != null
                && attendeeA.id.equals(currentAttendee.id)) {
            return -1;
        }
        if (currentAttendee != null
                && attendeeB.id.equals(currentAttendee.id)) {
            return 1;
        }
        return attendeeA.badge.attrs.name.compareTo(attendeeB.badge.attrs.name);
    }

    /**
     * A null attendee counts as not liked, so the menu shows the like state.
     */
    static Boolean filterByAttendees(Set<String> likedIds, Attendee attendee) {
        if (attendee == null)
            return false;
        return likedIds.contains(attendee.id);
    }

    final void onAttendeesChanged(Set<String> likedIds) {
        mCount = likedIds.size();
    }

    static void logError(Throwable error) {
        Timber.e(error, "error settings likes count");
    }

    /**
     * Rebuilds the options menu and the title, which also picks up any new mCount.
     */
    final void onLikedChanged(Boolean liked) {
        isLiked = liked;
        getBaseActivity().supportInvalidateOptionsMenu();
        getBaseActivity().setupTitle(this);
    }

    static void logErrorSilently(Throwable error) {
        Timber.e(error, "error checking isLiked");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list), 1));
        mRecyclerView.setAdapter(mAttendeeAdapter);

        // likes replays its latest set, so a recreated view fills at once; doOnNext stops the
        // refresh spinner before the page is added.
        addOnDestroyViewSubscription(
                mLikedAttendeeObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::onLikesLoaded)
                        .subscribe(mAttendeeAdapter::addToPage));

        mSwipeRefreshLayout.setOnRefreshListener(this::_lambda$onViewCreated$15);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);

    }

    final void onLikesLoaded(List<Attendee> ignored) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Triggers a refetch of the thread and, separately, a hub settings update.
     */
    final void _lambda$onViewCreated$15() {
        updates.onNext(null);
        addOnDestroyViewSubscription(hubSettingsDataset.update()
                .subscribe(RxUtils.nop()));
    }

    @Override
    public String getTitle(Context context) {
        // mCount serves both as the plural quantity and as the format argument, e.g. 1 picks the
        // singular form and 3 the plural one.
        return context.getResources().getQuantityString(R.plurals.likes, mCount, mCount);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.likes_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // loginedAction hands an Attendee to _lambda$onOptionsItemSelected$19, which uses its id
        // when liking.
        if (item.getItemId() == R.id.like) {
            addOnDestroyViewSubscription(
                    flowUtils.loginedAction(this::_lambda$onOptionsItemSelected$19, getBaseActivity()));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The action follows the current isLiked state: unlike needs only the thread id, while like
     * also passes the acting attendee's id. The spinner stays on until finallyDo runs, on success
     * or error.
     */
    final void _lambda$onOptionsItemSelected$19(Attendee a) {
        final Observable<String> likeAction;
        if (isLiked) {
            likeAction = socialProvider.unlike(threadId);
        } else {
            likeAction = socialProvider.like(threadId, a.id);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        addOnDestroyViewSubscription(
                likeAction
                        .observeOn(AndroidSchedulers.mainThread())
                        .finallyDo(this::onLikeActionFinished)
                        .subscribe(this::onLikeToggled, this::onLikeError));
    }

    final void onLikeActionFinished() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Broadcasts the thread id locally so other screens can update, then refetches so the count,
     * list and isLiked follow the server.
     */
    final void onLikeToggled(String ignored) {
        Intent intent = new Intent("COM.BRIVIVEL.LIKE_REPLY_UPDATE");
        intent.putExtra("itemId", threadId);
        mLocalBroadcastManager.sendBroadcast(intent);
        updates.onNext(null);
    }

    final void onLikeError(Throwable e) {
        // The wording comes from isLiked at the time of the error, which still holds the state
        // from before the toggle.
        Utils.userError(getActivity(), e, "like unlike failed", "Can not %s", isLiked ? "dislike" : "like");
    }

    final void openAttendeeProfile(Attendee attendee) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }

    /**
     * isPhoto picks the photo or post endpoint. Errors turn into an empty stream so the switchMap
     * in `likes` keeps running and the last set stays.
     */
    final Observable<HashSet<String>> fetchThread(Void v) {
        return (isPhoto
                ? socialProvider.fetchTimelinePhotoThread(threadId)
                : socialProvider.fetchTimelinePostThread(threadId)
        ).flatMap(LikesListFragment::getLikes)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onFetchThreadError)
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * A failed refetch keeps the likes shown and the shared stream alive; it only stops the
     * spinner, if the view is still there, as the stream outlives it.
     */
    final void onFetchThreadError(Throwable error) {
        Timber.e(error, "error fetching likes");
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    static Observable<HashSet<String>> getLikes(TimelineDetails details) {
        // Hidden likes are dropped and repeated owners collapse, e.g. visible a, hidden b, visible
        // a gives {a}.
        return Observable.from(details.likes)
                .filter(LikesListFragment::isLikeVisible)
                .map(LikesListFragment::getLikeAttendeeId)
                .toList()
                .map(LikesListFragment::toLikeList);
    }

    static Boolean isLikeVisible(TimelineDetails.Like like) {
        return !like.hidden.status;
    }

    static String getLikeAttendeeId(TimelineDetails.Like like) {
        return like.ownerId;
    }

    static HashSet<String> toLikeList(List<String> ownerIds) {
        return new HashSet<>(ownerIds);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
