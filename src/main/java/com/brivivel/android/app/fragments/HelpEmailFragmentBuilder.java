package com.brivivel.android.app.fragments;

import android.os.Bundle;

/**
 * Builds the argument Bundle for HelpEmailFragment; hint is required, helpEmail and helpText are
 * optional.
 */
public final class HelpEmailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpEmailFragmentBuilder(String hint) {
    // A null hint is still stored under the key. It therefore passes the required check in
    // injectArguments and ends up null in the fragment.
    mArguments.putString("hint", hint);
  }

  public static HelpEmailFragment newHelpEmailFragment(String hint) {
    return new HelpEmailFragmentBuilder(hint).build();
  }

  public HelpEmailFragmentBuilder helpEmail(String helpEmail) {
    // Calling this again replaces the earlier value.
    mArguments.putString("helpEmail", helpEmail);
    return this;
  }

  public HelpEmailFragmentBuilder helpText(String helpText) {
    mArguments.putString("helpText", helpText);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(HelpEmailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("hint")) {
      throw new IllegalStateException("required argument hint is not set");
    }
    fragment.hint = args.getString("hint");
    // An absent key leaves the field as it was, which is null unless it was set before.
    if (args.containsKey("helpEmail")) {
      fragment.helpEmail = args.getString("helpEmail");
    }
    if (args.containsKey("helpText")) {
      fragment.helpText = args.getString("helpText");
    }
  }

  public HelpEmailFragment build() {
    HelpEmailFragment fragment = new HelpEmailFragment();
    // The builder's own Bundle is handed over, so setters called after build() also change
    // fragments already built.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends HelpEmailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
