/*
 * RxJava function bound to one event id. It casts each emitted item to a List and returns
 * RatingPanelController.loadYourRatingBriefcase for that id and list; create makes a fresh
 * instance per call.
 */
package com.brivivel.android.app.widget.controller;

import java.util.List;

import rx.functions.Func1;

final class RatingListMapFunc implements Func1 {
  private final String eventId;

  private RatingListMapFunc(String eventId) {
    this.eventId = eventId;
  }

  public static Func1 create(String eventId) {
    return new RatingListMapFunc(eventId);
  }

  @Override
  public Object call(Object o) {
    return RatingPanelController.loadYourRatingBriefcase(eventId, (List) o);
  }
}
