package com.brivivel.android.app.model.timeline.quickpoll;

import com.brivivel.android.app.model.Hidden;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * A quick poll. voted is the current attendee's choice, 1-based (0: not voted), and votedAt when
 * it was made, in epoch milliseconds; stat counts the votes per 1-based option; votes is the
 * total. Results are shown only when isPublic. status "draft" polls are not shown.
 */
public class QuickPollEntry {
    public String id;
    public String status;
    public String question;
    public List<String> options;
    public boolean isPublic;
    public int voted;
    /**
     * Null when there is no vote time. It is compared with System.currentTimeMillis().
     */
    public Long votedAt;
    /**
     * Keys are 1-based options: the votes for options.get(0) are under key 1.
     */
    public HashMap<Integer, Integer> stat;
    public int votes;
    public Date createdAt;
    public Hidden hidden;
}
