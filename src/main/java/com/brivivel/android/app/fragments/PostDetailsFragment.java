/*
 * Shows one timeline post or photo with its replies, and lets the user like it and add or edit
 * their own replies. The `updates` subject is a reload trigger. Each signal is switch-mapped into
 * a fresh thread fetch, replayed to late subscribers and delivered on the main thread, and several
 * view subscriptions fan out from that one stream to bind the header, the owner's badge and the
 * like button. Like toggles, posted comments, finished edits and matching like/reply broadcasts
 * all push into `updates` to reload. `editedPosition` holds the reply being edited, which decides
 * whether sending creates a new reply or edits an existing one.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.RepliesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.AvatarsCirclesView;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

import java.util.ArrayList;

public class PostDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Starts with a null value, so the first subscriber triggers a fetch at once; every later
     * onNext(null) asks for a reload, and switchMap in onCreate drops any fetch still in flight.
     */
    final private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);

    /**
     * Null means the next send creates a new reply; a non-null value is the reply that send will
     * edit. Because the subject always holds a value, comment() can read it synchronously.
     */
    private BehaviorSubject<TimelineDetails.Reply> editedPosition = BehaviorSubject.create((TimelineDetails.Reply) null);

    /**
     * Built once in onCreate and kept across view recreation by setRetainInstance.
     * replay(1).refCount() shares one fetch among the subscriptions made in onViewCreated. When
     * all of them are dropped, the next subscription reconnects; `updates` then re-emits its
     * latest null, which starts a new fetch.
     */
    private Observable<TimelineDetails> mDetailsObservable;
    /**
     * Stays null until the attendee chain in onCreate reports. While null, showReplyMenu offers no
     * edit menu and onCommentClick runs the login flow.
     */
    private String myAttendeeId = null;

    @Inject SocialProvider socialProvider;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject KeenHelper keenHelper;
    @Inject FlowUtils flowUtils;

    @BindView(R.id.comment_send_button) ImageView sendButton;
    @BindView(R.id.comment_edit_text) EditText commentEditText;
    @Nullable @BindView(R.id.post_time) TextView mPostTimeTextView;
    @BindView(R.id.list) ListView mListView;
    @BindView(R.id.progress_bar) View mProgressBar;
    @BindView(R.id.empty_view) View emptyView;
    @BindView(R.id.add_comment_layout) ViewGroup mAddCommentView;
    @Nullable @BindView(R.id.message) TextView messageTextView;
    @Nullable @BindView(R.id.comments_count) TextView mCommentsCount;
    @Nullable @BindView(R.id.like) CheckedTextView likeButton;
    @Nullable @BindView(R.id.badge_bookmarks_button) View mBadgeBookmarksButton;
    @Nullable @BindView(R.id.badge_layout) View badgeLayout;
    @Nullable @BindView(R.id.badge_owners) AvatarsCirclesView likesLinearLayout;
    @Nullable @BindView(R.id.badge_icon) ImageView badgeIconImageView;
    @Nullable @BindView(R.id.badge_company) TextView badgeCompanyTextView;
    @Nullable @BindView(R.id.badge_name) TextView badgeNameTextView;
    @Nullable @BindView(R.id.badge_position) TextView badgePositionTextView;

    /**
     * Package-private so PostDetailsFragmentBuilder.injectArguments can fill them from the
     * arguments Bundle. They must be set before onCreateView and any fetch, since both branch on
     * them.
     */
    String postId;
    boolean hasImage;

    /**
     * Replaced in onViewCreated by a wrapped, tinted drawable.
     */
    @BindDrawable(R.drawable.selector_comment_send_button) Drawable sendDrawable;
    @BindColor(R.color.store_text_color) ColorStateList mSendButtonColorList;
    @BindDimen(R.dimen.like_button_drawable_padding) int buttonDrawablePadding;

    @Override
    public String getTitle(Context context) {
        // Photo posts are titled as comments; text posts are titled as a message.
        return hasImage ? context.getString(R.string.comments) : context.getString(R.string.message);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_details;
    }

    /**
     * The builder takes its arguments as (hasImage, postId), the reverse of this method's order.
     */
    public static PostDetailsFragment newInstance(String postId, boolean hasImage) {
        return PostDetailsFragmentBuilder.newPostDetailsFragment(hasImage, postId);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setupTitle(this);
        // Keeps this instance, its fields and mDetailsObservable across configuration changes;
        // only the view and the view-scoped subscriptions are rebuilt.
        setRetainInstance(true);
        // Building the chain fetches nothing; the first fetch happens when onViewCreated
        // subscribes.
        mDetailsObservable = updates
            .switchMap(PostCreateMapper.create(this))
            .replay(1)
            .refCount()
            .observeOn(AndroidSchedulers.mainThread());

        // first() stops after one non-null attendee, so later changes to the current attendee are
        // not picked up. The subscription lives until onDestroy, not until the view is destroyed.
        addOnDestroySubscription(reactiveDataFacade
                .getMyAttendeeUpdates()
                .filter(RxUtils.notNull)
                .first()
                .map(PostDetailsAttendeeMapper.getInstance())
                .subscribe(PostDetailsTitleAction.create(this))
        );
    }

    /**
     * Picks the photo-thread or post-thread request by hasImage. The unused Void parameter matches
     * the signal type of `updates`.
     */
    Observable fetchPostThread(Void v) {
        return hasImage
                ? socialProvider.fetchTimelinePhotoThread(postId)
                : socialProvider.fetchTimelinePostThread(postId);
    }

    /**
     * Reads the field directly, so the attendee passed in must not be null.
     */
    static String attendeeId(Attendee a) {
        return a.id;
    }

    void setMyAttendeeId(String myAttendeeId) {
        this.myAttendeeId = myAttendeeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_details, container, false);

        // Only text posts get the header. Photo posts have no header, so the header-only @Nullable
        // fields stay null for them.
        if (!hasImage) {
            ListView listView = (ListView) view.findViewById(R.id.list);
            View header = inflater.inflate(R.layout.post_details_header, listView, false);
            listView.addHeaderView(header);
        }

        // Runs after addHeaderView so the binding can find the header's views.
        ButterKnife.bind(this, view);

        if (mBadgeBookmarksButton != null) {
            mBadgeBookmarksButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentEditText.setHint(R.string.add_a_comment);
        // Wrapping and tinting with a color state list lets the icon color follow the button's
        // enabled state. The button stays disabled until onTextChanged sees text.
        sendDrawable = DrawableCompat.wrap(sendDrawable);
        DrawableCompat.setTintList(sendDrawable, mSendButtonColorList);
        sendButton.setImageDrawable(sendDrawable);
        sendButton.setEnabled(false);
        // Stays visible until bindDetails hides it after the first successful load.
        mProgressBar.setVisibility(View.VISIBLE);
        // Lets the comment container take focus ahead of its EditText.
        mAddCommentView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mAddCommentView.setFocusableInTouchMode(true);

        addOnDestroyViewSubscription(editedPosition
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.nop()));

        // Broadcasts are observed on the computation scheduler, not the main thread.
        addOnDestroyViewSubscription(RxUtils.fromLocalBroadcast(
                getActivity(),
                new IntentFilter("COM.BRIVIVEL.LIKE_REPLY_UPDATE"))
                        .observeOn(Schedulers.computation())
                        .subscribe(PostDetailsIntentAction.create(this))
        );

        // The main binding. Each emitted thread is handed to the details action, and errors go to
        // the error consumer built from this fragment.
        addOnDestroyViewSubscription(mDetailsObservable
                .subscribe(PostDetailsDetailsAction.create(this),
                        PostDetailsErrorConsumer.create(this))
        );

        // combineLatest emits only after both the owner stream and the hub settings have emitted,
        // then again whenever either changes. Each pair is (Attendee, HubSettings), which is the
        // shape bindAttendeeBadge casts to.
        addOnDestroyViewSubscription(Observable
                .combineLatest(
                        mDetailsObservable.switchMap(PostDetailsDetailsFunc.create(this)),
                        hubSettingsDataset.getUpdates(),
                        AttendeeSettingsPairFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostDetailsPairAction.create(this), PostViewErrorCallback.getInstance()));

        // Like wiring runs only when the like button was bound. The switchMap rebinds clicks on
        // each new thread, so a click is judged against the latest details.
        if (likeButton != null) {
            addOnDestroyViewSubscription(mDetailsObservable
                    .switchMap(PostDetailsMapper.create(this))
                    .subscribe(PostFlagCallback.create(this),
                            PostLoadErrorCallback.getInstance()));
        }

        commentEditText.setOnClickListener(PostClickListener.create(this));
    }

    /**
     * Reloads only when the broadcast itemId equals this post's id. A missing extra yields null,
     * and postId.equals(null) is false.
     */
    void onLikeReplyUpdate(Intent intent) {
        String replyId = intent.getStringExtra("itemId");
        if (postId.equals(replyId)) {
            updates.onNext(null);
        }
    }

    /**
     * Records the view with keenHelper, fills the header for text posts, then replaces the list
     * adapter with the new replies.
     */
    void bindDetails(TimelineDetails data) {
        keenHelper.reportViewContentScreenOf(data.owner.id, data.id);

        if (!hasImage) {
            badgeLayout.setOnClickListener(PostDetailsDetailsClickListener.create(this, data));
            CharSequence message = MentionsHelper.markMentions(
                    data.attrs.get("text"),
                    data.attachments,
                    getBaseActivity());
            messageTextView.setText(message);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            likeButton.setChecked(data.isLiked);

            // owners and badges are filled together, so index i in each list refers to the same
            // like.
            final ArrayList<String> owners = new ArrayList<>();
            final ArrayList<Badge> badges = new ArrayList<>();
            for (TimelineDetails.Like like : data.likes) {
                // Hidden likes are left out of both the count and the avatars. For example, 3
                // likes with 1 hidden shows "2" and two avatars.
                if (!like.hidden.status) {
                    badges.add(like.owner.badge);
                    owners.add(like.ownerId);
                }
            }

            int length = owners.size();
            // With no visible likes the text is cleared and the padding set to 0, so the icon is
            // not offset by space reserved for an empty label.
            if (length == 0) {
                likeButton.setText(null);
                likeButton.setCompoundDrawablePadding(0);
            } else {
                likeButton.setText(length + "");
                likeButton.setCompoundDrawablePadding(buttonDrawablePadding);
            }

            likesLinearLayout.setAvatarsBadges(badges);
            likesLinearLayout.setOnClickListener(PostDetailsListClickListener.create(this, owners));

            mPostTimeTextView.setText(Utils
                            .getRelativeTimeSpanString(
                                    data.createdAt.getTime(),
                                    getActivity())
            );

            // The count is hidden when there are no replies; with 4 replies it shows
            // comments_count formatted with 4.
            boolean hasReplies = data.replies.size() > 0;
            mCommentsCount.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
            mCommentsCount.setText(
                    getString(R.string.comments_count, data.replies.size()));
        }

        // A new adapter is built on every load. Tapping an avatar opens that reply owner's
        // profile; tapping the text opens the edit menu, which showReplyMenu limits to the user's
        // own replies.
        RepliesAdapter adapter = new RepliesAdapter(
                getActivity(),
                data.replies,
                new RepliesAdapter.ReplyActionListener() {
                    @Override
                    public void onIconClicked(int position, TimelineDetails.Reply reply) {
                        getBaseActivity().switchContent(
                                new AttendeeProfileFragmentBuilder(reply.ownerId)
                                        .build());
                    }

                    @Override
                    public void onTextClicked(int position, TimelineDetails.Reply reply) {
                        showReplyMenu(position, reply);
                    }
                });

        // Falls back to false if the callable yields null. With no replies the empty view shows,
        // and header dividers are drawn only when replies follow the header.
        boolean hasReplies = Utils.nullSafe(PostDetailsCallable.create(data), false);
        emptyView.setVisibility(hasReplies ? View.GONE : View.VISIBLE);
        mListView.setHeaderDividersEnabled(hasReplies);

        // INVISIBLE rather than GONE keeps the bar's layout space.
        mProgressBar.setVisibility(View.INVISIBLE);
        mListView.setAdapter(adapter);
    }

    /**
     * The view argument is not used; it only gives the method a click-handler shape.
     */
    void openOwnerProfile(TimelineDetails post, View view) {
        getBaseActivity().switchContent(
                new AttendeeProfileFragmentBuilder(post.owner.id)
                        .build());
    }

    /**
     * Passes the owner ids of the visible likes only, as collected in bindDetails.
     */
    void openLikesList(final ArrayList<String> likes, View view) {
        getBaseActivity().switchContent(new LikesListFragmentBuilder(
                hasImage,
                likes,
                postId
        ).build());
    }

    static Boolean hasReplies(TimelineDetails data) {
        return data.replies.size() > 0;
    }

    /**
     * Shows the error, then closes the screen. This happens for a failed reload too, for example
     * one triggered after a like.
     */
    void onDetailsError(Throwable e) {
        Utils.userError(getActivity(), e,
                getString(R.string.comments_loading_error), "like/dislike error");
        closeFragment();
    }

    /**
     * If the owner lookup fails, the owner embedded in the post is emitted instead, so the badge
     * can still be bound.
     */
    Observable fetchAttendeeUpdates(TimelineDetails data) {
        return reactiveDataFacade
                .getAttendeeUpdates(data.owner.id)
                .onErrorResumeNext(Observable.just(data.owner));
    }

    /**
     * pair.first must be an Attendee and pair.second a HubSettings, or the casts throw. The
     * company and position each get the matching hide flag from the hub settings.
     */
    void bindAttendeeBadge(Pair pair) {
        if (!hasImage) {
            BadgeAttributes badgeAttributes = ((Attendee) pair.first).badge.attrs;

            AvatarUtils.loadAvatarForAttendee(getActivity(), (Attendee) pair.first, badgeIconImageView,
                    getResources().getDimensionPixelSize(R.dimen.avatar_size));

            Utils.setValueOrHide(badgeAttributes.name, badgeNameTextView);

            Utils.setValueOrHide(badgeAttributes.company,
                    badgeCompanyTextView,
                    ((HubSettings) pair.second).hideProfileCompany);

            Utils.setValueOrHide(badgeAttributes.position,
                    badgePositionTextView,
                    ((HubSettings) pair.second).hideProfilePosition);
        }
    }

    static void onBadgeError(Throwable throwable) {
        Timber.e(throwable, "can not set profile");
    }

    /**
     * The second argument is ignored; only the current liked state of the details matters.
     */
    static Boolean isLiked(TimelineDetails data, Void t1) {
        return data.isLiked;
    }

    /**
     * Needs a non-null likeButton, which the guard in onViewCreated ensures before this is
     * reached.
     */
    Observable likeClicks(final TimelineDetails details) {
        return RxView.clicks(likeButton)
                .map(PostDetailsVoidMapper.create(details));
    }

    /**
     * Runs the like action through flowUtils.loginedAction, carrying the current liked state. The
     * subscription is tied to the view's lifetime.
     */
    void onLikeClicked(Boolean liked) {
        addOnDestroyViewSubscription(
                flowUtils.loginedAction(
                        PostDetailsAttendeeCheckAction.create(this, liked),
                        getBaseActivity())
        );
    }

    /**
     * If the post is already liked this unlikes it; otherwise it likes it with the current
     * attendee's id. Success triggers a reload through onLikeUpdated.
     */
    void toggleLike(Boolean unLike, Attendee me) {
        Observable<String> response = unLike
                ? socialProvider.unlike(postId)
                : socialProvider.like(postId, me.id);

        addOnDestroyViewSubscription(response
                .subscribe(PostDetailsStringAction.create(this),
                        PostDetailsThrowableAction.getInstance()));
    }

    /**
     * The returned id is ignored. A full reload shows the server's state instead of flipping the
     * button locally.
     */
    void onLikeUpdated(String id) {
        updates.onNext(null);
    }

    static void onToggleLikeError(Throwable throwable) {
        Timber.e(throwable, "Not liked/unliked");
    }

    static void onLikeErrorLogged(Throwable throwable) {
        Timber.e(throwable, "Not liked/unliked");
    }

    /**
     * Acts only while myAttendeeId is null; once it is known, tapping the field does nothing
     * extra.
     */
    void onCommentClick(View v) {
        if (myAttendeeId == null) {
            addOnDestroyViewSubscription(flowUtils.loginedAction(PostDetailsVoidAction.getInstance(),
                    getBaseActivity()));
        }
    }

    static void noop() {
        // do nothing
    }

    /**
     * Sends the typed text as a new reply, or as an edit when editedPosition holds a reply.
     */
    @OnClick(R.id.comment_send_button)
    protected void comment() {
        String txt = commentEditText.getText().toString();

        // Whitespace-only text is rejected with a toast, even though onTextChanged enabled the
        // button for it.
        if (TextUtils.isEmpty(txt.trim())) {
            Toast
                    .makeText(getActivity(),
                            R.string.please_enter_your_comment,
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Disabled so the same text is not sent twice. Nothing here re-enables it; it changes only
        // when the text changes again, for example when success clears the field.
        sendButton.setEnabled(false);

        // Returns at once, because the subject always holds a value.
        TimelineDetails.Reply editedPost = editedPosition.toBlocking().first();
        if (editedPost == null) {
            // New replies go through the login flow; edits send the stored reply's id and rev.
            // Both use fragment-lifetime subscriptions, so a request in flight outlives a rebuild
            // of the retained fragment's view.
            addOnDestroySubscription(
                    flowUtils.loginedAction(PostCommentCallback.create(this, txt),
                            getBaseActivity())
            );
        } else {
            addOnDestroySubscription(socialProvider
                            .editReply(editedPost.id, editedPost.rev, txt)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PostCommentTagsCallback.create(this),
                                    PostCommentErrorCallback.getInstance())
            );
        }
    }

    /**
     * Posts the reply as the given attendee; success reaches onCommentPosted on the main thread.
     */
    void replyToPost(String txt, Attendee me) {
        addOnDestroySubscription(socialProvider
                .replyTo(postId, txt, me.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostDetailsStringArrayAction.create(this),
                        PostDetailsErrorAction.getInstance())
        );
    }

    void onCommentPosted(String[] r) {
        // Clearing the text also disables the send button, through onTextChanged.
        commentEditText.setText("");
        updates.onNext(null);
        Utils.hideKeyboard(getActivity(), commentEditText);
    }

    static void onCommentError(Throwable throwable) {
        Timber.e(throwable, "Not commented");
    }

    void onEditPosted(String[] r) {
        commentEditText.setText("");
        updates.onNext(null);
        // Clears the edit target, so the next send creates a new reply again.
        editedPosition.onNext(null);
        Utils.hideKeyboard(getActivity(), commentEditText);
    }

    static void onEditError(Throwable throwable) {
        Timber.e(throwable, "Not edited");
    }

    @OnTextChanged(R.id.comment_edit_text)
    protected void onTextChanged(CharSequence s) {
        // Any non-empty text enables sending, including whitespace only.
        sendButton.setEnabled(s.length() > 0);
    }

    // edit reply
    private void showReplyMenu(int position, TimelineDetails.Reply reply) {
        // Only the reply's owner gets the menu; while myAttendeeId is null no one does.
        if (!reply.ownerId.equals(myAttendeeId)) {
            return;
        }

        // The menu has one item, so the only index it can report is 0.
        new AlertDialog.Builder(getActivity(), R.style.MediumTextDialog)
                .setItems(new String[] {getString(R.string.edit_reply)},
                        ReplyMenuClickListener.create(this, reply, position))
                .show();
    }

    void onReplyMenuItemClicked(TimelineDetails.Reply reply, int position,
                                DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Stores the reply as the edit target, loads its text and puts the cursor at the
                // end. Focusing is deferred by 100 ms through postDelayed instead of happening
                // inside the dialog callback.
                editedPosition.onNext(reply);
                commentEditText.setText(reply.text);
                commentEditText.setSelection(commentEditText.getText().length());
                commentEditText.postDelayed(PostDetailsPositionRunnable.create(this, position), 100L);
                break;
        }
    }

    /**
     * Focuses the field, shows the soft keyboard, then scrolls the list to the edited reply.
     */
    void focusComment(int position) {
        commentEditText.requestFocus();
        commentEditText.requestFocusFromTouch();
        InputMethodManager mgr = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(commentEditText, 0);
        // List positions count header views, so on text posts the header is added to the adapter
        // index.
        mListView.setSelection(position + mListView.getHeaderViewsCount());
    }
}
