/*
 * Packs the three required LikesListFragment arguments into a Bundle and reads them back into the
 * fragment's fields. injectArguments checks the keys in order and throws IllegalStateException at
 * the first missing one, or when there are no arguments at all.
 */
package com.brivivel.android.app.fragments;

import android.os.Bundle;

import java.util.ArrayList;

@SuppressWarnings("unused")
public final class LikesListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public LikesListFragmentBuilder(boolean isPhoto, ArrayList<String> likedAttendeeIds, String threadId) {
    mArguments.putBoolean("isPhoto", isPhoto);
    // The key differs from the field name; injectArguments reads this same key.
    mArguments.putStringArrayList("likedAttendeeIdsList", likedAttendeeIds);
    mArguments.putString("threadId", threadId);
  }

  public static LikesListFragment newLikesListFragment(boolean isPhoto, ArrayList<String> likedAttendeeIds, String threadId) {
    return new LikesListFragmentBuilder(isPhoto, likedAttendeeIds, threadId).build();
  }

  /**
   * Must run before the fragment's onCreate, which reads these fields.
   */
  public static final void injectArguments(LikesListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("threadId")) {
      throw new IllegalStateException("required argument threadId is not set");
    }
    fragment.threadId = args.getString("threadId");
    if (!args.containsKey("likedAttendeeIdsList")) {
      throw new IllegalStateException("required argument likedAttendeeIdsList is not set");
    }
    fragment.likedAttendeeIds = args.getStringArrayList("likedAttendeeIdsList");
    if (!args.containsKey("isPhoto")) {
      throw new IllegalStateException("required argument isPhoto is not set");
    }
    fragment.isPhoto = args.getBoolean("isPhoto");
  }

  public LikesListFragment build() {
    LikesListFragment fragment = new LikesListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the same mArguments Bundle instance on every fragment built from this builder.
   */
  public <F extends LikesListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
