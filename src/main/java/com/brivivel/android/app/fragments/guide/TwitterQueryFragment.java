/*
 * Lists tweets for a query taken from the arguments, loading them in pages of 50 through a
 * twitter4j client that uses the app's own token, and starts a new tweet from the options menu. A
 * query beginning with "@" reads that user's timeline; any other query is a search. On view
 * creation, swipe-to-refresh events (plus one at start) and end-of-list scroll signals drive a
 * paging stream. That stream is combined with the parent PagerFragment's search text and passed to
 * an action holding a TwitterAdapter. Paging state lives in a per-stream BehaviorSubject holding
 * the oldest id seen, and in loadingMore, which admits one load-more signal until reset.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.TwitterAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;

import timber.log.Timber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import twitter4j.Paging;
import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterQueryFragment extends BaseQueryFragment
        implements com.androidsocialnetworks.lib.c.b_2, AppStageInjectable {

    /**
     * Set once in onCreate from the PARAM_ARG argument; both paging and the new-tweet prefill use
     * it.
     */
    private String mQuery;
    private Twitter mTwitter;

    @BindView(R.id.empty_text_view) TextView mEmptyTextView;

    FlowUtils flowUtils;

    ProfileReactiveDataset profileDataset;

    AppMetadataHelper metadataHelper;

    /**
     * Guards the end-of-list signal: the scroll listener fires only when this flips from false to
     * true, and resetLoadingMore sets it back.
     */
    AtomicBoolean loadingMore = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Built once with the app consumer key and the app's access token from resources, so
        // searching needs no user login.
        mTwitter = new TwitterFactory(
                new ConfigurationBuilder()
                    .setOAuthConsumerKey(getString(R.string.twitter_key))
                    .setOAuthConsumerSecret(getString(R.string.twitter_secret)).build()
        ).getInstance();

        final AccessToken accessToken = new AccessToken(
                getString(R.string.twitter_access_token),
                getString(R.string.twitter_access_secret)
        );

        mTwitter.setOAuthAccessToken(accessToken);

        mQuery = getArguments().getString("BaseQueryFragment.PARAM_ARG");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //initial progress
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // The adapter starts empty. The same instance goes to the result action, so later lists
        // are swapped into it.
        final TwitterAdapter adapter = new TwitterAdapter(getActivity(), new ArrayList<Status>());
        mListView.setAdapter(adapter);

        // startWith(null) makes the first load run without a swipe; every later refresh gesture
        // emits again.
        final Observable<Void> uiCreated = RxSwipeRefreshLayout.refreshes(mSwipeRefreshLayout)
                .startWith((Void) null)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(TwitterQueryViewCreatedCallback.create(this));

        final PublishSubject<Void> endListReachedSubject = PublishSubject.create();

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                final int itemsCount = mListView.getCount();

                // Fires when scrolling stops with the last item visible, e.g. 20 items with last
                // visible position 19. compareAndSet lets only one signal through until
                // resetLoadingMore clears the flag, so repeated idle states at the bottom do not
                // queue extra pages.
                if (scrollState == SCROLL_STATE_IDLE && mListView.getLastVisiblePosition() >= itemsCount - 1) {

                    if (loadingMore.compareAndSet(false, true)) {
                        endListReachedSubject.onNext((Void) null);
                    }
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //noop
            }
        });

        // Because uiCreated is switch-mapped, each refresh drops the running page stream and
        // starts again. combineLatest pairs the newest page list with the parent's latest search
        // text; the parent must be a PagerFragment or the cast throws. The combining function
        // yields an Observable, and flatMap(identity) subscribes to it. Results arrive on the main
        // thread.
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        uiCreated.switchMap(ViewCreatedFunction.of(this, endListReachedSubject)),
                        ((PagerFragment) getParentFragment()).searchObs.doOnNext(SearchQueryAction.of(this)),
                        ListAndQueryFunction.getInstance()
                )
                .flatMap(UtilityFunctions.identity())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        TweetAdapterAction.of(this, adapter), ErrorLogAction.of(this)
                )
        );
    }

    void hideEmptyText(Void ignored) {
        mEmptyTextView.setVisibility(View.GONE);
    }

    Observable loadTweetChunks(PublishSubject<Void> endListReachedSubject, Void ignored) {
        return tweetChunks(mQuery, endListReachedSubject);
    }

    /**
     * A null query clears the message instead of formatting a no-results text with null in it.
     */
    void showEmptyText(String query) {
        if (query == null) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, query));
        }
    }

    static Observable<List<Status>> filterTweets(List<Status> list, final String query) {
        // Null or empty input becomes a single null rather than an empty list. A non-empty input
        // whose tweets all fail the filter becomes an empty list, and showTweets shows the empty
        // message only for that case.
        if (list == null || list.isEmpty()) {
            return Observable.just((List<Status>) null);
        }
        return Observable.from(list)
                .filter(StatusFilterFunction.of(query))
                .toList();
    }

    static Boolean matchesQuery(String query, Status status) {
        // A null or empty query matches everything; otherwise this is a case-insensitive substring
        // test on the text. For example, "Rx" matches "learning rxjava".
        return TextUtils.isEmpty(query) || status.getText().toLowerCase().contains(query.toLowerCase());
    }

    void showTweets(TwitterAdapter adapter, List<Status> tweets) {
        // The progress and refresh states are cleared before the swap, so the spinner stops even
        // when no tweets came back.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        mSwipeRefreshLayout.setRefreshing(false);

        adapter.swap(tweets);
        if (tweets == null) {
            mEmptyTextView.setVisibility(View.GONE);
        } else {
            mEmptyTextView.setVisibility(tweets.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    void showSearchError(Throwable error) {
        // Any error, whatever its cause, shows the no-internet message, and the throwable is
        // logged.
        mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.no_internet_connection));

        mEmptyTextView.setVisibility(View.GONE);
        Timber.e(error, "twitter search");
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        socialNetworkManager.b().b(this);
    }

    private Observable<List<Status>> tweetChunks(final String query, Observable<Void> endListReached) {
        final BehaviorSubject<Long> oldestStatusTimeSubject = BehaviorSubject.create((Long) null);
        // zip pairs the n-th oldest-id value with the n-th end-of-list signal. Both sources start
        // with null, so a first pair exists at once and carries no max id. Each later pair needs
        // both a new id in the subject and another scroll to the bottom. concatMap runs the
        // per-page Observables one after another, in order.
        final Observable<Observable<List<Status>>> chunks =
                Observable.zip(oldestStatusTimeSubject,
                             endListReached.startWith((Void) null),
                             TweetChunkFunction.of(this, query, oldestStatusTimeSubject));

        // Created once per tweetChunks call and handed to ChunkCollectFunction, so all pages of
        // one stream share this list.
        final ArrayList<Status> initial = new ArrayList<>();
        return chunks
                .concatMap(UtilityFunctions.identity())
                .map(ChunkCollectFunction.of(initial));
    }

    Observable<List<Status>> searchChunk(String query,
                                         BehaviorSubject<Long> subject,
                                         Long chunkId, Void ignored) {

        // Each page is also passed to TwitterListAction along with the subject before it moves
        // downstream.
        return search(query, chunkId)
                .doOnNext(TwitterListAction.of(subject));
    }

    static void updateMaxId(BehaviorSubject<Long> subject, List<Status> tweets) {
        if (tweets != null && !tweets.isEmpty()) {
            // Pushes the smallest id in the page, i.e. the oldest tweet, whatever the name maxId
            // suggests. Example: ids 1000, 900 and 950 push 900. Null or empty pages push nothing,
            // so a zip waiting on this subject gets no further pair.
            final long maxId = Collections.min(tweets, Utils.compareBy(StatusIdFunction.getInstance())).getId();
            subject.onNext(maxId);
        }
    }

    static List<Status> appendChunk(ArrayList<Status> agg, List<Status> next) {
        // Mutates agg and returns the same instance, so each result is the same growing list.
        agg.addAll(next);
        return agg;
    }

    public Observable<List<Status>> search(String query, Long maxId) {
        // Runs SearchCallable on Schedulers.io(), the pool meant for blocking I/O.
        // TwitterQuerySearchAction runs after the stream completes or errors.
        return RxUtils.async(SearchCallable.of(this, query, maxId), Schedulers.io())
                .finallyDo(TwitterQuerySearchAction.create(this));
    }

    List<Status> searchTweets(String query, Long maxId) {
        try {
            List<Status> resultTweets;

            // Example: "@someuser" reads the timeline of screen name "someuser"; any other query
            // goes to the search API.
            if (query.startsWith("@")) {
                final String screenName = query.substring(1);
                final Paging p = new Paging();
                p.setCount(50);
                if (maxId != null) {
                    // Twitter's max_id is inclusive, so subtracting one skips the oldest tweet
                    // already shown. With 900 as the oldest id, the next page asks for ids up to
                    // 899.
                    p.setMaxId(maxId - 1);
                }
                resultTweets = mTwitter.getUserTimeline(screenName, p);
            } else {
                final Query q = new Query(query);
                q.setCount(50);
                if (maxId != null) {
                    q.setMaxId(maxId - 1);
                }
                final QueryResult result = mTwitter.search(q);
                resultTweets = result.getTweets();
            }
            return resultTweets;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void resetLoadingMore() {
        loadingMore.set(false);
    }

    @OnItemClick(R.id.list_view)
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        final Status item = (Status) parent.getAdapter().getItem(position);
        // The id is passed as a string, and TweetDetailsFragment parses it back with Long.valueOf.
        getBaseActivity().switchContent(TweetDetailsFragment.newInstance(
                getArguments().getString("BaseQueryFragment.PARAM_FEATURE_NAME"), String.valueOf(item.getId())));
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Item id 1 here is the id that onOptionsItemSelected checks for.
        MenuItem newTweetMenuItem = menu.add(0, 1, 0, getString(R.string.new_tweet));
        newTweetMenuItem.setIcon(R.drawable.ic_action_feather);
        newTweetMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case 1:
                onNewTweenClicked();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // -------------------------------------------------------------------------------------
    // new tweet
    // -------------------------------------------------------------------------------------

    private void onNewTweenClicked() {
        Observable<Boolean> canPostObs;
        // Unless the app is single and not social, posting depends on the profile stream: each
        // update is mapped to a Boolean, an error becomes false, and a source that completes empty
        // gives false. Otherwise posting is allowed at once.
        if (!metadataHelper.isSingle() || metadataHelper.isSocial()) {
            canPostObs = profileDataset.getUpdates()
                    .map(TwitterNewTweetClickMapper.getInstance())
                    .onErrorReturn(TweenErrorMapper.getInstance())
                    .defaultIfEmpty(false);
        } else {
            canPostObs = Observable.just(true);
        }
        addOnDestroyViewSubscription(canPostObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NewTweenResultAction.of(this)));
    }

    static Boolean isProfileLoaded(Profile profile) {
        // True for any non-null profile.
        return profile != null;
    }

    static Boolean errorToFalse(Throwable ignored) {
        return false;
    }

    void onNewTweetChecked(Boolean canPost) {
        // false leads to login. true opens a new tweet prefilled with the query and a space if
        // socialNetworkManager.b().j() is true, and shows the connect dialog otherwise;
        // onLoginFinished repeats this true branch.
        if (!canPost) {
            login();
        } else {
            if (socialNetworkManager.b().j()) {
                getBaseActivity().switchContent(NewTweetFragment.newInstance(mQuery + " "));
            } else {
                connectTwitter();
            }
        }
    }

    private void connectTwitter() {
        // This call, the same one made in onSocialNetworkManagerInitialized, happens before the
        // dialog is shown.
        socialNetworkManager.b().b(this);
        new AlertDialog.Builder(getBaseActivity())
                .setTitle(R.string.connect_twitter)
                .setMessage(R.string.please_connect_twitter_to_post_tweets)
                .setPositiveButton(R.string.connect, ConnectTwitterClickListener.of(this))
                .setNegativeButton(android.R.string.cancel, ConnectTwitterDismissListener.getInstance())
                .create().show();
    }

    /**
     * Has the DialogInterface.OnClickListener shape; both arguments are ignored, and
     * socialNetworkManager.b().k() is called.
     */
    void openTwitterConnect(DialogInterface dialog, int which) {
        socialNetworkManager.b().k();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void login() {
        // Registered with addOnDestroySubscription rather than the view-scoped list used for the
        // other streams here.
        addOnDestroySubscription(flowUtils.loginedAction(TwitterLoginAction.of(this), getBaseActivity()));
    }

    void onLoginFinished() {
        if (socialNetworkManager.b().j()) {
            getBaseActivity().switchContent(NewTweetFragment.newInstance(mQuery + " "));
        } else {
            connectTwitter();
        }
    }


    @Override
    public void onLoginSuccess(final int networkId) {
        // Skipped when getBaseActivity() returns null, so a callback that arrives without an
        // activity does nothing.
        if (getBaseActivity() != null) {
            getBaseActivity().switchContent(NewTweetFragment.newInstance(mQuery + " "));
        }
    }

    @Override
    public void onError(final int networkId, final String requestId, final String errorMessage, final Object data) {

    }

    @Override
    public void onQuerySelected(KeenHelper keenHelper, String query) {
        // The query is passed as both the first and fourth arguments, alongside the type and id
        // arguments and the fixed "feature" label.
        keenHelper.reportObjectDetails(
                query,
                getArguments().getString("BaseQueryFragment.PARAM_TYPE"),
                getArguments().getString("BaseQueryFragment.PARAM_ID"),
                query,
                "feature");
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
