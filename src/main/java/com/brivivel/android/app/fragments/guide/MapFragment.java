/*
 * Shows the places of one map feature as markers on a Google map and opens a place's details when
 * its marker is tapped. onCreate adds the child SupportMapFragment only on a fresh start, and
 * onMapReady pushes each delivered map into a BehaviorSubject. onViewCreated reads the feature's
 * places from the application config through featureFromConfig and placesOf. It combines them with
 * the latest map and hands each map-and-places pair to a consumer built with this fragment and the
 * KeenHelper. onMapAndPlacesReady draws markers and moves the camera for such a pair, and
 * onMarkerClicked matches a tapped marker back to its place.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.Display;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import rx.Observable;

import java.util.List;

public class MapFragment extends BaseAppFragment implements OnMapReadyCallback {

    /**
     * Id of the map feature whose places are shown; featureFromConfig looks up exactly this id in
     * the config.
     */
    String featureId;

    /**
     * Keeps the most recent map and replays it to each new subscriber, so a view created after the
     * map became ready still receives it.
     */
    private rx.subjects.BehaviorSubject<GoogleMap> googleMapSubject = rx.subjects.BehaviorSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the child map fragment itself, so adding one
        // here as well would put a second map into the container.
        if (savedInstanceState == null) {
            SupportMapFragment fragment = new SupportMapFragment();
            fragment.a(this);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_map_root_container, fragment).commit();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An existing child map fragment must be re-registered whenever the view is recreated,
        // because its map is rebuilt and the earlier callback only delivered the previous map.
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_map_root_container);
        if (fragment != null) {
            fragment.a(this);
        }

        Observable<List<Place>> placesSource = getBaseActivity()
                .getHoustonProvider()
                .getApplicationConfig()
                .map(MapConfigMapper.create(this))
                .map(MapFeatureMapper.create());

        final KeenHelper keenHelper = getBaseActivity().getKeenHelper();
        // combineLatest emits nothing until both a map and a places list have arrived, then emits
        // again whenever either one changes, so the markers are rebuilt on every config emission.
        addOnDestroyViewSubscription(Observable
                .combineLatest(
                        googleMapSubject,
                        placesSource,
                        MapMarkerPairCombiner.create()
                ).subscribe(MapKeenConsumer.create(this, keenHelper), new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        timber.log.Timber.w(throwable, "ERROR");
                    }
                }));
    }

    /**
     * Casts the config entry to MapFeature; an unknown id throws IllegalStateException instead of
     * returning null, and an entry of another feature type fails the cast.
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
     * Registers the marker click listener with the current places list, then adds one marker per
     * place and positions the camera from the number of places.
     */
    final void onMapAndPlacesReady(
            final KeenHelper keenHelper,
            Pair<GoogleMap, List<Place>> mapAndPlaces) {

        final GoogleMap map = mapAndPlaces.first;
        final List<Place> places = mapAndPlaces.second;

        map.a(MapMarkerClickListener.create(this, places, keenHelper));

        // The full display size in pixels gives the area the camera fit is computed for.
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Every place extends the bounds, but the bounds are only built when there are at least
        // two places, so an empty list never builds them.
        for (Place place : places) {
            builder.a(new LatLng(place.lat, place.lng));
        }

        // Any exception while adding markers or moving the camera is only logged, and the map
        // keeps whatever markers were added before it.
        try {
            map.a();
            for (Place place : places) {
                final LatLng latLng = new LatLng(place.lat, place.lng);
                map.a(
                        new MarkerOptions()
                                .a(latLng)
                                .a(latLng.toString())
                                .a(BitmapDescriptorFactory.a(place.getGroupIcon(getBaseActivity())))
                );
            }
            FragmentActivity activity = getActivity();
            // dipToPixels needs the activity, so camera moves happen only while the fragment is
            // attached.
            if (activity != null) {
                // Two or more places pass the bounds, the display width, the display height less
                // 80dp, and 100. On a 1080x1920 screen at density 3 that height is 1920 - 240 =
                // 1680.
                if (places.size() > 1) {
                    map.a(CameraUpdateFactory.a(builder.a(), width, height -
                            Utils.dipToPixels(activity, 80), 100));
                } else if (places.size() == 1) {
                    // A single place has no area to fit, so only its position and the value 13 are
                    // passed.
                    map.a(CameraUpdateFactory.a(new LatLng(places.get(0).lat, places.get(0).lng), 13));
                }
            }
        } catch (Exception e) {
            timber.log.Timber.w("ERROR", e);
        }
    }

    /**
     * Returns true once a place is reported and its PlaceFragment is shown, and false when no
     * place's coordinate string equals the marker's value. With duplicate coordinates the first
     * place in the list wins.
     */
    final boolean onMarkerClicked(List<Place> places, KeenHelper keenHelper, Marker marker) {
        // Markers are titled with their coordinates, so a click is matched back to its place
        for (Place place : places) {
            LatLng latLng = new LatLng(place.lat, place.lng);

            if (latLng.toString().equals(marker.a())) {
                // The feature id fills both the first and the fourth argument, and the literal
                // "feature" is the last.
                keenHelper.reportObjectDetails(place.featureId, place.type, place.id, place.featureId, "feature");

                getBaseActivity().switchContent(PlaceFragment.newInstance(place));
                return true;
            }
        }

        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMapSubject.onNext(googleMap);
    }
}
