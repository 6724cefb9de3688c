/*
 * Dialog click listener that forwards the clicked dialog and the pressed button index to
 * onDeleteCancelled on the NotesFragment captured by create, its only way in.
 */
package com.brivivel.android.app.fragments.note;

import android.content.DialogInterface;

final class DeleteNotesNegativeListener implements DialogInterface.OnClickListener {
	private final NotesFragment fragment;
	
	private DeleteNotesNegativeListener(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static DialogInterface.OnClickListener create(NotesFragment fragment) {
		return new DeleteNotesNegativeListener(fragment);
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		this.fragment.onDeleteCancelled(arg0, arg1);
	}
}
