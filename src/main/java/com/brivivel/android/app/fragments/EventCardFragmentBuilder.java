/*
 * Builds EventCardFragment instances with a required "eventId" argument and reads it back: the
 * constructor stores the id in a Bundle, build attaches that Bundle, and injectArguments copies it
 * into currentEventId.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

public final class EventCardFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public static EventCardFragment newEventCardFragment(String eventId) {
    return new EventCardFragmentBuilder(eventId).build();
  }

  public EventCardFragmentBuilder(String eventId) {
    mArguments.putString("eventId", eventId);
  }

  public EventCardFragment build() {
    EventCardFragment fragment = new EventCardFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends EventCardFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Throws IllegalStateException when there are no arguments or the "eventId" key is absent; a key
   * present with a null value is copied as null.
   */
  public static final void injectArguments(EventCardFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.currentEventId = args.getString("eventId");
  }
}
