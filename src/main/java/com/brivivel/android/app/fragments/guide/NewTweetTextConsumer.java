/*
 * Subscriber that passes each emitted CharSequence to the fragment's updateCharsLeft.
 */
package com.brivivel.android.app.fragments.guide;

import rx.functions.Action1;

final class NewTweetTextConsumer implements Action1 {

  private final NewTweetFragment fragment;

  private NewTweetTextConsumer(NewTweetFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(NewTweetFragment fragment) {
    return new NewTweetTextConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // A String emission passes this cast because String implements CharSequence.
    fragment.updateCharsLeft((CharSequence) p1);
  }
}
