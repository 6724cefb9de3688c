package com.brivivel.android.app.fragments.guide;

/**
 * Stateless singleton; the connection check uses a static method, so no fragment reference is
 * kept.
 */
final class TwitterConnectedMapper implements rx.functions.Func1 {

    private static final TwitterConnectedMapper INSTANCE = new TwitterConnectedMapper();

    private TwitterConnectedMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return TweetDetailsFragment._lambda$isUserConnectedTwitter$10((Boolean) value);
    }
}
