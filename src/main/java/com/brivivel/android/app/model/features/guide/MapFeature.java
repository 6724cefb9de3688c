/*
 * Holds the places and groups a map feature gets from parsing. After parsing it stamps every place
 * with this feature's id. The same places list is handed out as items and as bookmarkable items,
 * and a copy of it serves as taggable items. Grouping is on when the groups list is non-empty, but
 * a place's group name comes from the place's own group field.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * A map with places, grouped by the places' groups.
 */
public class MapFeature extends Feature
        implements HasItems<Place>, BookmarkableFeature<Place>, HasTaggableItems, GroupedFeature {

    // groups by name; the "uncategorized" group always goes last
    public static final Func2<Group, Group, Integer> GROUPS_SORT_FUNC =
            (group, other) -> {
                // Works like a Comparator, where a negative result puts the first group earlier.
                // Example: (uncategorized, "Bars") gives 1, ("Bars", uncategorized) gives -1, and
                // two uncategorized groups give 0.
                if (Group.ID_UNCATEGORIZED.equals(group.id)) {
                    return Group.ID_UNCATEGORIZED.equals(other.id) ? 0 : 1;
                } else if (Group.ID_UNCATEGORIZED.equals(other.id)) {
                    return -1;
                } else {
                    // String.valueOf turns a null name into the text "null", so a nameless group
                    // is compared as that text instead of throwing.
                    return String.valueOf(group.name).compareToIgnoreCase(String.valueOf(other.name));
                }
            };

    public List<Place> places;
    public List<Group> groups;

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        places = Utils.emptyIfNull(places);
        groups = Utils.emptyIfNull(groups);
        for (Place place : places) {
            // Runs after parsing has set id, so every place reports this feature as its featureId.
            place.featureId = id;
        }
    }

    @Override
    public List<Place> getItems() {
        return places;
    }

    @Override
    public List<Place> getBookmarkableItems() {
        return places;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        return new ArrayList<Taggable>(places);
    }

    @Override
    public boolean isGrouped() {
        return groups != null && !groups.isEmpty();
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // The cast throws ClassCastException for any GroupedItem that is not a Place, and a place
        // without a group gives a null name.
        Group group = ((Place) item).group;
        return group != null ? group.name : null;
    }
}
