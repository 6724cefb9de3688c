/*
 * Renders a text timeline post inside the content frame that ContentViewHolder provides, with
 * mentions in the text marked against the post's attachments. A pending local edit from
 * LocalTimelineManager replaces the server text and attachments, both on screen and when the edit
 * screen is built. bindView must run before the edit fragment or click handler are used, because
 * both read mPost. Hidden posts show an overlay and get no click listener, while visible posts
 * open the post details screen if the network is available.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class PostViewHolder extends ContentViewHolder {

    /**
     * Both views come from the timeline_message layout, which createView inflates into the base
     * view's content_frame.
     */
    @BindView(R.id.message) TextView message;
    @BindView(R.id.hidden_layout) View hiddenLayout;

    /**
     * Set on every bindView; createEditFragment and the click handler read it, so they depend on a
     * prior bind.
     */
    private TimeLinePost mPost;

    private LocalTimelineManager mLocalTimelineManager;

    public PostViewHolder(BaseSocialContentAdapter infiniteScrollAdapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> viewHoldersHelper, ViewGroup container) {
        super(infiniteScrollAdapter, viewHoldersHelper, createView(container));

        // Taken from the adapter, so every holder of that adapter reads the same local edit state.
        mLocalTimelineManager = infiniteScrollAdapter.mLocalTimelineManager;
    }

    /**
     * Static because it has to build the view before the super constructor runs; inflating with
     * attachToRoot true puts the message layout into content_frame and still returns the base
     * root.
     */
    public static View createView(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View baseView = ContentViewHolder.createView(inflater, container);
        inflater.inflate(R.layout.timeline_message, (ViewGroup) baseView.findViewById(R.id.content_frame), true);
        return baseView;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);

        mPost = (TimeLinePost) item;
        TimeLinePostContentEntry entry = mPost.entry;
        String text = entry.attrs.text;
        List<Attachment> attachments = entry.attachments;

        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(mPost.id);
        // Failed edits are skipped here, so the server text shows again; createEditFragment, by
        // contrast, takes a stored edit whatever its status.
        if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
            // local edit changing displayed item values
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        CharSequence markedText = MentionsHelper.markMentions(text, attachments,
                getBaseSocialContentAdapter()
                        .getSocialAdapterContainer()
                        .getBaseActivity());
        message.setText(markedText);

        // The hidden flag comes from the item's content, not from the entry that supplies the
        // text.
        boolean hidden = ((TimeLinePost) item).getContent().hidden.status;
        hiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        if (hidden) {
            // Hidden posts are made non-clickable and get no listener.
            itemView.setClickable(false);
        } else {
            itemView.setOnClickListener(this::_lambda$bindView$0);
        }
    }

    @Override protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {

        // The entry's revision, text and attachments are the defaults; any stored local edit
        // replaces all three, failed or not, so editing starts from the latest local version.
        String rev = mPost.entry.rev;
        String text = mPost.entry.attrs.text;
        List<Attachment> attachments = mPost.entry.attachments;
        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(mPost.id);
        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        return EditMessageFragment.newInstance(
                null,
                mPost.id,
                rev,
                text,
                attachments
        );
    }

    /**
     * Click handler for visible posts: it shows a no-connection alert when offline, and otherwise
     * switches to PostDetailsFragment for this post id with false as the second argument.
     */
    final void _lambda$bindView$0(View view) {
        if (!Utils.isNetworkAvailable(view.getContext())) {
            Utils.showAlert(
                    view.getContext(),
                    view.getContext().getString(R.string.alert),
                    view.getContext().getString(R.string.no_internet_connection)
            );
        } else {
            getBaseSocialContentAdapter().getSocialAdapterContainer()
                    .getBaseActivity()
                    .switchContent(PostDetailsFragment.newInstance(mPost.id, false));
        }
    }
}
