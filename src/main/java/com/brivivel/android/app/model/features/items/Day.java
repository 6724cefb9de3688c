package com.brivivel.android.app.model.features.items;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * One day of a schedule, with its sessions.
 */
public class Day {
    public String id;
    /**
     * A threeten LocalDate: a calendar day with no time or zone.
     */
    public LocalDate date;
    public List<Session> sessions;
}
