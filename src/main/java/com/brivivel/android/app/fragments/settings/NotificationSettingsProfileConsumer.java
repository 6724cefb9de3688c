/*
 * One shared, stateless Action1 that passes each emitted Profile to the static
 * NotificationSettingsFragment.onPushProfileUpdated; because it holds no fragment, one instance
 * can serve every subscription.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.Profile;


final class NotificationSettingsProfileConsumer implements rx.functions.Action1 {
    private static final NotificationSettingsProfileConsumer INSTANCE = new NotificationSettingsProfileConsumer();

    private NotificationSettingsProfileConsumer() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        NotificationSettingsFragment.onPushProfileUpdated((Profile)value);
    }
}
