/*
 * Binds a timeline group of photos into a card whose photos are paged sideways. bindView stores
 * the group, hands its photo list to the inner PagerAdapter, and restores the last selected page
 * from the adapter's custom store, keyed by group id. Each page gets its own caption, buttons,
 * hidden overlay, progress subscription and image load through PhotoGroupCallbacks. The page
 * layout comes from a small pool, and its CompositeSubscription is kept as the layout's tag.
 * destroyItem unsubscribes that tag before the layout goes back to the pool. The card's own like,
 * reply and more buttons are hidden because each page carries its own.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;
import com.brivivel.android.app.widget.ProgressWheel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class PhotoGroupViewHolder extends ContentViewHolder {

    //region views
    @BindColor(R.color.reply_button_color)
    ColorStateList replyColorList;

    @BindColor(R.color.like_button_color)
    ColorStateList likeColorList;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.pager_container)
    PagerContainer mPagerContainer;

    //endregion

    //region private fields
    private PhotoPagerAdapter mAdapter;
    /**
     * Replaced on every bindView; the page listener and openPhotoDetails both read it.
     */
    private TimeLineDisplayGroup mDisplayGroup;
    /**
     * Used to overlay pending local edits onto captions and edit fragments.
     */
    private LocalTimelineManager mLocalTimelineManager;
    //endregion

    //region life-cycle
    public PhotoGroupViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHelper, ViewGroup parent) {
        super(adapter, avatarHelper, createView(parent));
        // The selected page is saved per group id, so a recycled holder returns to the right page
        // when that group is bound again.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                adapter.getCustomStore().put(mDisplayGroup.id, i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Swipe-to-refresh is turned off while the pager is dragging or settling, so
                // horizontal swipes can't start a refresh; it comes back on idle.
                adapter.getSocialAdapterContainer().disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mAdapter = new PhotoPagerAdapter();
        // Two pages on each side stay instantiated, so their image loads start before the user
        // reaches them.
        mViewPager.setOffscreenPageLimit(2); // prefetching
        mViewPager.setPageMargin(Utils.dipToPixels(parent.getContext(), 4));
        mViewPager.setClipChildren(false);
        mViewPager.setAdapter(mAdapter);
        // Taken from the adapter so this holder shares the adapter's record of local edits.
        mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot true, inflate returns the container from createContainer, not the
        // inflated layout, and that container becomes the holder's item view.
        View view = inflater.inflate(R.layout.timeline_photos, createContainer(parent), true);
        return view;
    }
    //endregion

    //region key method
    @Override
    public void bindView(TimeLineItem item, Context context) {
        // Assigned first because setCurrentItem below can fire onPageSelected, which reads
        // mDisplayGroup.id.
        mDisplayGroup = (TimeLineDisplayGroup) item;
        super.bindView(item, context);
        List<TimeLinePhoto> photos = mDisplayGroup.entry;
        mAdapter.setPhotos(photos);

        int position = 0;
        Object positionObject = getBaseSocialContentAdapter().getCustomStore().get(mDisplayGroup.id);
        // A stored index is used only if it is an Integer below the current page count. For
        // example, a stored 3 for a group that now has 2 photos falls back to page 0.
        if(positionObject != null && positionObject instanceof Integer) {
            if((Integer)positionObject < mViewPager.getAdapter().getCount()) {
                position = (Integer)positionObject;
            }
        }
        mViewPager.setCurrentItem(position);
        // Written back so the store always holds the page actually shown, including after a
        // fallback to 0.
        getBaseSocialContentAdapter().getCustomStore().put(mDisplayGroup.id, position);
        setGroupMode(true);
    }
    //endregion

    /**
     * In group mode each photo has its own like, reply and more buttons, so the card's are
     * hidden.
     */
    protected void setGroupMode(boolean groupMode) {
        final int visibility = groupMode ? View.GONE : View.VISIBLE;
        likeButton.setVisibility(visibility);
        replyButton.setVisibility(visibility);
        moreButton.setVisibility(visibility);
    }

    //region key method
    final void openPhotoDetails(int position) {
        // Called from a page's click handler. Without a network connection it only shows an alert;
        // otherwise it opens the details fragment for the whole group, starting at the tapped
        // page.
        Context context = getBaseSocialContentAdapter().getContext();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        } else {
            PhotoDetailsFragment photoDetailsFragment = PhotoDetailsFragment.newInstance(mDisplayGroup, position);
            Intent photoDetailsIntent = FullScreenActivity.intent(getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity(), photoDetailsFragment);
            context.startActivity(photoDetailsIntent);
        }
    }
    //endregion

    //region overridden
    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {
        // The item must be a TimeLinePhoto. A pending local edit of any status, failed included,
        // supplies rev, text and attachments, whereas page captions skip failed edits.
        TimeLinePhotoContentEntry photoEntry = ((TimeLinePhoto) item).entry;

        String rev = photoEntry.rev;
        String text = photoEntry.attrs.title;
        List<Attachment> attachments = photoEntry.attachments;
        final ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(item.id);
        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        return EditMessageFragment.newInstance(Uri.parse(photoEntry.attrs.url), item.id, rev, text, attachments);
    }
    //endregion

    class PhotoPagerAdapter extends android.support.v4.view.PagerAdapter {

        /**
         * Null until setPhotos is called; getCount and getItemPosition treat null as an empty
         * list.
         */
        private List<TimeLinePhoto> photos;

        /**
         * Holds up to 10 detached page layouts for reuse by instantiateItem.
         */
        private android.support.v4.util.Pools.Pool<RelativeLayout> recycledViews = new android.support.v4.util.Pools.SimplePool<>(10);

        private PhotoPagerAdapter() {}

        PhotoGroupViewHolder getHolder() {
            return PhotoGroupViewHolder.this;
        }

        @Override
        public int getItemPosition(Object object) {
            // An object that isn't found in photos, and any call before photos is set, yields
            // POSITION_NONE, so the pager destroys and re-creates that page after
            // notifyDataSetChanged.
            int index = photos != null ? photos.indexOf(object) : POSITION_NONE;
            return index != -1 ? index : POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();

            // A pooled layout still carries the previous photo's text, overlay and listeners,
            // which is why the views below are reassigned for the new photo.
            RelativeLayout itemLayout = recycledViews.acquire();
            if (itemLayout == null) {
                // Inflated without a parent; container.addView attaches it below.
                itemLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.timeline_photo_item, null);
            }

            BaseAppActivity activity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();

            //region views
            ProgressWheel progressWheel = (ProgressWheel) itemLayout.findViewById(R.id.progress_wheel);
            View retryHolder = itemLayout.findViewById(R.id.retry_holder);
            ImageView imageView = (ImageView) itemLayout.findViewById(R.id.image_view);
            View hiddenLayout = itemLayout.findViewById(R.id.hidden_layout);
            TextView messageTextView = (TextView) itemLayout.findViewById(R.id.text);
            CheckedTextView mLikeButton = (CheckedTextView) itemLayout.findViewById(R.id.likeButton);
            CheckedTextView mReplyButton = (CheckedTextView) itemLayout.findViewById(R.id.replyButton);
            ImageView mMoreButton = (ImageView) itemLayout.findViewById(R.id.moreButton);
            Utils.setWhiteTintForLikeReplyMoreButtons(mLikeButton, mReplyButton, mMoreButton);
            View footer = itemLayout.findViewById(R.id.timeline_photo_footer);
            mLikeButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            mReplyButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            mMoreButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            //endregion

            final TimeLinePhoto item = photos.get(position);

            String text = item.entry.attrs.title;
            List<Attachment> attachments = item.entry.attachments;
            final ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(item.id);
            // A pending edit replaces the server caption and attachments unless its sending
            // failed, in which case the server version is shown.
            if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
                text = contentEdit.text;
                attachments = contentEdit.attachments;
            }
            messageTextView.setText(MentionsHelper.markMentions(text, attachments, activity));

            bindButtons(item, context, mLikeButton, mReplyButton, mMoreButton);

            final boolean hidden = Utils.nullSafe(() -> getHiddenStatus(item), false);
            // The overlay shows for hidden photos, and the same flag keeps PhotoGroupCallbacks
            // from adding the open-details click.
            hiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);

            Uri imageFileUri = null;
            // The remote url takes priority; localImageUri is used only when url is null.
            if (item.entry.attrs.url != null) {
                imageFileUri = Uri.parse(item.entry.attrs.url);
            } else {
                imageFileUri = item.entry.attrs.localImageUri;
            }

            //region ***** load image and loading progress
            CompositeSubscription subscriptions = new CompositeSubscription();
            // Progress events are moved to the main thread before they touch the wheel. This
            // subscription shares the page's composite with the image loads, so one unsubscribe
            // stops both.
            subscriptions.add(
                    BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageFileUri)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ProgressUpdater.create(progressWheel))
            );

            PhotoGroupCallbacks callbacks = new PhotoGroupCallbacks(this, imageView, footer, retryHolder, progressWheel, subscriptions, context, imageFileUri, hidden, position);
            // Starts the first load right away; later retries reuse this same callbacks object and
            // composite.
            callbacks.call();
            //endregion

            // unsubscribed in destroyItem
            itemLayout.setTag(subscriptions);
            container.addView(itemLayout, 0);
            // The layout itself is the page key that isViewFromObject compares against child
            // views.
            return itemLayout;
        }

        Boolean getHiddenStatus(TimeLinePhoto item) {
            return item.entry.hidden.status;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RelativeLayout itemLayout = (RelativeLayout) object;
            // The tag holds every subscription for this page, retries included.
            Subscription subscriptions = (Subscription) itemLayout.getTag();
            subscriptions.unsubscribe();
            container.removeView(itemLayout);
            // Released only after removeView, so pooled layouts have no parent when
            // instantiateItem passes them to addView again.
            recycledViews.release(itemLayout);
        }

        @Override
        public int getCount() {
            return (photos == null) ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // View doesn't override equals, so only the exact layout returned by instantiateItem
            // matches.
            return view.equals(object);
        }

        //region key method
        public void setPhotos(List<TimeLinePhoto> photos) {
            // Stores the caller's list reference without copying it, then makes the pager query
            // getCount and getItemPosition again.
            this.photos = photos;
            notifyDataSetChanged();
        }
        //endregion
    }

}
