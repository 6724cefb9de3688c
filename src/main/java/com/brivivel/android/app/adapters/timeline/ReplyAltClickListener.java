/*
 * Click listener that calls RepliesAdapter._lambda$bindView$1 with the reply position and Reply
 * captured at creation, plus the clicked view. It is a second per-reply click route alongside
 * ReplyClickListener.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class ReplyAltClickListener implements View.OnClickListener {
  private final RepliesAdapter repliesAdapter;
  /**
   * Captured when the listener is built. If the list shifts later, this position can differ from
   * the reply's current adapter position.
   */
  private final int index;
  private final TimelineDetails.Reply reply;

  private ReplyAltClickListener( RepliesAdapter repliesAdapter,  int i,  TimelineDetails.Reply reply) {
    this.repliesAdapter = repliesAdapter;
    this.index = i;
    this.reply = reply;
  }

  public static View.OnClickListener create( RepliesAdapter repliesAdapter,  int i,  TimelineDetails.Reply reply) {
    return new ReplyAltClickListener(repliesAdapter, i, reply);
  }

  @Override public void onClick( View v) {
    repliesAdapter._lambda$bindView$1(index, reply, v);
  }
}
