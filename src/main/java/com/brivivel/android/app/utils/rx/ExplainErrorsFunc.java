/*
 * A Func1 from Throwable to Throwable with no state of its own: every error it receives goes to
 * RxUtils._lambda$explainErrors$12, and the result is returned.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

final class ExplainErrorsFunc implements Func1<Throwable, Throwable> {
    /**
     * Built once, eagerly; with no fields, every caller can share it.
     */
    private static final ExplainErrorsFunc instance = new ExplainErrorsFunc();

    private ExplainErrorsFunc() { }

    public static Func1<Throwable, Throwable> getInstance() {
        return instance;
    }

    @Override
    public Throwable call(Throwable ex) {
        return RxUtils._lambda$explainErrors$12(ex);
    }
}
