package com.brivivel.android.app.adapters.pager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.PagenableFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.PagenableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a pageable feature, one query page per item: a news feed, a twitter search or an
 * exhibit map, depending on the feature. Each page gets its item's query, icon, type and id and
 * the feature's name as arguments.
 */
public class PagerAdapter<Z extends PagenableItem & HasPriority> extends FragmentStatePagerAdapter {

    /**
     * feature is null until setPagenableFeature, and getItem reads its name.
     */
    private PagenableFeature<Z> feature;
    private List<Z> items = new ArrayList<>();

    /**
     * context is not needed: the pages are fragments of the given manager.
     */
    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Shows the feature's items, in their order.
     */
    public void setPagenableFeature(PagenableFeature<Z> feature) {
        this.feature = feature;
        // The items are copied, so the count only changes through this method.
        this.items = feature.getItems() == null ? new ArrayList<Z>() : new ArrayList<>(feature.getItems());
        notifyDataSetChanged();
    }

    /**
     * A new page for the item at the position; it is not attached, but its arguments are set.
     */
    @Override
    public BaseQueryFragment getItem(int position) {
        final Z item = items.get(position);
        final BaseQueryFragment page;
        // The page class depends on the feature type, so every tab of one feature is the same kind
        // of page.
        if (feature instanceof TwitterFeature) {
            page = new TwitterQueryFragment();
        } else if (feature instanceof ExhibitMapFeature) {
            page = new ExhibitMapQueryFragment();
        } else {
            page = new NewsQueryFragment();
        }
        final Bundle args = new Bundle();
        args.putString("BaseQueryFragment.PARAM_ARG", item.getQuery());
        args.putString("BaseQueryFragment.PARAM_ICON", item.getIcon());
        args.putString("BaseQueryFragment.PARAM_FEATURE_NAME", feature.name);
        args.putString("BaseQueryFragment.PARAM_TYPE", item.getType());
        args.putString("BaseQueryFragment.PARAM_ID", item.getId());
        // The arguments are set before the pager attaches the fragment, while setArguments is
        // still allowed.
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    /**
     * Pages are rebuilt when the feature changes, since a page keeps its item in its arguments.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        // Pages holding the old arguments are then dropped.
        return POSITION_NONE;
    }
}
