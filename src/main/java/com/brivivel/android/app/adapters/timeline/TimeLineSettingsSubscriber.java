/*
 * Rx callback that passes each emitted HubSettings to TimeLineAdapter._lambda$new$0. The adapter
 * can then react whenever new settings arrive.
 */
package com.brivivel.android.app.adapters.timeline;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Action1;

final class TimeLineSettingsSubscriber implements Action1 {
  private final TimeLineAdapter timeLineAdapter;

  private TimeLineSettingsSubscriber( TimeLineAdapter timeLineAdapter) {
    this.timeLineAdapter = timeLineAdapter;
  }

  public static Action1 create( TimeLineAdapter timeLineAdapter) {
    return new TimeLineSettingsSubscriber(timeLineAdapter);
  }

  /**
   * An emission of any type other than HubSettings throws a ClassCastException here.
   */
  @Override public void call( Object hubSettings) {
    timeLineAdapter._lambda$new$0((HubSettings) hubSettings);
  }
}
