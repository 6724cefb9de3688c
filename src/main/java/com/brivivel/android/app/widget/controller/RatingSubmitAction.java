/*
 * Zero-argument RxJava action that fixes a session id, event id, briefcase id, title and activity
 * when created. Each time it runs, it asks the given RatingPanelController to open its rating
 * dialog with those values. Because it keeps a reference to the activity, an action held past the
 * activity's life keeps that activity reachable.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action0;

final class RatingSubmitAction implements Action0 {
  private final RatingPanelController controller;
  private final String sessionId;
  private final String eventId;
  private final String briefcaseId;
  private final String title;
  private final BaseAppActivity activity;

  private RatingSubmitAction(RatingPanelController controller, String sessionId, String eventId, String briefcaseId, String title, BaseAppActivity activity) {
    this.controller = controller;
    this.sessionId = sessionId;
    this.eventId = eventId;
    this.briefcaseId = briefcaseId;
    this.title = title;
    this.activity = activity;
  }

  public static Action0 create(RatingPanelController controller, String sessionId, String eventId, String briefcaseId, String title, BaseAppActivity activity) {
    return new RatingSubmitAction(controller, sessionId, eventId, briefcaseId, title, activity);
  }

  @Override
  public void call() {
    controller.openRatingDialog(sessionId, eventId, briefcaseId, title, activity);
  }
}
