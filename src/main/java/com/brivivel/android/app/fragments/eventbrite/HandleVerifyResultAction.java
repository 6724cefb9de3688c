/*
 * Adapts a BarcodeScannerFragment to an RxJava Action1: call casts its argument to
 * EventbriteVerifyResponse and passes it to _lambda$handleResult$1.
 */
package com.brivivel.android.app.fragments.eventbrite;

import rx.functions.Action1;

final class HandleVerifyResultAction implements Action1 {
  private final BarcodeScannerFragment fragment;

  private HandleVerifyResultAction(BarcodeScannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(java.lang.Object p0) {
    fragment._lambda$handleResult$1((com.brivivel.android.app.model.eventbrite.EventbriteVerifyResponse) p0);
  }

  public static Action1 create(BarcodeScannerFragment fragment) {
    return new HandleVerifyResultAction(fragment);
  }
}
