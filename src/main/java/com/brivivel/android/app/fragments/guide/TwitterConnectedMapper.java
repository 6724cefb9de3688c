/*
 * Provides two Func1 mappers: the shared instance passes a Boolean through
 * TweetDetailsFragment.identity, while create builds a lambda that casts its input to
 * com.androidsocialnetworks.lib.d_2 and returns j().
 */
package com.brivivel.android.app.fragments.guide;

final class TwitterConnectedMapper implements rx.functions.Func1 {

    private static final TwitterConnectedMapper INSTANCE = new TwitterConnectedMapper();

    private TwitterConnectedMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    /**
     * For NewTweetFragment: whether the Twitter network is connected (isConnected).
     */
    public static rx.functions.Func1 create() {
        // Each call builds a new lambda instead of reusing INSTANCE.
        return network -> ((com.androidsocialnetworks.lib.d_2) network).j();
    }

    @Override
    public Object call(Object value) {
        return TweetDetailsFragment.identity((Boolean) value);
    }
}
