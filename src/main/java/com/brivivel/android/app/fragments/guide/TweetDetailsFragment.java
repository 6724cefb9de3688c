/*
 * Shows one tweet, identified by an id string in the fragment arguments, and lets the user reply
 * to it, favorite it or retweet it. When the view is created, the flag from isUserConnectedTwitter
 * passes through three stages built from this fragment. It is then combined with hub-settings
 * updates, and results are delivered on the main thread. State is shared through fields set by
 * non-private methods: resolveTwitter records the connection flag, storeTwitter keeps the client
 * for the toggles, and showTweet keeps the displayed status. Until the flag is true, each action
 * button only shows a toast.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

public class TweetDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String PARAM_TWEET_ID = "TweetDetailsFragment.PARAM_TWEET_ID";
    private static final String PARAM_FEATURE_TITLE = "TweetDetailsFragment.PARAM_FEATURE_TITLE";

    @BindView(R.id.icon) ImageView mIcon;
    @BindView(R.id.tweet_text) TextView mTweetText;
    @BindView(R.id.location) TextView mLocation;
    @BindView(R.id.web_site) TextView mWebSite;
    @BindView(R.id.time) TextView mTime;
    @BindView(R.id.username) TextView mUsername;
    @BindView(R.id.source) TextView mSource;
    @BindView(R.id.star) ImageView mStar;
    @BindView(R.id.retweet) ImageView mRetweet;

    /**
     * This field has no initializer here, yet onViewCreated reads getUpdates() from it, so it must
     * be set before the view is created.
     */
    HubSettingsReactiveDataset hubSettingsDataset;

    private Twitter mTwitter;
    /**
     * Holds the status actually displayed, which is the original tweet when the fetched one is a
     * retweet. It is assigned only in showTweet, and onReplyClick reads it.
     */
    private Status mStatus;
    /**
     * Defaults to false, so every action button only shows the connect toast until resolveTwitter
     * records true.
     */
    private boolean mIsUserConnectedTwitter;
    /**
     * Starts at false, and onSocialNetworkManagerInitialized pushes true. Because it is a
     * BehaviorSubject, a subscriber that arrives late still receives the latest value.
     */
    private BehaviorSubject<Boolean> mIsSMInitializedObservable = BehaviorSubject.create(false);

    /**
     * Both values travel as strings. getStatusID parses the tweet id back to a long each time it
     * is needed, so the id must be a decimal number.
     */
    public static TweetDetailsFragment newInstance(String featureTitle, String tweetId) {
        TweetDetailsFragment fragment = new TweetDetailsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_FEATURE_TITLE, featureTitle);
        args.putString(PARAM_TWEET_ID, tweetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tweet_details;
    }

    @Override
    public String getTitle(Context context) {
        return Utils.nullSafeResult(TweetTitleSupplier.create(this), context.getString(R.string.tweet));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // combineLatest emits once both sources have produced a value, then again on each later
        // value from either side. A new hub-settings update therefore redraws with the last status
        // rather than waiting for a new one. observeOn moves delivery to the main thread because
        // views are touched, and the subscription is registered with the destroy-view list.
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        isUserConnectedTwitter()
                        .map(TweetDetailsBooleanMapper.create(this))
                        .map(TweetTwitterCallback.create(this))
                        .flatMap(TweetTwitterMapper.create(this)),
                        hubSettingsDataset.getUpdates(),
                        TweetStatusSettingsPairer.getInstance()
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        TweetPairCallback.create(this), TweetErrorCallback.create(this)
                ));
    }

    /**
     * The flag is recorded before credentials are chosen. A connected user's token pair comes from
     * fields a and b of socialNetworkManager.b().p(). Otherwise the twitter_access_token and
     * twitter_access_secret resources are used. In both cases getTwitter adds the app consumer
     * key.
     */
    Twitter resolveTwitter(Boolean isUserConnectedTwitter) {
        mIsUserConnectedTwitter = isUserConnectedTwitter;
        if (isUserConnectedTwitter) {
            com.androidsocialnetworks.lib.a_2 sm = socialNetworkManager.b().p();
            return getTwitter(sm.a, sm.b);
        } else {
            return getTwitter(
                    getString(R.string.twitter_access_token),
                    getString(R.string.twitter_access_secret));
        }
    }

    /**
     * Returns its argument unchanged so it can sit in a map chain. It also keeps the client,
     * because toggleFavorite and toggleRetweet dereference mTwitter.
     */
    Twitter storeTwitter(Twitter twitter) {
        mTwitter = twitter;
        return twitter;
    }

    Observable fetchStatusAsync(Twitter twitter) {
        return RxUtils.async(TweetTwitterSupplier.create(this, twitter));
    }

    /**
     * Makes a blocking twitter4j request for the id from the arguments. The checked
     * TwitterException is rethrown unchecked with the original as its cause, so the method needs
     * no throws clause.
     */
    Status fetchStatus(Twitter twitter) {
        try {
            return twitter.showStatus(getStatusID());
        } catch (TwitterException e) {
            throw new RuntimeException(e);
        }
    }

    void showTweet(Pair<Status, HubSettings> statusHubSettingsPair) {
        // For a retweet, the original status is used instead, so the text, time, author and
        // favorite/retweet flags all come from the original tweet. For example, a retweet of
        // another account's post shows that post and that account's name.
        mStatus = statusHubSettingsPair.first.isRetweet() ?
                statusHubSettingsPair.first.getRetweetedStatus() : statusHubSettingsPair.first;

        mTweetText.setText(mStatus.getText());
        mTime.setText(Utils.getRelativeTimeSpanString(mStatus.getCreatedAt().getTime(), getActivity()));

        User user = mStatus.getUser();

        // Location and website are hidden when the matching flag in the pair's HubSettings is set.
        Utils.setValueOrHide(user.getLocation(), mLocation, statusHubSettingsPair.second.hideProfileLocation);
        Utils.setValueOrHide(user.getURL(), mWebSite, statusHubSettingsPair.second.hideProfileWebsite);

        // fit() scales the downloaded image to the ImageView's measured size.
        com.squareup.picasso.Picasso.with(getBaseActivity())
                .load(user.getBiggerProfileImageURL())
                .fit()
                .into(mIcon);

        mUsername.setText(user.getName().trim());
        mSource.setText("@" + user.getScreenName());

        // Favorited and retweeted-by-me are relative to the account whose token made the request.
        // That account is the app's own unless the user is connected, so the buttons are coloured
        // only in the connected case.
        if (mIsUserConnectedTwitter) {
            updateActionButtons(mStatus);
        }
    }

    void showTweetError(Throwable throwable) {
        Utils.userError(getActivity(), throwable,
                getString(R.string.could_not_proceed_at_the_moment_error),
                "error while fetching tweet details"
        );
    }

    private void handleTwitterNotConnected() {
        Toast.makeText(getBaseActivity(), R.string.please_connect_twitter, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.reply_button)
    public void onReplyClick() {
        if (!mIsUserConnectedTwitter) {
            handleTwitterNotConnected();
            return;
        }
        // Prefills the reply with the mention and a trailing space, e.g. "@someuser ", so typing
        // continues after the handle.
        String initialQuery = "@" + mStatus.getUser().getScreenName() + " ";
        getBaseActivity().switchContent(NewTweetFragment.newInstance(initialQuery));
    }

    @OnClick(R.id.star)
    public void onStarClick() {
        if (!mIsUserConnectedTwitter) {
            handleTwitterNotConnected();
            return;
        }
        // Kept with the on-pause subscriptions, unlike the tweet load, which uses the destroy-view
        // list. The result is observed on the main thread because it recolours a view.
        addOnPauseSubscription(
                star()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TweetStarClickCallback.create(this), TweetStarErrorCallback.create(this))
        );
    }

    void onStarUpdated(Boolean starred) {
        updateStar(starred);
    }

    void onStarError(Throwable e) {
        Toast.makeText(getBaseActivity(), R.string.error_during_adding_to_favorites, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.retweet)
    public void onRetweetClick() {
        if (!mIsUserConnectedTwitter) {
            handleTwitterNotConnected();
            return;
        }
        addOnPauseSubscription(
                retweet()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TweetRetweetClickCallback.create(this), TweetRetweetErrorCallback.create(this))
        );
    }

    void onRetweetUpdated(Boolean retweeted) {
        updateRetweet(retweeted);
    }

    void onRetweetError(Throwable e) {
        Toast.makeText(getBaseActivity(), R.string.error_during_retweeting, Toast.LENGTH_SHORT).show();
    }

    private void updateStar(boolean filled) {
        // The filled and unfilled states pass different values to Utils.setImageViewOverrideColor.
        // The unfilled value is the same one the retweet button uses.
        final int colorRes = filled ? -680387 : -5000269;
        Utils.setImageViewOverrideColor(mStar, colorRes);
    }

    private void updateRetweet(boolean filled) {
        // Uses the same unfilled value as the star, but its own filled value.
        final int colorRes = filled ? -9530569 : -5000269;
        Utils.setImageViewOverrideColor(mRetweet, colorRes);
    }

    private void updateActionButtons(Status status) {
        updateStar(status.isFavorited());
        updateRetweet(status.isRetweetedByMe());
    }

    private long getStatusID() {
        // Parses the argument on every call. A missing or non-numeric id makes Long.valueOf throw
        // NumberFormatException.
        return Long.valueOf(getArguments().getString(PARAM_TWEET_ID));
    }

    /**
     * Builds a fresh client on each call with the consumer key and secret from resources, then
     * attaches the given access token pair.
     */
    private Twitter getTwitter(String token, String secret) {
        final ConfigurationBuilder cb = new ConfigurationBuilder()
                .setOAuthConsumerKey(getString(R.string.twitter_key))
                .setOAuthConsumerSecret(getString(R.string.twitter_secret));
        Twitter twitter = new TwitterFactory(cb.build()).getInstance();
        twitter.setOAuthAccessToken(new AccessToken(token, secret));
        return twitter;
    }

    // -- TWITTER USER CONNECTION MONITOR

    @Override
    public void onSocialNetworkManagerInitialized() {
        // Pushes true into the subject. Since a BehaviorSubject replays its latest value, a
        // subscription made after this call still sees true.
        mIsSMInitializedObservable.onNext(true);
    }

    private Observable<Boolean> isUserConnectedTwitter() {
        // Every value from the subject, including the initial false, goes through the
        // TwitterConnectedMapper filter before TweetConnectionMapper maps it.
        return mIsSMInitializedObservable
                .filter(TwitterConnectedMapper.getInstance())
                .map(TweetConnectionMapper.create(this));
    }

    /**
     * Returns its argument unchanged; its Boolean-to-Boolean shape fits a predicate or a mapper.
     */
    static Boolean identity(Boolean value) {
        return value;
    }

    /**
     * The argument is ignored; the result is whatever socialNetworkManager.b().j() reports at call
     * time.
     */
    Boolean isTwitterConnected(Boolean ignored) {
        return socialNetworkManager.b().j();
    }

    // -- STAR

    private Observable<Boolean> star() {
        return RxUtils.async(TweetStarSupplier.create(this));
    }

    /**
     * Reads the current state from the server instead of trusting mStatus, flips it, and returns
     * the new state. That costs two network calls for the argument id. Example: a tweet that is
     * already favorited is unfavorited and false comes back, so the star gets its unfilled value.
     */
    Boolean toggleFavorite() {
        try {
            if (mTwitter.showStatus(getStatusID()).isFavorited()) {
                mTwitter.destroyFavorite(getStatusID());
                return false;
            } else {
                mTwitter.createFavorite(getStatusID());
                return true;
            }
        } catch (TwitterException e) {
            throw new RuntimeException(e);
        }
    }

    // -- RETWEET

    private Observable<Boolean> retweet() {
        return RxUtils.async(TweetRetweetSupplier.create(this));
    }

    Boolean toggleRetweet() {
        try {
            final Status stat = mTwitter.showStatus(getStatusID());

            if (stat.isRetweetedByMe()) {
                // A retweet is undone by deleting the user's own retweet status, whose id
                // getCurrentUserRetweetId gives, not the original tweet.
                mTwitter.destroyStatus(stat.getCurrentUserRetweetId());
                return false;
            } else {
                mTwitter.retweetStatus(getStatusID());
                return true;
            }
        } catch (TwitterException e) {
            throw new RuntimeException(e);
        }
    }

    String getFeatureTitle() {
        // Null when newInstance was given a null title.
        return getArguments().getString(PARAM_FEATURE_TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
