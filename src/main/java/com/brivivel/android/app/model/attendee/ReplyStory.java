package com.brivivel.android.app.model.attendee;

/**
 * Story of a reply to the attendee's content ("reply" in the notification list).
 */
public class ReplyStory extends AbstractStory {
    /**
     * This field is fixed for every instance and is written to JSON as the story's type.
     */
    public final String type = "reply";
}
