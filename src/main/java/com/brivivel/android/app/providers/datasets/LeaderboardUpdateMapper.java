package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.attendee.LeaderboardListResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless mapper from a leaderboard list response to an Observable via
 * LeaderboardReactiveDataset.mapLeaderboard; one shared instance serves all subscriptions.
 */
final class LeaderboardUpdateMapper implements Func1<LeaderboardListResponse, Observable> {
    private final static LeaderboardUpdateMapper instance = new LeaderboardUpdateMapper();

    private LeaderboardUpdateMapper() {
    }

    public static Func1<LeaderboardListResponse, Observable> getInstance() {
        return instance;
    }

    @Override
    public Observable call(LeaderboardListResponse response) {
        return LeaderboardReactiveDataset.mapLeaderboard(response);
    }
}
