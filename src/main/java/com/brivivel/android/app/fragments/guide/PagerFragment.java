/*
 * Shows a pageable feature as tabs over a ViewPager, with one page per feature item. onViewCreated
 * sets up an empty PagerAdapter, then subscribes to the application color, which tints the tab
 * bar, and to the application config. When the config arrives, the feature is looked up by
 * featureId. If it is missing, the screen is replaced with the timeline; if it has no items, an
 * error is shown and search is hidden. Otherwise the items are sorted by priority and given to the
 * adapter, the tabs are rebuilt and the current page is told it was selected.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.pager.PagerAdapter;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.base.PagenableFeature;
import com.brivivel.android.app.model.features.items.PagenableItem;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.Collections;

public class PagerFragment<Z extends PagenableItem & HasPriority, T extends PagenableFeature<Z>>
        extends SearchableFragment {

    /**
     * Created in onViewCreated before the config subscription starts, because
     * onFeatureConfigLoaded uses it.
     */
    private PagerAdapter<Z> mPagerAdapter;
    String title;
    /**
     * Key used to find the feature in the loaded config, and also the query reported to the
     * selected page.
     */
    String featureId;

    @BindView(R.id.vMapsPager)
    ViewPager mViewPager;

    @BindView(R.id.vMaps)
    TabLayout mTabLayout;

    @BindView(R.id.vBusman)
    ProgressLayout mProgressLayout;

    /**
     * Defaults to true. newInstance stores the inverse of its noSearch flag.
     */
    boolean searchEnabled = true;

    public static <Z extends PagenableItem, T extends PagenableFeature<Z>> PagerFragment<Z, T> newInstance(Feature feature) {
        return newInstance(feature, false);
    }

    public static <Z extends PagenableItem, T extends PagenableFeature<Z>> PagerFragment<Z, T> newInstance(Feature feature, boolean noSearch) {
        return new PagerFragmentBuilder(feature.id, feature.name)
                .searchEnabled(!noSearch)
                .build();
    }

    public PagerFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        mPagerAdapter = new PagerAdapter<>(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Links the tabs to a still-empty adapter. They are linked again once the feature's items
        // are set.
        mTabLayout.setupWithViewPager(mViewPager);

        addSubscription(getBaseActivity().getHoustonProvider()
                .getApplicationColor()
                .subscribe(PagerPageCallback.create(this)));

        loadApplicationConfig();
    }

    final void onApplicationColorChanged(Integer color) {
        mTabLayout.setBackgroundColor(color);
    }

    @Override
    protected boolean isSearchEnabled() {
        return searchEnabled;
    }

    protected void loadApplicationConfig() {
        addSubscription(getBaseActivity().getHoustonProvider()
                .getApplicationConfig().subscribe(PagerConfigCallback.create(this)));
    }

    final void onFeatureConfigLoaded(AppStageConfig config) {
        // A feature with this id that is not a PagenableFeature makes this cast throw.
        PagenableFeature feature = (PagenableFeature) config.data.getFeatureById(featureId);

        if (feature == null) {
            getBaseActivity().switchContent(new TimeLineFragment(), Source.FRAGMENT, true);
        } else if (feature.getItems() == null || feature.getItems().isEmpty()) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
            setSearchVisible(false);
        } else {
            setSearchVisible(true);

            // Sorts the feature's own item list in place, so the page order follows each item's
            // priority.
            Collections.sort(feature.getItems(), new DataUtils.PriorityComparator());

            mPagerAdapter.setPagenableFeature(feature);
            // Linking again rebuilds the tabs from the adapter's new pages.
            mTabLayout.setupWithViewPager(mViewPager);

            // Only the page currently shown is notified, with featureId as the query, for example
            // to report analytics.
            mPagerAdapter.getItem(mViewPager.getCurrentItem())
                    .onQuerySelected(getBaseActivity().getKeenHelper(),
                            featureId);
        }
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }
}
