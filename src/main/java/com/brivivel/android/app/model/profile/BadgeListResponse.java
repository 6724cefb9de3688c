package com.brivivel.android.app.model.profile;

import java.util.List;

/**
 * The profile's badges ("badge.list"); the app uses the first.
 */
public class BadgeListResponse {
    /**
     * The app reads only the first badge, so callers must handle an empty list.
     */
    public List<Badge> items;
}
