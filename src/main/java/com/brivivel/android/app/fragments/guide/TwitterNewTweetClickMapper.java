/*
 * Stateless Func1 with one shared instance that maps a Profile to the result of the static
 * TwitterQueryFragment.isProfileLoaded.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.profile.Profile;

final class TwitterNewTweetClickMapper implements rx.functions.Func1 {

    private static final TwitterNewTweetClickMapper INSTANCE = new TwitterNewTweetClickMapper();

    private TwitterNewTweetClickMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object profile) {
        return TwitterQueryFragment.isProfileLoaded((Profile) profile);
    }
}
