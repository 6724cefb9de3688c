/*
 * Maps a Throwable that reaches an rx pipeline to the value TimeLineFragment._lambda$onCreate$3
 * returns, through one shared stateless instance.
 */
package com.brivivel.android.app.fragments;


final class ErrorMapper implements rx.functions.Func1 {
    private static final ErrorMapper instance = new ErrorMapper();

    private ErrorMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object throwable) {
        return TimeLineFragment._lambda$onCreate$3((Throwable) throwable);
    }
}
