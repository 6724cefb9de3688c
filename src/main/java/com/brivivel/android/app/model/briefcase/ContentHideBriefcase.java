/*
 * Records one piece of content the attendee hid. The id joins the type name and the content id, so
 * hiding the same content twice gives the same record id.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * A timeline post or photo the attendee hid for themselves.
 */
public class ContentHideBriefcase extends Briefcase {
    public static final String CONTENT_HIDE = "content.hide";

    public final String type = CONTENT_HIDE;
    public ContentHideAttrs attrs;

    protected ContentHideBriefcase() {}

    public ContentHideBriefcase(String contentId) {
        super(CONTENT_HIDE + ":" + contentId);
        attrs = new ContentHideAttrs();
        attrs.contentId = contentId;
    }

    public static class ContentHideAttrs {
        public String contentId;
    }
}
