/*
 * RxJava error callback that captures an event id and a rating id when created. On each call it
 * casts the item to a Throwable and passes all three to RatingPanelController.logRatingError.
 */
package com.brivivel.android.app.widget.controller;

import rx.functions.Action1;

final class RatingErrorAction implements Action1 {
  private final String eventId;
  private final String ratingId;

  private RatingErrorAction(String eventId, String ratingId) {
    this.eventId = eventId;
    this.ratingId = ratingId;
  }

  public static Action1 create(String eventId, String ratingId) {
    return new RatingErrorAction(eventId, ratingId);
  }

  @Override
  public void call(Object o) {
    RatingPanelController.logRatingError(eventId, ratingId, (Throwable) o);
  }
}
