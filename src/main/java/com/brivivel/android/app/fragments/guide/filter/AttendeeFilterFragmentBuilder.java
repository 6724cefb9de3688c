/*
 * Stores the four arguments of AttendeeFilterFragment in one Bundle under fixed keys and copies
 * them back into the fragment's package-private fields. The constructor writes tags, attendees and
 * filterData as Parcelables and networks as a Serializable list; injectArguments checks each key
 * before reading it, and build attaches the Bundle to a new or supplied fragment.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.tags.BadgeTag;

import java.util.ArrayList;

/**
 * Builds the argument Bundle for AttendeeFilterFragment: the tags and networks offered, the
 * stripped attendees counted against the selection, and the current selection.
 */
public final class AttendeeFilterFragmentBuilder {
  /**
   * The one Bundle is handed to every fragment built from this builder.
   */
  private final Bundle mArguments = new Bundle();

  public AttendeeFilterFragmentBuilder(ArrayList<BadgeTag> tags, ArrayList<StrippedAttendee> attendees, AttendeeFilterData filterData, ArrayList<SocialNetwork> networks) {
    mArguments.putParcelableArrayList("tags", tags);
    mArguments.putParcelableArrayList("attendees", attendees);
    mArguments.putParcelable("filterData", filterData);
    // Stored as Serializable, not Parcelable, so injectArguments must read this key with
    // getSerializable.
    mArguments.putSerializable("networks", networks);
  }

  /**
   * Builds a fragment from a builder that is used only once.
   */
  public static AttendeeFilterFragment newAttendeeFilterFragment(ArrayList<BadgeTag> tags, ArrayList<StrippedAttendee> attendees, AttendeeFilterData filterData, ArrayList<SocialNetwork> networks) {
    return new AttendeeFilterFragmentBuilder(tags, attendees, filterData, networks).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(AttendeeFilterFragment fragment) {
    // Keys are checked in constructor order and the first missing one throws; fields assigned
    // before that keep their values.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("tags")) {
      throw new IllegalStateException("required argument tags is not set");
    }
    fragment.tags = args.getParcelableArrayList("tags");
    if (!args.containsKey("attendees")) {
      throw new IllegalStateException("required argument attendees is not set");
    }
    fragment.attendees = args.getParcelableArrayList("attendees");
    if (!args.containsKey("filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    fragment.filterData = (AttendeeFilterData) args.getParcelable("filterData");
    if (!args.containsKey("networks")) {
      throw new IllegalStateException("required argument networks is not set");
    }
    // The cast is unchecked: the element type is not verified here, only when an element is used
    // as a SocialNetwork.
    fragment.networks = (ArrayList<SocialNetwork>) args.getSerializable("networks");
  }

  public AttendeeFilterFragment build() {
    AttendeeFilterFragment fragment = new AttendeeFilterFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a caller-made subclass instance and returns it with its own
   * type.
   */
  public <F extends AttendeeFilterFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
