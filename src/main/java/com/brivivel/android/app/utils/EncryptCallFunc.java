/*
 * Func1 holding a byte array and an algorithm string. Given a Cipher, it returns
 * Utils._lambda$encrypt$2 applied to all three values.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class EncryptCallFunc implements Func1 {

    private final byte[] data;
    private final String algorithm;

    private EncryptCallFunc(byte[] d, String a) {
        data = d;
        algorithm = a;
    }

    public static Func1 create(byte[] d, String a) {
        return new EncryptCallFunc(d, a);
    }

    @Override
    public Object call(Object cipher) {
        // A non-null argument that is not a Cipher throws ClassCastException at this cast.
        return Utils._lambda$encrypt$2(data, algorithm, (Cipher) cipher);
    }
}
