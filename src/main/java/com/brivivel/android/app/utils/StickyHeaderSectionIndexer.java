package com.brivivel.android.app.utils;

import android.widget.SectionIndexer;

import com.brivivel.android.app.widget.StickyHeaderLayout;

/**
 * Section index of a sectioned list, which also fills the sticky header with the title of a
 * section.
 */
public interface StickyHeaderSectionIndexer extends SectionIndexer {
    /**
     * section counts as in getSections() of the SectionIndexer methods.
     */
    void updateHeaderView(StickyHeaderLayout headerLayout, int section);
}
