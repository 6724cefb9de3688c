/*
 * Success callback for a poll vote. It passes the emitted String array to
 * PollQuestionTimeLineViewHolder.onVoteSucceeded together with the poll entry and the option index
 * fixed at creation.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;

import rx.functions.Action1;

final class PollOptionsResult implements Action1 {
  private final PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder;
  private final QuickPollEntry quickPollEntry;
  /**
   * The index is stored as given; any range check against the poll's options is left to
   * onVoteSucceeded.
   */
  private final int index;

  private PollOptionsResult( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry,  int i) {
    this.pollQuestionTimeLineViewHolder = pollQuestionTimeLineViewHolder;
    this.quickPollEntry = quickPollEntry;
    this.index = i;
  }

  public static Action1 create( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry,  int i) {
    return new PollOptionsResult(pollQuestionTimeLineViewHolder, quickPollEntry, i);
  }

  /**
   * The cast expects a String[]. An emission of another type throws a ClassCastException.
   */
  @Override public void call( Object ids) {
    pollQuestionTimeLineViewHolder.onVoteSucceeded(quickPollEntry, index, (String[]) ids);
  }
}
