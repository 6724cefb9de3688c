/*
 * Loads an RSS feed whose URL comes from the fragment arguments and shows its entries in a list,
 * filtered by the search text of the parent PagerFragment. Each call to onRefresh pushes a request
 * into a subject that is switch-mapped to a fresh network load. Results are delivered on the main
 * thread and then combined with the latest search query. A combiner turns each feed and query pair
 * into a filtered entry list, which is handed to the adapter. The static helpers unwrap the
 * response, pull image URLs out of entry HTML and match entries against the query.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.NewsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.rss.RssFeed;
import com.brivivel.android.app.model.rss.RssFeedResponse;
import com.brivivel.android.app.rest.RssClient;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FeaturesUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsQueryFragment extends BaseQueryFragment implements
        SwipeRefreshLayout.OnRefreshListener, AppStageInjectable {

    // get the image url from the entry content
    private final static Pattern FIND_IMAGE_SRC_PATTERN = Pattern
            .compile("<img.+?src=[\\\"'](.+?)[\\\"'].*?>");

    /**
     * Read by loadFeed without a null check, so it must be set before the first refresh request
     * reaches the pipeline.
     */
    RssClient rssClient;
    /**
     * Built once in onCreate and subscribed in onViewCreated. It emits one feed per refresh
     * request that completes.
     */
    private Observable<RssFeed> mRssFeedObservable;

    /**
     * A PublishSubject delivers only to current subscribers, so a refresh pushed before the
     * subscription in onViewCreated is lost.
     */
    private rx.subjects.PublishSubject<Void> updateRequests = rx.subjects.PublishSubject.create();
    private String mFeedUrl;
    private String mIcon;

    @BindView(R.id.empty_text_view)
    TextView mEmptyTextView;

    public NewsQueryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle that holds these keys.
        mFeedUrl = getArguments().getString("BaseQueryFragment.PARAM_ARG");
        mIcon = getArguments().getString("BaseQueryFragment.PARAM_ICON");

        // switchMap drops an in-flight load when a newer refresh arrives, so only the latest
        // request's feed is emitted. observeOn moves everything downstream to the main thread for
        // the view updates.
        mRssFeedObservable = updateRequests
                .switchMap(NewsQueryCreatedMapper.create(this))
                .doOnNext(NewsFeedCallback.getInstance())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one network request for mFeedUrl with the fixed argument 50 and maps the raw response
     * through NewsResponseMapper. It returns a raw Observable, which matches the
     * Void-to-Observable shape used by switchMap.
     */
    final Observable loadFeed(Void aVoid) {
        return rssClient.getRssFeed(mFeedUrl, 50)
                .map(NewsResponseMapper.getInstance());
    }

    /**
     * Unwraps responseData.feed. A response without responseData throws a NullPointerException
     * here.
     */
    static RssFeed extractFeed(RssFeedResponse feedResponse) {
        return feedResponse.responseData.feed;
    }

    /**
     * Stores the src of the first img tag in each entry's content as entry.imageURL. For content
     * "<p><img class=\"a\" src='pic.jpg'/></p>", group 1 is "pic.jpg". Entries with no img tag
     * keep their old imageURL. A null entries list or null content throws, because Pattern.matcher
     * rejects null.
     */
    static void extractImageUrls(RssFeed feed) {
        for (RssFeed.RssEntry entry : feed.entries) {
            Matcher matcher = FIND_IMAGE_SRC_PATTERN.matcher(entry.content);
            if (matcher.find()) {
                entry.imageURL = matcher.group(1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        timber.log.Timber.d("getParentFragment()" + getParentFragment(), new Object[0]);
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // When offline, the error state is shown and the method returns before subscribing. A
        // later swipe still calls onRefresh, but its request has no subscriber and is dropped.
        if (!Utils.isNetworkAvailable(getActivity())) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.no_internet_connection));
            mEmptyTextView.setVisibility(View.GONE);
            return;
        }

        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        int iconId = FeaturesUtils.getIconResource(getActivity(), mIcon);
        // A new adapter is created for each view, and the subscription below captures it for the
        // error and list callbacks.
        NewsAdapter adapter = new NewsAdapter(getActivity(), iconId);
        mListView.setAdapter(adapter);

        // combineLatest emits only after both the feed and the search query have emitted once.
        // After that, a new feed or a new query filters again. doOnError runs before retry, so
        // every failure is reported. retry then resubscribes, which for the subject means waiting
        // for the next refresh. flatMap(identity) flattens the observable that the combiner
        // returns. The parent fragment must be a PagerFragment, or the cast throws.
        addSubscription(Observable
                .combineLatest(
                        mRssFeedObservable
                                .doOnEach(NewsQueryViewCreatedCallback.create(this))
                                .doOnError(NewsErrorCallback.create(this, adapter))
                                .retry()
                                .share(),
                        ((PagerFragment) getParentFragment()).searchObs
                                .doOnNext(NewsQueryStringCallback.create(this)),
                        NewsFeedQueryCombiner.getInstance())
                .flatMap(rx.internal.util.UtilityFunctions.identity())
                .subscribe(NewsListCallback.create(this, adapter)));

        // Called only after subscribing, so that this first request reaches the subject's
        // subscriber.
        onRefresh();
    }

    /**
     * Switches to content and stops the swipe spinner. Its Notification parameter fits a
     * doOnEach-style callback, so it can run for values and errors alike.
     */
    final void showLoadedState(rx.Notification aVoid) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // error callback
    final void onFeedError(NewsAdapter adapter, Throwable throwable) {
        // The toast appears only when the adapter holds an empty, non-null list. If older entries
        // are still shown, a failed reload leaves them in place without a message.
        List<RssFeed.RssEntry> rssEntries = adapter.getItems();

        if (rssEntries != null && rssEntries.isEmpty()) {
            Toast.makeText(getBaseActivity(), R.string.couldnt_load_news_feed,
                    Toast.LENGTH_SHORT).show();
        }

        mEmptyTextView.setVisibility(View.GONE);
    }

    // query string callback
    final void onSearchQueryChanged(String query) {
        // A null query clears the no-results text. Otherwise the text names the query, for example
        // "rain" is formatted into no_results_found_for_s.
        if (query == null) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s,
                    query));
        }
    }

    /**
     * A null or empty feed emits a single null list instead of an empty one, so showEntries hides
     * the empty view. Otherwise it emits one list of the entries that pass NewsEntryFilter for the
     * query.
     */
    static Observable filterFeed(RssFeed feed, String query) {
        return feed == null || feed.entries == null || feed.entries.isEmpty() ? Observable
                .just((List) null) : Observable.from(feed.entries)
                .filter(NewsEntryFilter.create(query)).toList();
    }

    /**
     * An empty or null query matches every entry. Otherwise the match is a case-insensitive
     * substring test on the title or the snippet: "Rain" matches the title "Heavy rain today". A
     * null title or snippet throws once the query is non-empty.
     */
    static Boolean matchesQuery(String q, RssFeed.RssEntry entry) {
        return TextUtils.isEmpty(q)
                || entry.title.toLowerCase().contains(q.toLowerCase())
                || entry.contentSnippet.toLowerCase().contains(q.toLowerCase());
    }

    final void showEntries(NewsAdapter newsAdapter,
                           List<RssFeed.RssEntry> rssEntries) {
        newsAdapter.swap(rssEntries);
        // The empty view is shown only for an empty, non-null list, meaning a filter that matched
        // nothing. A null list, meaning there is no feed, keeps it hidden.
        mEmptyTextView.setVisibility(rssEntries != null && rssEntries.isEmpty() ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void onRefresh() {
        mEmptyTextView.setVisibility(View.GONE);
        // Triggers a reload through the subject. The empty text is hidden first so that a stale
        // no-results message does not show during the load.
        updateRequests.onNext((Void) null);
    }

    @OnItemClick(R.id.list_view)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final RssFeed.RssEntry rssEntry = (RssFeed.RssEntry) parent
                .getAdapter().getItem(position);

        String timeString = "";

        // Without a publish date the details screen gets an empty time string. Otherwise the date
        // and time are formatted in the device's locale formats and joined with a space.
        if (rssEntry.publishedDate != null) {
            timeString = String.format("%s %s", DateFormat.getDateFormat(getBaseActivity())
                    .format(rssEntry.publishedDate), DateFormat.getTimeFormat(getBaseActivity())
                    .format(rssEntry.publishedDate));
        }

        getBaseActivity().switchContent(
                NewsDetailsFragment.newInstance(getArguments().getString("BaseQueryFragment.PARAM_FEATURE_NAME"),
                        rssEntry.title, rssEntry.link, timeString, rssEntry.content));
    }

    @Override
    public void onQuerySelected(KeenHelper helper, String query) {
        // The query string is passed in both the first and the fourth position, along with type
        // and id from the arguments.
        helper.reportObjectDetails(query, getArguments().getString("BaseQueryFragment.PARAM_TYPE"),
                getArguments().getString("BaseQueryFragment.PARAM_ID"), query, "feature");
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

}
