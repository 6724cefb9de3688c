package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Bookmarks (favorites) of guide items and attendees, kept as follow briefcases. The ids are read
 * into memory by updateBookmarks, so screens call it when they come back to the front; a click
 * changes the memory copy and the stored briefcase together.
 */
public class BookmarkController {

    private final BriefcaseHelper mBriefcaseHelper;
    private final String mBriefcaseEventId;

    /**
     * Ids of the items with a visible follow briefcase.
     */
    private final Set<String> mBookmarkedIds = new HashSet<>();

    public BookmarkController(BriefcaseHelper briefcaseHelper, @BriefcaseEventId String briefcaseEventId) {
        mBriefcaseHelper = briefcaseHelper;
        mBriefcaseEventId = briefcaseEventId;
        // Ids are loaded at construction so isBookmared answers right away.
        updateBookmarks();
    }

    /**
     * Reloads the bookmarked ids from the stored briefcases; hidden (removed) ones are skipped.
     */
    public void updateBookmarks() {
        // Clearing first drops ids whose briefcase was removed or hidden since the last load.
        mBookmarkedIds.clear();
        for (FollowBriefcase briefcase : mBriefcaseHelper.getBriefcasesByType(FollowBriefcase.class)) {
            if (!briefcase.isBriefcaseHidden()) {
                mBookmarkedIds.add(briefcase.getItemId());
            }
        }
    }

    public boolean isBookmared(Bookmarkable bookmarkable) {
        return mBookmarkedIds.contains(bookmarkable.getId());
    }

    /**
     * Toggles the bookmark of the item and saves it; returns true when the item is bookmarked now.
     */
    public boolean onBookmarkClicked(Bookmarkable bookmarkable) {
        final String id = bookmarkable.getId();
        // The toggle is decided from the memory copy. If updateBookmarks was not called after a
        // change elsewhere, the click can flip the wrong way.
        final boolean bookmarked = !mBookmarkedIds.contains(id);
        if (bookmarked) {
            mBookmarkedIds.add(id);
        } else {
            mBookmarkedIds.remove(id);
        }
        // A removal is saved as a hidden briefcase, so the server learns about it on the next sync.
        mBriefcaseHelper.saveLocal(new FollowBriefcase(mBriefcaseEventId, id, bookmarked));
        // true means the item is bookmarked after this click.
        return bookmarked;
    }
}
