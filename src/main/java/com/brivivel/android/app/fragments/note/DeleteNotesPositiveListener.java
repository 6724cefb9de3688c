/*
 * Dialog click listener that hands the clicked dialog and button index to onDeleteConfirmed on the
 * NotesFragment captured by create; it keeps no other state.
 */
package com.brivivel.android.app.fragments.note;

import android.content.DialogInterface;

final class DeleteNotesPositiveListener implements DialogInterface.OnClickListener {
	private final NotesFragment fragment;
	
	private DeleteNotesPositiveListener(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static DialogInterface.OnClickListener create(NotesFragment fragment) {
		return new DeleteNotesPositiveListener(fragment);
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		this.fragment.onDeleteConfirmed(arg0, arg1);
	}
}
