/*
 * Stateless Func1 that maps each emitted Integer through NewTweetFragment.toTrue. One shared
 * instance is reused.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Func1;

final class NewTweetIntegerMapper implements Func1 {

  private static final NewTweetIntegerMapper INSTANCE = new NewTweetIntegerMapper();

  private NewTweetIntegerMapper() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1) {
    return NewTweetFragment.toTrue((Integer) p1);
  }
}
