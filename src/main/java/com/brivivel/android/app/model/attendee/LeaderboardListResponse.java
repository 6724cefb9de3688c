package com.brivivel.android.app.model.attendee;

import java.util.List;

/**
 * Top of the leaderboard ("attendee.top"), highest score first.
 */
public class LeaderboardListResponse {
    /**
     * The order is kept as the server sent it, highest score first.
     */
    public List<Score> items;
}
