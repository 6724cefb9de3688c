/*
 * Shows the timeline feed in a RecyclerView whose first row is a header, with floating buttons to
 * compose a message or photo post, pull-to-refresh, and a strip of failed posts that can be
 * retried or cancelled. Lists come from the injected aggregator: onResume subscribes to
 * agregate(), and onNewItems either swaps each list into the adapter or shows a "new items"
 * button, depending on followUpdates, which the scroll listener keeps current. loadNewer, the
 * bottom-of-list older load and updateViewport all pass content item ids taken from the adapter to
 * the aggregator as cursors. Subscriptions are tied to pause, view destruction or fragment
 * destruction. ToolbarScrollListener slides the activity toolbar, the new-items button and the
 * failed-posts strip together as the list scrolls.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.timeline.FailedAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This is fragment which represents user timeline.
 */
public class TimeLineFragment extends BaseAppFragment implements SocialAdapterContainer, AppStageInjectable {

    /**
     * Request code for the PhotoActivity launch; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int REQUEST_IMAGE = 1240;
    /**
     * Rows that HeaderViewAdapter places before the timeline items, which is the single header
     * container; updateViewport subtracts it to turn layout positions into adapter indices.
     */
    private static final int HEADERS_COUNT = 1;

    @BindView(R.id.timeline_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.send_message) FloatingActionButton mMessageBtn;
    @BindView(R.id.send_photo) FloatingActionButton mPhotoBtn;
    @BindView(R.id.container) LinearLayout mFailedPostsLayout;
    @BindDrawable(R.drawable.new_photo) Drawable newPhoto;
    @BindDrawable(R.drawable.new_message) Drawable newMessage;
    @BindDrawable(R.drawable.bg_new_items) Drawable newItemsBg;
    @BindDimen(R.dimen.timeline_item_vertical_margin) int mItemsMargin;
    /**
     * Despite its name this holds the primary color, used to tint the floating menu, its two icons
     * and the new-items background.
     */
    @BindColor(R.color.primary) int mSecondaryColor;

