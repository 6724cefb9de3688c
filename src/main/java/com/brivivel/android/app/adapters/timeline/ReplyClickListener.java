/*
 * Click listener that calls RepliesAdapter._lambda$bindView$0 with the reply position and Reply
 * bound at creation, plus the clicked view.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class ReplyClickListener implements View.OnClickListener {
  private final RepliesAdapter repliesAdapter;
  /**
   * Captured when the listener is built. It does not follow later moves of the reply within the
   * adapter.
   */
  private final int index;
  private final TimelineDetails.Reply reply;

  private ReplyClickListener( RepliesAdapter repliesAdapter,  int i,  TimelineDetails.Reply reply) {
    this.repliesAdapter = repliesAdapter;
    this.index = i;
    this.reply = reply;
  }

  public static View.OnClickListener create( RepliesAdapter repliesAdapter,  int i,  TimelineDetails.Reply reply) {
    return new ReplyClickListener(repliesAdapter, i, reply);
  }

  @Override public void onClick( View v) {
    repliesAdapter._lambda$bindView$0(index, reply, v);
  }
}
