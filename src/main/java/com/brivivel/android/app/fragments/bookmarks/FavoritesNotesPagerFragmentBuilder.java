package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

/**
 * Builds the argument Bundle for FavoritesNotesPagerFragment. The event id is kept under
 * "eventId2", the field name, since the fragment's eventId field is injected.
 */
public final class FavoritesNotesPagerFragmentBuilder {
  /**
   * Keys must match those injectArguments reads; the required ones are put in the constructor, so
   * build() always carries them.
   */
  private final Bundle mArguments = new Bundle();

  public FavoritesNotesPagerFragmentBuilder(String appId, String eventId2) {
    mArguments.putString("appId", appId);
    mArguments.putString("eventId2", eventId2);
  }

  public static FavoritesNotesPagerFragment newFavoritesNotesPagerFragment(String appId, String eventId2) {
    return new FavoritesNotesPagerFragmentBuilder(appId, eventId2).build();
  }

  /**
   * Optional; returns this for chaining, and a second call overwrites the earlier value under the
   * same key.
   */
  public FavoritesNotesPagerFragmentBuilder featureId(String featureId) {
    mArguments.putString("featureId", featureId);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(FavoritesNotesPagerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("appId")) {
      throw new IllegalStateException("required argument appId is not set");
    }
    fragment.appId = args.getString("appId");
    if (!args.containsKey("eventId2")) {
      throw new IllegalStateException("required argument eventId2 is not set");
    }
    fragment.eventId2 = args.getString("eventId2");
    // Unlike appId and eventId2, a missing featureId does not throw; the field keeps whatever
    // value it had.
    if (args.containsKey("featureId")) {
      fragment.featureId = args.getString("featureId");
    }
  }

  public FavoritesNotesPagerFragment build() {
    FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends FavoritesNotesPagerFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
