/*
 * Shows the favorites screen's feature groups in a RecyclerView and tracks the selected one by
 * feature id. The constructor injects a HoustonProvider, starts from a fixed blue, and then
 * switches to the first application color the provider emits, on the main thread. setItemGroups
 * copies the groups and setSelectedFeature stores an id. Each bind asks getSelectedFeatureGroup,
 * so the row holding the group it returns (the match, else the first) is drawn in the selected
 * color. A tap selects the group's feature and then reports the group.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.FeaturesUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The feature groups of the favorites screen ("All", then one per feature with bookmarks): icon,
 * name and count. The selected group is drawn in the app color; the selection is kept by feature
 * id, so it survives new groups.
 */
public class FeatureBriefcaseAdapter extends RecyclerView.Adapter<FeatureBriefcaseAdapter.GroupViewHolder> {

    @Inject
    public HoustonProvider mHoustonProvider;

    private final BaseAppActivity activity;
    private List<FeatureBriefcaseGroup> itemGroups = new ArrayList<>();
    private String selectedFeatureId;
    private Action1<FeatureBriefcaseGroup> bookmarksClickListener;
    private int selectedColor;

    public FeatureBriefcaseAdapter(BaseAppActivity activity) {
        this.activity = activity;
        // Injection must come before the subscription below, which reads mHoustonProvider.
        activity.getAppStageComponent().inject(this);
        selectedColor = activity.getResources().getColor(R.color.brivivel_blue);
        // first() takes a single color, so later changes to the app color are not followed. On an
        // error the blue stays and the error is only logged.
        mHoustonProvider.getApplicationColor()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSelectedColor, throwable -> timber.log.Timber.e(throwable, "no app color"));
    }

    /**
     * Redraws every row, since any of them may be the selected one.
     */
    final void setSelectedColor(Integer color) {
        selectedColor = color;
        notifyDataSetChanged();
    }

    /**
     * A click on a group selects it and reports it.
     */
    public void setBookmarksClickListener(Action1<FeatureBriefcaseGroup> listener) {
        this.bookmarksClickListener = listener;
    }

    public void setItemGroups(List<FeatureBriefcaseGroup> groups) {
        // Copied so the caller cannot change the rows behind the adapter; null clears the list.
        this.itemGroups = groups == null ? new ArrayList<FeatureBriefcaseGroup>() : new ArrayList<>(groups);
        notifyDataSetChanged();
    }

    public void setSelectedFeature(String featureId) {
        // Stored as an id rather than a position, so a later setItemGroups keeps the selection as
        // long as a group with that id is still there.
        this.selectedFeatureId = featureId;
        notifyDataSetChanged();
    }

    /**
     * The group of the selected feature; the first group ("All") when none is selected or the
     * selected one is gone; null without groups.
     */
    public FeatureBriefcaseGroup getSelectedFeatureGroup() {
        for (FeatureBriefcaseGroup group : itemGroups) {
            // A null featureId never matches. Selecting a group whose id is null therefore leads
            // to the first group.
            if (group.featureId != null && group.featureId.equals(selectedFeatureId)) {
                return group;
            }
        }
        return itemGroups.isEmpty() ? null : itemGroups.get(0);
    }

    @Override
    public int getItemCount() {
        return itemGroups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_feature_briefcase, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final FeatureBriefcaseGroup group = itemGroups.get(position);
        // Compared by identity with the returned instance, so with no match the first group is
        // highlighted. Each bind scans all groups to find it.
        final boolean selected = group == getSelectedFeatureGroup();
        final int color = selected ? selectedColor : activity.getResources().getColor(R.color.text_secondary);

        // "all" is no icon key of its own; the favorites icon stands for it.
        holder.icon.setImageResource(FeaturesUtils.getIconResource(activity,
                FeatureBriefcaseGroup.ALL.equals(group.featureIcon) ? "favorites_notes" : group.featureIcon));
        holder.icon.setColorFilter(color);
        holder.name.setText(group.featureName);
        // Unselected names are black, while unselected icons use the secondary text color.
        holder.name.setTextColor(selected ? selectedColor : activity.getResources().getColor(android.R.color.black));
        holder.count.setText(String.valueOf(group.count));
        // The selection is stored before the listener runs, so a listener that calls
        // getSelectedFeatureGroup already gets the tapped group.
        holder.itemView.setOnClickListener(v -> {
            setSelectedFeature(group.featureId);
            if (bookmarksClickListener != null) {
                bookmarksClickListener.call(group);
            }
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView name;
        @BindView(R.id.item_count) TextView count;

        GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
