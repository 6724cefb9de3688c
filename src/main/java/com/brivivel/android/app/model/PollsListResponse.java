/*
 * Polls of one session; SessionPollsFragment shows nothing when items is null.
 */
package com.brivivel.android.app.model;

import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import java.util.List;

public class PollsListResponse {
    public List<QuickPollTimeLineItem> items;
}
