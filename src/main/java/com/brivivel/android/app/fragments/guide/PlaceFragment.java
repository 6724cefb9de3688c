/*
 * Shows one place: a map with a marker at its coordinates, its name and address, and a floating
 * action menu with bookmark, notes and navigation actions. onViewCreated puts a new
 * SupportMapFragment into the layout and passes this fragment to it as the OnMapReadyCallback.
 * onMapReady draws the marker and moves the camera, then subscribes to the application config, but
 * only if a place is already set. When the config arrives, onPlaceConfigLoaded looks up the place
 * with the same id among the map features and binds the labels, pin and action buttons to it. The
 * navigation button opens a geo intent and falls back to a navigation intent.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class PlaceFragment extends BaseAppFragment implements AppStageInjectable,
        OnMapReadyCallback {

    /**
     * Must be non-null when the map becomes ready, or no config lookup happens and the labels stay
     * unbound. It is replaced by the matching place from the config.
     */
    Place place;

    @BindView(R.id.name_text_view)
    TextView mNameTextView;
    @BindView(R.id.address_text_view)
    TextView mAddressTextView;
    @BindView(R.id.fam)
    FloatingActionMenu mActionsFam;
    @BindView(R.id.menu_bookmarks)
    FloatingActionButton mBookmarksButton;
    @BindView(R.id.menu_navigation)
    FloatingActionButton mNavigationButton;
    @BindView(R.id.map_pin)
    ImageView mMapPin;
    @BindDrawable(R.drawable.ic_direction)
    Drawable mDirection;
    /**
     * Tint for the navigation icon, bound to R.color.primary.
     */
    @BindColor(R.color.primary)
    int mSecondaryColor;
    @BindView(R.id.bookmarks_button)
    ImageView bookmarksButton;

    /**
     * Dereferenced in onPlaceConfigLoaded, so it must be set before the config arrives.
     */
    GuideActionFabController actionFabController;

    public static PlaceFragment newInstance(Place place) {
        return new PlaceFragmentBuilder(place).build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_place;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps place across configuration changes, while the views and map
        // fragment are rebuilt in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bookmarking is offered through the floating action menu instead, so this separate button
        // is hidden.
        bookmarksButton.setVisibility(View.GONE);

        // Each new view gets a fresh map fragment, and the replace transaction below swaps it into
        // the container.
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.a(PlaceFragment.this);

        // The drawable is wrapped first so that setTint works through DrawableCompat, and the
        // field keeps the wrapped copy for the navigation button.
        mDirection = DrawableCompat.wrap(mDirection);
        DrawableCompat.setTint(mDirection, mSecondaryColor);

        /* Inject the map fragment */
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_map_root_container, mapFragment)
                .commit();
    }

    /**
     * Tries a geo intent with the coordinates and address. Any exception, such as no app able to
     * handle it, falls back to a navigation intent by address. If that also fails, an alert is
     * shown.
     */
    private void onMoveToClick() {
        try {
            startActivity(IntentUtils.getGeoIntent(place.lat, place.lng, place.address));
        } catch (Exception e) {
            timber.log.Timber.e(e, "ERROR");
            try {
                startActivity(IntentUtils.getGoogleNavigationIntent(place.address));
            } catch (Exception e2) {
                timber.log.Timber.e(e2, "ERROR");
                Utils.showAlert(getActivity(), "Can't find app to launch navigation");
            }
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // move map only if place exist
        if (place != null) {
            LatLng coordinates = new LatLng(place.lat, place.lng);
            MarkerOptions markerOptions = new MarkerOptions()
                    .a(coordinates)
                    .a(BitmapDescriptorFactory.a(place.getGroupIcon(getBaseActivity())));
            googleMap.a(markerOptions);
            googleMap.a(CameraUpdateFactory.a(coordinates, 18));
            googleMap.b().a(true);
            // The id is captured now because onPlaceConfigLoaded may replace place with another
            // object.
            String placeId = place.id;
            addSubscription(getBaseActivity().getHoustonProvider().getApplicationConfig()
                    .subscribe(PlaceMapReadyCallback.create(this, placeId)));
        }
    }

    final void onPlaceConfigLoaded(String placeId, AppStageConfig config) {
        // The labeled break leaves both loops at the first match. If two map features list the id
        // "p1", the first one's place wins. If no feature matches, place keeps its earlier value.
        features:
        for (MapFeature mapFeature : config.data.getFeaturesByClass(MapFeature.class)) {
            for (Place place : mapFeature.places) {
                // Calling equals on placeId lets entries with a null id be skipped without
                // throwing.
                if (placeId.equals(place.id)) {
                    this.place = place;
                    break features;
                }
            }
        }

        actionFabController.bindBookmarkAndNotesButton(place, mActionsFam, getBaseActivity());

        mNavigationButton.setImageDrawable(mDirection);
        // The navigation button copies the bookmark button's colors so that the two actions look
        // alike.
        mNavigationButton.setColorNormal(mBookmarksButton.getColorNormal());
        mNavigationButton.setColorPressed(mBookmarksButton.getColorPressed());
        mNavigationButton.setColorRipple(mBookmarksButton.getColorRipple());

        mNavigationButton.setOnClickListener(PlaceClickListener.create(this));

        Utils.setValueOrHide(place.name, mNameTextView);
        Utils.setValueOrHide(place.address, mAddressTextView);
        mMapPin.setImageResource(place.getGroupIcon(getBaseActivity()));
    }


    // place click listener
    final void onNavigationClick(View view) {
        onMoveToClick();
        // The menu is closed after the launch attempt, whether or not an app was found.
        mActionsFam.close(true);
    }

    @Override
    public String getTitle(Context context) {
        // Gives an empty title until a place is set.
        return place == null ? "" : place.name;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
