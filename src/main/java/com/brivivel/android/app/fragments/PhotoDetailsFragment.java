/*
 * Shows a swipeable full-screen gallery of photo posts, given as an ordered array of post ids,
 * with an owner badge on top and a like/reply/more footer on each page. onCreate starts one fetch
 * per id and pushes each result into a BehaviorSubject at the same index. Each PhotoPagerAdapter
 * page combines its subject with the set of locally hidden content ids and rebinds whenever either
 * emits. The current index lives in mSelectedItem, which page changes update and saved state
 * restores. A photo tap emits into controlsStateSubject, which fades the badge and every live
 * footer together, and each menu action refetches its position so the page rebinds.
 */
package com.brivivel.android.app.fragments;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressWheel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Must be built through newInstance: onCreate reads the "photoPostIds" and "selected" arguments
 * with no null checks, and the id array sets how many pages exist.
 */
public class PhotoDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    Context context;
    MyAttendeeDataset myAttendeeDataset;
    SocialProvider socialProvider;
    FlowUtils flowUtils;
    KeenHelper keenHelper;
    AppMetadataHelper appMetadataHelper;
    ReactiveDataFacade reactiveDataFacade;
    HubSettingsReactiveDataset hubSettingsDataset;
    LocalTimelineManager localTimelineManager;

    /**
     * Saved-state key for the current page; the creation arguments use the separate keys
     * "selected" and "photoPostIds".
     */
    public static final String SELECTED_ITEM = "selected_item";

    /**
     * Current pager index. Because it is a BehaviorSubject seeded in onCreate,
     * toBlocking().first() returns the latest index at once instead of waiting.
     */
    private rx.subjects.BehaviorSubject<Integer> mSelectedItem;

    /**
     * One subject per post id, with the same index as photoPostIds. Each holds the latest fetched
     * details, so a page rebuilt after scrolling back binds from the cached value without a new
     * request.
     */
    private List<rx.subjects.BehaviorSubject<TimelineDetails>> mDetailsObservables;

    private String[] photoPostIds;

    @BindDimen(R.dimen.avatar_size)
    int dAvatarSize;

    @BindView(R.id.badge_icon) ImageView mBadgeAvatarImageView;

    @BindView(R.id.badge_container) View mBadgeContainer;

    @BindView(R.id.badge_name) TextView mBadgeNameTextView;

    @BindView(R.id.badge_company) TextView mBadgeCompanyTextView;

    @BindView(R.id.badge_position) TextView mBadgePositionTextView;

    @BindView(R.id.badge_bookmarks_button) View mBadgeBookmarksButton;

    /**
     * Carries the owner id for the badge. An AsyncSubject emits only the value it holds when
     * completed, so badge subscribers receive nothing until a fetch finishes.
     */
    private final rx.subjects.AsyncSubject<String> attendeeId = rx.subjects.AsyncSubject.create();

    @BindView(R.id.badge_layout) View badgeLayout;

    /**
     * Stays null until the attendee dataset emits a non-null attendee; showMoreMenu compares post
     * owners against it.
     */
    private String mMyAttendeeId = null;

    /**
     * Shared fade state as (target alpha, flag). The badge and every page footer subscribe, and a
     * page created after a toggle receives the last emitted state at once.
     */
    private rx.subjects.BehaviorSubject<Pair<Float, Boolean>> controlsStateSubject = rx.subjects.BehaviorSubject.create();

    @BindView(R.id.view_pager) ViewPager mViewPager;
    /**
     * Created in onCreate so it already exists when onViewCreated attaches it to the pager.
     */
    private PagerAdapter mAdapter;

    /**
     * Copies entry ids in list order, so the selected index refers to the same item in the id
     * array.
     */
    public static PhotoDetailsFragment newInstance(TimeLineDisplayGroup entries, int selected) {
        String[] entryIds = new String[entries.entry.size()];

        for(int i = 0; i < entries.entry.size(); i++) {
            entryIds[i] = entries.entry.get(i).id;
        }

        return newInstance(entryIds, selected);
    }

    public static PhotoDetailsFragment newInstance(String[] entryIds, int selected) {

        final Bundle args = new Bundle();
        args.putInt("selected", selected);
        args.putStringArray("photoPostIds", entryIds);
        final PhotoDetailsFragment fragment = new PhotoDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_photo_details;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tied to onDestroy, so the own-attendee id keeps updating across view recreation.
        addOnDestroySubscription(myAttendeeDataset.getUpdates().subscribe(this::updateMyAttendeeId));
        photoPostIds = getArguments().getStringArray("photoPostIds");

        int selected;

        // A restored index takes precedence over the creation argument, so rotation keeps the page
        // the user last swiped to.
        if (savedInstanceState != null) {
            selected = savedInstanceState.getInt(SELECTED_ITEM);
        } else {
            selected = getArguments().getInt("selected");
        }

        mSelectedItem = rx.subjects.BehaviorSubject.create(selected);
        int count = photoPostIds.length;
        mDetailsObservables = new ArrayList<>(count);

        // Every position is fetched up front, not only the visible ones; only the selected index
        // passes true, which limits the analytics report in onPhotoFetched to that post.
        for (int i = 0; i < count; i++) {
            mDetailsObservables.add(rx.subjects.BehaviorSubject.<TimelineDetails>create());
            requestUpdateFor(i, selected == i);
        }

        mAdapter = new PhotoPagerAdapter(context);
    }

    /**
     * Null emissions are ignored, so a previously known id is kept rather than cleared.
     */
    final void updateMyAttendeeId(Attendee myAttendee) {
        if (myAttendee != null) {
            mMyAttendeeId = myAttendee.id;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SELECTED_ITEM, mSelectedItem.toBlocking().first());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the visible post on each resume; passing false avoids a second analytics
        // report for it.
        requestUpdateFor(mSelectedItem.toBlocking().first(), false);
    }

    /**
     * Example: with the badge fully shown (alpha 1) this emits (0f, true); at any other alpha,
     * including 0.5 mid-animation, it emits (1f, false).
     */
    private void toggleControls() {
        final boolean getsVisible = badgeLayout.getAlpha() == 1;
        final float newAlpha = getsVisible ? 0f : 1f;
        controlsStateSubject.onNext(Pair.create(newAlpha, getsVisible));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBadgeBookmarksButton.setVisibility(View.GONE);
        badgeLayout.setBackgroundResource(0);

        // Keeps up to two pages on each side alive, so as many as five pages can hold live
        // subscriptions at once.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mSelectedItem.onNext(position);
            }

        });
        // mSelectedItem already holds this index, so whether the listener fires for this call does
        // not change its value.
        mViewPager.setCurrentItem(mSelectedItem.toBlocking().first());

        // Attendee updates start only after attendeeId completes. If they fail, fallbackAttendees
        // supplies the selected post's owner instead. Nothing is bound until hub settings have
        // also emitted at least once.
        addOnDestroyViewSubscription(Observable.combineLatest(
                attendeeId
                        .flatMap(reactiveDataFacade::getAttendeeUpdates)
                        .onErrorResumeNext(this::fallbackAttendees),
                hubSettingsDataset.getUpdates(),
                Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindBadge,
                        PhotoDetailsFragment::onBadgeError));
        // Since attendeeId is an AsyncSubject, this fires at most once per view, so the badge
        // click always opens the first resolved owner.
        addOnDestroyViewSubscription(attendeeId
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindBadgeClick));

        //controls state subscription
        addOnDestroyViewSubscription(controlsStateSubject.asObservable().subscribe(this::animateBadge));
    }

