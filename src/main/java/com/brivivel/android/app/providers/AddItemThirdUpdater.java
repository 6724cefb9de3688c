/*
 * Wraps a Func0 supplier as a ReactivePersistenceEngine.Updatable; each update forwards the
 * supplier itself, not a value it produced, to an engine addItem helper.
 */
package com.brivivel.android.app.providers;


final class AddItemThirdUpdater implements ReactivePersistenceEngine.Updatable {
    private final rx.functions.Func0 supplier;

    private AddItemThirdUpdater(rx.functions.Func0 supplier) {
        this.supplier = supplier;
    }

    public static ReactivePersistenceEngine.Updatable create(rx.functions.Func0 supplier) {
        return new AddItemThirdUpdater(supplier);
    }

    @Override
    public rx.Observable update(Object first, Object second) {
        // This class never calls the supplier itself.
        return ReactivePersistenceEngine._lambda$addItem$2(supplier, first, second);
    }
}
