package com.brivivel.android.app.adapters.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the guide dashboard, each a grid of up to nine features. A page reads its features
 * from the config itself, from its start index on, so only the number of pages comes from here.
 */
public class PagerDashboardAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match the page size of GuideDashboardGridFragment.
     */
    private static final int FEATURES_PER_PAGE = 9;

    private final List<Feature> features;

    public PagerDashboardAdapter(FragmentManager fragmentManager, ArrayList<Feature> features) {
        super(fragmentManager);
        this.features = features;
    }

    @Override
    public Fragment getItem(int position) {
        // The page index becomes a start index: page 2 starts at feature 18.
        return GuideDashboardGridFragment.newInstance(position * FEATURES_PER_PAGE);
    }

    /**
     * At least one page, so an empty dashboard still has its (empty) grid.
     */
    @Override
    public int getCount() {
        // This rounds up: 19 features need 3 pages, 9 need 1, and 0 still give 1.
        return Math.max(1, (features.size() + FEATURES_PER_PAGE - 1) / FEATURES_PER_PAGE);
    }
}
