/*
 * RxJava function bound to one event id. Each call casts the item to a RatingBriefcase and returns
 * RatingPanelController.matchesEvent for that id and briefcase; create builds a new instance each
 * time.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class RatingEventKeyFunc implements Func1 {
  private final String eventId;

  private RatingEventKeyFunc(String eventId) {
    this.eventId = eventId;
  }

  public static Func1 create(String eventId) {
    return new RatingEventKeyFunc(eventId);
  }

  @Override
  public Object call(Object o) {
    return RatingPanelController.matchesEvent(eventId, (RatingBriefcase) o);
  }
}
