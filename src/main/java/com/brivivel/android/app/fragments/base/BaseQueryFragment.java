package com.brivivel.android.app.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.widget.ProgressLayout;

/**
 * One page of a pageable feature (a news feed, a Twitter query, an exhibit map): a list that can
 * be refreshed, under a progress state. The page learns what to show from its arguments.
 */
public abstract class BaseQueryFragment extends BaseAppFragment {

    /**
     * The page's query: a feed url, a search term, a map image url.
     */
    public static final String PARAM_ARG = "BaseQueryFragment.PARAM_ARG";
    public static final String PARAM_ICON = "BaseQueryFragment.PARAM_ICON";
    public static final String PARAM_FEATURE_NAME = "BaseQueryFragment.PARAM_FEATURE_NAME";
    /**
     * Type and id of the page's item, for the analytics report of onQuerySelected.
     */
    public static final String PARAM_TYPE = "BaseQueryFragment.PARAM_TYPE";
    /**
     * Read together with PARAM_TYPE for the analytics report.
     */
    public static final String PARAM_ID = "BaseQueryFragment.PARAM_ID";

    /**
     * Bound by id from fragment_query; each of the three ids must be present in that layout or
     * binding fails.
     */
    @BindView(R.id.progress_layout) protected ProgressLayout mProgressLayout;
    @BindView(R.id.list_view) protected ListView mListView;
    @BindView(R.id.swipe_refresh_layout) protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutResId() {
        // Every page uses this layout, so a subclass that swaps it must keep the three bound ids.
        return R.layout.fragment_query;
    }

    /**
     * Called when the pager shows this page for the given query.
     */
    public abstract void onQuerySelected(KeenHelper helper, String query);
}
