package com.brivivel.android.app.adapters;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.FeaturesUtils;

/**
 * One page of the guide dashboard grid: a tile per feature, with its large icon and name.
 */
public class FeaturesGridAdapter extends FeaturesGuideListAdapter {

    /**
     * Same data and rows as the list form; only the layout and the icon differ.
     */
    public FeaturesGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        // Inflated by the base getView, so it needs the item_icon and item_title views the holder
        // binds.
        return R.layout.adapter_item_feature_grid;
    }

    @Override
    protected int getIconResource(Feature feature) {
        // A feature without a large icon (getLargeIconResource gives 0) shows its small one.
        final int largeIcon = FeaturesUtils.getLargeIconResource(context, feature);
        return largeIcon != 0 ? largeIcon : super.getIconResource(feature);
    }
}
