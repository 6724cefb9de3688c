package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

/**
 * Builds the argument Bundle for NotesFragment; taggableId, when set, limits the notes to one
 * tagged item.
 */
public final class NotesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * A null appId or eventId still creates the key and passes the required-argument check in
   * injectArguments.
   */
  public NotesFragmentBuilder(String appId, String eventId) {
    mArguments.putString("appId", appId);
    mArguments.putString("eventId", eventId);
  }

  public static NotesFragment newNotesFragment(String appId, String eventId) {
    return new NotesFragmentBuilder(appId, eventId).build();
  }

  /**
   * The fragment's Bundle is this builder's own. Calling this after build() therefore also changes
   * fragments already built.
   */
  public NotesFragmentBuilder taggableId(String taggableId) {
    mArguments.putString("taggableId", taggableId);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(NotesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
    if (!args.containsKey("eventId")) {
      throw new IllegalStateException("required argument eventId is not set");
    }
    fragment.eventId = args.getString("eventId");
    // Without the key, taggableId keeps its previous value rather than being reset to null.
    if (args.containsKey("taggableId")) {
      fragment.taggableId = args.getString("taggableId");
    }
  }

  public NotesFragment build() {
    NotesFragment fragment = new NotesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends NotesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
