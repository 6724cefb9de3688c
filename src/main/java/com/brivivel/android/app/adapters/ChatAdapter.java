/*
 * Turns each Message of the base list into a chat bubble. Its side and colour come from whether
 * the message is the user's own, and its status line and tap action come from whether it is a
 * ChatController.FakeMessage placeholder. Sending state lives in ChatController: isFailed tells
 * the two placeholder states apart. A tap on a failed placeholder opens a dialog whose buttons
 * hand the message back to the controller's retry or cancel.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.utils.Utils;

/**
 * Messages of one conversation, newest first (the list is laid out in reverse). Own messages sit
 * on the right, the other's on the left; an own message not sent yet says so, and a failed one
 * offers to send it again or to drop it.
 */
public class ChatAdapter extends ListRecyclerViewAdapter<Message, ChatAdapter.MessageViewHolder> {

    private final Context context;
    /**
     * Compared with the sender badge id of each received message; if it is null, no received
     * message counts as own, since equals(null) is false.
     */
    private final String myBadgeId;
    private final ChatController chatController;

    public ChatAdapter(Context context, String myBadgeId, ChatController chatController) {
        this.context = context;
        this.myBadgeId = myBadgeId;
        this.chatController = chatController;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        final Message message = getItem(position);
        final Message.MessageEntry entry = message.entry;

        // Messages not sent yet are local placeholders, always the user's own.
        final boolean isMine = message instanceof ChatController.FakeMessage
                || (entry.fromBadge != null && entry.fromBadge.id != null && entry.fromBadge.id.equals(myBadgeId));
        // The existing layout params are changed in place, and every bind sets gravity and colour
        // anew, so a recycled holder never keeps the side of the message it showed before.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.bubble.getLayoutParams();
        params.gravity = isMine ? Gravity.RIGHT : Gravity.LEFT;
        holder.bubble.setLayoutParams(params);
        holder.bubble.setBackgroundColor(context.getResources().getColor(isMine ? R.color.default_bg_color : R.color.card_bg));

        holder.text.setText(entry.text);
        // A missing creation time clears the field rather than leaving the previous message's time
        // on a recycled row.
        holder.time.setText(entry.createdAt == null ? null
                : Utils.getRelativeTimeSpanString(entry.createdAt.getTime(), context));

        if (message instanceof ChatController.FakeMessage) {
            final ChatController.FakeMessage fakeMessage = (ChatController.FakeMessage) message;
            final boolean failed = ChatController.isFailed(fakeMessage);
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(failed ? R.string.tap_to_resend : R.string.sending);
            // A placeholder that is still sending gets no listener, so tapping it does nothing;
            // only a failed one opens the dialog.
            holder.itemView.setOnClickListener(failed ? v -> showFailedMessageDialog(fakeMessage) : null);
        } else {
            holder.status.setVisibility(View.GONE);
            // Removing the listener does not make the view unclickable again, so that is done
            // explicitly on the next line.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Both buttons only call the controller; the adapter changes no row itself.
     */
    private void showFailedMessageDialog(final ChatController.FakeMessage message) {
        new AlertDialog.Builder(context)
                .setMessage(message.entry.text)
                .setPositiveButton(R.string.retry, (dialog, which) -> chatController.retry(message))
                .setNegativeButton(R.string.delete, (dialog, which) -> chatController.cancel(message))
                .show();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container) View bubble;
        @BindView(R.id.item_title) TextView text;
        @BindView(R.id.item_time) TextView time;
        @BindView(R.id.item_status) TextView status;

        MessageViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields by view id within the inflated item.
            ButterKnife.bind(this, itemView);
        }
    }
}
