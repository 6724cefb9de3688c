/*
 * Lets the user pick place groups, kept as a set of group ids in PlacesFilterData.
 * setupGroupsAdapter shows the groups with an extra "all" entry first. Each tap toggles an id,
 * keeps "id_all" in step with the other ids, redraws the list and calls onFilterChanged.
 * countMatchingPlaces runs check over every place to count those that pass.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.MapGroupsAdapter;
import com.brivivel.android.app.fragments.guide.filter.BaseFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.FilterData;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MapFiltersFragment extends BaseFilterFragment {

    /**
     * groups, places and filterData must all be set before setupGroupsAdapter or
     * countMatchingPlaces run.
     */
    ArrayList<Group> groups;
    ArrayList<Place> places;

    PlacesFilterData filterData;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected FilterData getFilterData() {
        return getPlacesFilterData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview;
    }

    protected PlacesFilterData getPlacesFilterData() {
        return filterData;
    }

    private MapGroupsAdapter mGroupsAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                false, 1
        ));
    }

    @Override
    protected void setupGroupsAdapter() {
        // The adapter is given the filter's set of selected ids.
        mGroupsAdapter = new MapGroupsAdapter(getActivity(), filterData.filteredGroups);
        mRecyclerView.setAdapter(mGroupsAdapter);


        Group allGroup = Group.all(getActivity());
        // The "all" entry is inserted at position 0 of a new list, so the groups field keeps only
        // the real groups.
        List<Group> groups = new LinkedList<>(MapFiltersFragment.this.groups);
        groups.add(0, allGroup);

        mGroupsAdapter.setOnItemClickListener(this::onGroupClick);
        mGroupsAdapter.swap(groups);
    }

    @Override
    protected int countMatchingPlaces() {
        int matched = 0;
        for (Place place : places) {
            if (filterData.check(place)) {
                matched++;
            }
        }
        return matched;
    }

    /**
     * Toggles the tapped id. For "id_all", selecting adds every listed id (including itself) and
     * deselecting clears the set. For another group, with 4 rows (all plus 3 groups), selecting
     * the third group leaves 3 ids, which equals 4 - 1, so "id_all" is added; deselecting any
     * group removes it.
     */
    public void onGroupClick(Group group) {
        boolean selected = !filterData.filteredGroups.contains(group.id);
        if (selected) {
            filterData.filteredGroups.add(group.id);
        } else {
            filterData.filteredGroups.remove(group.id);
        }

        List<Group> groups = mGroupsAdapter.getItems();

        if (group.id.equals("id_all")) {
            if (selected) {
                for (Group g : groups) {
                    filterData.filteredGroups.add(g.id);
                }
            } else {
                filterData.filteredGroups.clear();
            }
        } else if(filterData.filteredGroups.size() == groups.size()-1 && !filterData.filteredGroups.contains("id_all")) {
            filterData.filteredGroups.add("id_all");
        } else {
            filterData.filteredGroups.remove("id_all");
        }
        mGroupsAdapter.notifyDataSetChanged();
        onFilterChanged();
    }

    public static class PlacesFilterData implements FilterData {

        /**
         * Reading from and writing to a Parcel are delegated to PlacesFilterDataParcelablePlease.
         */
        public static final Parcelable.Creator<PlacesFilterData> CREATOR = new Parcelable.Creator<PlacesFilterData>() {
            @Override
            public PlacesFilterData createFromParcel(Parcel parcel) {
                PlacesFilterData data = new PlacesFilterData();
                PlacesFilterDataParcelablePlease.readFromParcel(data, parcel);
                return data;
            }

            @Override
            public PlacesFilterData[] newArray(int i) {
                return new PlacesFilterData[i];
            }
        };

        /**
         * Selected group ids, including "id_all" when every group is selected; an empty set means
         * no filtering.
         */
        public Set<String> filteredGroups = new HashSet<>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            PlacesFilterDataParcelablePlease.writeToParcel(this, parcel, i);
        }

        @Override
        public boolean isEmpty() {
            return filteredGroups.isEmpty();
        }

        @Override
        public void clear() {
            filteredGroups.clear();
        }

        /**
         * An empty set passes every place; a place with no group id is matched against
         * "id_uncategorized".
         */
        public boolean check(Place item) {
            if (isEmpty()) {
                return true;
            }

            String itemCatId = item.getGroupId();
            itemCatId = TextUtils.isEmpty(itemCatId) ? "id_uncategorized" : itemCatId;

            return filteredGroups.contains(itemCatId);
        }
    }

}
