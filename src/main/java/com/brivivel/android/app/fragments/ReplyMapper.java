/*
 * Stateless function that maps each TimelineDetails.Reply to the result of the adapter's static
 * isReplyVisible.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class ReplyMapper implements rx.functions.Func1 {

    /**
     * A single shared instance is used because the class holds no fields.
     */
    private static final ReplyMapper INSTANCE = new ReplyMapper();

    private ReplyMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return PhotoDetailsFragment.PhotoPagerAdapter.isReplyVisible((TimelineDetails.Reply) o);
    }
}
