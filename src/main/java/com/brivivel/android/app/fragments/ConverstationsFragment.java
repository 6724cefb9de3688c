package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The user's chat conversations, one row per opponent with the latest message and the number of
 * messages from that opponent not read yet; newest conversation first. A row opens the chat.
 */
public class ConverstationsFragment extends BaseAppFragment implements AppStageInjectable,
        SwipeRefreshLayout.OnRefreshListener {

    @EventId String eventId;
    AppMetadataHelper appMetadataHelper;
    BadgeTagsReactiveDataset badgeTagsDataset;
    ReactiveDataFacade reactiveDataFacade;
    BadgeReactiveDataset badgeDataset;
    ChatReactiveDataset chatDataset;
    FlowUtils flowUtils;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.empty_text_view) View mEmptyView;

    private ConversationsAdapter mAdapter;

    /**
     * The user's own badge; conversations are read from its side.
     */
    private Badge mMyBadge;

    public static ConverstationsFragment newInstance() {
        return new ConverstationsFragment();
    }

    /**
     * The other participant of a message: the receiver when the user sent it, otherwise the
     * sender.
     */
    public static Badge getOponent(Message message, String myBadgeId) {
        Badge from = message.entry.fromBadge;
        if (from != null && myBadgeId != null && myBadgeId.equals(from.id)) {
            return message.entry.toBadge;
        }
        return from;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conversations;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new ConversationsAdapter(getActivity(), this::openChat);
        addOnDestroySubscription(badgeDataset.getUpdates()
                .filter(RxUtils.notNull)
                .subscribe(ConversationBadgeCallback.create(this),
                        error -> timber.log.Timber.e(error, "badge error")));
    }

    final void _lambda$onCreate$2(Badge badge) {
        mMyBadge = badge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

        // Messages, the user's badge and the read markers in the briefcase, combined into rows.
        addOnDestroyViewSubscription(Observable.combineLatest(
                chatDataset.getUpdates(),
                badgeDataset.getUpdates().filter(RxUtils.notNull),
                getBaseActivity().getBriefcaseHelper().getBriefcaseObservable(),
                ConversationRefreshCombiner.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversations -> showConversations((List<Conversation>) conversations),
                        error -> Utils.userError(getActivity(), (Throwable) error,
                                getString(R.string.unknown_error), "conversations load error")));

        onRefresh();
    }

    /**
     * Groups the messages by opponent: the newest message of each, and how many of the opponent's
     * messages came after the last one the user read (the chat read briefcase of that opponent).
     */
    static List<Conversation> _lambda$onRefresh$21(List messages, Badge myBadge, List briefcases) {
        Map<String, String> lastReadByOpponent = new HashMap<>();
        for (Object briefcase : Utils.emptyIfNull(briefcases)) {
            if (briefcase instanceof ChatReadBriefcase) {
                ChatReadBriefcase.ChatReadAttrs attrs = (ChatReadBriefcase.ChatReadAttrs) ((ChatReadBriefcase) briefcase).attrs;
                lastReadByOpponent.put(attrs.badge, attrs.last);
            }
        }

        Map<String, Conversation> byOpponent = new LinkedHashMap<>();
        for (Object item : Utils.emptyIfNull(messages)) {
            Message message = (Message) item;
            if (message.entry == null) {
                continue;
            }
            Badge opponent = getOponent(message, myBadge.id);
            if (opponent == null || opponent.id == null) {
                continue;
            }
            Conversation conversation = byOpponent.get(opponent.id);
            if (conversation == null) {
                conversation = new Conversation(opponent, message);
                byOpponent.put(opponent.id, conversation);
            } else if (conversation.lastMessage.id.compareTo(message.id) < 0) {
                conversation.lastMessage = message;
            }
            // Message ids grow with time, so they are compared as strings.
            String lastRead = lastReadByOpponent.get(opponent.id);
            boolean fromOpponent = message.entry.fromBadge != null && opponent.id.equals(message.entry.fromBadge.id);
            if (fromOpponent && (lastRead == null || lastRead.compareTo(message.id) < 0)) {
                conversation.unreadCount++;
            }
        }

        List<Conversation> result = new ArrayList<>(byOpponent.values());
        Collections.sort(result, (left, right) -> right.lastMessage.id.compareTo(left.lastMessage.id));
        return result;
    }

    final void showConversations(List<Conversation> conversations) {
        mAdapter.setItems(conversations);
        mEmptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        addOnDestroyViewSubscription(chatDataset.update(null, null, 30)
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(() -> mSwipeRefreshLayout.setRefreshing(false))
                .subscribe(list -> timber.log.Timber.d("chat updated"),
                        error -> timber.log.Timber.e(error, "chat update error")));
    }

    final void openChat(Conversation conversation) {
        if (mMyBadge != null) {
            getBaseActivity().switchContent(ChatFragment.newInstance(mMyBadge.id, conversation.opponent));
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.conversation);
    }

    /**
     * One row: the opponent, the newest message and the unread count.
     */
    static class Conversation {
        final Badge opponent;
        Message lastMessage;
        int unreadCount;

        Conversation(Badge opponent, Message lastMessage) {
            this.opponent = opponent;
            this.lastMessage = lastMessage;
        }
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_image_view) ImageView avatar;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.message) TextView message;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.count) TextView count;

        ConversationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ConversationsAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
        private final Context context;
        private final rx.functions.Action1<Conversation> onClick;
        private final int avatarSize;
        private List<Conversation> items = Collections.emptyList();

        ConversationsAdapter(Context context, rx.functions.Action1<Conversation> onClick) {
            this.context = context;
            this.onClick = onClick;
            this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.conversation_avatar_size);
        }

        void setItems(List<Conversation> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ConversationViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(ConversationViewHolder holder, int position) {
            final Conversation conversation = items.get(position);
            Badge opponent = conversation.opponent;
            AvatarUtils.loadAvatarForBadge(context, opponent, holder.avatar, avatarSize);
            holder.name.setText(opponent.attrs == null ? ""
                    : (nonNull(opponent.attrs.firstName) + " " + nonNull(opponent.attrs.lastName)).trim());
            holder.message.setText(conversation.lastMessage.entry.text);
            holder.time.setText(conversation.lastMessage.entry.createdAt == null ? ""
                    : Utils.getRelativeTimeSpanString(conversation.lastMessage.entry.createdAt.getTime(), context));
            holder.count.setVisibility(conversation.unreadCount > 0 ? View.VISIBLE : View.GONE);
            holder.count.setText(String.valueOf(conversation.unreadCount));
            holder.itemView.setOnClickListener(v -> onClick.call(conversation));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private static String nonNull(String text) {
            return text == null ? "" : text;
        }
    }
}
