/*
 * Caches the quick polls shown on the timeline as a JSON list under the public
 * "timeline_polls_data" key. fetchRemote ignores the saved list and fetches the polls from the
 * social provider. It keeps only each response's items through TimelinePollsUpdateMapper. Errors
 * are not handled here, so they reach the base update, which logs them and passes them to
 * subscribers.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TimelinePollsReactiveDataset extends ReactivePersistentDataset<List<QuickPollTimeLineItem>, Void> {

    public static final String POLLS_KEY = "timeline_polls_data";

    private final SocialProvider mSocialProvider;

    public TimelinePollsReactiveDataset(SharedPreferences sharedPreferences,
                                 ObjectMapper mapper,
                                 Handler handler,
                                 SocialProvider socialProvider) {
        // The collection type lets stored JSON be read back as QuickPollTimeLineItem elements
        // instead of generic maps.
        super(POLLS_KEY, sharedPreferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, QuickPollTimeLineItem.class),
                mapper,
                handler);
        this.mSocialProvider = socialProvider;
    }

    @Override
    protected Observable<List<QuickPollTimeLineItem>> fetchRemote(
            List<QuickPollTimeLineItem> current,
            Void nothing) {
        return mSocialProvider.pollsForTimeline()
                .map(TimelinePollsUpdateMapper.getInstance());
    }

    /**
     * Returns the items list without copying, and a null items list is cached as null.
     */
    static List extractPolls(PollsListResponse response) {
        return response.items;
    }

    static List mapPolls(PollsListResponse response) {
        return extractPolls(response);
    }
}
