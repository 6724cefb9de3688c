/*
 * RxJava action that casts each input to an rx.Notification and hands it to onNotesLoaded on its
 * NotesFragment, so values, errors and completion reach one callback.
 */
package com.brivivel.android.app.fragments.note;

import rx.functions.Action1;

final class NotesRefreshAction implements Action1 {
	private final NotesFragment fragment;
	
	private NotesRefreshAction(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Action1 create(NotesFragment fragment) {
		return new NotesRefreshAction(fragment);
	}
	
	@Override
	public void call(Object arg0) {
		fragment.onNotesLoaded((rx.Notification) arg0);
	}
}
