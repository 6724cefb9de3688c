/*
 * Success callback for a stream that emits an Attendee. It passes the emitted attendee to
 * PollQuestionTimeLineViewHolder.onLoggedIn.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class PollSubmitResult implements Action1 {
  private final PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder;

  private PollSubmitResult( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder) {
    this.pollQuestionTimeLineViewHolder = pollQuestionTimeLineViewHolder;
  }

  public static Action1 create( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder) {
    return new PollSubmitResult(pollQuestionTimeLineViewHolder);
  }

  /**
   * The cast throws a ClassCastException if the stream emits anything other than an Attendee.
   */
  @Override public void call( Object attendee) {
    pollQuestionTimeLineViewHolder.onLoggedIn((Attendee) attendee);
  }
}
