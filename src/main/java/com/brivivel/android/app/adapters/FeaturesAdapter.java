/*
 * Feeds the left menu's ListView: swap replaces the features and setSelectedIndex moves the
 * highlight, and each calls notifyDataSetChanged so the list redraws. getView reuses rows through
 * a holder kept in the view tag. It tints the icon and name together by whether the row's position
 * equals the selected index.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Features of the left menu: icon and name. The selected feature (the one open) is highlighted.
 */
public class FeaturesAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null; swap stores a copy, so later changes to the caller's list do not reach the menu
     * until the next swap.
     */
    private List<Feature> items = new ArrayList<>();
    /**
     * Starts at -1, so no row is highlighted until a selection is set.
     */
    private int selectedIndex = -1;

    public FeaturesAdapter(Context context) {
        this.context = context;
    }

    public void swap(List<Feature> items) {
        this.items = items == null ? new ArrayList<Feature>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * An index outside the list (e.g. -1) selects nothing.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Feature getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a feature when the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final FeatureViewHolder holder;
        // A row is inflated only when there is none to reuse; the holder travels in the tag so
        // reuse skips the view lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_feature, parent, false);
            holder = new FeatureViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FeatureViewHolder) view.getTag();
        }

        final Feature feature = getItem(position);
        final boolean selected = position == selectedIndex;
        holder.icon.setImageResource(FeaturesUtils.getIconResource(context, feature));
        holder.name.setText(feature.name);
        final int color = context.getResources().getColor(selected ? R.color.brivivel_blue : R.color.left_menu_item_normal_new);
        holder.name.setTextColor(color);
        holder.icon.setColorFilter(color);
        // Colour 0 is transparent and clears a highlight a recycled row may still carry. For
        // example, with selectedIndex 2 only row 2 gets this background and the blue tint.
        view.setBackgroundColor(selected ? context.getResources().getColor(R.color.default_bg_color) : 0);
        return view;
    }

    static class FeatureViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;

        FeatureViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
