/*
 * RxJava callback bound to a RatingViewHolder and a Context. It casts each emitted item to a Float
 * and passes it to the static RatingPanelController.showYourRating, so it needs no controller
 * instance.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import rx.functions.Action1;

final class RatingValueAction implements Action1 {
  private final RatingPanelController.RatingViewHolder holder;
  private final Context context;

  private RatingValueAction(RatingPanelController.RatingViewHolder holder, Context context) {
    this.holder = holder;
    this.context = context;
  }

  public static Action1 create(RatingPanelController.RatingViewHolder holder, Context context) {
    return new RatingValueAction(holder, context);
  }

  @Override
  public void call(Object o) {
    RatingPanelController.showYourRating(holder, context, (Float) o);
  }
}
