/*
 * A singleton Func1 with no state that maps one Observable to another by handing it to
 * RxUtils._lambda$visibleScrollableItems$28.
 */
package com.brivivel.android.app.utils.rx;

import rx.Observable;
import rx.functions.Func1;

final class VisibleScrollableItemsObservableFunc implements Func1<Observable, Observable> {
    private static final VisibleScrollableItemsObservableFunc instance = new VisibleScrollableItemsObservableFunc();

    private VisibleScrollableItemsObservableFunc() { }

    public static Func1<Observable, Observable> getInstance() {
        return instance;
    }

    @Override
    public Observable call(Observable source) {
        // With raw Observable types, the element type is not checked at this layer.
        return RxUtils._lambda$visibleScrollableItems$28(source);
    }
}
