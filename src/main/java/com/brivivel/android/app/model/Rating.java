package com.brivivel.android.app.model;

/**
 * Rating summary of one target ("rating.fetch").
 */
public class Rating {
    public float average;
    public int ratesCount;
}
