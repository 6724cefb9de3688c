package com.brivivel.android.app.fragments;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the text-change stream captured at creation so filterAttendees receives it together with
 * each new text value.
 */
final class MentionsTextMapper implements Func1 {
    private final MentionsFragment fragment;
    private final Observable textChanges;

    private MentionsTextMapper(MentionsFragment fragment, Observable textChanges) {
        this.fragment = fragment;
        this.textChanges = textChanges;
    }

    public static Func1 create(MentionsFragment fragment, Observable textChanges) {
        return new MentionsTextMapper(fragment, textChanges);
    }

    @Override
    public Object call(Object p1) {
        return fragment.filterAttendees(textChanges, (CharSequence) p1);
    }
}
