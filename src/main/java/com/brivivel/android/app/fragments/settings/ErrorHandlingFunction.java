/*
 * Singleton RxJava Func1 whose call casts its argument to Throwable and returns whatever
 * BadgePanelFragment.nullMessage returns for it.
 */
package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

final class ErrorHandlingFunction implements Func1 {
    private static final ErrorHandlingFunction instance = new ErrorHandlingFunction();

    private ErrorHandlingFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object th) {
        return BadgePanelFragment.nullMessage((Throwable) th);
    }
}
