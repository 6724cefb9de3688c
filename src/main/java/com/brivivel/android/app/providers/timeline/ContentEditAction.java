package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

/**
 * One pending edit of a post or photo: the new text and attachments for the item id at revision
 * rev. The timeline manager keeps it until the server has taken it, updating status and, on
 * success, rev.
 */
public class ContentEditAction {
    public String id;
    public String rev;
    public SendingStatus status;
    public String text;
    public List<Attachment> attachments;
    /**
     * Tells whether id names a photo or a post. The fields are public and mutable, so status and
     * rev are changed in place on the same object.
     */
    public boolean isPhoto;

    public ContentEditAction(String id, String rev, SendingStatus status, String text,
                             List<Attachment> attachments, boolean isPhoto) {
        this.id = id;
        this.rev = rev;
        this.status = status;
        this.text = text;
        this.attachments = attachments;
        this.isPhoto = isPhoto;
    }
}
