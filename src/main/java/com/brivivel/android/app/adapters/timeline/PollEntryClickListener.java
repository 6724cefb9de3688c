/*
 * Click listener that calls PollQuestionTimeLineViewHolder.onPollEntryClicked with the
 * QuickPollEntry captured at creation and the clicked view. Each poll entry gets its own listener,
 * so the holder knows which poll was tapped.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;

final class PollEntryClickListener implements View.OnClickListener {
  private final PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder;
  private final QuickPollEntry quickPollEntry;

  private PollEntryClickListener( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry) {
    this.pollQuestionTimeLineViewHolder = pollQuestionTimeLineViewHolder;
    this.quickPollEntry = quickPollEntry;
  }

  public static View.OnClickListener create( PollQuestionTimeLineViewHolder pollQuestionTimeLineViewHolder,  QuickPollEntry quickPollEntry) {
    return new PollEntryClickListener(pollQuestionTimeLineViewHolder, quickPollEntry);
  }

  @Override public void onClick( View view) {
    pollQuestionTimeLineViewHolder.onPollEntryClicked(quickPollEntry, view);
  }
}
