/*
 * Base list adapter for timeline items that also broadcasts update requests. Each request is
 * pushed to the subject exposed by getUpdatesRequests and is followed by a full redraw. The
 * adapter carries a shared key-value store, an avatar holder helper and the current attendee id. A
 * change of that id also triggers a redraw. The login-gated actions delegate to FlowUtils with the
 * container's base activity, so mFlowUtils, which the constructor does not set, must be assigned
 * before they are used.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseSocialContentAdapter extends ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder> {
    /**
     * A PublishSubject delivers only the requests emitted after a subscriber joins.
     */
    private final rx.subjects.PublishSubject<UpdateRequest> updates = rx.subjects.PublishSubject.create();
    /**
     * getCustomStore returns this same mutable map, so every caller reads and changes shared
     * state.
     */
    private final Map<String, Object> customStore = new HashMap<>();
    protected final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHolders = new AvatarUtils.AvatarHoldersHelper<>();
    public enum UpdateRequest {
        VIEWPORT,
        POLLS
    }

    protected Context context;
    public FlowUtils mFlowUtils;
    public SocialProvider mSocialProvider;
    public ReactiveDataFacade mReactiveDataFacade;
    public AppMetadataHelper mAppMetadataHelper;
    public HubSettingsReactiveDataset mHubSettingsReactiveDataset;
    public LocalTimelineManager mLocalTimelineManager;
    private final SocialAdapterContainer mSocialAdapterContainer;

    private String myAttendeeId;

    public BaseSocialContentAdapter(SocialAdapterContainer mSocialAdapterContainer) {
        this.mSocialAdapterContainer = mSocialAdapterContainer;
        // The context is the container's base activity, captured once at construction.
        context = this.mSocialAdapterContainer.getBaseActivity();
    }

    public Context getContext() {
        return context;
    }

    public Map<String, Object> getCustomStore() {
        return this.customStore;
    }

    protected void requestViewportUpdate() {
        updates.onNext(UpdateRequest.VIEWPORT);
        notifyDataSetChanged();
    }

    protected void requestUpdate(UpdateRequest request) {
        updates.onNext(request);
        notifyDataSetChanged();
    }

    public rx.Observable<UpdateRequest> getUpdatesRequests() {
        // asObservable hides the subject, so subscribers can listen but cannot emit requests.
        return updates.asObservable();
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return mSocialAdapterContainer;
    }

    public String getMyId() {
        return myAttendeeId;
    }

    public rx.Subscription loginedAction(rx.functions.Action0 action){
        return mFlowUtils.loginedAction(action, getSocialAdapterContainer().getBaseActivity());
    }

    public rx.Subscription loginedAction(rx.functions.Action1<Attendee> action){
        return mFlowUtils.loginedAction(action, getSocialAdapterContainer().getBaseActivity());
    }

    public rx.Subscription loginCheckAction(rx.functions.Action1<Attendee> action) {
        return mFlowUtils.loginCheckAction(action, getSocialAdapterContainer().getBaseActivity());
    }

    public void setMyAttendeeId(String myAttendeeId) {
        // TextUtils.equals treats two nulls as equal, so setting null again, or the same id again,
        // causes no redraw.
        if(!TextUtils.equals(myAttendeeId, this.myAttendeeId)) {
            this.myAttendeeId = myAttendeeId;
            // update whole adapter only if my id changed
            notifyDataSetChanged();
        }
    }

    public String getMyAttendeeId() {
        return myAttendeeId;
    }
}
