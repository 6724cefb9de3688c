/*
 * Func0 that returns the fragment's baseTextArgument each time it is called. The value is read at
 * call time rather than when the supplier is created.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Func0;

final class NewTweetSupplier implements Func0 {

  private final NewTweetFragment fragment;

  private NewTweetSupplier(NewTweetFragment fragment) {
    this.fragment = fragment;
  }

  public static Func0 create(NewTweetFragment fragment) {
    return new NewTweetSupplier(fragment);
  }

  @Override
  public Object call() {
    return fragment.baseTextArgument();
  }
}
