/*
 * Click listener that binds one ObjectTag to a ViewNoteFragment at creation, so each tag view gets
 * its own instance. On click it calls the fragment's onTagClick with that tag and the clicked
 * view.
 */
package com.brivivel.android.app.fragments.note;

import android.view.View;

import com.brivivel.android.app.model.briefcase.notes.ObjectTag;

final class ViewNoteTagClickListener implements View.OnClickListener {
    private final ViewNoteFragment fragment;
    private final ObjectTag tag;

    private ViewNoteTagClickListener(ViewNoteFragment fragment, ObjectTag tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    public static View.OnClickListener create(ViewNoteFragment fragment, ObjectTag tag) {
        return new ViewNoteTagClickListener(fragment, tag);
    }

    @Override
    public void onClick(View view) {
        fragment.onTagClick(tag, view);
    }
}
