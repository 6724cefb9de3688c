/*
 * Shows one page of up to nine dashboard features in a grid, starting at the index passed to
 * newInstance. showFeatures sorts the config's features by priority, appends a ticket-buying entry
 * when the config sells tickets, then takes the slice that starts at that index. onItemClick opens
 * the chosen feature as a ticket page, an external browser page or an in-app fragment. Unlike the
 * list and paged dashboards, no features are filtered out here, so start indexes count every
 * sorted feature plus the ticket entry.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FeaturesGridAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardGridFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String PARAM_START_FROM = "GuideDashboardGridFragment.PARAM_START_FROM";
    @Inject HoustonProvider houstonProvider;
    @Inject KeenHelper keenHelper;
    @Inject AppMetadataHelper metadataHelper;

    @BindView(R.id.guide_dashboard_grid_view)
    GridView mGridView;

    /**
     * The start index is stored in the arguments bundle, so it survives the framework recreating
     * the fragment.
     */
    public static GuideDashboardGridFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(PARAM_START_FROM, position);

        GuideDashboardGridFragment guideDashboardGridFragment = new GuideDashboardGridFragment();
        guideDashboardGridFragment.setArguments(args);

        return guideDashboardGridFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard_grid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addSubscription(houstonProvider.getApplicationConfig()
                .subscribe(this::showFeatures));
    }

    void showFeatures(AppStageConfig appStageConfig) {
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance
        // starts at the first feature.
        final int startFrom = getArguments().getInt(PARAM_START_FROM);
        // Copying keeps the sort from reordering the config's own list.
        List<Feature> features = new ArrayList<>(appStageConfig.data.features);
        Collections.sort(features, new DataUtils.PriorityComparator());

        ArrayList<Feature> dynamicFeatures = new ArrayList<>(features.size() +1);
        dynamicFeatures.addAll(features);

        // add hardcoded buy tickets feature if needed
        AppConfigDetails appConfigDetails = (AppConfigDetails) appStageConfig.data;
        Boolean sellTickets = Utils.nullSafe(
            () -> loadGridItems(appConfigDetails),
            false
        );
        if (sellTickets) {
            dynamicFeatures.add(new BuyTicketsFeature(appConfigDetails.ticketing.eventId, getActivity()));
        }

        // getting subList of features
        List<Feature> pageFeatures = dynamicFeatures.subList(
                startFrom,
                Math.min(dynamicFeatures.size(), startFrom + 9)
        );

        FeaturesGridAdapter adapter = new FeaturesGridAdapter(getBaseActivity());
        adapter.swap(pageFeatures);
        mGridView.setAdapter(adapter);
    }

    /**
     * Whether the config sells tickets; a null along the ticketing path throws, which the caller's
     * Utils.nullSafe turns into false.
     */
    static Boolean loadGridItems(AppConfigDetails appConfigDetails) {
        return appConfigDetails.ticketing.settingsSellTickets;
    }

    @OnItemClick(R.id.guide_dashboard_grid_view)
    public void onItemClick(int position) {
        // The item comes from this grid's adapter, so the position refers to this page's slice and
        // not to the full feature list.
        Feature selectedFeature = (Feature) mGridView.getAdapter().getItem(position);

        // if feature is 'buy tickets' - open a web page
        if (selectedFeature instanceof BuyTicketsFeature) {
            // Ticket entries leave the fragment flow entirely and open a page for their event id.
            Utils.openEventbriteBuyTicketsPage(getActivity(),
                    ((BuyTicketsFeature)selectedFeature).mEventbriteEventId);

            return;
        }

        // Any exception thrown while opening a feature is caught and shown in an alert; the
        // empty-string concatenation turns a null message into the text "null".
        try {
            // if feature is an external webview, open it in the browser
            if (selectedFeature instanceof WebViewFeature &&
                    ((WebViewFeature) selectedFeature).webview.openExternal) {
                String webViewUrl = ((WebViewFeature) selectedFeature).webview.url;
                IntentUtils.openBrowser(getActivity(), webViewUrl);
                return;
            }

            // otherwise open fragment
            BaseFragment fragment = LeftMenuFragment.getFeatureFragment(metadataHelper, keenHelper,
                    selectedFeature, getBaseActivity());

            // The flag is written into the fragment's own arguments bundle and set back before the
            // switch, so the opened fragment can tell that it came from the guide.
            Bundle arguments = fragment.getArguments();
            arguments.putBoolean("BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE", true);
            fragment.setArguments(arguments);

            getBaseActivity().switchContent(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
        }
    }
    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // Fills houstonProvider, keenHelper and metadataHelper, all of which are needed once
        // onViewCreated subscribes and items are clicked.
        appStageComponent.inject(this);
    }
}
