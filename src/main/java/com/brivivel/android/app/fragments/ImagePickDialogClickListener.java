/*
 * DialogInterface.OnClickListener that captures an image list, a SparseArrayCompat and a third
 * object when it is created; on each click it passes all three, along with the dialog and the
 * chosen index, to the fragment's onImageSourceSelected.
 */
package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

import java.util.List;

final class ImagePickDialogClickListener implements DialogInterface.OnClickListener {
    private final ImagePickFragment fragment;
    /**
     * Stored by reference, so the fragment receives the list contents as they are at click time,
     * not as they were at creation.
     */
    private final List images;
    /**
     * Also kept by reference. A SparseArrayCompat maps int keys to values.
     */
    private final android.support.v4.util.SparseArrayCompat resultMap;
    private final com.androidsocialnetworks.lib.g_2 socialNetwork;

    private ImagePickDialogClickListener(ImagePickFragment fragment, List images, android.support.v4.util.SparseArrayCompat resultMap,
            com.androidsocialnetworks.lib.g_2 socialNetwork) {
        this.fragment = fragment;
        this.images = images;
        this.resultMap = resultMap;
        this.socialNetwork = socialNetwork;
    }

    public static DialogInterface.OnClickListener create(ImagePickFragment fragment, List images,
            android.support.v4.util.SparseArrayCompat resultMap, com.androidsocialnetworks.lib.g_2 socialNetwork) {
        return new ImagePickDialogClickListener(fragment, images, resultMap, socialNetwork);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is the item index or button constant that the dialog reports, handed on
        // unchanged for the fragment to interpret.
        fragment.onImageSourceSelected(images, resultMap, socialNetwork, dialog, which);
    }
}
