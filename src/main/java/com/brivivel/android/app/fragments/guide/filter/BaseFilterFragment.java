package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * Filter options over a filtered list, shown in a ModalActivity started for result. Submitting
 * hands the filter back under the "filter" extra; the submit item tells how many items the
 * current choice matches.
 */
public abstract class BaseFilterFragment extends BaseAppFragment {

    /**
     * Extra of the result that BaseFilteredListFragment reads.
     */
    public static final String RESULT_FILTER = "filter";

    /**
     * Cached so that building the menu does not recount. It stays 0 until the first
     * onFilterChanged.
     */
    private int mMatchingCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupGroupsAdapter();
        // This runs after setupGroupsAdapter, so the first count and submit title already reflect
        // the filter passed in.
        onFilterChanged();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter_search_results);
    }

    /**
     * The filter being edited; the list gets this same object back.
     */
    protected abstract FilterData getFilterData();

    /**
     * Fills the options the user picks from.
     */
    protected abstract void setupGroupsAdapter();

    /**
     * How many of the list's items the current filter lets through.
     */
    protected abstract int countMatchingPlaces();

    /**
     * Subclasses call this after each change of the filter.
     */
    protected void onFilterChanged() {
        mMatchingCount = countMatchingPlaces();
        // Makes the menu rebuild, so onCreateOptionsMenu adds the submit item with the new count.
        getBaseActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The submit string is followed by the count in brackets, e.g. 12 matches appends " (12)".
        MenuItem submit = menu.add(Menu.NONE, R.id.submit, Menu.NONE,
                getString(R.string.submit) + " (" + mMatchingCount + ")");
        MenuItemCompat.setShowAsAction(submit, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            Intent result = new Intent();
            // The edited filter object is handed back as a Parcelable under RESULT_FILTER.
            result.putExtra(RESULT_FILTER, getFilterData());
            getBaseActivity().setResult(Activity.RESULT_OK, result);
            getBaseActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
