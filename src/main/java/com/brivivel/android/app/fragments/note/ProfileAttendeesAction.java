/*
 * RxJava action bound to one NotesFragment; each emitted value is cast to Profile and handed to
 * the fragment's enableRefresh, so an emission of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Action1;

final class ProfileAttendeesAction implements Action1 {
	private final NotesFragment fragment;
	
	private ProfileAttendeesAction(NotesFragment fragment) {
		this.fragment = fragment;
	}
	
	public static Action1 create(NotesFragment fragment) {
		return new ProfileAttendeesAction(fragment);
	}
	
	@Override
	public void call(Object arg0) {
		this.fragment.enableRefresh((Profile) arg0);
	}
}
