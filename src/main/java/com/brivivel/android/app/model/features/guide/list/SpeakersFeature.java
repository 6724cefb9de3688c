/*
 * Holds a speakers feature's parsed list and, after parsing, stamps each speaker with this
 * feature's id. The same list is returned as items and as bookmarkable items, while the taggable
 * view is a fresh list of the same speakers.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of speakers.
 */
public class SpeakersFeature extends Feature
        implements HasItems<Speaker>, BookmarkableFeature<Speaker>, HasTaggableItems {
    public List<Speaker> speakers;

    @Override
    public void postParseValidate() {
        super.postParseValidate();
        speakers = Utils.emptyIfNull(speakers);
        // Runs on the list emptyIfNull returned, and any featureId a speaker already had is
        // replaced by this feature's id.
        for (Speaker item : speakers) {
            item.featureId = id;
        }
    }

    @Override
    public List<Speaker> getItems() {
        return speakers;
    }

    @Override
    public List<Speaker> getBookmarkableItems() {
        return speakers;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // A new list typed as Taggable, so changing it does not touch speakers.
        return new ArrayList<Taggable>(speakers);
    }
}
