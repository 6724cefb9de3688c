/*
 * Base RecyclerView holder for timeline rows. It keeps the owning adapter, binds ButterKnife views
 * and click handlers once per holder, and tracks Rx subscriptions opened during a bind. The
 * expected order is bindView to open a fresh group, addOnUnbind for each subscription, then
 * unsubscribeAll to end them together.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;

/**
 * Base view holder for {@link com.brivivel.android.app.model.timeline.TimeLineItem}
 */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

    protected final BaseSocialContentAdapter adapter;

    /**
     * Null until the first bindView; replaced on every later bind.
     */
    private rx.subscriptions.CompositeSubscription removeOnUnbind;

    /**
     * Before the first bindView the group is null, and the subscription is dropped without being
     * tracked.
     */
    protected void addOnUnbind(final rx.Subscription subscription) {
        if (removeOnUnbind != null) {
            removeOnUnbind.add(subscription);
        }
    }

    protected TimelineViewHolder(final BaseSocialContentAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Runs once per holder, after super(itemView), so subclass annotations are wired to this
        // itemView.
        ButterKnife.bind(this, itemView);
    }

    protected static ViewGroup inflateTimelineItem(final ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timeline_item_layout, parent, false);
    }

    public BaseSocialContentAdapter getBaseSocialContentAdapter() { return adapter; }

    /**
     * The previous group is replaced here without being unsubscribed. Its subscriptions end only
     * if unsubscribeAll ran before the rebind.
     */
    protected void bindView(final TimeLineItem item, final Context context) {
        removeOnUnbind = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * In RxJava 1, an unsubscribed CompositeSubscription immediately unsubscribes anything added
     * later, until bindView creates a new one.
     */
    protected void unsubscribeAll() {
        if (removeOnUnbind != null) {
            removeOnUnbind.unsubscribe();
        }
    }
}
