/*
 * Adapts TimelinePollsReactiveDataset.mapPolls into a Func1 so a PollsListResponse can be turned
 * into a list of QuickPollTimeLineItem inside a map step.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.PollsListResponse;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import java.util.List;

final class TimelinePollsUpdateMapper implements Func1<PollsListResponse, List<QuickPollTimeLineItem>> {
    /**
     * Holds no state, so every caller gets this one shared instance.
     */
    private final static TimelinePollsUpdateMapper instance = new TimelinePollsUpdateMapper();

    private TimelinePollsUpdateMapper() {
    }

    public static Func1<PollsListResponse, List<QuickPollTimeLineItem>> getInstance() {
        return instance;
    }

    @Override
    public List<QuickPollTimeLineItem> call(PollsListResponse response) {
        return TimelinePollsReactiveDataset.mapPolls(response);
    }
}
