/*
 * Holds a sponsors feature's parsed list and its grouped flag, and after parsing stamps each
 * sponsor with this feature's id. One list serves as items and bookmarkable items, and a copy
 * serves as taggable items. The group of a sponsor is its level text.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of sponsors; when grouped, they are shown in groups by level.
 */
public class SponsorsFeature extends Feature
        implements HasItems<Sponsor>, BookmarkableFeature<Sponsor>, HasTaggableItems, GroupedFeature {
    public List<Sponsor> sponsors;
    public boolean grouped;

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        sponsors = Utils.emptyIfNull(sponsors);
        // Every sponsor's featureId is set to this feature's id, over whatever it held before.
        for (Sponsor item : sponsors) {
            item.featureId = id;
        }
    }

    @Override
    public List<Sponsor> getItems() {
        return sponsors;
    }

    @Override
    public List<Sponsor> getBookmarkableItems() {
        return sponsors;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        return new ArrayList<Taggable>(sponsors);
    }

    @Override
    public boolean isGrouped() {
        // Grouping comes only from the parsed grouped flag, which stays false when absent because
        // a boolean field defaults to false.
        return grouped;
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // Sponsors sharing a level string form one group. The cast fails for an item that is not a
        // Sponsor, and a null level gives a null group name.
        return ((Sponsor) item).level;
    }
}
