/*
 * Adapts the fragment's uploadBytes to Func1, so an Rx map step passes each emitted byte array to
 * the fragment that created this function.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelBytesFunc implements rx.functions.Func1 {
    private final BadgePanelFragment fragment;

    private BadgePanelBytesFunc(BadgePanelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(BadgePanelFragment fragment) {
        return new BadgePanelBytesFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        // A value that is not a byte[] fails this cast with ClassCastException before the fragment
        // is reached.
        return fragment.uploadBytes((byte[]) value);
    }
}
