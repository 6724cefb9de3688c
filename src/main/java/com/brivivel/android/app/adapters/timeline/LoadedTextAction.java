/*
 * RxJava callback that, when a String is emitted, calls the holder's onLikeSuccess with the
 * captured item and flag followed by that string. The flag is chosen at creation, so one instance
 * serves one item and one flag value.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;

import rx.functions.Action1;

final class LoadedTextAction implements Action1 {
    private final ContentViewHolder holder;

    private final AbstractTimeLineContentItem item;
    private final boolean flag;

    private LoadedTextAction(
            ContentViewHolder holder,
            AbstractTimeLineContentItem item,
            boolean flag
    ) {
        this.holder = holder;
        this.item = item;
        this.flag = flag;
    }

    public static Action1 create(
            ContentViewHolder holder,
            AbstractTimeLineContentItem item,
            boolean flag) {
        return new LoadedTextAction(holder, item, flag);
    }

    @Override
    public void call(Object object) {
        // A value that is not a String makes this cast throw ClassCastException, while null is
        // passed through.
        holder.onLikeSuccess(item, flag, (String)object);
    }
}
