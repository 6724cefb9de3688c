/*
 * Holds the list of badge tags returned in one response.
 */
package com.brivivel.android.app.model.profile.tags;

import java.util.List;

public class BadgeTagsListResponse {
    public List<BadgeTag> items;
}
