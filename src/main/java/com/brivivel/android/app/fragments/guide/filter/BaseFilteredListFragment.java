/*
 * Base for a toolbar list screen that shows the items of one feature, narrowed by a search query
 * and a filter. Subclasses supply a metadata stream, a way to turn metadata into items, the filter
 * object, the per-item filter check, the filter screen and the adapter. onViewCreated joins the
 * query text and the item stream into searchResults, then combines that with filterSubject to show
 * results and with the metadata to enable the filter menu. A new filter comes back through
 * onActivityResult or clearFilters and is pushed into filterSubject, which reruns the filtering.
 * onCreate must run before onViewCreated, and onViewCreated before onResume, because each builds
 * what the next one uses.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FilterPanelController;

import java.util.List;

import rx.Observable;

public abstract class BaseFilteredListFragment<Filter extends FilterData, Item extends SearchableItem, FeatureMetadata>
    extends BaseAppFragment {
    /**
     * Preference key that makes sure the filter tooltip is shown only once for the app's shared
     * preferences.
     */
    public static final String FILTER_TOOLTIP_SHOWED = "filter_tooltip_showed";

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmptyText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.list_sticky_header_layout)
    StickyHeaderLayout mStickyHeaderLayout;

    @BindView(R.id.filter_results_view)
    View mFilterResultsView;

    FilterPanelController filterPanelController;

    private MenuItem mFilterMenu;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter_attendee_list;
    }

    /**
     * Holds the current filter. Being a BehaviorSubject, it hands its latest value to each new
     * subscriber right away.
     */
    protected rx.subjects.BehaviorSubject<Filter> filterSubject;

    /**
     * Each emission is an Observable of the items that match the current query.
     */
    protected Observable<Observable<Item>> searchResults;
    private Observable<FeatureMetadata> metadataObservable;

    protected boolean hasFilterOptions(List<Item> items, FeatureMetadata metadata) {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onViewCreated subscribes to it. It starts with the
        // subclass's filter object.
        filterSubject = rx.subjects.BehaviorSubject.create(getFilterData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first metadata value is checked. The subscription ends on pause, and
        // metadataObservable must already have been assigned in onViewCreated.
        addOnPauseSubscription(
                metadataObservable
                        .take(1)
                        .filter(this::shouldShowFilterMenu)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showFilterTooltip)
        );
    }

    protected boolean shouldShowFilterMenu(FeatureMetadata metadata) {
        return true;
    }

    final void showFilterTooltip(Object ignored) {
        final int margin = getResources().getDimensionPixelSize(R.dimen.normal_margin);
        final int padding = getResources().getDimensionPixelSize(R.dimen.extra_small_margin);

        final SharedPreferences prefs = getBaseActivity().getAppSharedPreferences();
        final boolean isTooltipShowed = prefs.getBoolean(FILTER_TOOLTIP_SHOWED, false);
        if (!isTooltipShowed) {
            Activity activity = getActivity();
            addOnPauseSubscription(
                    Utils.showTooltip(activity, getString(R.string.filter_search_results),
                            new Point(padding, Utils.getActionBarSize(activity) - margin))
            );
            // The flag is written as soon as the tooltip is requested, so it does not appear again
            // on later resumes.
            prefs.edit().putBoolean(FILTER_TOOLTIP_SHOWED, true).apply();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle aSavedState) {
        super.onViewCreated(view, aSavedState);
        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar);

        mToolbar.inflateMenu(R.menu.filter);
        mFilterMenu = mToolbar.getMenu().findItem(R.id.menu_filter);

        // The panel's clear action resets the filter through clearFilters.
        filterPanelController = new FilterPanelController(getActivity(), mFilterResultsView, this::clearFilters);

        addOnDestroyViewSubscription(
                getBaseActivity().getHoustonProvider()
                        .getApplicationColor()
                        .subscribe(this::applyToolbarColor)
        );

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setBackgroundColor(Color.WHITE);

        mStickyHeaderLayout.setVisibility(View.GONE);

        //create search observable
        final rx.subjects.BehaviorSubject<String> queryText = rx.subjects.BehaviorSubject.create(mSearchView.getQuery().toString());
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; only text
                // changes feed the search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queryText.onNext(newText);
                return true;
            }
        });

        // replay(1).refCount() shares one upstream subscription among the several subscribers
        // below and gives late ones the latest value. The upstream is released once all of them
        // unsubscribe.
        metadataObservable = getFeatureMetadataObservable().replay(1).refCount();

        // Shared the same way, so the filter menu, the result list and subclass subscribers all
        // see one search pipeline.
        searchResults = RxUtils.search(queryText, metadataObservable.map(this::getItemsObservable))
                .replay(1).refCount();

        // The filter menu is recalculated whenever the metadata or the search result changes. It
        // runs on the main thread because it touches menu views.
        addOnDestroyViewSubscription(Observable.combineLatest(
                metadataObservable,
                searchResults.flatMap(SearchResultsUnwrapFunc.getInstance()),
                Pair::create
                ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateFilterMenu, BaseFilteredListFragment::logFilterError)
        );

        //make result subscription
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        searchResults,
                        filterSubject,
                        this::searchWithFilter
                ).flatMap(FilteredResultsUnwrapFunc.getInstance())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showSearchResults,
                                BaseFilteredListFragment::logFilterError
                        )
        );
        // filterSubject replays its current value, so the panel's visibility is set as soon as the
        // view exists.
        addOnDestroyViewSubscription(
                filterSubject.subscribe(this::updateFilterPanelVisibility)
        );
    }

    protected abstract Observable<Item> getItemsObservable(FeatureMetadata items);

    protected abstract Observable<FeatureMetadata> getFeatureMetadataObservable();

    protected abstract Filter getFilterData();

    protected abstract boolean filterItem(Item item, Filter filter);

    protected abstract BaseFilterFragment getFilterFragment(List<Item> items, FeatureMetadata data);

    protected abstract void setItemsToAdapter(List<Item> items);

    /**
     * The same filter object is emptied in place and then emitted again, so subscribers rerun even
     * though the reference is unchanged.
     */
    final void clearFilters() {
        getFilterData().clear();
        filterSubject.onNext(getFilterData());
        changeFilterPanelVisibility(false);
    }

    final void applyToolbarColor(final Integer color) {
        mToolbar.setBackgroundColor(color);
        filterPanelController.setPanelColor(color);
    }

    final void updateFilterMenu(final Pair<FeatureMetadata, List<Item>> pair) {
        final FeatureMetadata data = pair.first;
        final List<Item> items = pair.second;

        if (shouldShowFilterMenu(data)) {
            // For example, with one item the menu is disabled and dimmed to alpha 155 of 255, even
            // if filter options exist.
            final boolean enableFilter = items.size() > 1 &&
                    hasFilterOptions(items, data);
            mFilterMenu.getIcon().setAlpha(enableFilter ? 255 : 155);
            mFilterMenu.setEnabled(enableFilter);
            // The listener is rebound on every update so that a click uses the latest items and
            // metadata.
            mToolbar.setOnMenuItemClickListener(item ->
                            onFilterMenuItemClick(items, data, item)
            );
        } else {
            mFilterMenu.setVisible(false);
        }
    }

    final boolean onFilterMenuItemClick(List<Item> items,
                                        FeatureMetadata metadata,
                                        MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_filter) {
            BaseFilterFragment filterFragment = getFilterFragment(items, metadata);
            // Request code 0; the chosen filter comes back through onActivityResult.
            startActivityForResult(ModalActivity.intent(getBaseActivity(), filterFragment), 0);
            return true;
        }
        return false;
    }


    final Observable<Item> searchWithFilter(final Observable<Item> items, final FilterData filter) {
        timber.log.Timber.d("something changed");
        return items.filter(item -> matchesFilter(filter, item));
    }

    /**
     * The casts are unchecked; they hold because the filter and items come from this fragment's
     * own generic pipeline.
     */
    final Boolean matchesFilter(final FilterData filter, final SearchableItem item) {
        return filterItem((Item) item, (Filter) filter);
    }

    private void showSearchResults(final List<Item> results) {
        filterPanelController.setFilteredResultCount(results.size());
        setItemsToAdapter(results);
        Utils.setEmptyPlaceholderForSearch(results, mSearchView, mEmptyText);
    }

    private static void logFilterError(Throwable t) {
        timber.log.Timber.e(t, "filtering error");
    }

    private void updateFilterPanelVisibility(Filter data) {
        changeFilterPanelVisibility(!data.isEmpty());
    }

    private void changeFilterPanelVisibility(boolean isVisible) {
        mFilterResultsView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. On success the filter from the "filter" extra replaces
        // the current value and reruns filtering.
        if (resultCode == Activity.RESULT_OK) {
            FilterData filterData = data.getParcelableExtra("filter");
            filterSubject.onNext((Filter) filterData);
            mSearchView.clearFocus();
        }
    }
}
