/*
 * Lists the places of one map feature in a RecyclerView, with pull-to-refresh and a floating
 * button that opens the feature's favorites and notes. The adapter is created in onCreate, so it
 * outlives individual views and is reattached to each new RecyclerView. onViewCreated derives the
 * feature and its places from the application config and pairs them, so onFeatureAndPlacesLoaded
 * can see the feature's sorting setting next to the list. For non-manual sorting, the places are
 * split by Group and the groups are ordered with MapFeature.GROUPS_SORT_FUNC. groupOfPlace,
 * placesOfGroup, pairGroupKeyWithPlaces and compareGroups have the shapes that this groupBy,
 * flatMap and toSortedList chain works on.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.clans.fab.FloatingActionButton;
import rx.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MapListFragment extends BaseAppFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AppStageInjectable {

    /**
     * Id of the map feature to list; it is also passed on to the favorites screen.
     */
    String featureId;

    @Inject
    KeenHelper keenHelper;

    /**
     * Must already be injected through injectMembers when onCreate runs, because the adapter is
     * built with it there.
     */
    @Inject
    BookmarkController bookmarkController;

    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    @BindView(R.id.no_content_text_view)
    protected View mNoContentTextView;

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindColor(R.color.appearance_accent)
    int mFabColor;

    /**
     * Created once per fragment instance, so its items survive view recreation until new data
     * replaces them.
     */
    private PlacesAdapter mPlacesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPlacesAdapter = new PlacesAdapter(getActivity(), bookmarkController);
        mPlacesAdapter.setOnItemClickListener(MapListPlaceConsumer.create(this));
        mPlacesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only full data-set changes toggle the empty view; finer-grained notifications such
            // as single insertions do not update it.
            @Override
            public void onChanged() {
                int count = mPlacesAdapter.getItemCount();
                mNoContentTextView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setFabColor(mFab, mFabColor);
        mFab.setVisibility(isFabHidden() ? View.GONE : View.VISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );

        bookmarkController.updateBookmarks();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Drawable headerDrawable = getResources().getDrawable(R.drawable.divider_guide_section_header);
        Drawable innerDrawable = getResources().getDrawable(R.drawable.divider_guide_list);
        RecyclerView.ItemDecoration itemDecoration = new TwoWayDividerDecoration(headerDrawable, innerDrawable, 1);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setBackgroundColor(Color.WHITE);

        mRecyclerView.setAdapter(mPlacesAdapter);

        Observable<MapFeature> mapFeatureSource =
                getBaseActivity()
                        .getHoustonProvider()
                        .getApplicationConfig()
                        .map(MapListConfigMapper.create(this));

        Observable<List<Place>> placesSource = mapFeatureSource
                .map(MapListFeatureMapper.create());

        // Pairing each places list with its feature gives onFeatureAndPlacesLoaded the sorting
        // setting together with the places.
        Observable<Pair<List<Place>, MapFeature>> placesAndFeature = Observable.combineLatest(
                placesSource,
                mapFeatureSource,
                MapListFeaturePairCombiner.create()
        );

        addOnDestroyViewSubscription(placesAndFeature
                .subscribe(MapListPairConsumer.create(this),
                        throwable -> timber.log.Timber.w(throwable, "ERROR")));
    }

    /**
     * The same lookup as in the map screen: an unknown id throws IllegalStateException, and a
     * non-map feature fails the cast.
     */
    final MapFeature featureFromConfig(AppStageConfig appStageConfig) {
        MapFeature feature = (MapFeature) appStageConfig.data.getFeatureById(featureId);
        if (feature == null) throw new IllegalStateException("Feature not found");
        return feature;
    }

    static List placesOf(MapFeature mapFeature) {
        return mapFeature.places;
    }

    /**
     * Picks one of three displays. An empty list clears the adapter. A sorting value that is
     * non-empty and not "manual" shows sorted groups. Otherwise the places appear in config order.
     */
    final void onFeatureAndPlacesLoaded(Pair<List<Place>, MapFeature> featurePlacesPair) {
        final List<Place> places = featurePlacesPair.first;
        final MapFeature mapFeature = featurePlacesPair.second;

        if (places.size() == 0) {
            mPlacesAdapter.setItems(Collections.<Place>emptyList());
        } else if (!TextUtils.isEmpty(mapFeature.sorting) &&
                !mapFeature.sorting.equals("manual")) {
            // Observable.from over an in-memory list completes synchronously, so toBlocking
            // finishes on the calling thread, and forEach receives exactly one list with every
            // group already sorted.
            Observable.from(Utils.emptyIfNull(places))
                    .groupBy(MapListPlaceMapper.create(this))
                    .flatMap(MapListSingletonMapper.create())
                    .toSortedList(MapListPairCombiner.create())
                    .toBlocking()
                    .forEach(MapListPlacesConsumer.create(this));
        } else {
            mPlacesAdapter.setItems(places);
        }
    }

    /**
     * Resolves a place's Group through the base activity, so it needs the fragment to be attached.
     */
    final Group groupOfPlace(Place place) {
        return place.getPlaceGroup(getBaseActivity());
    }

    /**
     * toList emits only once the group completes, which happens when the whole input list has been
     * read. The places inside a group keep their input order.
     */
    static Observable placesOfGroup(rx.observables.GroupedObservable<Group, Place> groupPlacesGroup) {
        return groupPlacesGroup.toList().map(MapListPlacesMapper.create(groupPlacesGroup));
    }

    static Pair pairGroupKeyWithPlaces(rx.observables.GroupedObservable<Group, Place> group, List<Place> places) {
        return Pair.create(group.getKey(), places);
    }

    /**
     * Compares only the Group keys, so two groups with equal keys keep whatever order toSortedList
     * leaves them in.
     */
    static Integer compareGroups(Pair<Group, List<Place>> left,
                                 Pair<Group, List<Place>> right) {
        return MapFeature.GROUPS_SORT_FUNC.call(left.first, right.first);
    }

    final void showGroups(List<Pair<Group, List<Place>>> groups) {
        mPlacesAdapter.setPlacesGroups(groups);
    }


    @OnClick(R.id.fab)
    public void onFavoritesClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }

    /**
     * The refresh result is observed on the main thread because its consumer updates the
     * SwipeRefreshLayout.
     */
    @Override
    public void onRefresh() {
        Observable<Boolean> source = getBaseActivity().getHoustonProvider()
                .refresh()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                ;

        source.subscribe(SwipeRefreshingConsumer.create(mSwipeRefreshLayout));
    }

    /**
     * Reports the same analytics arguments as a marker tap on the map screen before opening the
     * place.
     */
    final void onPlaceClick(final Place place) {
        keenHelper.reportObjectDetails(place.featureId, place.type,
                place.id, place.featureId, "feature");

        getBaseActivity().switchContent(PlaceFragment.newInstance(place));
    }

    /**
     * Supplies keenHelper and bookmarkController, which onCreate and onPlaceClick rely on.
     */
    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
