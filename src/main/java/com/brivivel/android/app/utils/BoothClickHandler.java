/*
 * Click listener that binds a Parcelable, a KeenHelper, a Booth and an untyped Action1 when it is
 * created. On each click it hands all four, plus the clicked View, to
 * Utils._lambda$bindBoothes$10.
 */
package com.brivivel.android.app.utils;

import android.os.Parcelable;
import android.view.View;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.features.items.Booth;

import rx.functions.Action1;

final class BoothClickHandler implements View.OnClickListener {

    private final Parcelable parcelable;
    private final KeenHelper keenHelper;
    private final Booth booth;
    private final Action1 action;

    private BoothClickHandler(Parcelable p, KeenHelper k, Booth b, Action1 a) {
        parcelable = p;
        keenHelper = k;
        booth = b;
        action = a;
    }

    public static View.OnClickListener create(Parcelable p, KeenHelper k, Booth b, Action1 a) {
        return new BoothClickHandler(p, k, b, a);
    }

    @Override
    public void onClick(View v) {
        // Argument order matches Utils._lambda$bindBoothes$10, and the clicked view comes last.
        Utils._lambda$bindBoothes$10(parcelable, keenHelper, booth, action, v);
    }
}
