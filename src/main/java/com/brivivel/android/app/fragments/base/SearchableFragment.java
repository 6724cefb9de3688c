/*
 * Base for fragments with a search action in the options menu. It publishes the lower-cased query
 * on searchObs, using null when the query is cleared; it publishes expand and collapse events on
 * two Void streams; and it controls whether the search item is visible. onCreateOptionsMenu wires
 * the SearchView's text, close and expand/collapse listeners into these subjects and subscribes
 * the item's visibility for the lifetime of the view. Because the visibility subject replays its
 * latest value, setSearchVisible can be called before the menu exists.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.brivivel.android.app.R;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class SearchableFragment extends BaseAppFragment {

    public enum SearchState { EXPAND, COLLAPSE }

    /**
     * It starts with null, so subscribers get "no query" at once, and it replays the latest query
     * to late subscribers such as onFeatureLoaded.
     */
    protected final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create((String) null);

    /**
     * The buffer keeps a slow consumer from hitting a MissingBackpressureException when queries
     * arrive faster than they are handled.
     */
    public final Observable<String> searchObs = searchQuerySubject.asObservable()
            .onBackpressureBuffer();

    /**
     * A PublishSubject does not replay, so expand or collapse events sent before anyone subscribes
     * are lost.
     */
    private final rx.subjects.PublishSubject<SearchState> mSearchStateSubject
            = rx.subjects.PublishSubject.create();

    public final Observable<Void> mSearchClosedObservable =
            mSearchStateSubject
            .asObservable()
            .filter(SearchCollapseFilter.getInstance())
            .map(SearchClosedMapper.getInstance())
            .onBackpressureBuffer();

    public final Observable<Void> mSearchExpandObservable =
            mSearchStateSubject
            .asObservable()
            .filter(SearchExpandFilter.getInstance())
            .map(SearchExpandedMapper.getInstance())
            .onBackpressureBuffer();

    /**
     * This subject has no initial value, so until setSearchVisible is called the menu item keeps
     * the visibility it was inflated with.
     */
    private final BehaviorSubject<Boolean> mSearchVisibilitySubject = BehaviorSubject.create();

    static Boolean isCollapse(SearchState i) {
        return i.equals(SearchState.COLLAPSE);
    }

    /**
     * Void can hold only null, so the closed and expanded streams carry the event itself and no
     * data.
     */
    static Void closedToNull(SearchState i) {
        return null;
    }

    static Boolean isExpand(SearchState i) {
        return i.equals(SearchState.EXPAND);
    }

    static Void expandedToNull(SearchState i) {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Set in onCreate, before the menu exists; the value waits in the subject until the menu
        // subscribes.
        setSearchVisible(isSearchEnabled());
    }

    /**
     * Subclasses return false to turn search off; after that, even setSearchVisible(true)
     * publishes false.
     */
    protected boolean isSearchEnabled() {
        return true;
    }

    protected void setSearchVisible(boolean visible) {
        mSearchVisibilitySubject.onNext(isSearchEnabled() && visible);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any search item already in the menu, so rebuilding the menu does not add a
        // second one.
        if (menu.findItem(R.id.action_search) != null) {
            menu.removeItem(R.id.action_search);
        }

        inflater.inflate(R.menu.search, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        if (null != getActivity()) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning true marks the submit as handled, so the SearchView takes no
                    // default action; results already follow each text change.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    Log.d("Search", "onQueryTextChange: " + s);
                    // An empty field becomes null, the same value a close sends. Other text is
                    // lower-cased, so "Keynote" is published as "keynote".
                    searchQuerySubject.onNext(
                        TextUtils.isEmpty(s)
                                ? null
                                : s.toLowerCase()
                    );
                    return true;
                }
            });

            searchView.setOnCloseListener(SearchCloseListener.create(this));

            MenuItemCompat
            .setOnActionExpandListener(
                menuItem,
                new MenuItemCompat.OnActionExpandListener() {

                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        mSearchStateSubject.onNext(SearchState.EXPAND);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        menuClosed();
                        return true;
                    }
                }
            );

            SearchView.SearchAutoComplete searchBar =
                    (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            searchBar.setHintTextColor(0xccffffff);
            // Keeps the parent from saving and restoring this view's state, so old query text does
            // not come back and disagree with the wipe below.
            searchView.setSaveFromParentEnabled(false);

            // The subscription ends with the view, so no reference to this menu item is held after
            // that.
            addOnDestroyViewSubscription(
                mSearchVisibilitySubject
                .asObservable()
                .subscribe(
                    MenuItemVisibilityAction.create(menuItem)
                )
            );

            // wipe search field every re-creation
            searchQuerySubject.onNext(null);
        } else {
            // Without an activity no SearchView is wired, so the item is hidden rather than left
            // unusable.
            menuItem.setVisible(false);
        }
    }

    /**
     * Returns true so the caller treats the close as handled.
     */
    final boolean onSearchClosed() { menuClosed(); return true; }

    private void menuClosed() {
        // Collapse is announced before the query is reset, so collapse observers see it first.
        mSearchStateSubject.onNext(SearchState.COLLAPSE);
        searchQuerySubject.onNext(null);
    }
}
