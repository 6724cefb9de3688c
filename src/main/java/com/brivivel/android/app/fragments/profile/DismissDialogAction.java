package com.brivivel.android.app.fragments.profile;

import android.support.v7.app.AlertDialog;

import rx.functions.Action0;

/**
 * Dismisses a dialog when the subscription it is wrapped in is unsubscribed.
 */
final class DismissDialogAction implements Action0 {
  private final AlertDialog dialog;

  private DismissDialogAction(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static Action0 create(AlertDialog dialog) {
    return new DismissDialogAction(dialog);
  }

  @Override
  public void call() {
    // Runs on every call, and the dialog is held for as long as this action is referenced.
    dialog.dismiss();
  }
}
