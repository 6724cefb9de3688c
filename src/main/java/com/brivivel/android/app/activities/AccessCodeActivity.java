package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.AccessCodeFragment;

/**
 * Asks for the access code of the app or of its single event. The code screen finishes this
 * activity once the code is accepted, which brings back the screen that sent the user here.
 */
public class AccessCodeActivity extends ModalActivity {

    /**
     * Closeable by default, so the user can leave the code screen without entering a code.
     */
    public static Intent intent(BaseAppActivity activity) {
        return intent(activity, true);
    }

    public static Intent intent(BaseAppActivity activity, boolean closeable) {
        return intent(activity, activity.appId, activity.eventId, closeable);
    }

    /**
     * Takes the app and event ids directly, for callers that have no BaseAppActivity to read them
     * from.
     */
    public static Intent intent(Context context, String appId, String eventId, boolean closeable) {
        return putFragment(new Intent(context, AccessCodeActivity.class), appId, eventId,
                new AccessCodeFragment(), closeable);
    }
}
