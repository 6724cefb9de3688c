package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

/**
 * The header of the section at the top of a list, laid over the list. Its content (the child
 * sticky_content, filled by the screen with a header row) is filled by the list's indexer with the
 * section's title; when the next section's first row reaches it, the header is pushed up with it.
 * Screens call doTheStickyThing on every scroll of the list.
 */
public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void doTheStickyThing(RecyclerView list, StickyHeaderSectionIndexer indexer) {
        final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        // findFirstVisibleItemPosition gives NO_POSITION on an empty list. Other layout managers
        // fall back to the adapter position of child 0.
        int firstPosition = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (list.getChildCount() > 0) {
            firstPosition = list.getChildAdapterPosition(list.getChildAt(0));
        }
        // A missing indexer or no visible row hides the header content.
        if (indexer == null || firstPosition == RecyclerView.NO_POSITION) {
            showSection(indexer, -1, 0);
            return;
        }
        final int section = indexer.getSectionForPosition(firstPosition);
        // Only a next-section position after the first visible row can push the header.
        final int nextSectionPosition = indexer.getPositionForSection(section + 1);
        int pushUp = 0;
        if (nextSectionPosition > firstPosition && layoutManager != null) {
            // This is null when that row is not laid out, and then the header is not pushed.
            final View nextHeader = layoutManager.findViewByPosition(nextSectionPosition);
            if (nextHeader != null) {
                // For example, with a header 48 px high and the next section's first row at top
                // 30, the push is -18, so the header rises 18 px. At top 60 the result is 0.
                pushUp = Math.min(0, nextHeader.getTop() - getHeight());
            }
        }
        showSection(indexer, section, pushUp);
    }

    public void doTheStickyThing(AbsListView list, StickyHeaderSectionIndexer indexer) {
        if (indexer == null || list.getChildCount() == 0) {
            showSection(indexer, -1, 0);
            return;
        }
        final int firstPosition = list.getFirstVisiblePosition();
        final int section = indexer.getSectionForPosition(firstPosition);
        final int nextSectionPosition = indexer.getPositionForSection(section + 1);
        int pushUp = 0;
        // This turns an adapter position into a child index, since list children start at the
        // first visible position. For example, first 10 and next section at 12 give child 2.
        final int nextIndex = nextSectionPosition - firstPosition;
        if (nextSectionPosition > firstPosition && nextIndex < list.getChildCount()) {
            pushUp = Math.min(0, list.getChildAt(nextIndex).getTop() - getHeight());
        }
        showSection(indexer, section, pushUp);
    }

    /**
     * A position before the first section (or an empty list) has no header: the content is hidden
     * then, while the layout itself stays as its screen set it.
     */
    private void showSection(StickyHeaderSectionIndexer indexer, int section, int pushUp) {
        // The section must be inside the indexer's sections array, or nothing is filled.
        final boolean hasSection = indexer != null && section >= 0
                && indexer.getSections() != null && section < indexer.getSections().length;
        for (int i = 0; i < getChildCount(); i++) {
            // INVISIBLE rather than GONE keeps the children measured, so getHeight stays usable
            // for the push.
            getChildAt(i).setVisibility(hasSection ? VISIBLE : INVISIBLE);
        }
        if (hasSection) {
            indexer.updateHeaderView(this, section);
        }
        // Translation is set on every call, so a 0 clears an earlier push.
        setTranslationY(pushUp);
    }
}
