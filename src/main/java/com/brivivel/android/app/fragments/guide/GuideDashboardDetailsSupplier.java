/*
 * Supplies the value of the fragment's static _lambda$null$1 for the AppConfigDetails captured at
 * creation. It is an RxJava Func0 and takes no input.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppConfigDetails;

import rx.functions.Func0;

final class GuideDashboardDetailsSupplier implements Func0 {

  private final AppConfigDetails details;

  private GuideDashboardDetailsSupplier(AppConfigDetails details) {
    this.details = details;
  }

  /**
   * Each call builds a new supplier, and its details stay fixed for that supplier's lifetime.
   */
  public static Func0 create(AppConfigDetails details) {
    return new GuideDashboardDetailsSupplier(details);
  }

  @Override
  public Object call() {
    return GuideDashboardListFragment._lambda$null$1(details);
  }
}
