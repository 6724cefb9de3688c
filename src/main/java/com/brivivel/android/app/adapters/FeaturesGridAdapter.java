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
 * One page of the guide dashboard grid: a tile per feature, with its large icon and name.
 */
public class FeaturesGridAdapter extends BaseAdapter {

    private final Context context;
    private List<Feature> items = new ArrayList<>();

    public FeaturesGridAdapter(Context context) {
        this.context = context;
    }

    public void swap(List<Feature> items) {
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
            view = LayoutInflater.from(context).inflate(R.layout.adapter_item_feature_grid, parent, false);
            holder = new FeatureViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FeatureViewHolder) view.getTag();
        }

        final Feature feature = getItem(position);
        // A feature without a large icon (getLargeIconResource gives 0) shows its small one.
        final int largeIcon = FeaturesUtils.getLargeIconResource(context, feature);
        holder.icon.setImageResource(largeIcon != 0 ? largeIcon : FeaturesUtils.getIconResource(context, feature));
        holder.name.setText(feature.name);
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
