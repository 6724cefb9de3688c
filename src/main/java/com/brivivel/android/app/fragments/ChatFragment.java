/*
 * Shows a one-to-one conversation between the user's badge and an opponent badge, and lets the
 * user send, page back through, mark read and clear messages. Arguments and injected services must
 * be in place before onCreate. onCreate derives a messaging-disabled flag, primes the shared
 * ChatController with the user's badge and the opponent id, and builds the ChatAdapter. The
 * fragment is retained, so these survive configuration changes. onViewCreated wires the
 * controller's message stream into the adapter, the header into hub settings and the opponent's
 * attendee record, and the swipe layout into paging. While resumed, a ten-second timer reports the
 * visible message range to the chat dataset, and read or clear state is saved as briefcases
 * through the base activity's briefcase helper.
 */
package com.brivivel.android.app.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.ChatAdapter;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import timber.log.Timber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatFragment extends BaseAppFragment implements AppStageInjectable {

    public static ChatFragment newInstance(String myBadgeId, Badge opponentBadge) {
        return new ChatFragmentBuilder(myBadgeId, opponentBadge).build();
    }

    /**
     * Filled from the arguments by ChatFragmentBuilder.injectArguments; onCreate reads its id
     * without a null check, so it must be set before then.
     */
    Badge opponentBadge;
    String myBadgeId;
    /**
     * Compared with the event of the newest listed message to decide whether the opponent header
     * becomes clickable.
     */
    @EventId String eventId;
    @IsSingle boolean isSingle;
    @BindView(R.id.recycler_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) protected View mEmptyView;
    @BindView(R.id.opponent_name_text_view) TextView mOpponentNameTextView;
    @BindView(R.id.opponent_position_text_view) TextView mOpponentPositionTextView;
    @BindView(R.id.send_button) protected ImageView sendButton;
    @BindView(R.id.message_edit_text) protected EditText messageEditText;
    /**
     * Injected by ChatFragment_MembersInjector along with the other unannotated service fields
     * below; none of them are null-checked in this class.
     */
    ChatReactiveDataset chatDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    ReactiveDataFacade dataFacade;
    HubSettingsReactiveDataset hubSettingsDataset;
    AppMetadataHelper metadataHelper;
    ChatController chatController;
    @BindDrawable(R.drawable.selector_comment_send_button) protected Drawable sendDrawable;
    @BindColor(R.color.store_text_color) protected ColorStateList mSendButtonColorList;
    @BindView(R.id.opponent_badge_layout) ViewGroup mOpponentBadgeLayout;
    @BindView(R.id.swipe_layout) protected SwipeRefreshLayout mSwipeLayout;

    private NotificationManager mNotificationManager;
    private ChatAdapter mAdapter;
    /**
     * Emits at most one flag, true when the user's profile disables messaging, and is shared by
     * concurrent subscribers.
     */
    private Observable<Boolean> mIsMessagingDiabledObservable;
    /**
     * Copy of opponentBadge.id taken in onCreate; it is used as the notification tag, as the
     * briefcase key and for the attendee match.
     */
    private String mOponentBadgeId;
    private LinearLayoutManager mLayoutManager;

    @Override protected int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so onCreate runs once per chat and each new view
        // reuses the adapter and observable built here.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        mOponentBadgeId = opponentBadge.id;
        mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        // map turns the first profile into a flag and onErrorReturn replaces a stream error with
        // false. limit(1) ends the stream after one value. publish().refCount() lets several
        // subscribers share one upstream subscription, which is dropped when the last subscriber
        // leaves.
        mIsMessagingDiabledObservable = profileDataset.getUpdates()
                .map(ChatFragment::parseMessagingDisabled)
                .onErrorReturn(ChatFragment::messagingDisabledFallback)
                .limit(1)
                .publish().refCount();

        // toBlocking().first() blocks the calling thread until the badge dataset emits, and throws
        // if that stream completes empty. The controller gets that badge, the opponent id and the
        // shared flag.
        chatController.setData(getActivity(), badgeDataset.getUpdates().toBlocking().first(), mOponentBadgeId, mIsMessagingDiabledObservable);

        mAdapter = new ChatAdapter(getActivity(), myBadgeId, chatController);
    }

    /**
     * Reads the disable_messaging setting as text, and only a case-insensitive "true" gives true.
     * A missing key (null) gives false. Any exception, such as from null settings, is swallowed
     * and also gives false.
     */
    static Boolean parseMessagingDisabled(Profile profile) {
        boolean disable = false;
        try {
            disable = Boolean.parseBoolean(profile.settings.get("disable_messaging"));
        } catch (Exception e) {
        }
        return disable;
    }

    static Boolean messagingDisabledFallback(Throwable throwable) {
        return false;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The name is set once, while position and company are refilled on every hub settings
        // emission, since those settings can hide either one.
        final BadgeAttributes attributes = opponentBadge.attrs;
        mOpponentNameTextView.setText(attributes.name);

        addOnDestroyViewSubscription(
                hubSettingsDataset.getUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(hubSettings -> updateOpponentPosition(attributes, hubSettings))
        );

        mLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout puts adapter index 0, the newest message, at the bottom next to the input
        // field.
        mLayoutManager.setReverseLayout(true);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // The 8dp is split into half above and half below each item, so neighbouring items end up
        // 8dp apart. At density 2 that is 16px, which gives 8px per side.
        final int padding = Utils.dipToPixels(getActivity(), 8);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top += padding / 2;
                outRect.bottom += padding / 2;
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // Only onChanged is overridden, so the empty view toggles on full data-set notifications
        // and not on range insertions or removals.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getItemCount() != 0) {
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // This stream is subscribed twice. The first path drops a list equal to the previous one
        // before swapping it into the adapter. The second path stops the refresh spinner on every
        // emission, duplicates included, so a paging request that returns unchanged data still
        // ends the spinner.
        Observable<List<Message>> messages = chatController.chatUpdates();
        addOnDestroyViewSubscription(
                messages.doOnNext(ChatFragment::logNewMessages)
                        .distinctUntilChanged()
                        .subscribe(this::onMessagesLoaded)
        );
        addOnDestroyViewSubscription(
                messages.subscribe(this::stopRefreshing)
        );

        // The emitted Integer is ignored; any update request redraws the whole list on the main
        // thread.
        addOnDestroyViewSubscription(chatController.updateRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyAdapterChanged)
        );

        mSwipeLayout.setOnRefreshListener(this::loadOlderMessages);
        mSwipeLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green,
                R.color.appearance_yellow, R.color.appearance_red);

        // Wrapping lets the tint list apply through DrawableCompat. The button starts disabled
        // until onTextChanged sees text.
        sendDrawable = DrawableCompat.wrap(sendDrawable);
        DrawableCompat.setTintList(sendDrawable, mSendButtonColorList);
        sendButton.setImageDrawable(sendDrawable);
        sendButton.setEnabled(false);

        // make the opponent header open the opponent's attendee profile
        if (metadataHelper.isSingle() || mAdapter.getItemCount() > 0 && mAdapter.getItem(0).entry.event.equals(eventId)) {
            // Takes one attendee list and flattens it, then picks the first attendee whose badge
            // matches the opponent, or null. Null is filtered out, so with no match the header
            // stays unclickable and only stream errors are logged.
            addOnDestroyViewSubscription(
                    dataFacade.getAttendeeAllUpdates()
                            .first()
                            .flatMapIterable(UtilityFunctions.identity())
                            .firstOrDefault(null, this::isOpponent)
                            .filter(RxUtils.notNull)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::bindOpponentClick, this::logMissingAttendee)
            );
        }
    }

    /**
     * Joins the visible position and company with " @ " only when both are present. Position
     * "Lead" with company "Sales" gives "Lead @ Sales", and a hidden or empty position gives just
     * "Sales". If both are dropped, the view is hidden.
     */
    final void updateOpponentPosition(BadgeAttributes attributes, HubSettings hubSettings) {
        StringBuilder positionString = new StringBuilder();
        if (!hubSettings.hideProfilePosition
                && !TextUtils.isEmpty(attributes.position)) {
            positionString.append(attributes.position);
        }
        if (!hubSettings.hideProfileCompany
                && !TextUtils.isEmpty(attributes.company)) {
            if (positionString.length() != 0) {
                positionString.append(" @ ");
            }
            positionString.append(attributes.company);
        }
        if (positionString.length() > 0) {
            mOpponentPositionTextView.setText(positionString);
            mOpponentPositionTextView.setVisibility(View.VISIBLE);
        } else {
            mOpponentPositionTextView.setVisibility(View.GONE);
        }
    }

    static void logNewMessages(List<Message> messages) {
        Timber.d("new messages come, size = %d", messages.size());
    }

    /**
     * Replaces the adapter contents first, then records the newest message with an id as read.
     */
    final void onMessagesLoaded(List<Message> updates) {
        mAdapter.swap(updates);
        markRead(updates);
    }

    final void stopRefreshing(List<Message> list) {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * notifyDataSetChanged also fires the empty-view observer registered in onViewCreated.
     */
    final void notifyAdapterChanged(Integer size) {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Index 0 is the newest message under the reverse layout, so the last item's id, the oldest,
     * is sent as the paging anchor. With no items the anchor is null.
     */
    final void loadOlderMessages() {
        String oldestMessageId = mAdapter.getItemCount() > 0
                ? mAdapter.getItem(mAdapter.getItemCount() - 1).id
                : null;

        // The callback ends the spinner. The hub settings refresh below is fire-and-forget, and
        // its subscription is dropped with the view.
        chatController.loadOlder(oldestMessageId, this::stopRefreshing);

        addOnDestroyViewSubscription(hubSettingsDataset.update().subscribe(RxUtils.nop()));
    }

    final void stopRefreshing() {
        mSwipeLayout.setRefreshing(false);
    }

    final Boolean isOpponent(Attendee attendee) {
        return attendee.badge.id.equals(mOponentBadgeId);
    }

    /**
     * Replaces the current content with the opponent's attendee profile, keyed by attendee id.
     */
    final void openOpponentProfile(Attendee attendee, View view) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }

    final void bindOpponentClick(Attendee attendee) {
        mOpponentBadgeLayout.setOnClickListener(view -> openOpponentProfile(attendee, view));
    }

    final void logMissingAttendee(Throwable throwable) {
        Timber.e(throwable, "can not find attendee for badge %s", mOponentBadgeId);
    }

    @OnTextChanged(R.id.message_edit_text)
    protected void onTextChanged(CharSequence text) {
        // Whitespace-only text still enables the button; send() is what rejects it.
        sendButton.setEnabled(text.length() > 0);
    }

    @OnFocusChange(R.id.message_edit_text)
    protected void onFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // Runs on each focus gain. It takes one flag and continues only when the flag is true,
            // then switches to the user's own badge stream. Null badges are skipped, and each
            // badge that arrives shows the dialog on the main thread.
            addOnDestroyViewSubscription(mIsMessagingDiabledObservable
                    .take(1)
                    .filter(UtilityFunctions.identity())
                    .flatMap(this::fetchBadgeUpdates)
                    .filter(RxUtils.notNull)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showMessagingDisabledDialog)
            );
        }
    }

    /**
     * The flag is ignored here; it only serves as the flatMap input.
     */
    final Observable<Badge> fetchBadgeUpdates(Boolean disabled) { return badgeDataset.getUpdates(); }

    /**
     * OK just dismisses the dialog, while Enable opens general settings for the user's own badge.
     */
    final void showMessagingDisabledDialog(final Badge selfBadge) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.messaging_disabled_error_message)
                .setNeutralButton(android.R.string.ok, null)
                .setPositiveButton(R.string.enable, (dialogInterface, i) -> openGeneralSettings(selfBadge, dialogInterface, i))
                .create()
                .show();
    }

    final void openGeneralSettings(Badge selfBadge, DialogInterface dialogInterface, int i) {
        getBaseActivity().switchContent(GeneralSettingsFragment.newInstance(selfBadge.id));
    }

    @Override public void onResume() {
        super.onResume();
        // The interval has zero initial delay, so it reports immediately and then every ten
        // seconds until the subscription is dropped on pause.
        addOnPauseSubscription(
                Observable.interval(0L, 10L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateReadMarkers)
        );
    }

    /**
     * Reports a window that starts at the first visible item and extends past the last visible one
     * by the visible span, clamped to the end of the list.
     */
    final void updateReadMarkers(Long timestamp) {
        int startIndex = mLayoutManager.findFirstVisibleItemPosition();
        int endIndex = mLayoutManager.findLastVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, so start is clamped to
        // 0.
        startIndex = Math.max(0, startIndex);
        int overscrollOffset = endIndex - startIndex;
        endIndex += overscrollOffset;
        // Example: visible items 3..7 with 10 items give a span of 4 and an end of 11, clamped to
        // 9. An empty adapter gives an end of -1, which is below start, so the method returns
        // early.
        endIndex = Math.min(endIndex, mAdapter.getItemCount() - 1);

        if (startIndex < 0 || endIndex < startIndex) return;

        // maxId is null when the window reaches the oldest item at the last index, as index 9 does
        // in the example; minId is the id of the first visible item.
        String maxId = (endIndex == mAdapter.getItemCount() - 1)
                ? null
                : mAdapter.getItem(endIndex).id;

        String minId = mAdapter.getItem(startIndex).id;
        chatDataset.update(maxId, minId, -1);
    }

    private void markRead(List<Message> theMessages) {
        // Skipped for an empty list or while not resumed, so lists that arrive in the background
        // are not marked read.
        if (theMessages.size() < 1 || !isResumed()) {
            return;
        }

        String lastMessageId = null;
        // The first message in list order with a non-null id, the newest under the adapter's
        // ordering, becomes the read marker. If no message has an id, nothing happens.
        for (Message message : theMessages) {
            if (message.id != null) {
                lastMessageId = message.id;
                break;
            }
        }

        if (lastMessageId != null) {
            // Cancels this chat's notification, tagged with the opponent badge id and numbered 99,
            // before saving the read briefcase locally.
            mNotificationManager.cancel(mOponentBadgeId, 99);

            ChatReadBriefcase briefcase = new ChatReadBriefcase(
                    lastMessageId, mOponentBadgeId, myBadgeId);
            getBaseActivity()
                    .getBriefcaseHelper()
                    .saveLocal(briefcase);
        }
    }

    @OnClick(R.id.send_button)
    public void send() {
        String messageText = messageEditText.getText().toString();
        // The empty check uses the trimmed text, but the untrimmed text is what gets sent; the
        // field is cleared only after a send.
        if (TextUtils.isEmpty(messageText.trim())) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else {
            chatController.send(messageText);
            messageEditText.setText(null);
        }
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.conversation);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.chat, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing marks the newest message (index 0) read, saves a clear briefcase anchored on
        // it, then empties the adapter locally. With no messages nothing is saved, yet the item is
        // still consumed.
        if (item.getItemId() == R.id.chat_clear) {
            if (mAdapter.getItemCount() > 0) {
                Message firstMessage = mAdapter.getItem(0);
                getBaseActivity()
                        .getBriefcaseHelper()
                        .saveLocal(new ChatReadBriefcase(firstMessage.getId(), mOponentBadgeId, myBadgeId));
                getBaseActivity()
                        .getBriefcaseHelper()
                        .saveLocal(new ChatClearBriefcase(mOponentBadgeId, firstMessage.id, myBadgeId));
                mAdapter.swap(Collections.emptyList());
            }
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }
}
