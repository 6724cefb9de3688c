/*
 * Click listener that captures everything a rating click needs when it is created: the controller,
 * the rating, event, user and session ids, the hosting activity and a CompositeSubscription. On
 * each click it forwards those values, plus the clicked view, to
 * RatingPanelController.handleRatingClick. It holds no logic of its own, so any change in click
 * behaviour belongs in the controller.
 */
package com.brivivel.android.app.widget.controller;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

final class RatingPanelClickListener implements View.OnClickListener {
  private final RatingPanelController controller;
  private final String ratingId;
  private final String eventId;
  private final String userId;
  private final String sessionId;
  private final BaseAppActivity activity;
  /**
   * Passed through to the controller unchanged; this listener never adds to it or clears it.
   */
  private final rx.subscriptions.CompositeSubscription onRated;

  private RatingPanelClickListener(RatingPanelController controller, String ratingId, String eventId, String userId, String sessionId, BaseAppActivity activity, rx.subscriptions.CompositeSubscription onRated) {
    this.controller = controller;
    this.ratingId = ratingId;
    this.eventId = eventId;
    this.userId = userId;
    this.sessionId = sessionId;
    this.activity = activity;
    this.onRated = onRated;
  }

  public static View.OnClickListener create(RatingPanelController controller, String ratingId, String eventId, String userId, String sessionId, BaseAppActivity activity, rx.subscriptions.CompositeSubscription onRated) {
    return new RatingPanelClickListener(controller, ratingId, eventId, userId, sessionId, activity, onRated);
  }

  @Override
  public void onClick(View view) {
    controller.handleRatingClick(ratingId, eventId, userId, sessionId, activity, onRated, view);
  }
}
