/*
 * Packs the three inputs of a ScheduleFiltersFragment into a Bundle and later unpacks them into
 * the fragment's fields. A builder fills mArguments once in its constructor. build hands that same
 * Bundle to a new fragment, or with build(F) to a given subclass instance. injectArguments reads
 * each key back and fails on the first one that is missing.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Track;

import java.util.ArrayList;

/**
 * Builds the argument Bundle for ScheduleFiltersFragment: the stripped sessions counted against
 * the selection, the tracks offered and the current selection.
 */
public final class ScheduleFiltersFragmentBuilder {
  /**
   * Shared by every fragment built from the same builder, so building twice gives two fragments
   * one Bundle.
   */
  private final Bundle mArguments = new Bundle();

  public ScheduleFiltersFragmentBuilder(ArrayList<StrippedSession> sessions, ArrayList<Track> tracks, ScheduleFiltersFragment.ScheduleFilterData filterData) {
    // The track list and the selection are stored as Parcelables, so Track must be Parcelable;
    // filterData is rebuilt through ScheduleFilterData's CREATOR.
    mArguments.putParcelableArrayList("sessions", sessions);
    mArguments.putParcelableArrayList("tracks", tracks);
    mArguments.putParcelable("filterData", filterData);
  }

  public static ScheduleFiltersFragment newScheduleFiltersFragment(ArrayList<StrippedSession> sessions, ArrayList<Track> tracks, ScheduleFiltersFragment.ScheduleFilterData filterData) {
    return new ScheduleFiltersFragmentBuilder(sessions, tracks, filterData).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(ScheduleFiltersFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // containsKey only checks for the key, so a key stored with a null value passes and yields a
    // null field. Each field is set before the next key is checked, so a failure leaves the
    // earlier fields assigned.
    if (!args.containsKey("sessions")) {
      throw new IllegalStateException("required argument sessions is not set");
    }
    fragment.sessions = args.getParcelableArrayList("sessions");
    if (!args.containsKey("tracks")) {
      throw new IllegalStateException("required argument tracks is not set");
    }
    fragment.tracks = args.getParcelableArrayList("tracks");
    if (!args.containsKey("filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    // The cast throws ClassCastException if some other Parcelable was stored under this key.
    fragment.filterData = (ScheduleFiltersFragment.ScheduleFilterData) args.getParcelable("filterData");
  }

  public ScheduleFiltersFragment build() {
    ScheduleFiltersFragment fragment = new ScheduleFiltersFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance take the same arguments; the fragment passed in is returned with its
   * Bundle set.
   */
  public <F extends ScheduleFiltersFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
