/*
 * Runs an in-app search screen: each query on searchObs goes to a SearchEngine built in
 * onViewCreated, and its results fill a ListView under a sticky header. switchMap drops a search
 * still in flight when a newer query arrives, and observeOn moves results to the main thread
 * before any view is touched. A second subscription to the same queries waits until 2 seconds pass
 * with no newer query, filters, and skips a query equal to the one before it, so typing "c", "co",
 * "cof" quickly yields only "cof". Every subscription is registered with
 * addOnDestroyViewSubscription, and clicked results open a details fragment through
 * handleObjectClick.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.concurrent.TimeUnit;

public class SearchFragment extends SearchableFragment implements AppStageInjectable {

    /**
     * Filled by injectMembers, and kept package-visible so the injector can set them.
     */
    ReactiveDataFacade dataFacade;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;
    HubSettingsReactiveDataset hubSettingsDataset;
    KeenHelper keenHelper;

    @BindView(R.id.stickyHeaderLayout)
    StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(android.R.id.empty)
    TextView mEmptyTextView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // take(1) ends this subscription after the first close event, so the action runs at most
        // once per view.
        addOnDestroyViewSubscription(mSearchClosedObservable.take(1).subscribe(SearchFragmentViewCreatedAction.create(this)));

        // The list shows mEmptyTextView in its place whenever its adapter is empty or absent.
        mListView.setEmptyView(mEmptyTextView);

        final SearchEngine engine =
                new SearchEngine(getBaseActivity(), dataFacade, bookmarkController,
                        sessionReminderController, hubSettingsDataset);

        engine.setOnSearchableObjectClickListener(SearchFragmentResultClickListener.create(this));

        // Stays hidden until showResults receives a non-empty result.
        mStickyHeaderLayout.setVisibility(View.GONE);

        final ViewGroup content = ((ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content));
        // Inflating with attachToRoot false gives the title view content's layout params but
        // leaves the adding to addView.
        content.addView(
                LayoutInflater.from(getContext())
                        .inflate(R.layout.title_text_view, content, false));

        // The engine captured here is the same local instance the search pipeline uses, so the
        // header always matches the list it scrolls over.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {
                // Runs on every scroll event and recomputes the sticky header from the engine's
                // current header adapter.
                mStickyHeaderLayout.doTheStickyThing(view, engine.getStickyHeaderAdapter());
            }
        });

        // search
        addOnDestroyViewSubscription(searchObs
                .doOnNext(SearchFragmentQueryAction.create(this))
                .switchMap(SearchFragmentSearchFunction.create(engine))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SearchFragmentResultAction.create(this, engine),
                        SearchFragmentErrorAction.create(this)));

        // report
        addOnDestroyViewSubscription(searchObs
                .debounce(2L, TimeUnit.SECONDS)
                .filter(SearchFragmentTextMapper.getInstance())
                .distinctUntilChanged()
                .subscribe(SearchFragmentTextAction.create(this), SearchFragmentErrorHandler.getInstance()));


    }

    /**
     * Inside a GuideActivity, closing returns to that activity's start fragment. Any other host
     * activity is finished instead, and the Void argument is ignored.
     */
    final void onCloseClicked(Void click) {
        if (getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) getBaseActivity()).onStartFragmentClick();
        } else {
            getBaseActivity().finish();
        }
    }

    /**
     * Passes the click to handleObjectClick along with this fragment's reporting helper and host
     * activity.
     */
    final void onResultClicked(String featureId, Object result) {
        handleObjectClick(featureId, result, keenHelper, getBaseActivity());
    }

    /**
     * A null query clears the message. Any other value, even an empty string, is formatted into
     * the no-results text, so "cof" yields that string with "cof" inserted.
     */
    final void showEmptyText(String query) {
        if (query ==  null) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, query));
        }
    }

    /**
     * A null or empty query emits a single null instead of searching, and showResults accepts that
     * null by hiding the header. Any other query is lowercased first, so "Coffee" is searched as
     * "coffee".
     */
    static rx.Observable searchText(SearchEngine engine, String query) {
        if (TextUtils.isEmpty(query)) {
            return rx.Observable.just((Object) null);
        } else {
            return engine.search(query.toLowerCase());
        }
    }

    /**
     * setAdapter runs even for null, which clears the list and lets the empty view show. The
     * header is shown and re-synced against the new list only when there are items.
     */
    final void showResults(SearchEngine engine, com.b.a.b.a_2 result) {
        mListView.setAdapter(result);
        if ((result == null) || result.isEmpty()) {
            mStickyHeaderLayout.setVisibility(View.GONE);
        } else {
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.doTheStickyThing(mListView, engine.getStickyHeaderAdapter());
        }
    }

    /**
     * The header is hidden before the error is shown, so no stale sticky title stays over the
     * list.
     */
    final void showError(Throwable err) {
        mStickyHeaderLayout.setVisibility(View.GONE);
        Utils.userError(getActivity(), err, getString(R.string.error), "Fail");
    }

    /**
     * True for any string of at least one character, and false for null or "".
     */
    static Boolean isNotEmpty(String query) {
        return !TextUtils.isEmpty(query);
    }

    /**
     * Logs the query at debug level before passing it to the reporting helper.
     */
    final void reportSearch(String query) {
        timber.log.Timber.d("app search report for \"%s\"", query);
        keenHelper.reportAppSearch(query);
    }

    static void logSearchError(Throwable error) {
        timber.log.Timber.e(error, "some error during listening for app search");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Expanding the search item each time the menu is prepared keeps the search field open on
        // this screen.
        android.support.v4.view.MenuItemCompat.expandActionView(menu.findItem(R.id.action_search));
    }

    /**
     * A null details fragment means nothing is reported and nothing is opened. Only GuideItem and
     * Place clicks are reported, each tagged with the source "search", and other item types open
     * without a report. Reporting happens before switchContent.
     */
    private static void handleObjectClick(String featureId, Object item, KeenHelper keenHelper, BaseAppActivity activity) {
        final BaseAppFragment f = Utils.getItemDetailsFragment(featureId, item);
        if (f != null) {
            if (item instanceof GuideItem) {
                final GuideItem guideItem = (GuideItem) item;
                keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(), guideItem.getId(), null, "search");
            } else if(item instanceof Place) {
                final Place place = (Place) item;
                keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null, "search");
            }
            activity.switchContent(f);
        }
    }
}
