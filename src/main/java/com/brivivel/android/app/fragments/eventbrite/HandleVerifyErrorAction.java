/*
 * Adapts a BarcodeScannerFragment to an RxJava Action1: call casts its argument to Throwable and
 * passes it to _lambda$handleResult$2.
 */
package com.brivivel.android.app.fragments.eventbrite;

import rx.functions.Action1;

final class HandleVerifyErrorAction implements Action1 {
  private final BarcodeScannerFragment fragment;

  private HandleVerifyErrorAction(BarcodeScannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(java.lang.Object p0) {
    fragment._lambda$handleResult$2((java.lang.Throwable) p0);
  }

  public static Action1 create(BarcodeScannerFragment fragment) {
    return new HandleVerifyErrorAction(fragment);
  }
}
