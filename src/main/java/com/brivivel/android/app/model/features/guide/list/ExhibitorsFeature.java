/*
 * Holds an exhibitors feature's parsed list and, after parsing, stamps each exhibitor with this
 * feature's id. The one list serves as both items and bookmarkable items, while taggable items get
 * a new list holding the same exhibitors.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of exhibitors.
 */
public class ExhibitorsFeature extends Feature
        implements HasItems<Exhibitor>, BookmarkableFeature<Exhibitor>, HasTaggableItems {
    public List<Exhibitor> exhibitors;

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        exhibitors = Utils.emptyIfNull(exhibitors);
        // The loop walks the list emptyIfNull returned, and each exhibitor's featureId is
        // overwritten with this feature's id.
        for (Exhibitor item : exhibitors) {
            item.featureId = id;
        }
    }

    @Override
    public List<Exhibitor> getItems() {
        return exhibitors;
    }

    @Override
    public List<Exhibitor> getBookmarkableItems() {
        return exhibitors;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // Copying into a List<Taggable> widens the element type, and edits to the copy leave
        // exhibitors unchanged.
        return new ArrayList<Taggable>(exhibitors);
    }
}
