/*
 * Wraps a Func1 as a ReactivePersistenceEngine.Updatable, handing it and both update arguments to
 * a static helper of the engine's addItem logic.
 */
package com.brivivel.android.app.providers;


final class AddItemFirstUpdater implements ReactivePersistenceEngine.Updatable {
    private final rx.functions.Func1 function;

    private AddItemFirstUpdater(rx.functions.Func1 function) {
        this.function = function;
    }

    public static ReactivePersistenceEngine.Updatable create(rx.functions.Func1 function) {
        return new AddItemFirstUpdater(function);
    }

    @Override
    public rx.Observable update(Object first, Object second) {
        // The helper's Observable is returned unchanged.
        return ReactivePersistenceEngine._lambda$addItem$0(function, first, second);
    }
}
