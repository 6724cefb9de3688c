/*
 * Wraps a Func1 as a ReactivePersistenceEngine.Updatable that, on each update, delegates to a
 * second static addItem helper of the engine.
 */
package com.brivivel.android.app.providers;


final class AddItemSecondUpdater implements ReactivePersistenceEngine.Updatable {
    private final rx.functions.Func1 function;

    private AddItemSecondUpdater(rx.functions.Func1 function) {
        this.function = function;
    }

    public static ReactivePersistenceEngine.Updatable create(rx.functions.Func1 function) {
        return new AddItemSecondUpdater(function);
    }

    @Override
    public rx.Observable update(Object first, Object second) {
        // Arguments pass in their original order, and the resulting Observable is returned as-is.
        return ReactivePersistenceEngine._lambda$addItem$1(function, first, second);
    }
}
