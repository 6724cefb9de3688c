/*
 * Lists every dashboard feature in a ListView below a header, inside a GuideActivity host.
 * onViewCreated subscribes twice to the application config. showHeader styles the header or hides
 * it. buildFeatureList turns the config into a priority-sorted list without personalized
 * schedules, adding a ticket entry when tickets are sold, and showFeatures passes that list to a
 * new adapter. featureClick sends a tapped feature to a ticket page, an external browser or an
 * in-app fragment, and marks the fragment case as launched from the guide.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.FeaturesGuideListAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HeaderView;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardListFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject KeenHelper keenHelper;
    @Inject AppMetadataHelper metadataHelper;
    @Inject HoustonProvider houstonProvider;

    @BindView(R.id.guide_dashboard_list_view)
    ListView mListView;
    @BindView(R.id.guide_dashboard_header)
    HeaderView mHeaderView;

    public static GuideDashboardListFragment newInstance() {
        return new GuideDashboardListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header and the list subscribe separately, so a header failure handled in showHeader
        // does not affect building the list.
        addSubscription(houstonProvider.getApplicationConfig()
                .subscribe(this::showHeader)
        );

        addSubscription(houstonProvider.getApplicationConfig()
            .map(this::buildFeatureList)
            .subscribe(this::showFeatures)
        );
    }

    @SuppressWarnings("unused")
    void showHeader(AppStageConfig appStageConfig) {
        // On any exception the header is set to GONE, so the list takes its space; the paged
        // dashboard shows a placeholder in the same case.
        try {
            AppConfigDetails appConfigDetails = (AppConfigDetails) appStageConfig.data;
            mHeaderView.setApperence(appConfigDetails.appearance);
            mHeaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mHeaderView.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unused")
    ArrayList buildFeatureList(AppStageConfig appStageConfig) {
        List<Feature> features;

        // Copying keeps the sort from reordering the config's own list; a null list becomes an
        // empty one.
        if (appStageConfig.data.features != null)
            features = new ArrayList<>(appStageConfig.data.features);
        else
            features = new ArrayList<>();

        Collections.sort(features, new DataUtils.PriorityComparator());

        // The extra slot of capacity leaves room for the ticket entry appended below.
        ArrayList<Feature> dynamicFeatures = new ArrayList<>(features.size() + 1);
        for (Feature feature : features) {
            // Personalized schedules are skipped; for example, a sorted [A, personal schedule, B]
            // lists only A and B.
            if ((feature instanceof ScheduleFeature) && ((ScheduleFeature)feature).isPersonalized()) {
                continue;
            }
            dynamicFeatures.add(feature);
        }

        // add hardcoded buy tickets feature if needed
        AppConfigDetails appConfigDetails = (AppConfigDetails) appStageConfig.data;
        Boolean sellTickets = Utils.nullSafe(
            () -> _lambda$null$1(appConfigDetails),
            false
        );
        // When the flag is true, the ticket entry goes after every sorted feature, so it is always
        // the last row.
        if (sellTickets) {
            dynamicFeatures.add(new BuyTicketsFeature(appConfigDetails.ticketing.eventId, getActivity()));
        }
        // The list is returned under the raw ArrayList type that map passes on to showFeatures.
        return (ArrayList<Feature>) dynamicFeatures;
    }

    /**
     * Whether the config sells tickets; a null along the ticketing path throws, which the caller's
     * Utils.nullSafe turns into false.
     */
    static Boolean _lambda$null$1(AppConfigDetails appConfigDetails) {
        return appConfigDetails.ticketing.settingsSellTickets;
    }

    void showFeatures(ArrayList<Feature> dynamicFeatures) {
        // Each config emission builds a new adapter, which replaces the one the list view had
        // before.
        FeaturesGuideListAdapter adapter = new FeaturesGuideListAdapter(getBaseActivity());
        adapter.swap(dynamicFeatures);
        mListView.setAdapter(adapter);
    }

    @OnItemClick(R.id.guide_dashboard_list_view)
    protected void featureClick(int position) {
        // The item comes from the list's adapter, so the position lines up with the built list,
        // including the trailing ticket entry.
        Feature selectedFeature = (Feature) mListView.getAdapter().getItem(position);

        // if feature is 'buy tickets' - open a web page
        if (selectedFeature instanceof BuyTicketsFeature) {
            // Ticket entries leave the fragment flow entirely and open a page for their event id.
            Utils.openEventbriteBuyTicketsPage(getActivity(),
                    ((BuyTicketsFeature)selectedFeature).mEventbriteEventId);

            return;
        }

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

            // The flag is written into the new fragment's arguments bundle and set back before the
            // switch, so the fragment knows that it was opened from the guide.
            Bundle arguments = fragment.getArguments();
            arguments.putBoolean("BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE", true);
            fragment.setArguments(arguments);

            getBaseActivity().switchContent(fragment);
        } catch (Exception e) {
            // Any exception while opening a feature is shown in an alert; the empty-string
            // concatenation turns a null message into the text "null".
            e.printStackTrace();
            Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
        }
    }

    @Override
    public GuideActivity getBaseActivity() {
        // Narrows the return type; in any host other than a GuideActivity the cast throws a
        // ClassCastException.
        return (GuideActivity)super.getBaseActivity();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // Fills keenHelper, metadataHelper and houstonProvider, which onViewCreated and
        // featureClick rely on.
        appStageComponent.inject(this);
    }
}