/**
 * Looks up the details subject for the current index and takes its owner. first() completes after
 * one attendee, so the badge does not follow later page changes through this path.
 */
final Observable<Attendee> fallbackAttendees(Throwable throwable) {

        timber.log.Timber.e(throwable, "failed to update attendees, fallback to owner details from first item");

        return mSelectedItem.flatMap(mDetailsObservables::get)

                .map(PhotoDetailsFragment::ownerOf)

                .first();

    }

    static Attendee ownerOf(TimelineDetails tl) {
        return tl.owner;
    }

/**
 * Expects the attendee to carry badge attributes. Company and position are hidden when the
 * matching hub setting flag asks for it, and the name only when it has no value.
 */
final void bindBadge(Pair<Attendee, HubSettings> attendeeAndHubSettings) {

        final BadgeAttributes attributes = attendeeAndHubSettings.first.badge.attrs;

        mBadgeNameTextView.setTextColor(Color.WHITE);
        mBadgeCompanyTextView.setTextColor(Color.WHITE);
        mBadgePositionTextView.setTextColor(Color.WHITE);

        Utils.setValueOrHide(attributes.name, mBadgeNameTextView);
        Utils.setValueOrHide(attributes.company, mBadgeCompanyTextView, attendeeAndHubSettings.second.hideProfileCompany);
        Utils.setValueOrHide(attributes.position, mBadgePositionTextView, attendeeAndHubSettings.second.hideProfilePosition);

        AvatarUtils.loadAvatarForAttendee(getActivity(), attendeeAndHubSettings.first, mBadgeAvatarImageView, dAvatarSize);
    }

    /**
     * An error ends the combined badge subscription; it is not restarted until the view is
     * recreated.
     */
    static void onBadgeError(Throwable throwable) {
        timber.log.Timber.w("can not show profile attrs");
    }

