/*
 * Adapts the static mapTags of BadgeTagsReactiveDataset into an RxJava Func1, so a
 * BadgeTagsListResponse can be turned into a list of BadgeTag inside a map step.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import java.util.List;

final class BadgeTagsUpdateMapper implements Func1<BadgeTagsListResponse, List<BadgeTag>> {
    /**
     * The mapper holds no state, so every caller is given this one shared instance.
     */
    private final static BadgeTagsUpdateMapper instance = new BadgeTagsUpdateMapper();

    private BadgeTagsUpdateMapper() {
    }

    public static Func1<BadgeTagsListResponse, List<BadgeTag>> getInstance() {
        return instance;
    }

    @Override
    public List<BadgeTag> call(BadgeTagsListResponse response) {
        return BadgeTagsReactiveDataset.mapTags(response);
    }
}
