/*
 * Stores fragment arguments in a Bundle under the keys "filterData", "isSelector" and "myBadgeId",
 * and copies them back into an AttendeeFilteredListFragment's fields. Values the caller never sets
 * are absent from the bundle, so the matching fields keep their initial values.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

public final class AttendeeFilteredListFragmentBuilder {
  private final Bundle mArguments;

  /**
   * Creates a new builder for AttendeeFilteredListFragment.
   */
  public AttendeeFilteredListFragmentBuilder() {
    mArguments = new Bundle();
  }

  /**
   * Set the value of filterData on {@code AttendeeFilteredListFragment}.
   */
  public AttendeeFilteredListFragmentBuilder filterData(AttendeeFilterData filterData) {
    mArguments.putParcelable("filterData", filterData);
    return this;
  }

  /**
   * Set the value of isSelector on {@code AttendeeFilteredListFragment}.
   */
  public AttendeeFilteredListFragmentBuilder isSelector(boolean isSelector) {
    mArguments.putBoolean("isSelector", isSelector);
    return this;
  }

  /**
   * Set the value of myBadgeId on {@code AttendeeFilteredListFragment}.
   */
  public AttendeeFilteredListFragmentBuilder myBadgeId(String myBadgeId) {
    mArguments.putString("myBadgeId", myBadgeId);
    return this;
  }

  /**
   * Throws when the fragment has no arguments at all. Each key is checked on its own, so a bundle
   * holding only "filterData" leaves isSelector false and myBadgeId null.
   */
  public static final void injectArguments(AttendeeFilteredListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (args.containsKey("isSelector")) {
      fragment.isSelector = args.getBoolean("isSelector");
    }
    if (args.containsKey("myBadgeId")) {
      fragment.myBadgeId = args.getString("myBadgeId");
    }
    if (args.containsKey("filterData")) {
      fragment.filterData = (AttendeeFilterData) args.getParcelable("filterData");
    }
  }

  public AttendeeFilteredListFragment build() {
    AttendeeFilteredListFragment fragment = new AttendeeFilteredListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts the same Bundle instance on the given fragment, so a subclass instance gets the arguments
   * set so far.
   */
  public <F extends AttendeeFilteredListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
