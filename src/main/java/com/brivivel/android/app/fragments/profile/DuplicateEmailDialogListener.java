package com.brivivel.android.app.fragments.profile;

import android.content.DialogInterface;

/**
 * Positive button of the "email already used" dialog: switches the screen to log in and retries.
 */
final class DuplicateEmailDialogListener implements DialogInterface.OnClickListener {
  /**
   * Holds the fragment strongly for as long as the dialog keeps this listener.
   */
  private final SignupFragment fragment;

  private DuplicateEmailDialogListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(SignupFragment fragment) {
    return new DuplicateEmailDialogListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Dialog and button index pass through unchanged; the fragment decides what they mean.
    fragment.onDuplicateEmailConfirmed(dialog, which);
  }
}
