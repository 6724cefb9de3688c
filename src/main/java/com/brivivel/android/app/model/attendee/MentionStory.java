package com.brivivel.android.app.model.attendee;

/**
 * Story of a mention of the attendee ("mention" in the notification list).
 */
public class MentionStory extends AbstractStory {
    /**
     * This field is fixed for every instance and is written to JSON as the story's type.
     */
    public final String type = "mention";
}
