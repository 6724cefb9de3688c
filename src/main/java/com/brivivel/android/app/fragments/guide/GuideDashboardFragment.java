/*
 * Builds the guide's paged dashboard from the application config. onViewCreated subscribes twice
 * to houstonProvider.getApplicationConfig. One subscription styles the header through
 * onApplicationConfigLoaded. The other turns the config into a feature list with buildFeatureList
 * and passes it to showDashboardPages, which sets up the ViewPager and the page indicator.
 * buildFeatureList sorts features by priority, drops personalized schedules and may append a
 * ticket-buying entry at the end.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.adapters.pager.PagerDashboardAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.BuyTicketsFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.HeaderView;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuideDashboardFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject HoustonProvider houstonProvider;

    @BindView(R.id.guide_dashboard_header)
    HeaderView mHeaderView;
    @BindView(R.id.guide_dashboard_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.guide_dashboard_indicator)
    CirclePageIndicator mCirclePageIndicator;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_dashboard;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two subscriptions are independent: the header and the pages each react to config
        // emissions on their own.
        addSubscription(houstonProvider.getApplicationConfig()
            .subscribe(data -> onApplicationConfigLoaded(data))
        );

        addSubscription(houstonProvider.getApplicationConfig()
            .map(data -> buildFeatureList(data))
            .subscribe(dynamicFeatures -> showDashboardPages(dynamicFeatures))
        );

    }

    @SuppressWarnings("unused")
    void onApplicationConfigLoaded(AppStageConfig appStageConfig) {
        // Any exception, such as a ClassCastException when data is another config type or anything
        // thrown by setApperence, falls back to the header placeholder.
        try {
            AppConfigDetails appConfigDetails = (AppConfigDetails) appStageConfig.data;
            mHeaderView.setApperence(appConfigDetails.appearance);
            mHeaderView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            mHeaderView.showPlaceholder();
        }
    }

    @SuppressWarnings("unused")
    ArrayList buildFeatureList(AppStageConfig appStageConfig) {
        List<Feature> features;

        // Copying keeps the sort below from reordering the config's own list; a null list becomes
        // an empty one.
        if (appStageConfig.data.features != null)
            features = new ArrayList<>(appStageConfig.data.features);
        else
            features = new ArrayList<>();

        Collections.sort(features, new DataUtils.PriorityComparator());

        // The extra slot of capacity leaves room for the ticket entry appended below.
        ArrayList<Feature> dynamicFeatures = new ArrayList<>(features.size() + 1);
        for (Feature feature : features) {
            // Personalized schedules are left out of the dashboard; for example, a sorted [A,
            // personal schedule, B] becomes [A, B].
            if ((feature instanceof ScheduleFeature) && ((ScheduleFeature)feature).isPersonalized()) {
                continue;
            }
            dynamicFeatures.add(feature);
        }

        // add hardcoded buy tickets feature if needed
        AppConfigDetails appConfigDetails = (AppConfigDetails) appStageConfig.data;
        Boolean sellTickets = Utils.nullSafe(
            () -> loadDashboardItems(appConfigDetails),
            false
        );
        // When the flag is true, the ticket entry is added after every sorted feature, so it
        // always shows last.
        if (sellTickets) {
            dynamicFeatures.add(new BuyTicketsFeature(appConfigDetails.ticketing.eventId, getActivity()));
        }
        return dynamicFeatures;
    }

    /**
     * Whether the config sells tickets; a null along the ticketing path throws, which the caller's
     * Utils.nullSafe turns into false.
     */
    static Boolean loadDashboardItems(AppConfigDetails appConfigDetails) {
        return appConfigDetails.ticketing.settingsSellTickets;
    }

    @SuppressWarnings("unused")
    void showDashboardPages(ArrayList dynamicFeatures) {
        final PagerDashboardAdapter adapter =
                new PagerDashboardAdapter(getChildFragmentManager(), dynamicFeatures);
        mViewPager.setAdapter(adapter);

        // With a single page the indicator is hidden; with more pages it is attached to the pager
        // and styled.
        if (mViewPager.getAdapter().getCount() == 1) {
            mCirclePageIndicator.setVisibility(View.GONE);
        } else {
            mCirclePageIndicator.setVisibility(View.VISIBLE);

            mCirclePageIndicator.setViewPager(mViewPager);
            // Dot size scales with screen density; on a density-2 screen the radius is 3 * 2 = 6
            // pixels.
            final float density = getResources().getDisplayMetrics().density;
            // A color of 0 makes the background fully transparent; the fill and page colors set
            // the current and other dots.
            mCirclePageIndicator.setBackgroundColor(0);
            mCirclePageIndicator.setRadius(3 * density);
            mCirclePageIndicator.setFillColor(0xFF8C8C8C);
            mCirclePageIndicator.setPageColor(0xFFCCCCCC);
            mCirclePageIndicator.setStrokeWidth(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, and it depends on the cast in getBaseActivity, so the host
        // must be a GuideActivity with a support action bar.
        getBaseActivity().getSupportActionBar().setHomeButtonEnabled(false);
    }

    @Override
    public GuideActivity getBaseActivity() {
        // Narrows the return type for callers; in any host other than a GuideActivity the cast
        // throws a ClassCastException.
        return (GuideActivity) super.getBaseActivity();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
