/*
 * Action that calls applyTimestamp on the given dataset with each emitted value and a timestamp
 * fixed at creation. Every value in the stream is therefore paired with the same timestamp, so
 * create a new consumer for each timestamp.
 */
package com.brivivel.android.app.providers.datasets;

import rx.functions.Action1;

final class UpdateTimestampConsumer implements Action1<Object> {
    private final ReactivePersistentDataset dataset;
    private final long timestamp;

    private UpdateTimestampConsumer(ReactivePersistentDataset dataset, long timestamp) {
        this.dataset = dataset;
        this.timestamp = timestamp;
    }

    public static Action1<Object> create(ReactivePersistentDataset dataset, long timestamp) {
        return new UpdateTimestampConsumer(dataset, timestamp);
    }

    @Override
    public void call(Object value) {
        dataset.applyTimestamp(timestamp, value);
    }
}
