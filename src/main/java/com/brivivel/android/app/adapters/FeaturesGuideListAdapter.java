/*
 * Feeds a list of guide features from a copied list; getView reuses rows through a holder in the
 * view tag and fills them through two overridable hooks. getItemLayout is read only when a row is
 * inflated, and getIconResource on every bind, so FeaturesGridAdapter overrides both to get large
 * tiles.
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
 * Features of the guide dashboard in list form: icon and name.
 */
public class FeaturesGuideListAdapter extends BaseAdapter {

    /**
     * Protected so subclasses can resolve icons with it.
     */
    protected final Context context;
    private List<Feature> items = new ArrayList<>();

    public FeaturesGuideListAdapter(Context context) {
        this.context = context;
    }

    public void swap(List<Feature> items) {
        // A null list becomes empty and any other list is copied, so the caller's later changes do
        // not show.
        this.items = items == null ? new ArrayList<Feature>() : new ArrayList<>(items);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final FeatureViewHolder holder;
        if (convertView == null) {
            // Reuse assumes every convertView came from the same layout, so getItemLayout must
            // give the same value for as long as the adapter is in use.
            view = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
            holder = new FeatureViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FeatureViewHolder) view.getTag();
        }

        final Feature feature = getItem(position);
        holder.icon.setImageResource(getIconResource(feature));
        holder.name.setText(feature.name);
        return view;
    }

    protected int getItemLayout() {
        return R.layout.adapter_item_feature;
    }

    /**
     * Default icon; a subclass may return its own resource id.
     */
    protected int getIconResource(Feature feature) {
        return FeaturesUtils.getIconResource(context, feature);
    }

    static class FeatureViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;

        FeatureViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
