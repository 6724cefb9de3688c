/*
 * Holds a value and, for each update value emitted, calls mapUpdateValue on the dataset and
 * returns the raw Observable it gives, a shape that fits flatMap.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;

final class UpdateValueMapper implements Func1<Object, Observable> {
    private final ReactivePersistentDataset dataset;
    private final Object value;

    private UpdateValueMapper(ReactivePersistentDataset dataset, Object value) {
        this.dataset = dataset;
        this.value = value;
    }

    public static Func1<Object, Observable> create(ReactivePersistentDataset dataset, Object value) {
        return new UpdateValueMapper(dataset, value);
    }

    @Override
    public Observable call(Object updateValue) {
        // Argument order matters: the value held since creation goes first and the newly emitted
        // update value second.
        return dataset.mapUpdateValue(value, updateValue);
    }
}
