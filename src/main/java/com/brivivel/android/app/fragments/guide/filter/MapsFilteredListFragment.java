/*
 * Lists the places of one map feature, with search and filtering by place group. The metadata
 * stream is the feature found by placeFeatureId in the application config, and its places are
 * shown in feature order. getUniqueGroups works out which groups the listed places belong to; it
 * decides whether filtering is offered and provides the groups for the filter screen. Tapping a
 * place reports it to analytics and opens its detail screen.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.guide.MapFiltersFragment;
import com.brivivel.android.app.fragments.guide.MapFiltersFragmentBuilder;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class MapsFilteredListFragment extends BaseFilteredListFragment<MapFiltersFragment.PlacesFilterData, Place, MapFeature> implements AppStageInjectable {

    /**
     * Id of the feature looked up in each application config. A missing feature becomes an error
     * on the metadata stream.
     */
    String placeFeatureId;

    MapFiltersFragment.PlacesFilterData filterData = new MapFiltersFragment.PlacesFilterData();

    ReactiveDataFacade reactiveDataFacade;
    BookmarkController bookmarkController;

    KeenHelper keenHelper;

    private PlacesAdapter mPlacesAdapter;

    public MapsFilteredListFragment() {

    }

    protected MapFiltersFragment.PlacesFilterData getPlacesFilterData(){
        return filterData;
    }

    @Override
    protected MapFiltersFragment.PlacesFilterData getFilterData() {
        return getPlacesFilterData();
    }

    @Override
    protected Observable<MapFeature> getFeatureMetadataObservable() {
        return getBaseActivity().getHoustonProvider()
                .getApplicationConfig()
                .map(this::findPlaceFeature);
    }

    final MapFeature findPlaceFeature(AppStageConfig config) {
        // The cast assumes the feature with this id is a MapFeature. A null result throws
        // IllegalStateException, which ends the stream with an error.
        final MapFeature feature = (MapFeature) config.data.getFeatureById(placeFeatureId);

        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }

        return feature;
    }

    @Override
    protected boolean hasFilterOptions(List<Place> items, MapFeature metadata) {
        // Filtering is offered only when the places span at least two distinct groups.
        return getUniqueGroups(items, metadata).size() > 1;
    }

    @Override
    protected Observable<Place> getItemsObservable(MapFeature feature) {
        // Places are emitted in the feature's own order and are not sorted.
        return Observable.from(feature.places);
    }

    @Override
    protected void setItemsToAdapter(List<Place> items) {
        mPlacesAdapter.setItems(items);
    }

    @Override
    protected BaseFilterFragment getFilterFragment(List<Place> items, MapFeature feature) {
        return createFilterFragment(items, feature);
    }

    protected BaseFilterFragment createFilterFragment(List<Place> items,
                                                 MapFeature feature) {
        // The filter screen gets a new ArrayList with the current places, the unique groups, and
        // the filter currently held by filterSubject.
        return new MapFiltersFragmentBuilder(
                getUniqueGroups(items, feature),
                new ArrayList<>(items),
                filterSubject.getValue()
        ).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlacesAdapter = new PlacesAdapter(getActivity(), bookmarkController);
        mPlacesAdapter.setOnItemClickListener(this::onPlaceClick);
    }

    @Override
    public void onViewCreated(View view, Bundle aSavedState) {
        super.onViewCreated(view, aSavedState);
        bookmarkController.updateBookmarks();
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
            getResources().getDrawable(R.drawable.divider_guide_section_header),
            getResources().getDrawable(R.drawable.divider_guide_list),
            false,
            1
        ));
        mRecyclerView.setAdapter(mPlacesAdapter);
    }

    @Override
    public boolean filterItem(Place item, MapFiltersFragment.PlacesFilterData filter) {
        return filter.check(item);
    }

    final void onPlaceClick(final Place place) {
        // The feature id is passed twice, together with the fixed string "feature", as the
        // helper's arguments.
        keenHelper.reportObjectDetails(place.featureId, place.type, place.id, place.featureId, "feature");
        getBaseActivity().switchContent(PlaceFragment.newInstance(place));
    }

    /**
     * Only group ids the feature defines, plus "id_uncategorized", are accepted. For example,
     * places with group ids g1, g1, "" and g9, where the feature defines only g1, yield a single
     * group. The empty id is skipped, and g9 is unknown. The group object added comes from
     * item.getPlaceGroup, not from groupMap, and the result is sorted with
     * MapFeature.GROUPS_SORT_FUNC.
     */
    private ArrayList<Group> getUniqueGroups(List<Place> items, MapFeature feature) {
        Map<String, Group> groupMap = new HashMap<>(feature.groups.size());
        for (Group group : feature.groups) {
            groupMap.put(group.id, group);
        }
        //add uncategorized group
        groupMap.put("id_uncategorized", Group.uncategorized(getBaseActivity()));

        ArrayList<Group> groups = new ArrayList<>();
        Set<String> groupIds = new HashSet<>();
        for (Place item : items) {
            String groupId = item.getGroupId();
            if (TextUtils.isEmpty(groupId)){
                continue;
            }
            if (!groupIds.contains(groupId)
                    && groupMap.containsKey(groupId)
            ) {
                groupIds.add(groupId);
                groups.add(item.getPlaceGroup(getBaseActivity()));
            }
        }
        timber.log.Timber.d("Groups -> %s", groups);
        Collections.sort(groups, MapFeature.GROUPS_SORT_FUNC::call);
        return groups;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
