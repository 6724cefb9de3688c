package com.brivivel.android.app.model.rss;

import java.util.Date;
import java.util.List;

/**
 * An RSS feed as the feed service returns it in JSON.
 */
public class RssFeed {
    public List<RssEntry> entries;

    /**
     * One item of the feed; imageURL stays null until the app fills it.
     */
    public static class RssEntry {
        public String title;
        public String link;
        public String content;
        public String contentSnippet;
        public Date publishedDate;
        // the first image found in content, filled in by the app
        public String imageURL;
    }
}
