/*
 * Error callback for a poll vote. It passes the Throwable to
 * PollQuestionTimeLineViewHolder.onVoteFailed with the poll entry and option index bound at
 * creation, so the failure can be tied to the option that was voted.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;

import rx.functions.Action1;

final class PollSubmitError implements Action1 {
  private final PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder;
  private final QuickPollEntry quickPollEntry;
  /**
   * Holds the same index the matching success callback receives for the vote, if both are built
   * with one value.
   */
  private final int index;

  private PollSubmitError( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry,  int i) {
    this.pollQuestionTimeLineViewHolder = pollQuestionTimeLineViewHolder;
    this.quickPollEntry = quickPollEntry;
    this.index = i;
  }

  public static Action1 create( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry,  int i) {
    return new PollSubmitError(pollQuestionTimeLineViewHolder, quickPollEntry, i);
  }

  @Override public void call( Object throwable) {
    pollQuestionTimeLineViewHolder.onVoteFailed(quickPollEntry, index, (Throwable) throwable);
  }
}
