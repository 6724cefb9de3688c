/*
 * Acts as a dialog button listener that forwards each click, together with an activity and
 * fragment captured at creation, to FlowUtils._lambda$showCreateProfileFragment$6.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

final class CreateProfileDialogClick implements DialogInterface.OnClickListener {
    private final BaseAppActivity activity;
    /**
     * The activity and fragment are fixed at construction and nothing here checks them, so
     * whatever the caller passed, null included, reaches the handler.
     */
    private final BaseAppFragment fragment;

    private CreateProfileDialogClick(BaseAppActivity activity,
                                     BaseAppFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener of(BaseAppActivity activity,
                                                     BaseAppFragment fragment) {
        return new CreateProfileDialogClick(activity, fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and button index from the platform are passed on unchanged, after the two
        // captured values.
        FlowUtils._lambda$showCreateProfileFragment$6(activity, fragment, dialog, which);
    }
}
