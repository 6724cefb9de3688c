/*
 * RxJava callback tied to one controller, one RatingViewHolder and a Context. Each emitted item is
 * cast to a Rating and the controller is asked to show it in that holder. An item that is not a
 * Rating fails with a ClassCastException at the cast.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import com.brivivel.android.app.model.Rating;

import rx.functions.Action1;

final class RatingUpdateAction implements Action1 {
  private final RatingPanelController controller;
  private final RatingPanelController.RatingViewHolder holder;
  private final Context context;

  private RatingUpdateAction(RatingPanelController controller, RatingPanelController.RatingViewHolder holder, Context context) {
    this.controller = controller;
    this.holder = holder;
    this.context = context;
  }

  public static Action1 create(RatingPanelController controller, RatingPanelController.RatingViewHolder holder, Context context) {
    return new RatingUpdateAction(controller, holder, context);
  }

  @Override
  public void call(Object o) {
    controller.showRating(holder, context, (Rating) o);
  }
}
