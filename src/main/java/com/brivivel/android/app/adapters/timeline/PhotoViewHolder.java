/*
 * Binds a single timeline photo into a content card. It accepts either a photo item or a display
 * group; for a group only the first photo is shown. bindView sets the caption, letting a pending
 * non-failed local edit override the server title and attachments. It then toggles the hidden
 * overlay, subscribes the progress wheel to the app's loading progress and starts the image load,
 * registering both subscriptions with addOnUnbind. When the load succeeds, a tap on the card opens
 * photo details unless the photo is hidden. When it fails, the retry holder shows and a tap on the
 * card runs loadImage again with the same uri.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressWheel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoViewHolder extends ContentViewHolder {

    //region views
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.text)
    TextView mMessageTextView;
    @BindView(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @BindView(R.id.retry_holder)
    View mRetryHolder;
    @BindView(R.id.hidden_layout)
    View mHiddenLayout;
    //endregion

    //region private fields
    private TimeLinePhoto mCurrentPhoto;
    /**
     * Taken from the adapter so pending local edits can be looked up by photo id.
     */
    private LocalTimelineManager mLocalTimelineManager;
    //endregion

    //region life-cycle
    public PhotoViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHelper, ViewGroup parent) {
        super(adapter, avatarHelper, createView(parent));
        mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The shared content card is built first, then the photo layout is inflated into its
        // content_frame; the outer card view is returned.
        View parentView = ContentViewHolder.createView(inflater, parent);
        inflater.inflate(R.layout.timeline_photo, (ViewGroup) parentView.findViewById(R.id.content_frame), true);
        return parentView;
    }
    //endregion

    //region key method
    @Override
    public void bindView(TimeLineItem item, Context context) {
        final TimeLinePhoto photo;
        if (item instanceof TimeLinePhoto) {
            photo = (TimeLinePhoto) item;
        } else {
            // A group is expected to hold at least one photo, since get(0) on an empty list
            // throws.
            photo = ((TimeLineDisplayGroup) item).entry.get(0);
        }
        // Kept so createEditFragment and openDetailedScreen act on the photo shown, even when a
        // group was bound.
        mCurrentPhoto = photo;

        // Binds the card with the photo rather than the group, using the adapter's context instead
        // of the parameter.
        super.bindView(mCurrentPhoto, getBaseSocialContentAdapter().getContext());

        String text = photo.entry.attrs.title;
        List<Attachment> attachments = photo.entry.attachments;
        final ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(photo.id);
        // Failed edits are skipped for display, so the server caption shows until the edit is sent
        // successfully.
        if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }
        CharSequence markedMentions = MentionsHelper.markMentions(text, attachments, getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity());
        mMessageTextView.setText(markedMentions);

        final boolean hidden = Utils.nullSafe(() -> getHiddenStatus(photo), false);
        mHiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);

        Uri imageFileUri = null;
        if (photo.entry.attrs.url != null) {
            imageFileUri = Uri.parse(photo.entry.attrs.url);
        } else {
            imageFileUri = photo.entry.attrs.localImageUri;
        }

        // Progress events move to the main thread before updating the wheel; the subscription is
        // handed to addOnUnbind like the image load.
        addOnUnbind(
                BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageFileUri)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ProgressWheelUpdater.create(mProgressWheel)));

        loadImage(context, imageFileUri, hidden);
    }
    //endregion

    static Boolean getHiddenStatus(TimeLinePhoto photo) {
        return photo.entry.hidden.status;
    }

    //region overridden
    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {

        // The item argument is ignored and mCurrentPhoto is edited. A pending edit of any status
        // supplies rev, text and attachments.
        String rev = mCurrentPhoto.entry.rev;
        String text = mCurrentPhoto.entry.attrs.title;
        List<Attachment> attachments = mCurrentPhoto.entry.attachments;
        final ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        return EditMessageFragment.newInstance(Uri.parse(mCurrentPhoto.entry.attrs.url), mCurrentPhoto.id, rev, text, attachments);
    }
    //endregion

    //region key method
    private void loadImage(Context context, Uri imageFileUri, boolean hidden) {
        // Card taps are blocked during the load; both outcome handlers set a new click listener,
        // which makes the card clickable again. Each call, including a retry, registers one more
        // subscription through addOnUnbind.
        itemView.setClickable(false);
        mRetryHolder.setVisibility(View.GONE);
        mProgressWheel.resetProgress();
        mProgressWheel.setVisibility(View.VISIBLE);
        addOnUnbind(Utils.loadTimelineImageObservable(context, imageFileUri, mImageView)
                .subscribe(
                        PhotoLoadImageSuccess.create(this, hidden, context),
                        PhotoLoadImageError.create(this, context, imageFileUri, hidden)));
    }
    //endregion

    final void onImageLoaded(boolean hidden, Context context, Void aVoid) {
        mProgressWheel.setVisibility(View.GONE);
        // Hidden photos get no listener, so the card stays unclickable after a successful load.
        if (!hidden) {
            itemView.setOnClickListener(PhotoClickListener.create(this, context));
        }
    }

    final void onPhotoClicked(Context context, View view) {
        openDetailedScreen(context);
    }

    final void onImageLoadFailed(final Context context, final Uri imageFileUri, final boolean hidden, Throwable throwable) {
        mProgressWheel.setVisibility(View.GONE);
        mRetryHolder.setVisibility(View.VISIBLE);
        // The retry listener keeps the same context, uri and hidden flag, so a retry repeats the
        // original load.
        itemView.setOnClickListener(PhotoLoadImageClick.create(this, context, imageFileUri, hidden));
    }

    final void retryLoadImage(Context context, Uri imageFileUri, boolean hidden, View view) {
        loadImage(context, imageFileUri, hidden);
    }

    //region private methods
    private void openDetailedScreen(Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        } else {
            // Opens details for this single photo id at index 0, unlike the group holder, which
            // passes the whole group and a page index.
            PhotoDetailsFragment photoDetailsFragment = PhotoDetailsFragment.newInstance(new String[]{mCurrentPhoto.id}, 0);
            Intent photoDetailsIntent = FullScreenActivity.intent(getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity(), photoDetailsFragment);
            getBaseSocialContentAdapter().getContext().startActivity(photoDetailsIntent);
        }
    }
    //endregion

}