final void openProfile(String attendeeId, View view) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendeeId).build());
    }

final void bindBadgeClick(String attendeeId) {
        badgeLayout.setOnClickListener(v -> openProfile(attendeeId, v));
    }

final void animateBadge(Pair<Float, Boolean> alphaAndVisibility) {
        Utils.runHidingAnimation(badgeLayout, alphaAndVisibility.first, alphaAndVisibility.second);
    }

    /**
     * Each call starts a new network fetch tied to onDestroy rather than to the view, so a result
     * that arrives while the view is gone still updates the position's subject.
     */
    private void requestUpdateFor(int position, final boolean isVisible) {
        final String id = photoPostIds[position];
        final Observable<TimelineDetails> timelineItemObservable =
                socialProvider.fetchTimelinePhotoThread(id)
                        .doOnError(PhotoDetailsFragment::onPhotoFetchFailed)
                        .share();
        // The error is already logged by doOnError; the empty handler only stops RxJava from
        // raising OnErrorNotImplementedException on a failed fetch.
        addOnDestroySubscription(timelineItemObservable.subscribe(tl -> onPhotoFetched(isVisible, id, position, tl),
                throwable -> { }));
    }

    static void onPhotoFetchFailed(Throwable throwable) {
        timber.log.Timber.e(throwable, "Failed to fetch photo details");
    }

/**
 * Sets the badge owner, reports the view for the selected post, then publishes the details so that
 * any page bound to this position redraws.
 */
