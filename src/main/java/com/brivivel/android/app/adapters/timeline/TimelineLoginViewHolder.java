/*
 * Timeline row that shows a login prompt instead of content. The constructor builds a nested view
 * tree. ButterKnife then binds the login button to onClick, which obtains a login or
 * complete-profile fragment from the adapter's flow helper and swaps it into the hosting activity.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;

public class TimelineLoginViewHolder extends TimelineViewHolder {

    /**
     * createLoginView runs before super because the view must exist when the base constructor
     * binds ButterKnife to it.
     */
    protected TimelineLoginViewHolder(final BaseSocialContentAdapter adapter, final ViewGroup parent) {
        super(adapter, createLoginView(LayoutInflater.from(parent.getContext()), parent));
    }

    /**
     * Does not call super.bindView, so this holder never creates a CompositeSubscription and
     * addOnUnbind has no effect for it.
     */
    @Override
    protected void bindView(TimeLineItem item, Context context) {
        // nothing to bind
    }

    /**
     * Inflates the row without attaching it to parent, because RecyclerView attaches item views
     * itself.
     */
    protected static View createLoginView(final LayoutInflater inflater, final ViewGroup parent) {
        final ViewGroup timelineAdapterItem = (ViewGroup)
                inflater.inflate(R.layout.adapter_item_timeline_login, parent, false);
        final ViewGroup layoutLoginContainer =
                (ViewGroup) timelineAdapterItem.findViewById(R.id.login_container);

        final ViewGroup loginLayout = inflateTimelineItem(layoutLoginContainer);
        // With attachToRoot true and a non-null root, LayoutInflater.inflate returns the root. The
        // badge is therefore placed inside loginLayout, and loginLayout is what gets added to the
        // login container.
        layoutLoginContainer.addView(inflater.inflate(R.layout.include_badge_layout, loginLayout, true));
        return timelineAdapterItem;
    }

    /**
     * Connected to the button by ButterKnife.bind in the base constructor.
     */
    @OnClick(R.id.login_button)
    public void onClick(final View view) {
        // The flow's result is observed via rx.android.schedulers.AndroidSchedulers.mainThread() before switching content, since
        // switchContent changes the activity's fragments.
        getBaseSocialContentAdapter().mFlowUtils.loginOrCompleteProfileFragment()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        fragment ->
                                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(fragment)
                );
    }

}
