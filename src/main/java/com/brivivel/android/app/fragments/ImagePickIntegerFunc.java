/*
 * Func1 that keeps a network object fixed at creation and maps each emitted Integer to the result
 * of ImagePickFragment's static personRequest.
 */
package com.brivivel.android.app.fragments;


import rx.functions.Func1;

final class ImagePickIntegerFunc implements Func1 {
    private final com.androidsocialnetworks.lib.d_2 network;

    private ImagePickIntegerFunc(com.androidsocialnetworks.lib.d_2 network) {
        this.network = network;
    }

    public static Func1 create(com.androidsocialnetworks.lib.d_2 network) {
        return new ImagePickIntegerFunc(network);
    }

    @Override
    public Object call(Object integer) {
        // A null Integer passes the cast unchanged, and values of other types throw
        // ClassCastException.
        return ImagePickFragment.personRequest(network, (Integer) integer);
    }
}