    @BindView(R.id.fam) FloatingActionMenu mActionMenu;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.new_items_button) TextView mNewItemsButton;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

    @Inject TimeLineAgregator aggregator;
    @Inject LocalTimelineManager timelineManager;
    @Inject HubSettingsReactiveDataset hubSettings;
    @Inject HoustonProvider houston;
    @Inject ReactiveDataFacade dataFacade;
    @Inject PersonalSchedulesDataset personalSchedules;
    @Inject MyAttendeeDataset myAttendee;
    @ForApplication @Inject SharedPreferences preferences;
    @Inject KeenHelper keenHelper;
    @Inject FlowUtils flowUtils;

    /**
     * True only while layout position 0, the header, is the first completely visible row;
     * onNewItems then applies new lists at once and scrolls to the top.
     */
    boolean followUpdates = true;
    /**
     * Emits null on every onScrolled call; onResume passes it to RxUtils.visibleScrollableItems
     * for quick poll and ad view reporting.
     */
    PublishSubject<Void> scrollUpdates = PublishSubject.create();
    LinearLayoutManager mLayoutManager;
    TimeLineAdapter mTimeLineAdapter;
    /**
     * Stays null when the activity has no toolbar, so scrollToTop checks it before use.
     */
    private ToolbarScrollListener mStateUpdateListener;
    /**
     * Last value given to disableSwipeToRefresh, so repeated calls with the same value leave the
     * refresh layout alone.
     */
    private boolean swipeDisabled = false;


    public static TimeLineFragment newInstance() {
        return new TimeLineFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public boolean isBelowToolbar() {
        return true;
    }

    /**
     * Without a network it only shows an alert; otherwise openMessageComposer runs through
     * flowUtils.loginedAction, and that subscription is kept until onDestroy.
     */
    @OnClick(R.id.send_message)
    public void sendMessage() {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            addOnDestroySubscription(
                    flowUtils.loginedAction(this::openMessageComposer, getBaseActivity())
            );
        }
    }

    /**
     * Opens the composer with null, whereas onActivityResult passes the Uri of a captured image.
     */
    final void openMessageComposer()
    {
        getBaseActivity().switchContent(SendMessageFragment.newInstance(
                null
        ));
    }

    /**
     * Same network check and loginedAction flow as sendMessage, ending in openPhotoCapture.
     */
    @OnClick(R.id.send_photo)
    public void sendPhoto() {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            addOnDestroySubscription(
                    flowUtils.loginedAction(
                            this::openPhotoCapture, getBaseActivity()
                    )
            );
        }
    }

    /**
     * The chosen image path comes back in onActivityResult under REQUEST_IMAGE.
     */
    final void openPhotoCapture()
    {
        Intent intent = new Intent(getActivity(), PhotoActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * The adapter is built here rather than in onViewCreated, so it and its items outlive view
     * recreation; it must exist before setCustomStore, because the aggregator is handed the
     * adapter's store.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        keenHelper.reportViewTimeline();
        mTimeLineAdapter = new TimeLineAdapter(TimeLineFragment.this);
        aggregator.setCustomStore(mTimeLineAdapter.getCustomStore());
        // ambWith keeps whichever source emits first, the dataset's update stream or a fresh
        // update, and mirrors only that one; the attendee is reduced to its id and delivered on
        // the main thread.
        Observable<String> me = myAttendee.getUpdates().ambWith(
                myAttendee.update()
        )
                .map(TimeLineFragment::_lambda$onCreate$2)
                .onErrorReturn(TimeLineFragment::_lambda$onCreate$3)
                .observeOn(
                        AndroidSchedulers.mainThread()
                );
        addOnDestroySubscription(me
                        .subscribe(
                                mTimeLineAdapter::setMyAttendeeId
                        )
        );
    }

    static String _lambda$onCreate$2(Attendee attendee) {
        return attendee.id;
    }

    /**
     * Any error becomes a null id, so the adapter receives null and the stream completes instead
     * of failing.
     */
    static String _lambda$onCreate$3(Throwable throwable) {
        return null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mActionMenu.setClosedOnTouchOutside(true);
        Utils.setFamColor(mActionMenu, mSecondaryColor);

        // Each drawable is wrapped before tinting so DrawableCompat.setTint also takes effect on
        // older API levels.
        newItemsBg = DrawableCompat.wrap(newItemsBg);
        DrawableCompat.setTint(newItemsBg, mSecondaryColor);
        Utils.setBackgroundSavePadding(mNewItemsButton, newItemsBg);

        newMessage = DrawableCompat.wrap(newMessage);
        newPhoto = DrawableCompat.wrap(newPhoto);

        DrawableCompat.setTint(newMessage, mSecondaryColor);
        DrawableCompat.setTint(newPhoto, mSecondaryColor);

        mMessageBtn.setImageDrawable(newMessage);
        mPhotoBtn.setImageDrawable(newPhoto);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Adds mItemsMargin below every row, the header included.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom += mItemsMargin;
            }
        });

        // Failed-post lists rebuild the strip on the main thread for as long as the view exists.
        addOnDestroyViewSubscription(
                timelineManager.getFakeUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onFailedPostsChanged
                        )
        );

        // The progress state stays until the first onNewItems switches to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        Toolbar toolbar = getBaseActivity().getToolbar();
        LinearLayout headerContainer = new LinearLayout(getActivity());
        // The failed-posts strip is pushed below the toolbar, which is reset to fully shown. The
        // refresh spinner travels from toolbarHeight down to toolbarHeight plus 64dp; for example
        // a 112px toolbar at density 2 gives 112 + 128 = 240px.
        if (toolbar != null) {
            mFailedPostsLayout.setPadding(0, toolbar.getHeight(), 0, 0);
            toolbar.setTranslationY(0);
            int toolbarHeight = Utils.getActionBarSize(getActivity());
            int progressOffset = toolbarHeight + (int)(64 * getResources().getDisplayMetrics().density);
            mSwipeRefreshLayout.setProgressViewOffset(true, toolbarHeight, progressOffset);
            headerContainer.setOrientation(LinearLayout.VERTICAL);
            headerContainer.addView(Utils.createToolbarPaddingView(getActivity()));
            mStateUpdateListener = new ToolbarScrollListener(toolbar, toolbarHeight);
            mRecyclerView.addOnScrollListener(mStateUpdateListener);
            // When the view is destroyed the toolbar is put back at translation 0 and the listener
            // removed, so a hidden toolbar is not left shifted.
            addOnDestroyViewSubscription(
                    Subscriptions.create(
                            () -> resetToolbar(toolbar)
                    )
            );
        }
        // The header sits inside headerContainer, after any toolbar padding view, and the
        // container is the only header given to HeaderViewAdapter, matching HEADERS_COUNT.
        HeaderView header = new HeaderView(getActivity());
        headerContainer.addView(header);
        // add header view as the first item of recycler view
        mRecyclerView.setAdapter(
                new HeaderViewAdapter<>(Collections.singletonList(headerContainer), mTimeLineAdapter));
        // combineLatest re-applies the header whenever either the config or the color emits,
        // always pairing the latest of both.
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        houston.getApplicationConfig(),
                        houston.getApplicationColor(),
                        Pair::new
                )
                        .subscribe(pair -> applyHeaderConfig(header, pair))
        );
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshAll);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );
        // Emits raw scroll states; sample keeps the latest state once per second and isZero keeps
        // only SCROLL_STATE_IDLE, so the viewport refresh runs at most once a second after
        // scrolling stops. sample emits on a background scheduler, hence the switch to the main
        // thread.
        addOnDestroyViewSubscription(
                Observable.<Integer>create(
                        this::attachScrollSubscriber
                )
                .sample(1, TimeUnit.SECONDS)
                .filter(TimeLineFragment::isZero)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onIndexChanged
                        )
        );

        addOnDestroyViewSubscription(
                mTimeLineAdapter.getUpdatesRequests().subscribe(
                        this::handleUpdateRequest
                )
        );
        // On recreation from saved state the viewport is requested at once instead of waiting for
        // a scroll.
        if (savedInstanceState != null) {
            updateViewport();
        }
    }

    /**
     * The strip is rebuilt first, then the adapter redrawn, then the visible range refreshed.
     */
    final void onFailedPostsChanged(List<FailedAction> actions)
    {
        updateFailedPosts(actions);
        mTimeLineAdapter.notifyDataSetChanged();
        updateViewport();
    }

    final void resetToolbar(Toolbar toolbar)
    {
        toolbar.setTranslationY(0);
        mRecyclerView.removeOnScrollListener(mStateUpdateListener);
    }

    /**
     * isSingle selects app appearance details, otherwise event card details shown with the
     * supplied color; a failed cast or any exception while applying them shows the placeholder
     * instead.
     */
    static void applyHeaderConfig(HeaderView header, Pair<AppStageConfig, Integer> configArgbPair)
    {
        int argb = configArgbPair.second;
        AppStageConfig config = configArgbPair.first;
        ConfigDetails configDetails = config.data;
        try {
            if (configDetails.isSingle()) {
                AppConfigDetails appConfigDetails = (AppConfigDetails) configDetails;
                header.setApperence(appConfigDetails.appearance);
            } else {
                EventConfigDetails eventConfigDetails = (EventConfigDetails) configDetails;
                header.setEventCard(eventConfigDetails.card, argb);
            }
        } catch (Exception e) {
            header.showPlaceholder();
        }
    }

    /**
     * Pull-to-refresh handler: loadNewer clears the spinner on its first notification, while the
     * config, hub settings and schedule refreshes run with their results ignored.
     */
    final void refreshAll()
    {
        loadNewer();
        addOnDestroySubscription(houston.refresh().subscribe(
                RxUtils.nop()
        ));
        addOnDestroySubscription(hubSettings.update().subscribe(RxUtils.nop()));
        addOnDestroySubscription(personalSchedules.update().subscribe(RxUtils.nop()));
    }

    /**
     * The parameter is the subscriber from Observable.create in onViewCreated and shadows the
     * scrollUpdates field; the listener added here also loads older pages when the list comes to
     * rest at its end.
     */
    final void attachScrollSubscriber(final Subscriber scrollUpdates)
    {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled, so an older load starts only after a downward
            // scroll.
            private boolean scrolledDown = false;
            // Blocks overlapping older loads; onLoadFinished clears it.
            public boolean loading;
            // Time of the last page received from loadOlder; 0 lets the first load pass the
            // cooldown.
            private long lastLoadTime = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                scrollUpdates.onNext(newState);
                loadOlderIfIdle(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Position 0 is the header, so followUpdates is true only while the header is
                // fully on screen.
                int firstCompletelyVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                followUpdates = firstCompletelyVisibleItem == 0;

                // Qualified explicitly because the parameter has the same name as the field.
                TimeLineFragment.this.scrollUpdates.onNext(
                        null
                );
                scrolledDown = dy > 0;
            }

            // Loads only when idle, the last visible position has reached the adapter's last
            // index, the last scroll went down, no load is running and the cooldown has elapsed.
            private void loadOlderIfIdle(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition >= mTimeLineAdapter.getItemCount() - 1
                            && scrolledDown
                            && !loading
                            && isCooldownElapsed()) {

                        // Walks back from the last adapter item to the last content item and uses
                        // its id as the cursor; if the last two items are not content items and
                        // the third from last is, that item's id is taken, and with no content
                        // item the cursor stays null.
                        int i = mTimeLineAdapter.getItemCount() - 1;

                        String cursor = null;
                        while (i >= 0) {
                            TimeLineItem item = mTimeLineAdapter.getItem(i);
                            if (item instanceof AbstractTimeLineContentItem) {
                                cursor = ((AbstractTimeLineContentItem) item).id;
                                break;
                            }
                            i--;
                        }

                        loading = true;
                        // Layout positions are one ahead of adapter indices because of the header,
                        // so equality with the item count means the bottom row is fully visible;
                        // only then is the spinner shown.
                        if (mLayoutManager.findLastCompletelyVisibleItemPosition() == mTimeLineAdapter.getItemCount()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                        // Errors become an empty completion, so no error reaches subscribe; delay
                        // holds back pages and completion by two seconds, and finallyDo resets the
                        // loading state either way.
                        addOnDestroyViewSubscription(
                                aggregator.loadOlder(cursor)
                                        .onErrorResumeNext(Observable.empty())
                                        .delay(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                        .finallyDo(
                                                this::onLoadFinished
                                        )
                                        .subscribe(
                                                this::recordLoadTime,
                                                this::logLoadError
                                        )
                        );
                    }
                }
            }


            // Runs after termination on the main thread, so another load can start and the spinner
            // is cleared.
            final void onLoadFinished() {
                loading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }


            // Set per received page after the two-second delay; a load that emits nothing leaves
            // the cooldown untouched.
            private void recordLoadTime(List<AbstractTimeLineContentItem> m)
            {
                lastLoadTime = System.currentTimeMillis();
            }

            private void logLoadError(Throwable throwable) {
                Timber.e(
                        throwable, "timeline load more failed"
                );
            }

            // A 5000 ms gap is required: with lastLoadTime 10,000 a call at 14,000 fails (15,000 <
            // 14,000 is false) and one at 15,001 passes.
            private boolean isCooldownElapsed() {
                long cooldown = 5000;
                return lastLoadTime + cooldown < System.currentTimeMillis();
            }
        });
    }

    /**
     * SCROLL_STATE_IDLE has the value 0, so this keeps only idle states.
     */
    static Boolean isZero(Integer integer)
    {
        return integer == 0;
    }

    final void onIndexChanged(Integer integer)
    {
        updateViewport();
    }

    /**
     * VIEWPORT refreshes the visible items, POLLS reloads newer items; any other request is
     * ignored.
     */
    final void handleUpdateRequest(BaseSocialContentAdapter.UpdateRequest request)
    {
        if (request == BaseSocialContentAdapter.UpdateRequest.VIEWPORT) {
            updateViewport();
        } else if (request == BaseSocialContentAdapter.UpdateRequest.POLLS) {
            loadNewer();
        }
    }

    /**
     * Every subscription here ends on pause. debounce folds bursts of aggregated lists into the
     * last one within 200 ms; the interval ticks after 2 seconds and then every 60, each tick
     * loading newer items; the two visibleScrollableItems streams report quick polls and ads seen
     * while scrolling.
     */
    @Override
    public void onResume() {
        super.onResume();
        addOnPauseSubscription(
                aggregator.agregate().debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                        this::onNewItems
                )
        );

        addOnPauseSubscription(
                Observable.interval(2, 60, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onPollTick
                        )
        );

        addOnPauseSubscription(

                RxUtils.visibleScrollableItems(
                        scrollUpdates, this::quickPollItems
                ).subscribe(
                        this::reportQuickPoll,
                        TimeLineFragment::logPollReportError
                )
        );

        addOnPauseSubscription(

                RxUtils.visibleScrollableItems(
                        scrollUpdates, this::adItems
                ).subscribe(
                        this::reportAd,
                        TimeLineFragment::logAdReportError
                )
        );
        updateViewport();
    }

    /**
     * When not following updates, the list is either held behind the new-items button or swapped
     * in while keeping the user's place. Subtracting one turns a layout position into an adapter
     * index, since the header is position 0.
     */
    final void onNewItems(final List<TimeLineItem> items)
    {
        Timber.d("new items arrived, size = %d", items.size());
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        if (followUpdates) {
            mTimeLineAdapter.swap(items);
            scrollToTop();
            mNewItemsButton.setVisibility(View.INVISIBLE);
        } else {
            boolean showButton = false;
            // Example: firstVisibleIndex 5 gives prevVisibleIndex 4; if that item's id is at index
            // 7 of the new list, the diff is 3 and the list is restored at position 8.
            int scrollPositionDiff = 0;
            // show or hide (if need to show) "new items" button
            int firstVisibleIndex = mLayoutManager.findFirstVisibleItemPosition();
            if (mTimeLineAdapter.getItemCount() > 0) {
                String firstCurrentItemId = mTimeLineAdapter.getItem(0).getId();
                int prevVisibleIndex = Math.max(firstVisibleIndex - 1, 0);
                String prevVisibleItemId = mTimeLineAdapter.getItem(prevVisibleIndex).getId();
                for (int i = 0; i < items.size(); i++) {
                    TimeLineItem item = items.get(i);
                    if (item.getId() != null && item.getId().equals(prevVisibleItemId)) {
                        scrollPositionDiff = i - prevVisibleIndex;
                        break;
                    }
                }
                // Starting at index 1, finding the current first item further down means items
                // were added above it, so the button is shown instead; if it stays at index 0 or
                // is absent, the list is swapped in place.
                for (int i = 1; i < items.size(); i++) {
                    TimeLineItem item = items.get(i);
                    String itemId = item.getId();
                    if (itemId != null && itemId.equals(firstCurrentItemId)) {
                        showButton = true;
                        break;
                    }
                }
            }
            // The pixel top of the first attached row, reused as the offset so the restored row
            // keeps its position on screen.
            View view = mLayoutManager.getChildAt(0);
            int top = (view == null) ? 0 : view.getTop();
            if (showButton) {
                mNewItemsButton.setVisibility(View.VISIBLE);
                // The listener captures this list; a later onNewItems call with the button still
                // shown replaces it with the newer list.
                mNewItemsButton.setOnClickListener(button -> showNewItems(items, button));
            } else {
                mTimeLineAdapter.swap(items);
                int newIndex = firstVisibleIndex + scrollPositionDiff;
                if (newIndex < 0) {
                    newIndex = 0;
                }
                mLayoutManager.scrollToPositionWithOffset(newIndex, top);
                mNewItemsButton.setVisibility(View.INVISIBLE);
            }
        }

        // The spinner is cleared on every arrival, whichever branch ran.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Applies the list captured when the button was shown, then returns to the top.
     */
    final void showNewItems(List<TimeLineItem> items, View button)
    {
        mTimeLineAdapter.swap(items);
        scrollToTop();
        mNewItemsButton.setVisibility(View.INVISIBLE);
    }

    final void onPollTick(Long l)
    {
        loadNewer();
    }

    /**
     * Quick poll items among the rows visible at call time.
     */
    final Observable<QuickPollTimeLineItem> quickPollItems()
    {
        return getVisibleTimeLineItems()
                                .ofType(QuickPollTimeLineItem.class);
    }

    final void reportQuickPoll(QuickPollTimeLineItem quickPollTimeLineItem)
    {
        keenHelper.reportViewQuickPoll(quickPollTimeLineItem.entry);
    }

    /**
     * Only logs a warning; after an error this reporting stream has terminated until the next
     * onResume.
     */
    static void logPollReportError(Throwable throwable) {
        Timber.w("What the heck, error while poll reporting");
    }

    /**
     * Advertisement items among the rows visible at call time.
     */
    final Observable<Advertisement> adItems()
    {
        return getVisibleTimeLineItems()
                                .ofType(Advertisement.class);
    }

    final void reportAd(Advertisement advertisement)
    {
        // The ad view is reported together with the current attendee id, which may be null.
        keenHelper.reportAdsView(advertisement, mTimeLineAdapter.getMyAttendeeId());
    }

    static void logAdReportError(Throwable throwable) {
        Timber.w("What the heck, error while ads reporting");
    }

    /**
     * The menu closes without animation, so it is not left open after returning.
     */
    @Override
    public void onStop() {
        mActionMenu.close(false);
        super.onStop();
    }

    /**
     * Also slides the toolbar back in when the toolbar listener exists.
     */
    protected void scrollToTop() {
        mLayoutManager.scrollToPosition(0);
        if (mStateUpdateListener != null) {
            mStateUpdateListener.showToolbar();
        }
    }

    /**
     * Layout positions minus one give adapter indices, clamped at 0. Example: visible positions 0
     * to 3 give start 0, end 2 and a range of three items 0, 1 and 2; an empty adapter gives a
     * range of zero items.
     */
    private Observable<TimeLineItem> getVisibleTimeLineItems() {

        int rawStartIndex = mLayoutManager.findFirstVisibleItemPosition();
        rawStartIndex = Math.max(0, rawStartIndex - 1);

        int rawEndIndex = mLayoutManager.findLastVisibleItemPosition();
        rawEndIndex = Math.max(0, rawEndIndex - 1);
        int rawCount = rawEndIndex - rawStartIndex;

        return Observable.range(rawStartIndex, rawCount + (mTimeLineAdapter.getItemCount() > 0 ? 1 : 0))
                                .map(mTimeLineAdapter::getItem);

    }

    /**
     * The seed is the id of the first content item in the adapter, or null when there is none; the
     * blocking call runs synchronously over the in-memory list.
     */
    private void loadNewer() {
        String seed = Observable.from(mTimeLineAdapter.getItems())
                .ofType(AbstractTimeLineContentItem.class)
                .map(TimeLineFragment::_lambda$loadNewer$21)
                .toBlocking()
                .firstOrDefault(null);

        // materialize().first() takes the first notification, whether item, error or completion,
        // so the spinner is cleared in every case and no error reaches subscribe.
        addOnDestroyViewSubscription(
                aggregator.loadNewer(seed).materialize()
                        .first()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onNewerLoaded
                        )
        );
    }

    static String _lambda$loadNewer$21(AbstractTimeLineContentItem item) {
        return item.id;
    }

    final void onNewerLoaded(Notification result)
    {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Example: visible layout positions 3 to 7 give adapter indices 2 to 6, extended by four rows
     * to 10 and clamped to count minus one, e.g. 8; ids of content items 2 to 8 are collected.
     * With no rows laid out, first becomes 0 and last -2, so nothing is requested.
     */
    private void updateViewport() {
        int firstVisibleItem = Math.max(0, mLayoutManager.findFirstVisibleItemPosition() - HEADERS_COUNT);
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition() - HEADERS_COUNT;
        // also take as many items below the visible ones, so they will be updated in background too
        int lastUpdatedItem = lastVisibleItem + (lastVisibleItem - firstVisibleItem);
        lastUpdatedItem = Math.min(lastUpdatedItem, mTimeLineAdapter.getItemCount() - 1);
        if (firstVisibleItem >= 0 && lastUpdatedItem >= firstVisibleItem) {
            BlockingObservable<String> vopvortSeed = Observable.from(mTimeLineAdapter.getItems())
                    .skip(firstVisibleItem)
                    .take(lastUpdatedItem - firstVisibleItem + 1)
                    .ofType(AbstractTimeLineContentItem.class)
                    .map(TimeLineFragment::_lambda$updateViewport$23)
                    .toBlocking();
            // A range starting at the top passes a null left seed; the right seed is the last
            // content id, or null if the range holds no content item.
            String leftSeed = firstVisibleItem == 0 ? null : vopvortSeed.firstOrDefault(null);
            String rightSeed = vopvortSeed.lastOrDefault(null);
            aggregator.updateItems(leftSeed, rightSeed);
        }
    }

    static String _lambda$updateViewport$23(AbstractTimeLineContentItem item) {
        return item.id;
    }

    /**
     * Acts only when the value changes, enabling or disabling the pull gesture accordingly.
     */
    @Override
    public void disableSwipeToRefresh(boolean swipeDisabled) {
        if (this.swipeDisabled != swipeDisabled) {
            this.swipeDisabled = swipeDisabled;
            Timber.d("disable swipe to refresh, %b", swipeDisabled);
            mSwipeRefreshLayout.setEnabled(!swipeDisabled);
        }
    }

    @Override
    public String getTitle(Context context)
    {
        return context.getString(R.string.timeline);
    }

    /**
     * Only a successful REQUEST_IMAGE result is handled: the returned path is opened as a file Uri
     * in the message composer.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult, data = %s", data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    getBaseActivity().switchContent(SendMessageFragment.newInstance(
                            Uri.fromFile(new File(data.getStringExtra("PhotoActivity.RESULT_IMAGE_PATH")))
                    ));
                    break;
            }
        }
    }

    /**
     * Clears the strip and inflates one row per failed action; tapping the text retries it, the
     * cancel icon cancels it. Nothing is added while detached from an activity.
     */
    public void updateFailedPosts(List<FailedAction> postsList) {
        mFailedPostsLayout.removeAllViews();

        if (getActivity() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (FailedAction post : postsList) {
                try {
                    final View itemView = inflater.inflate(R.layout.adapter_item_failed_post, mFailedPostsLayout, false);
                    final TextView textView = (TextView) itemView.findViewById(R.id.text);
                    final ImageView cancelButton = (ImageView) itemView.findViewById(R.id.btn_cancel);

                    textView.setText(post.text);
                    textView.setOnClickListener(
                            view -> retryFailedPost(post, view)
                    );
                    cancelButton.setOnClickListener(
                            view -> cancelFailedPost(post, view)
                    );
                    mFailedPostsLayout.addView(itemView);
                } catch (Exception e) {
                    // a failed post that can't be shown is skipped
                    Timber.e(e, "Can not add failed post");
                }
            }
        }
    }

    static void retryFailedPost(FailedAction action, View view)
    {
        action.retry.call();
    }

    static void cancelFailedPost(FailedAction action, View view)
    {
        action.cancel.call();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Tracks how far the toolbar is hidden as a 0 to 1 progress. totalScroll sums dy since
     * creation and scrollOffset is the baseline, so progress = (totalScroll - scrollOffset) /
     * toolbarHeight.
     */
    class ToolbarScrollListener extends RecyclerView.OnScrollListener
    {
        private Toolbar toolbar;
        private int toolbarHeight;
        private int scrollOffset = 0;
        private int totalScroll;
        private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
        private float progress = 0;

        ToolbarScrollListener(Toolbar toolbar, int toolbarHeight) {
            this.toolbar = toolbar;
            this.toolbarHeight = toolbarHeight;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // after scrolling, make toolbar fully visible or hidden depending on scroll position
                if (progress >= 0.5 && totalScroll >= toolbarHeight) {
                    hideToolbar();
                } else {
                    showToolbar();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalScroll += dy;
            // progress of hiding the toolbar: 0 is fully shown, 1 is fully hidden
            progress = Math.max(0, Math.min(1, (float) (totalScroll - scrollOffset) / toolbarHeight));
            if (progress == 1) {
                scrollOffset = totalScroll - toolbarHeight;
            } else if (progress == 0){
                scrollOffset = totalScroll;
            }

            // Translations follow the finger only while dragging; after a fling the idle snap
            // settles the toolbar.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                toolbar.setTranslationY(-progress * toolbarHeight);
                mNewItemsButton.setTranslationY(-progress * toolbarHeight);
                mFailedPostsLayout.setTranslationY(-progress * toolbarHeight);
            }
        }

        /**
         * Resetting progress and the baseline keeps the next scroll measured from the fully shown
         * state.
         */
        public void showToolbar() {
            toolbar.animate().translationY(0);
            mNewItemsButton.animate().translationY(0);
            mFailedPostsLayout.animate().translationY(0);
            progress = 0;
            scrollOffset = totalScroll;
        }

        /**
         * Sets the baseline one toolbar height back, so the next upward scroll reveals the toolbar
         * immediately.
         */
        public void hideToolbar() {
            toolbar.animate().translationY(-toolbarHeight);
            mNewItemsButton.animate().translationY(-toolbarHeight);
            mFailedPostsLayout.animate().translationY(-toolbarHeight);
            progress = 1;
            scrollOffset = totalScroll - toolbarHeight;
        }
    }
}
