package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.data.Streamable;

import java.util.List;

/**
 * One page of "timeline.fetch", newest first; cursor "0" marks the last page.
 */
public class TimeLineResponse implements Streamable<AbstractTimeLineContentItem> {
    /**
     * The next page's cursor; "0" means this page is the last.
     */
    public String cursor;
    public List<AbstractTimeLineContentItem> items;

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List<AbstractTimeLineContentItem> getItems() {
        return items;
    }
}
