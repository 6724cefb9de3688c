/*
 * Binds the replies of a timeline post into comments_item rows with avatar, text, author name and
 * relative time. getItem reads the list from the end, so display position 0 is the list's last
 * reply. Taps on the avatar and on the reply area go to the optional ReplyActionListener with the
 * display position and the reply.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class RepliesAdapter
        extends ImmutableListCustomViewAdapter<TimelineDetails.Reply, RepliesAdapter.ReplyViewHolder> {

    /**
     * One helper for all rows, keyed by holder, supplies letters avatars as fallbacks.
     */
    private final AvatarUtils.AvatarHoldersHelper<ReplyViewHolder> mAvatarHelper;
    public final ReplyActionListener mListener;

    public RepliesAdapter(Context context, List<TimelineDetails.Reply> replies, ReplyActionListener listener) {
        super(context, R.layout.comments_item, replies, ReplyViewHolder.class);
        mListener = listener;
        mAvatarHelper = new AvatarUtils.AvatarHoldersHelper<>();
    }

    @Override
    protected void bindView(ReplyViewHolder holder, final TimelineDetails.Reply reply, final int position, View convertView, ViewGroup parent) {

        BitmapDrawable bitmapDrawable = mAvatarHelper.getAvatarDrawable(
                getContext(),
                holder,
                holder.icon,
                reply.owner.badge,
                holder.dSize
        );

        // The letters drawable is the fallback when the badge icon cannot be loaded.
        AvatarUtils.loadAvatarOrDefault(
                getContext(),
                reply.owner.badge.attrs.icon,
                holder.icon,
                bitmapDrawable
        );
        holder.message.setText(reply.text);
        holder.author.setText(reply.owner.badge.attrs.name);
        // The creation date becomes a relative time string from its millisecond value.
        holder.time.setText(Utils.getRelativeTimeSpanString(
                reply.createdAt.getTime(),
                getContext()
        ));

        // Listeners get the display position, which is the reverse of the index in the underlying
        // list.
        holder.icon.setOnClickListener(v -> _lambda$bindView$0(position, reply, v));
        holder.replyLayout.setOnClickListener(v -> _lambda$bindView$1(position, reply, v));
    }

    @Override
    public TimelineDetails.Reply getItem(int position) {
        // Reverses the order: with 5 replies, position 0 maps to index 4 and position 4 to index
        // 0.
        return super.getItem(getCount() - position - 1);
    }

    public static class ReplyViewHolder {

        @BindView(R.id.icon) ImageView icon;
        @BindView(R.id.message) TextView message;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.author) TextView author;
        @BindView(R.id.reply_layout) View replyLayout;
        /**
         * Avatar size in pixels, passed to the letters avatar helper.
         */
        @BindDimen(R.dimen.avatar_size) int dSize;
    }

    public interface ReplyActionListener {
        void onTextClicked(int position, TimelineDetails.Reply reply);
        void onIconClicked(int position, TimelineDetails.Reply reply);
    }

    /**
     * Taps are ignored when no listener was given.
     */
    final void _lambda$bindView$0(int position, TimelineDetails.Reply reply, View v) {
        if(mListener != null) {
            mListener.onIconClicked(position, reply);
        }
    }

    final void _lambda$bindView$1(int position, TimelineDetails.Reply reply, View v) {
        if (mListener != null) {
            mListener.onTextClicked(position, reply);
        }
    }
}
