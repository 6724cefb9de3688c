/*
 * Timeline row for a story in which someone liked or commented on an entry. bindView sets the
 * relative time and builds the text from a string resource with a %s placeholder. The owner's name
 * replaces the placeholder as a blue link to their profile. The text around it is linked back to
 * this holder's onClick, which opens the post details or the photo in full screen. The whole row
 * uses the same onClick.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.Utils;

/**
 * Implements OnClickListener so that the row and the text around the name share one click path.
 */
public class LikeReplyStoryViewHolder extends TimelineViewHolder implements View.OnClickListener {

    @BindDrawable(R.drawable.ic_heart_active)
    Drawable mLikeIcon;
    @BindDrawable(R.drawable.ic_comments_active)
    Drawable mReplyIcon;

    @BindView(R.id.text)
    TextView mContentTextView;
    @BindView(R.id.time_text_view)
    TextView mTimeTextView;

    /**
     * Story from the last bindView; the click handlers read its entry.
     */
    private AbstractStory mStory;

    public LikeReplyStoryViewHolder(BaseSocialContentAdapter baseSocialContentAdapter, ViewGroup parent) {
        // Builds the row before the superclass constructor runs, which is why createView is
        // static.
        super(baseSocialContentAdapter, createView(LayoutInflater.from(parent.getContext()), parent));
    }

    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to true, the returned view is the frame from inflateTimelineItem.
        return inflater.inflate(R.layout.adapter_item_story,
                inflateTimelineItem(parent), true);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // The item must be an AbstractStory, or this cast throws ClassCastException.
        mStory = (AbstractStory) item;

        TimelineDetails.LikeOrReply object = mStory.entry.object;
        long timeInMilliseconds = object.createdAt.getTime();

        mTimeTextView.setText(Utils.getRelativeTimeSpanString(timeInMilliseconds, context));
        String personName = mStory.entry.target.owner.badge.attrs.name;

        // 1 for a post, 2 for anything else (photo)
        int type = mStory.entry.target instanceof TimeLinePostContentEntry ? 1 : 2;

        // Passing this makes clicks on the text around the name behave like a click on the row.
        setBadgeNameOnTextView(mContentTextView, personName, this, type);
        mContentTextView.setLinksClickable(true);
        mContentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        this.itemView.setOnClickListener(this);
    }

    private void setBadgeNameOnTextView(final TextView contentTextView, String name, View.OnClickListener listener, int type) {
        ClickableSpan attendeeClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openAttendee();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(contentTextView.getResources().getColor(R.color.brivivel_blue));
                ds.setUnderlineText(false);
            }
        };

        int resId;
        // Any verb other than "like" is shown as a comment.
        if (mStory.entry.verb.equals("like")) {
            contentTextView.setCompoundDrawablesWithIntrinsicBounds(mLikeIcon, null, null, null);
            resId = type == 1 ? R.string.liked_s_post : R.string.liked_s_photo;
        } else {
            contentTextView.setCompoundDrawablesWithIntrinsicBounds(mReplyIcon, null, null, null);
            resId = type == 1 ? R.string.commented_s_post : R.string.commented_s_photo;
        }

        SpannableStringBuilder builder =
                new SpannableStringBuilder(getBaseSocialContentAdapter().getContext().getString(resId));

        String tempString = builder.toString();
        // Each of the four strings must contain %s; otherwise indexOf returns -1 and setSpan is
        // given an invalid range. For a 20-character template with %s at index 6, the spans cover
        // 0 to 6 and 8 to 20.
        int mState = tempString.indexOf("%s");

        class PostClickableSpan extends ClickableSpan {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }

        // With inclusive ends, text inserted at a span boundary joins that span.
        builder.setSpan(
                new PostClickableSpan(), 0, mState, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(
                new PostClickableSpan(), mState + 2, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableStringBuilder attendeeLinkStringBuilder = new SpannableStringBuilder(name);
        // The name span is exclusive at both ends, so surrounding text never becomes part of the
        // profile link.
        attendeeLinkStringBuilder.setSpan(
                attendeeClickableSpan,
                0,
                name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Puts the spanned name in place of %s. The surrounding post spans stay on the text before
        // and after it.
        CharSequence things = TextUtils.replace(builder, new String[]{"%s"},
                new CharSequence[]{attendeeLinkStringBuilder});

        contentTextView.setText(things);
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Posts open in place without maximizing. Photos open as a single-item PhotoDetailsFragment at
     * index 0 inside FullScreenActivity. Other target types do nothing.
     */
    @Override
    public void onClick(View v) {
        BaseAppActivity baseActivity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        AbstractTimeLineContentEntry target = mStory.entry.target;
        if (target instanceof TimeLinePostContentEntry) {
            baseActivity.switchContent(PostDetailsFragment.newInstance(((TimeLinePostContentEntry) target).id, false));
        } else if (target instanceof TimeLinePhotoContentEntry) {
            PhotoDetailsFragment detailsFragment = PhotoDetailsFragment.newInstance(new String[]{((TimeLinePhotoContentEntry) target).id}, 0);
            Intent intent = FullScreenActivity.intent(getBaseSocialContentAdapter().getSocialAdapterContainer().
                    getBaseActivity(), detailsFragment);
            getBaseSocialContentAdapter().getContext().startActivity(intent);
        }
    }

    /**
     * Opens the profile of the target entry's owner, whose name is the link in the text.
     */
    private void openAttendee() {
        String attendeeId = mStory.entry.target.owner.id;
        getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().
                switchContent(new AttendeeProfileFragmentBuilder(attendeeId).build());
    }
}
