/*
 * A click listener that binds a fragment, a CheckedTextView and a BadgeTag at creation, and on
 * each click calls onTagClicked with those captured values plus the View that Android passes to
 * onClick.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.widget.CheckedTextView;

import com.brivivel.android.app.model.profile.tags.BadgeTag;


final class BadgeTagClickListener implements View.OnClickListener {
    private final BadgePanelFragment fragment;
    /**
     * Captured at creation and passed alongside the clicked View, not derived from it.
     */
    private final CheckedTextView checkedView;
    private final BadgeTag tag;

    private BadgeTagClickListener(BadgePanelFragment fragment, CheckedTextView checkedView, BadgeTag tag) {
        this.fragment = fragment;
        this.checkedView = checkedView;
        this.tag = tag;
    }

    public static View.OnClickListener create(BadgePanelFragment fragment, CheckedTextView checkedView, BadgeTag tag) {
        return new BadgeTagClickListener(fragment, checkedView, tag);
    }

    @Override
    public void onClick(View view) {
        // Android dispatches clicks on the main thread, so onTagClicked runs there too.
        fragment.onTagClicked(checkedView, tag, view);
    }
}
