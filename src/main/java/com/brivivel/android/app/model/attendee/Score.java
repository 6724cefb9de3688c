package com.brivivel.android.app.model.attendee;

/**
 * Leaderboard score of one attendee; attendee is the attendee id.
 */
public class Score {
    /**
     * This holds an attendee id, not an Attendee, so anything else about the attendee has to be
     * looked up by that id.
     */
    public String attendee;
    public int score;
}
