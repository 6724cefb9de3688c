package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Session;

/**
 * Builds the argument Bundle for SessionFragment; initialSession, when given, is shown before the
 * session is looked up in the config.
 */
public final class SessionFragmentBuilder {
  /**
   * One Bundle per builder. Fragments built from this builder share it, so a later initialSession
   * call also changes what fragments already built will read.
   */
  private final Bundle mArguments = new Bundle();

  public SessionFragmentBuilder(String sessionId) {
    mArguments.putString("sessionId", sessionId);
  }

  /**
   * Shortcut for a fragment that carries only the required sessionId.
   */
  public static SessionFragment newSessionFragment(String sessionId) {
    return new SessionFragmentBuilder(sessionId).build();
  }

  public SessionFragmentBuilder initialSession(Session initialSession) {
    mArguments.putParcelable("initialSession", initialSession);
    return this;
  }

  /**
   * Copies the arguments into the fragment's fields. Fails when the Bundle or a required argument
   * is missing; optional arguments are copied only when present.
   */
  public static final void injectArguments(SessionFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    // Only the key is checked, not its value, so a null sessionId put by the constructor passes
    // and reaches the field as null.
    if (!args.containsKey("sessionId")) {
      throw new IllegalStateException("required argument sessionId is not set");
    }
    fragment.sessionId = args.getString("sessionId");
    // When the key is absent, the field keeps whatever value it already had.
    if (args.containsKey("initialSession")) {
      fragment.initialSession = (Session) args.getParcelable("initialSession");
    }
  }

  public SessionFragment build() {
    SessionFragment fragment = new SessionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Every fragment built by one builder shares the same Bundle instance.
   */
  public <F extends SessionFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
