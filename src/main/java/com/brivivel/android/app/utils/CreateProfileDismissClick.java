/*
 * Shares one stateless dialog listener that hands every click's dialog and button index to
 * FlowUtils._lambda$showCreateProfileFragment$7.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class CreateProfileDismissClick implements DialogInterface.OnClickListener {
    /**
     * With no fields to hold, one instance can serve every dialog that uses it.
     */
    private static final CreateProfileDismissClick INSTANCE = new CreateProfileDismissClick();

    private CreateProfileDismissClick() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FlowUtils._lambda$showCreateProfileFragment$7(dialog, which);
    }
}
