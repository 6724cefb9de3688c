package com.brivivel.android.app.adapters.attendee;

import com.brivivel.android.app.R;

/**
 * Orders of the attendee list. The ordinal is what the attendee screen stores in its preferences,
 * so new constants go at the end; the last one is never offered in the sort dialog.
 */
public enum AttendeeSorting {
    // by badge name, in sections of the first letter
    NAME(R.string.sort_by_name),
    // by company, in sections of the company
    COMPANY(R.string.sort_by_company),
    // by leaderboard score, highest first, without sections
    RATING(R.string.sort_by_rating),
    // in the order given, without sections (lists that order attendees themselves); it has no title
    NONE(0);

    /**
     * Title resource for the sort dialog. It is 0 only for NONE, which is never offered there.
     */
    public final int stringResId;

    AttendeeSorting(int stringResId) {
        this.stringResId = stringResId;
    }
}
