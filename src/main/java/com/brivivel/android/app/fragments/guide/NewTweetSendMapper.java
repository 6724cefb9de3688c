/*
 * Maps each emission, cast to com.androidsocialnetworks.lib.d_2, to
 * NewTweetFragment.sendTweetObservable with the message fixed at creation. As a result, each
 * message needs its own mapper.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Func1;

final class NewTweetSendMapper implements Func1 {

  private final String message;

  private NewTweetSendMapper(String message) {
    this.message = message;
  }

  public static Func1 create(String message) {
    return new NewTweetSendMapper(message);
  }

  @Override
  public Object call(Object p1) {
    return NewTweetFragment.sendTweetObservable(message, (com.androidsocialnetworks.lib.d_2) p1);
  }
}
