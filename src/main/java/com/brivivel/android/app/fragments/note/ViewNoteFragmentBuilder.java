/*
 * Creates ViewNoteFragment instances with noteId in their argument Bundle, and reads it back into
 * the fragment's noteId field through injectArguments.
 */
package com.brivivel.android.app.fragments.note;

import android.os.Bundle;

public final class ViewNoteFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ViewNoteFragmentBuilder(String noteId) {
    mArguments.putString("noteId", noteId);
  }

  public static ViewNoteFragment newViewNoteFragment(String noteId) {
    return new ViewNoteFragmentBuilder(noteId).build();
  }

  /**
   * Throws IllegalStateException when there are no arguments or no noteId key; a null noteId given
   * to the constructor still stores the key, so it passes and sets null.
   */
  public static final void injectArguments(ViewNoteFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set");
    }
    if (!args.containsKey("noteId")) {
      throw new IllegalStateException("required argument noteId is not set");
    }
    fragment.noteId = args.getString("noteId");
  }

  public ViewNoteFragment build() {
    ViewNoteFragment fragment = new ViewNoteFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ViewNoteFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
