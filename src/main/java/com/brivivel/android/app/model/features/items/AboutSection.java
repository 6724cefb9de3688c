/*
 * One section of an about feature: search looks in its title and HTML content, and getPriority
 * reports its parsed priority.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasPriority;

import java.util.Arrays;
import java.util.List;

/**
 * One text section of an about feature; content is HTML.
 */
public class AboutSection implements SearchableItem, HasPriority {
    public String id;
    public String type;
    public String title;
    public String content;
    public int priority;

    @Override
    public List<String> searchBy() {
        // Arrays.asList gives a fixed-size list that keeps null entries.
        return Arrays.asList(title, content);
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
