/*
 * Holds an about feature's text sections. postParseValidate passes the parsed list through
 * Utils.emptyIfNull, and getItems returns that same list, not a copy.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * Text sections about the app or event.
 */
public class AboutFeature extends Feature implements HasItems<AboutSection> {
    public List<AboutSection> sections;

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        // Base validation runs first, and the sections list is normalized after it.
        sections = Utils.emptyIfNull(sections);
    }

    @Override
    public List<AboutSection> getItems() {
        return sections;
    }
}