final void onPhotoFetched(boolean isVisible, String id, int position, TimelineDetails tl) {
        // Later calls are ignored once the subject has completed, so the badge keeps the owner of
        // whichever fetch finished first.
        attendeeId.onNext(tl.owner.id);
        attendeeId.onCompleted();

        if (isVisible) {
            keenHelper.reportViewContentScreenOf(tl.owner.id, id);
        }

        mDetailsObservables.get(position).onNext(tl);
    }

    /**
     * A pending local edit overrides revision, text and attachments whatever its sending status,
     * unlike bindDetails, which skips FAILED edits.
     */
    private EditMessageFragment buildEditFragment(TimelineDetails details) {
        String rev = details.rev;
        String body = details.attrs.get("title");
        List<Attachment> attachments = details.attachments;

        ContentEditAction editAction = localTimelineManager.getContentEdit(details.id);
        if (editAction != null) {
            rev = editAction.rev;
            body = editAction.text;
            attachments = editAction.attachments;
        }

        return EditMessageFragment.newInstance(Uri.parse(details.attrs.get("url")),
                details.id,
                rev,
                body,
                attachments);
    }

    /**
     * Without permission, Android M and newer ask for it; older versions do nothing here.
     */
    private void saveImage(TimelineDetails details) {
        if (Utils.permissionGranted(getBaseActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String url = details.attrs.get("url");
            Utils.downloadImgFileUrl(url, getBaseActivity(), appMetadataHelper);
        } else if (Utils.isAtLeastM()) {
            // Request code 1 is the value onRequestPermissionsResult checks.
            Utils.requestStoragePermission(this, 1);
        }
    }

    /**
     * A grant does not start the download; the user has to choose the save action again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (!Utils.permissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Utils.showPermissionError(getBaseActivity());
            }
        }
    }

    @Override
    public void injectMembers(AppStageComponent graph) {
        graph.inject(this);
    }

    /**
     * Pages are recycled RelativeLayouts whose tag holds the CompositeSubscription for everything
     * bound to that page.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        /**
         * Up to 10 released page layouts are kept for reuse; instantiateItem inflates a new one
         * when the pool is empty.
         */
        private android.support.v4.util.Pools.Pool<RelativeLayout> viewPool =
                new android.support.v4.util.Pools.SimplePool<>(10);
        private Context context;

        public PhotoPagerAdapter(Context context) {

            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout wrapper = viewPool.acquire();
            if (wrapper == null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                wrapper = (RelativeLayout) inflater.inflate(R.layout.details_photo_item,
                        container,
                        false);
            }

            View retryContainer = wrapper.findViewById(R.id.retry_container);
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) wrapper.findViewById(R.id.image_view);
            ProgressWheel progressWheel = (ProgressWheel) wrapper.findViewById(R.id.progress);
            View retryHolder = wrapper.findViewById(R.id.retry_holder);
            TextView textView = (TextView) wrapper.findViewById(R.id.text);
            View layout = wrapper.findViewById(R.id.hidden_layout);
            CheckedTextView likeBtn = (CheckedTextView) wrapper.findViewById(R.id.likeButton);
            CheckedTextView replyBtn = (CheckedTextView) wrapper.findViewById(R.id.replyButton);
            ImageView moreBtn = (ImageView) wrapper.findViewById(R.id.moreButton);

            Utils.setWhiteTintForLikeReplyMoreButtons(likeBtn, replyBtn, moreBtn);

            ViewGroup footerView = (ViewGroup) wrapper.findViewById(R.id.details_photo_footer);
            // Lifts footer content by the badge container's bottom padding so both sit at the same
            // height.
            footerView.setPadding(0, 0, 0, mBadgeContainer.getPaddingBottom());

            // In the subsampling image view a minimum DPI caps how far the image can be zoomed in.
            imageView.setMinimumDpi(80);

            imageView.setOnClickListener(this::onControlsTapped);

            likeBtn.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            replyBtn.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            moreBtn.setBackgroundResource(R.drawable.bg_timeline_photo_button);

            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // Collects every subscription for this page, including those bindDetails adds on each
            // rebind, so destroyItem can end them all with one call.
            rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription(controlsStateSubject.asObservable()
                    .subscribe(alphaAndVisibility -> animateControls(footerView, alphaAndVisibility)));

            // Maps each briefcase emission to the set of content ids hidden through
            // ContentHideBriefcase entries.
            Observable<Set<String>> hiddenPosts =
                    getBaseActivity().getBriefcaseHelper()
                    .getBriefcaseObservable()
                    .flatMap(this::hiddenContentIds);

            // Binds nothing until both the details and the hidden-id set have emitted; afterwards
            // a change to either rebinds the page.
            subscriptions.add(
                    Observable.combineLatest(mDetailsObservables.get(position), hiddenPosts, this::applyHidden)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(details -> bindDetails(textView,
                                    likeBtn,
                                    replyBtn,
                                    container,
                                    layout,
                                    moreBtn,
                                    position,
                                    subscriptions,
                                    progressWheel,
                                    retryContainer,
                                    retryHolder,
                                    imageView,
                                    details))
            );

            // A pooled layout may still carry its previous page's composite; ending it keeps the
            // old position's subscriptions from writing into the reused views.
            if (wrapper.getTag() instanceof rx.Subscription) {
                ((rx.Subscription) wrapper.getTag()).unsubscribe();
            }
            wrapper.setTag(subscriptions);

            // Returns the wrapper itself as the page key, which is what isViewFromObject compares
            // against.
            container.addView(wrapper, 0);
            return wrapper;
        }

        final void onControlsTapped(View v) {
            toggleControls();
        }

        private void animateControls(ViewGroup footerView, Pair<Float, Boolean> alphaAndVisibility) {
            Utils.runHidingAnimation(footerView, alphaAndVisibility.first, alphaAndVisibility.second);
        }

        /**
         * An empty list or one with no ContentHideBriefcase entries yields an empty set, so
         * nothing is marked hidden.
         */
        private Observable<Set<String>> hiddenContentIds(List<?> events) {
            return Observable.from(events)
                    .ofType(ContentHideBriefcase.class)
                    .map(this::extractContentId)
                    .toList()
                    .map(HashSet::new);
        }

        /**
         * Assumes the attrs of a ContentHideBriefcase are ContentHideAttrs; any other type fails
         * the cast.
         */
        private String extractContentId(ContentHideBriefcase c) {
            ContentHideBriefcase.ContentHideAttrs attrs = (ContentHideBriefcase.ContentHideAttrs) c.attrs;
            return attrs.contentId;
        }

        // Marks the item as hidden when its id is among the locally hidden content ids
        private TimelineDetails applyHidden(TimelineDetails timelineItem, Set<String> hiddenIds) {
            // Sets the flag on the same details object the subject holds, and never resets it, so
            // the mark lasts until a new fetch replaces the object.
            if (hiddenIds.contains(timelineItem.id)) {
                timelineItem.hidden.status = true;
            }
            return timelineItem;
        }

        final void bindDetails(TextView textView,
                               CheckedTextView likeBtn,
                               CheckedTextView replyBtn,
                               ViewGroup container,
                               View layout,
                               ImageView moreBtn,
                               int position,
                               rx.subscriptions.CompositeSubscription subscriptions,
                               ProgressWheel progressWheel,
                               View retryContainer,
                               View retryHolder,
                               SubsamplingScaleImageView imageView,
                               TimelineDetails timelineItem) {

            // Starts from the server title and attachments; a pending edit that has not FAILED
            // replaces them so the caption shows the edit in progress.
            String title = timelineItem.attrs.get("title");
            List<Attachment> attachments = timelineItem.attachments;

            ContentEditAction editAction = localTimelineManager.getContentEdit(timelineItem.id);
            if (editAction != null && editAction.status != SendingStatus.FAILED) {
                title = editAction.text;
                attachments = editAction.attachments;
            }

            textView.setText(MentionsHelper.markMentions(title,
                    attachments,
                    getBaseActivity()));
            likeBtn.setChecked(timelineItem.isLiked);
            replyBtn.setChecked(timelineItem.isReplied);

            // Likes with a hidden status are left out, and the remaining owner ids feed both the
            // count and the likes list screen.
            ArrayList<String> likeIds = new ArrayList<>(timelineItem.likes.size());
            for (TimelineDetails.Like like : timelineItem.likes) {
                if (!like.hidden.status) {
                    likeIds.add(like.ownerId);
                }
            }

            // Counts replies that are not hidden; the source is an in-memory list, so the blocking
            // count returns at once.
            int replyCount = rx.Observable
                    .from(timelineItem.replies)
                    .filter(this::isReplyVisible)
                    .count()
                    .toBlocking()
                    .last();

            // Example: 3 visible likes show "3" with 8dp between icon and text, while 0 clears the
            // text and the padding so the icon stands alone.
            int padding = Utils.dipToPixels(container.getContext(), 8);
            if (likeIds.size() > 0) {
                likeBtn.setText("" + likeIds.size());
                likeBtn.setCompoundDrawablePadding(padding);
            } else {
                likeBtn.setText(null);
                likeBtn.setCompoundDrawablePadding(0);
            }
            if (replyCount > 0) {
                replyBtn.setText("" + replyCount);
                replyBtn.setCompoundDrawablePadding(padding);
            } else {
                replyBtn.setText(null);
                replyBtn.setCompoundDrawablePadding(0);
            }

            // When hidden, the overlay is shown and made clickable so it consumes touches on its
            // area.
            boolean hidden = timelineItem.hidden.status;
            layout.setClickable(hidden);
            layout.setVisibility(hidden ? View.VISIBLE : View.GONE);

            if (hidden) {
                likeBtn.setClickable(false);
                replyBtn.setClickable(false);
            } else {
                // setOnClickListener also makes the button clickable again, undoing
                // setClickable(false) from an earlier hidden binding of a recycled view.
                likeBtn.setOnClickListener(v -> onLikesClicked(likeIds,
                        timelineItem,
                        v));
                replyBtn.setOnClickListener(v -> onCommentsClicked(timelineItem,
                        v));
            }

            // The more menu stays usable even for hidden posts, since it carries the unhide
            // action.
            moreBtn.setOnClickListener(v -> onMoreClicked(container,
                            moreBtn,
                            timelineItem,
                            position,
                            v));

            final Uri url = Uri.parse(timelineItem.attrs.get("url"));

            // Each rebind adds another progress subscription to the page's composite; all of them
            // end when the page is destroyed.
            subscriptions.add(BaseBrivivelApplication.getApp(context)
                    .getImageLoadingProgress(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progressWheel::setProgress));

            // Bundles load, success and retry into one object so that a retry can rerun call(); it
            // is invoked once right away.
            new rx.functions.Action0() {
                @Override
                public void call() {
                    retryContainer.setClickable(false);
                    retryHolder.setVisibility(View.GONE);

                    progressWheel.resetProgress();
                    progressWheel.setVisibility(View.VISIBLE);
                    // Each attempt adds its own subscription to the page composite, so an attempt
                    // still loading ends with the page.
                    subscriptions.add(RxUtils.loadImageBitmapObservable(getActivity(), url)
                            .subscribe(bitmap -> showBitmap(imageView,
                                            progressWheel,
                                            bitmap),
                                    throwable -> onLoadFailed(progressWheel,
                                            retryHolder,
                                            retryContainer,
                                            throwable)));
                }

                private void showBitmap(SubsamplingScaleImageView view, ProgressWheel progressWheel, Bitmap bitmap) {
                    view.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
                    progressWheel.setVisibility(View.GONE);
                }

                final void onLoadFailed(ProgressWheel progressWheel,
                                              View retryHolder,
                                              View retryContainer,
                                              Throwable throwable) {
                    progressWheel.setVisibility(View.GONE);
                    retryHolder.setVisibility(View.VISIBLE);
                    // Only after a failure does the retry area get a listener, which also makes it
                    // clickable again.
                    retryContainer.setOnClickListener(this::onRetryClicked);
                }

                final void onRetryClicked(View v) {
                    call();
                }
            }
            .call();
        }

        private Boolean isReplyVisible(TimelineDetails.Reply reply) {
            return !reply.hidden.status;
        }

        final void onLikesClicked(ArrayList likeIds, TimelineDetails timelineItem, View v) {
            getBaseActivity().switchContent(new LikesListFragmentBuilder(true, likeIds, timelineItem.id).build());
        }

        final void onCommentsClicked(TimelineDetails timelineItem, View v) {
            getBaseActivity().switchContent(PostDetailsFragment.newInstance(timelineItem.id, true));
        }

        /**
         * The menu is built only through the login-check flow; its callback supplies the attendee,
         * which showMoreMenu treats as logged in when non-null.
         */
        final void onMoreClicked(ViewGroup container, ImageView moreBtn, TimelineDetails timelineItem, int position, View view) {
            flowUtils.loginCheckAction(attendee -> showMoreMenu(container, moreBtn, timelineItem, position, attendee), getBaseActivity());
        }

        final void showMoreMenu(ViewGroup container,
                                  ImageView moreBtn,
                                  TimelineDetails timelineItem,
                                  int position,

                                  Attendee ignore) {
            // A null attendee means not logged in, which drives both which actions are offered and
            // how marking as inappropriate is done.
            final boolean isLoggedIn = ignore != null;
            final PopupMenu morePopupMenu = new PopupMenu(container.getContext(), moreBtn);

            // Posts by others, and every post when logged out or when the own id is still unknown,
            // only offer marking as inappropriate.
            if (!(isLoggedIn && timelineItem.owner.id.equals(mMyAttendeeId))) {

                morePopupMenu.getMenu().add(R.string.mark_as_inappropriate).setOnMenuItemClickListener(item -> onInappropriateClicked(
                        isLoggedIn,
                        timelineItem,
                        position,
                        item));

            } else {

                // A post hidden by its owner offers only unhide; otherwise the owner gets hide,
                // plus edit when a revision exists.
                if (timelineItem.hidden.status && timelineItem.hidden.by.equals("owner")) {
                    morePopupMenu.getMenu()
                            .add(R.string.unhide_photo)
                            .setOnMenuItemClickListener(item -> onUnhideClicked(
                                    timelineItem,
                                    position,
                                    item));
                } else {

                    if (timelineItem.rev != null) {
                        morePopupMenu.getMenu().add(R.string.edit_photo_caption)
                                .setOnMenuItemClickListener(item -> onEditClicked(
                                        timelineItem,
                                        item));
                    }
                    morePopupMenu.getMenu()
                            .add(R.string.hide_photo)
                            .setOnMenuItemClickListener(item -> onHideClicked(
                                    timelineItem,
                                    position,
                                    item));
                }
            }

            // Saving is offered in every case, after the other actions.
            morePopupMenu.getMenu().add(R.string.save_photo).setOnMenuItemClickListener(item -> onSaveClicked(
                    timelineItem,
                    item));

            morePopupMenu.show();
        }

        /**
         * Returning true marks the menu click as handled. On success the position is refetched, so
         * the page rebinds with the new hidden state.
         */
        final boolean onUnhideClicked(TimelineDetails timelineItem, int position, MenuItem item) {
            addOnDestroyViewSubscription(socialProvider.contentUnhide(timelineItem.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> refreshAfterUnhide(position, result),
                            this::onUnhideFailed));
            return true;
        }

        final void refreshAfterUnhide(int position, String ignore) {
            requestUpdateFor(position, false);
        }

        final void onUnhideFailed(Throwable throwable) {
            timber.log.Timber.e(throwable, "unable to unhide content");
            Utils.showAlert(getActivity(), getString(R.string.can_not_unhide));
        }

        final boolean onEditClicked(TimelineDetails timelineItem, MenuItem item) {
            getBaseActivity().switchContent(buildEditFragment(timelineItem));
            return true;
        }

        /**
         * Same flow as unhide: the server call, then a confirmation alert and a refetch of the
         * position.
         */
        final boolean onHideClicked(TimelineDetails timelineItem, int position, MenuItem item) {
            addOnDestroyViewSubscription(socialProvider.contentHide(timelineItem.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onHidden(position, result),
                            this::onHideFailed));
            return true;
        }

        final void onHidden(int position, String ignore) {
            Utils.showAlert(getActivity(),
                    getString(R.string.content_hidden),
                    getString(R.string.this_content_is_hidden_message));
            requestUpdateFor(position, false);
        }

        final void onHideFailed(Throwable throwable) {
            timber.log.Timber.e(throwable, "unable to hide content");
            Utils.showAlert(getActivity(), getString(R.string.can_not_hide));
        }

        /**
         * Logged-out users get a local briefcase entry, which reaches the pages through the
         * briefcase observable and applyHidden; logged-in users go through the server and refetch
         * on success.
         */
        final boolean onInappropriateClicked(boolean isLoggedIn, TimelineDetails timelineItem, int position, MenuItem item) {
            if (!isLoggedIn) {
                getBaseActivity().getBriefcaseHelper().saveLocal(new ContentHideBriefcase(timelineItem.id));
                requestUpdateFor(position, false);
                timber.log.Timber.d("mark content as inaproppriate locally");
            } else {
                timber.log.Timber.d("mark content as inaproppriate");
                addOnDestroyViewSubscription(socialProvider.contentMarkInappropriate(timelineItem.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> onInappropriateMarked(position, result),
                                this::onInappropriateFailed));
            }
            return true;
        }

        final void onInappropriateMarked(int position, String ignore) {
            requestUpdateFor(position, false);
        }

        final void onInappropriateFailed(Throwable throwable) {
            timber.log.Timber.e(throwable, "unable to mark as inaproppriate");
            Utils.showAlert(getActivity(), getString(R.string.error));
        }

        final boolean onSaveClicked(TimelineDetails timelineItem, MenuItem item) {
            saveImage(timelineItem);
            return true;
        }

        /**
         * Ends every subscription bound to this page before the layout returns to the pool, so a
         * pooled layout receives no further updates.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RelativeLayout layout = (RelativeLayout) object;
            ((rx.Subscription) layout.getTag()).unsubscribe();
            container.removeView(layout);
            // SimplePool keeps at most 10 layouts; further releases are not kept.
            viewPool.release(layout);
        }

        @Override
        public int getCount() {
            // Equals the number of post ids, since onCreate creates one subject per id.
            return mDetailsObservables.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v.equals(obj);
        }
    }
}
