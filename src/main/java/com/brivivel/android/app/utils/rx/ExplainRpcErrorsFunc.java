/*
 * A Func1 that maps each Throwable through RxUtils._lambda$explainRpcErrors$18, together with the
 * messages array given to create; each create call builds a new instance.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

final class ExplainRpcErrorsFunc implements Func1<Throwable, Throwable> {
    /**
     * The array is stored as passed, not copied, so later changes to the caller's array show up in
     * call.
     */
    private final String[] messages;

    private ExplainRpcErrorsFunc(String[] messages) {
        this.messages = messages;
    }

    public static Func1<Throwable, Throwable> create(final String[] messages) {
        return new ExplainRpcErrorsFunc(messages);
    }

    @Override
    public Throwable call(Throwable ex) {
        return RxUtils._lambda$explainRpcErrors$18(messages, ex);
    }
}
