package com.brivivel.android.app.model.timeline;

/**
 * The content of a text post.
 */
public class TimeLinePostContentEntry extends AbstractTimeLineContentEntry {
    /**
     * The final "post" matches the name the base class maps to this class.
     */
    public final String type = "post";
    public PostAttrs attrs;

    public static class PostAttrs {
        public String text;
    }
}
