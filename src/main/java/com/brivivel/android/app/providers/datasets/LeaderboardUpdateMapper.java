/*
 * Adapts LeaderboardReactiveDataset.mapLeaderboard into a Func1 so a LeaderboardListResponse can
 * be turned into a list of Score inside a map step.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.LeaderboardListResponse;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.attendee.Score;
import java.util.List;

final class LeaderboardUpdateMapper implements Func1<LeaderboardListResponse, List<Score>> {
    /**
     * Stateless, so a single shared instance is returned to every caller.
     */
    private final static LeaderboardUpdateMapper instance = new LeaderboardUpdateMapper();

    private LeaderboardUpdateMapper() {
    }

    public static Func1<LeaderboardListResponse, List<Score>> getInstance() {
        return instance;
    }

    @Override
    public List<Score> call(LeaderboardListResponse response) {
        return LeaderboardReactiveDataset.mapLeaderboard(response);
    }
}
