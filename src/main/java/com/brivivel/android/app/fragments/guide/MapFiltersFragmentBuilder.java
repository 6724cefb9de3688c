/*
 * Packs the groups, places and filter selection for MapFiltersFragment into one argument Bundle
 * and reads them back into the fragment. The constructor fills the Bundle under three fixed keys,
 * build attaches it to a fragment, and injectArguments later copies each key into the fragment's
 * groups, places and filterData fields, so the keys in both places must stay identical.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;

import java.util.ArrayList;

/**
 * Builds the argument Bundle for MapFiltersFragment: the groups offered, the places counted and the
 * current selection.
 */
public final class MapFiltersFragmentBuilder {
  /**
   * Every build call passes this same Bundle object on, so fragments built from one builder share
   * it.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * A null list or filterData is still stored under its key, so injectArguments sees the key as
   * present and assigns null.
   */
  public MapFiltersFragmentBuilder(ArrayList<Group> groups, ArrayList<Place> places, MapFiltersFragment.PlacesFilterData filterData) {
    mArguments.putParcelableArrayList("groups", groups);
    mArguments.putParcelableArrayList("places", places);
    mArguments.putParcelable("filterData", filterData);
  }

  /**
   * Builds a fragment from a builder that is used only once.
   */
  public static MapFiltersFragment newMapFiltersFragment(ArrayList<Group> groups, ArrayList<Place> places, MapFiltersFragment.PlacesFilterData filterData) {
    return new MapFiltersFragmentBuilder(groups, places, filterData).build();
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing.
   */
  public static final void injectArguments(MapFiltersFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("groups")) {
      throw new IllegalStateException("required argument groups is not set");
    }
    fragment.groups = args.getParcelableArrayList("groups");
    if (!args.containsKey("places")) {
      throw new IllegalStateException("required argument places is not set");
    }
    fragment.places = args.getParcelableArrayList("places");
    if (!args.containsKey("filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    fragment.filterData = (MapFiltersFragment.PlacesFilterData) args.getParcelable("filterData");
  }

  public MapFiltersFragment build() {
    MapFiltersFragment fragment = new MapFiltersFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments, and the type parameter returns it with
   * its own type.
   */
  public <F extends MapFiltersFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
