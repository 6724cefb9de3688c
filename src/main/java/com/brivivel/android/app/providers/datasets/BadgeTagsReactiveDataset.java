/*
 * Caches the badge tag list from the social provider under "badge_tags_list", stored as JSON for
 * an ArrayList of BadgeTag. Unlike the badge dataset, this one receives its SocialProvider through
 * the constructor, so fetchRemote works as soon as the object exists. fetchRemote ignores the
 * current value and maps each response with BadgeTagsUpdateMapper. extractTags hands back the
 * response's items list as is, and mapTags delegates to it.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@AppStageScope
public class BadgeTagsReactiveDataset extends ReactivePersistentDataset<List<BadgeTag>, Void> {

    private static final String TAGS_KEY = "badge_tags_list";

    private final SocialProvider mSocialProvider;

    public BadgeTagsReactiveDataset(@ForApplication SharedPreferences sharedPreferences,
                                 SocialProvider socialProvider,
                                 ObjectMapper mapper,
                                 Handler handler) {
        // The collection type makes Jackson read the stored JSON back as BadgeTag elements instead
        // of generic maps.
        super(TAGS_KEY, sharedPreferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, BadgeTag.class),
                mapper,
                handler);
        this.mSocialProvider = socialProvider;
    }

    @Override
    protected Observable<List<BadgeTag>> fetchRemote(List<BadgeTag> current, Void nothing) {
        return mSocialProvider.badgeTagsList()
                .map(BadgeTagsUpdateMapper.getInstance());
    }

    /**
     * The items list is returned as it stands, without copying. A null items list becomes the
     * cached value.
     */
    static List extractTags(BadgeTagsListResponse response) {
        return response.items;
    }

    static List mapTags(BadgeTagsListResponse response) {
        return extractTags(response);
    }
}
