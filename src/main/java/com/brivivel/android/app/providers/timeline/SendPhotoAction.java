/*
 * Action1 that receives an array of link strings and forwards it to
 * LocalTimelineManager._lambda$sendPhoto$18, together with a display group, photo, state list and
 * active request captured at creation. It is declared for String[], so unlike the untyped adapters
 * its callers need no cast.
 */
package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

final class SendPhotoAction implements Action1<String[]> {
    private final LocalTimelineManager manager;
    private final TimeLineDisplayGroup group;
    private final TimeLinePhoto photo;
    /**
     * Held as the reference passed in, not a copy, so changes made to this list after creation are
     * visible when call runs.
     */
    private final List stateData;
    private final Observable activeRequest;

    private SendPhotoAction(
            LocalTimelineManager manager,
            TimeLineDisplayGroup group,
            TimeLinePhoto photo,
            List stateData,
            Observable activeRequest
    ) {
        this.manager = manager;
        this.group = group;
        this.photo = photo;
        this.stateData = stateData;
        this.activeRequest = activeRequest;
    }

    public static Action1<String[]> create(
            LocalTimelineManager manager,
            TimeLineDisplayGroup group,
            TimeLinePhoto photo,
            List stateData,
            Observable activeRequest
    ) {
        return new SendPhotoAction(manager, group, photo, stateData, activeRequest);
    }

    @Override
    public void call(String[] links) {
        // The links come last, after the four captured values, in the order the manager method
        // takes them.
        manager._lambda$sendPhoto$18(group, photo, stateData, activeRequest, links);
    }
}
