/*
 * A Func0 that returns a File built from a byte array: each call forwards the stored Context and
 * bytes to RxUtils._lambda$saveTempFile$17.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;

import java.io.File;

import rx.functions.Func0;

final class SaveTempFileCallable implements Func0<File> {
    private final Context context;
    /**
     * The array reference is kept as given, so changes the caller makes before call runs are what
     * gets passed on.
     */
    private final byte[] bytes;

    private SaveTempFileCallable(Context context, byte[] bytes) {
        this.context = context;
        this.bytes = bytes;
    }

    public static Func0<File> create(final Context context, final byte[] bytes) {
        return new SaveTempFileCallable(context, bytes);
    }

    @Override
    public File call() {
        return RxUtils._lambda$saveTempFile$17(context, bytes);
    }
}
