/*
 * Lists the places of a map feature on top of BaseGuideSectionedAdapter, either flat or grouped.
 * setPlacesGroups flattens the groups into one list, with each group's name string ahead of its
 * places, and hands it to the inherited setItems. Each place row shows its group's pin from
 * Place.getGroupIcon, the name, the address when there is one and the bookmark star.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.List;

/**
 * Places of a map feature, flat or in sections of their groups: the group's pin, name, address and
 * the bookmark star.
 */
public class PlacesAdapter extends BaseGuideSectionedAdapter<Place> {

    public PlacesAdapter(Context context, BookmarkController bookmarkController) {
        super(context, bookmarkController);
    }

    public PlacesAdapter(Context context, BookmarkController bookmarkController, List<Place> items) {
        this(context, bookmarkController);
        setItems(items);
    }

    /**
     * One section per group, titled with the group's name, in the order given.
     */
    @SuppressWarnings("unchecked")
    public void setPlacesGroups(List<Pair<Group, List<Place>>> groups) {
        // The raw type lets String titles and Place items share one list for setItems.
        List sectioned = new ArrayList<Object>();
        for (Pair<Group, List<Place>> group : groups) {
            // Example: groups (Food: [A, B]) and (Parking: [C]) give ["Food", A, B, "Parking", C].
            // A group with no places still adds its title, and a null group list or place list
            // throws.
            sectioned.add(group.first.name);
            sectioned.addAll(group.second);
        }
        setItems(sectioned);
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final PlaceViewHolder placeHolder = (PlaceViewHolder) holder;
        final Place place = getItem(position);

        // The pin comes from the place's group, so places of one group share a pin.
        placeHolder.icon.setImageResource(place.getGroupIcon(context));
        placeHolder.title.setText(place.name);
        Utils.setValueOrHide(place.address, placeHolder.subtitle);

        // The bookmark star and row click are bound by the base class.
        bindBookmarkAndClick(placeHolder, place);
    }

    static class PlaceViewHolder extends GuideItemViewHolder {
        PlaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
