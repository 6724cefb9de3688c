package com.brivivel.android.app.model.attendee;

/**
 * Story of a like on the attendee's content ("like" in the notification list).
 */
public class LikeStory extends AbstractStory {
    /**
     * This field is fixed for every instance and is written to JSON as the story's type.
     */
    public final String type = "like";
}
