/*
 * Adapts a BarcodeScannerFragment to an RxJava Action0 whose call invokes the fragment's
 * _lambda$handleResult$0; create is the only way to build one.
 */
package com.brivivel.android.app.fragments.eventbrite;

import rx.functions.Action0;

final class HandleResultAction implements Action0 {
  private final BarcodeScannerFragment fragment;

  private HandleResultAction(BarcodeScannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call() {
    fragment._lambda$handleResult$0();
  }

  public static Action0 create(BarcodeScannerFragment fragment) {
    return new HandleResultAction(fragment);
  }
}
