package com.brivivel.android.app.fragments;

import android.os.Bundle;

import com.brivivel.android.app.model.Rating;

/**
 * Builds the argument Bundle for RatingFragment. The rating type and source pick the hub settings
 * that shape the screen; the target id and type say what is rated. initialRating, when given, is
 * shown until the server answers.
 */
public final class RatingFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public RatingFragmentBuilder(String ratingType, String ratingSource, String targetId, String targetType) {
    // Null values are stored too. The required checks test only for the key, so a null passes
    // them.
    mArguments.putString("ratingType", ratingType);
    mArguments.putString("ratingSource", ratingSource);
    mArguments.putString("targetId", targetId);
    mArguments.putString("targetType", targetType);
  }

  public static RatingFragment newRatingFragment(String ratingType, String ratingSource, String targetId, String targetType) {
    return new RatingFragmentBuilder(ratingType, ratingSource, targetId, targetType).build();
  }

  public RatingFragmentBuilder initialRating(Rating initialRating) {
    mArguments.putParcelable("initialRating", initialRating);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(RatingFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Keys are checked in order, and the first missing one is named in the exception. Fields
    // copied before it stay set on the fragment.
    if (!args.containsKey("ratingType")) {
      throw new IllegalStateException("required argument ratingType is not set");
    }
    fragment.ratingType = args.getString("ratingType");
    if (!args.containsKey("ratingSource")) {
      throw new IllegalStateException("required argument ratingSource is not set");
    }
    fragment.ratingSource = args.getString("ratingSource");
    if (!args.containsKey("targetId")) {
      throw new IllegalStateException("required argument targetId is not set");
    }
    fragment.targetId = args.getString("targetId");
    if (!args.containsKey("targetType")) {
      throw new IllegalStateException("required argument targetType is not set");
    }
    fragment.targetType = args.getString("targetType");
    // An absent key means the field keeps its prior value. The cast holds because in this builder
    // only initialRating() writes this key, and always with a Rating.
    if (args.containsKey("initialRating")) {
      fragment.initialRating = (Rating) args.getParcelable("initialRating");
    }
  }

  public RatingFragment build() {
    RatingFragment fragment = new RatingFragment();
    // The builder's Bundle itself is handed over, so initialRating() called after build() still
    // reaches that fragment.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends RatingFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
