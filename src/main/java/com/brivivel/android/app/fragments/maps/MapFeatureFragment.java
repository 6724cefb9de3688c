/*
 * Shows one map feature as two tabs, a map and a list of its places, and offers a search that
 * switches to the filtered place list. The feature id and name come from fragment arguments.
 * onCreate builds a pager adapter around the id, and onViewCreated attaches it to the ViewPager
 * and links the TabLayout. The tab bar also takes its colour from the application-colour stream.
 * The adapter is made once per fragment rather than once per view, so a rebuilt view reuses it.
 */
package com.brivivel.android.app.fragments.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.MapFragmentBuilder;
import com.brivivel.android.app.fragments.guide.MapListFragmentBuilder;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragmentBuilder;
import com.brivivel.android.app.widget.ProgressLayout;

/**
 * A map feature: its places on a map and as a list, one tab each. The menu opens the searchable,
 * filterable place list.
 */
public class MapFeatureFragment extends BaseAppFragment {

    /**
     * Set by MapFeatureFragmentBuilder.injectArguments; featureId must be set before onCreate,
     * which hands it to the pager adapter.
     */
    String featureId;
    String featureName;

    @BindView(R.id.vBusman) ProgressLayout mProgressLayout;
    @BindView(R.id.vMaps) TabLayout mTabLayout;
    @BindView(R.id.vMapsPager) ViewPager mViewPager;

    /**
     * Created in onCreate and kept across view rebuilds; each new view gets it again in
     * onViewCreated.
     */
    private MapPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getChildFragmentManager makes the page fragments children of this fragment.
        mPagerAdapter = new MapPagerAdapter(getChildFragmentManager(), featureId,
                getString(R.string.map), getString(R.string.list));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches straight to the content state; nothing in this class waits for data first.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // A new subscription is made on every view creation and registered through
        // addOnDestroyViewSubscription; each colour the stream emits repaints the tab bar.
        addOnDestroyViewSubscription(getBaseActivity().getHoustonProvider().getApplicationColor()
                .subscribe(mTabLayout::setBackgroundColor));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_feature, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            // Search replaces this screen with a MapsFilteredListFragment for the same feature id.
            getBaseActivity().switchContent(new MapsFilteredListFragmentBuilder(featureId).build());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    /**
     * Two fixed pages, the map at position 0 and the list at position 1. FragmentPagerAdapter
     * calls getItem only when the manager holds no fragment for that page yet.
     */
    private static class MapPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final String featureId;
        private final String mapTitle;
        private final String listTitle;

        MapPagerAdapter(FragmentManager fm, String featureId, String mapTitle, String listTitle) {
            super(fm);
            this.featureId = featureId;
            this.mapTitle = mapTitle;
            this.listTitle = listTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the list; getCount keeps positions to 0 and 1.
            return position == 0
                    ? new MapFragmentBuilder(featureId).build()
                    : new MapListFragmentBuilder(featureId).build();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? mapTitle : listTitle;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
