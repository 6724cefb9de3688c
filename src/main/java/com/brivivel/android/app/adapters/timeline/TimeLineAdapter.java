/*
 * Drives the timeline RecyclerView. getItemViewType turns each item's entry type into an ordinal,
 * and onCreateViewHolder turns it back to pick the holder class; IdGenerator gives each item a
 * stable numeric id. Each position past the furthest one bound so far slides up into place once.
 * Hub settings updates set the flags that attendee pages read to hide company and position. Before
 * new items reach the base class, poll vote times saved in the custom store are copied onto them.
 */
package com.brivivel.android.app.adapters.timeline;

import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

import timber.log.Timber;

public class TimeLineAdapter extends BaseSocialContentAdapter {

    // maps string item ids to stable numeric ids
    private IdGenerator<String> mIdGenerator = new IdGenerator<>();
    /**
     * Furthest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    protected final SocialAdapterContainer socialAdapterContainer;

    /**
     * 100dp in pixels, the start offset of the slide-in animation.
     */
    private int animationDistance;

    private boolean hideProfileCompany;
    private boolean hideProfilePosition;

    public TimeLineAdapter(SocialAdapterContainer socialAdapterContainer) {
        super(socialAdapterContainer);
        socialAdapterContainer.getBaseActivity().getAppStageComponent().inject(this);

        this.socialAdapterContainer = socialAdapterContainer;
        LayoutInflater.from(getContext());
        // Stable ids rely on getItemId giving the same number for the same item across data swaps.
        setHasStableIds(true);

        animationDistance = Utils.dipToPixels(socialAdapterContainer.getBaseActivity(), 100);

        mHubSettingsReactiveDataset.getUpdates().subscribe((HubSettings settings) -> _lambda$new$0(settings));
    }

    @Override
    public long getItemId(int position) {
        // The same string id always maps to the same long, so a row keeps its id after a swap.
        return mIdGenerator.getId(getItem(position).getId());
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        holder.bindView(getItem(position), getContext());

        // Only new bottom positions animate: after binding 0 to 7, rebinding 3 does nothing while
        // binding 8 slides in.
        if (position > lastPosition) {
            lastPosition = position;
            ObjectAnimator.ofFloat(holder.itemView, View.TRANSLATION_Y, animationDistance, 0).start();
        }
    }

    @Override public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses getItemViewType, which returns the enum ordinal.
        TimeLineItem.EntryType type = TimeLineItem.EntryType.values()[viewType];

        TimelineViewHolder holder;

        switch (type) {
            case POST:
                holder = new PostViewHolder(this, avatarHolders, parent);
                break;
            case PHOTO:
                holder = new PhotoViewHolder(this, avatarHolders, parent);
                break;
            case PHOTO_GROUP:
                holder = new PhotoGroupViewHolder(this, avatarHolders, parent);
                break;
            case LIKE_STORY:
            // Like and reply stories share one holder class.
            case REPLY_STORY:
                holder = new LikeReplyStoryViewHolder(this, parent);
                break;
            case RECENT_ATTENDEES:
                holder = new RecentAttendeesViewHolder(this, parent);
                break;
            case QUICK_POLL_QUESTION:
                holder = new PollQuestionTimeLineViewHolder(this, parent);
                break;
            case QUICK_POLL_THANKS:
                holder = new PollThanksTimeLineViewHolder(this, parent);
                break;
            case QUICK_POLL_RESULT:
                holder = new PollResultsTimeLineViewHolder(this, parent);
                break;
            case LOGIN:
                holder = new TimelineLoginViewHolder(this, parent);
                break;
            case SPONSOR_ADS_SIMPLE:
            case SPONSOR_ADS_SESSION:
            case SPONSOR_ADS_GALLERY:
                // All three ad kinds share a holder class, which receives the type.
                holder = new AdsViewHolder(this, parent, type);
                break;

            default:
                Timber.w("returning null for %s, be ready to crash", type);
                holder = null;
        }

        return holder;
    }

    /**
     * Read by RecentAttendeesViewHolder; both flags stay false until the first settings update
     * arrives.
     */
    public boolean getHideProfileCompany() {
        return hideProfileCompany;
    }

    public boolean getHideProfilePosition() {
        return hideProfilePosition;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getTimeLineType().ordinal();
    }

    @Override
    public void onViewDetachedFromWindow(TimelineViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A detached row drops its running ViewCompat animation and its X translation.
        resetAnimation(holder);
    }

    @Override
    public void onViewRecycled(TimelineViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder drops its subscriptions before it is bound to another item.
        holder.unsubscribeAll();
        resetAnimation(holder);
    }

    private void resetAnimation(TimelineViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        ViewCompat.setTranslationX(holder.itemView, 0F);
    }

    @Override
    public void swap(List<TimeLineItem> newItems) {

        // Vote times are restored before the base swap, so rows bind with the restored values.
        for (TimeLineItem item : newItems) {
            fixVoteTimeIfPoll(item);
        }

        super.swap(newItems);
    }

    private void fixVoteTimeIfPoll(TimeLineItem item) {
        if (item instanceof QuickPollTimeLineItem) {
            QuickPollTimeLineItem pollItem = (QuickPollTimeLineItem) item;
            // A Long saved under this key replaces the incoming item's votedAt; with no saved
            // value the item keeps its own.
            String storeId = "showCongratsFor:" + pollItem.entry.id;
            Long value = (Long) getCustomStore().get(storeId);
            if (value != null) {
                pollItem.entry.votedAt = value;
            }
        }
    }

    /**
     * Only the flags change here; rows that are already bound keep what they show until their next
     * bind.
     */
    final void _lambda$new$0(HubSettings settings) {
        hideProfileCompany = settings.hideProfileCompany;
        hideProfilePosition = settings.hideProfilePosition;
    }
}
