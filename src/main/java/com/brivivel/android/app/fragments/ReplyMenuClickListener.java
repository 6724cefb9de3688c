/*
 * Dialog item listener that fixes a reply and its list position at creation. On every click, it
 * passes them, together with the dialog and the chosen item index, to the fragment's
 * onReplyMenuItemClicked.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class ReplyMenuClickListener implements DialogInterface.OnClickListener {

    private final PostDetailsFragment fragment;
    private final TimelineDetails.Reply reply;
    /**
     * Taken when the menu was built and not refreshed if the list changes before the click.
     */
    private final int position;

    private ReplyMenuClickListener(PostDetailsFragment fragment, TimelineDetails.Reply reply, int position) {
        this.fragment = fragment;
        this.reply = reply;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onReplyMenuItemClicked(reply, position, dialog, which);
    }

    public static DialogInterface.OnClickListener create(PostDetailsFragment fragment, TimelineDetails.Reply reply, int position) {
        return new ReplyMenuClickListener(fragment, reply, position);
    }
}
