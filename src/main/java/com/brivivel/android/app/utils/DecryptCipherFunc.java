/*
 * Captures a byte array and turns each incoming Cipher into the result of Utils._lambda$decrypt$3
 * for those bytes.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class DecryptCipherFunc implements Func1 {
    /**
     * The array reference is stored as given, so changes the caller makes later are seen at call
     * time.
     */
    private final byte[] bytes;

    private DecryptCipherFunc(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Func1 of(byte[] bytes) {
        return new DecryptCipherFunc(bytes);
    }

    @Override
    public Object call(Object cipher) {
        return Utils._lambda$decrypt$3(bytes, (Cipher) cipher);
    }
}
