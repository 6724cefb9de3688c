/*
 * Caches the attendee leaderboard as a JSON list of Score under "leaderboard_key". fetchRemote
 * ignores the saved scores, fetches the list from the social provider and keeps only its items
 * through LeaderboardUpdateMapper. Errors are not caught here, so they reach the base update,
 * which logs them and passes them to subscribers. socialProvider is package-private and must be
 * set before an update runs.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.attendee.LeaderboardListResponse;
import com.brivivel.android.app.model.attendee.Score;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@AppStageScope
public class LeaderboardReactiveDataset extends ReactivePersistentDataset<List<Score>, Void> {

    /**
     * Despite the lowercase name, this constant is the preferences key that the base uses for
     * reading and writing.
     */
    private static final String leaderboard = "leaderboard_key";

    SocialProvider socialProvider;

    public LeaderboardReactiveDataset(SharedPreferences sharedPreferences,
                                     ObjectMapper mapper,
                                     Handler handler) {
        super(
                leaderboard,
                sharedPreferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, Score.class),
                mapper,
                handler
        );
    }

    @Override
    protected Observable<List<Score>> fetchRemote(List<Score> currentScores, Void nothing) {

        return socialProvider.attendeeLeaderboard()
                .map(LeaderboardUpdateMapper.getInstance());
    }

    /**
     * Returns the items list without copying, and a null items list is cached as null.
     */
    static List extractScores(LeaderboardListResponse response) {
        return response.items;
    }

    static List mapLeaderboard(LeaderboardListResponse response) {
        return extractScores(response);
    }
}
