/*
 * Shows one configured feature's interactive maps as tabbed pages and resolves the item ids those
 * maps ask for into speakers, sponsors, schedule sessions or exhibitors. Once the view exists, the
 * tab bar takes the application colour and each application configuration is switch-mapped into a
 * pair of configuration and personal schedules response. showMaps consumes such a pair: it
 * rebuilds itemsMap and then gives the sorted maps to the pager adapter. itemsMap is the state
 * shared with getItemsById, so lookups reflect the last pair shown, and both subscriptions end
 * when the view is destroyed.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class InteractiveMapFeatureFragment extends BaseAppFragment implements InteractiveMapFragment.ItemsProvider, AppStageInjectable {

    /**
     * Id looked up in the configuration by showMaps, whose result is cast to
     * InteractiveMapFeature.
     */
    String featureId;

    /**
     * Returned as-is by getTitle.
     */
    String title;

    @BindView(R.id.vBusman) ProgressLayout mProgressLayout;
    @BindView(R.id.vMaps) TabLayout mTabLayout;
    @BindView(R.id.vMapsPager) ViewPager mViewPager;

    @Inject
    HoustonProvider houstonProvider;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;

    private InteractiveMapPagerAdapter mPagerAdapter;
    /**
     * Insertion order follows the feature order in the configuration. Ids share one key space
     * across all item types, so a later item with the same id replaces an earlier one.
     */
    private Map<String, Parcelable> itemsMap = new LinkedHashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setupTitle(this);
        // Created in onCreate so it outlives the view. onViewCreated reattaches it to each new
        // pager. The child fragment manager owns the nested map page fragments.
        mPagerAdapter = new InteractiveMapPagerAdapter(getChildFragmentManager(), getString(R.string.no_name));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        addOnDestroyViewSubscription(houstonProvider.getApplicationColor()
        .subscribe(InteractiveMapIntegerConsumer.create(this)));

        // switchMap drops the inner stream of an older configuration, so its personal schedule
        // updates stop producing pairs once a newer configuration arrives.
        addOnDestroyViewSubscription(getBaseActivity().getHoustonProvider().getApplicationConfig()
                .switchMap(InteractiveMapConfigMapper.create(this))
                .subscribe(InteractiveMapPairConsumer.create(this))
        );
    }

    @SuppressWarnings("unused") // To be used in lambdas
    final void setTabBackground(Integer integer) {
        mTabLayout.setBackgroundColor(integer);
    }

    /**
     * exists emits a single Boolean, true as soon as any feature matches and false after all
     * features are checked without a match.
     */
    final Observable featuresObservable(AppStageConfig applicationConfig) {
        return Observable.from(applicationConfig.data.features)
                .exists(InteractiveMapFeatureMapper.create())
                // personal schedules are loaded only when a personalized schedule feature is present
                .flatMap(InteractiveMapConfigBooleanMapper.create(this, applicationConfig));
    }

    /**
     * For example, a ScheduleFeature that is not personalized gives false, and so does a
     * SpeakersFeature.
     */
    static Boolean isPersonalizedSchedule(Feature feature) {
        return feature instanceof ScheduleFeature && ((ScheduleFeature) feature).isPersonalized();
    }

    /**
     * When true, every dataset update becomes a new pair, so showMaps may run many times. When
     * false, exactly one pair with a null response is emitted, and fillItemsMap then skips
     * personalized schedules.
     */
    final Observable loadPersonalSchedules(AppStageConfig applicationConfig, Boolean hasPersonalFeature) {
        if (hasPersonalFeature) {
            return personalSchedulesDataset.getUpdates()
                    .map(InteractiveMapSchedulesMapper.create(applicationConfig));
        } else {
            return Observable.just(Pair.create(applicationConfig, (PersonalSchedulesResponse) null));
        }
    }

    /**
     * Builds the same configuration and response pair shape that showMaps unpacks.
     */
    static Pair pairWithResponse(AppStageConfig applicationConfig, PersonalSchedulesResponse response) {
        return Pair.create(applicationConfig, response);
    }

    /**
     * The pair is raw, so both halves are cast back. The first half must be the configuration and
     * the second the response or null.
     */
    final void showMaps(Pair pair) {
        AppStageConfig applicationConfig = (AppStageConfig) pair.first;
        PersonalSchedulesResponse personalSchedulesResponse = (PersonalSchedulesResponse) pair.second;

        // Items are filled before the maps check, so lookups still work while the error state is
        // shown.
        fillItemsMap(applicationConfig, personalSchedulesResponse);

        InteractiveMapFeature feature = (InteractiveMapFeature) applicationConfig.data.getFeatureById(featureId);
        // On a null or empty list the adapter keeps whatever maps it had before.
        if(feature.maps == null || feature.maps.isEmpty()) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
            return;
        }

        // Sorts the feature's own list in place, so the configuration object is changed too.
        Collections.sort(feature.maps, new DataUtils.PriorityComparator());
        mPagerAdapter.setMaps(feature.maps);
        // Called again so the tabs are rebuilt from the adapter's new page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void fillItemsMap(AppStageConfig configuration, PersonalSchedulesResponse personalSchedulesResponse) {
        // Cleared first so items from an earlier configuration or response do not linger.
        itemsMap.clear();
        for(Feature feature : configuration.data.features) {
            if(feature instanceof SpeakersFeature) {
                for(Speaker speaker : ((SpeakersFeature) feature).getItems()) {
                    itemsMap.put(speaker.id, speaker);
                }
            } else if(feature instanceof SponsorsFeature) {
                for(Sponsor sponsor : ((SponsorsFeature) feature).getItems()) {
                    itemsMap.put(sponsor.id, sponsor);
                }
            } else if(feature instanceof ScheduleFeature) {
                boolean isPersonalized = ((ScheduleFeature) feature).isPersonalized();
                // A personalized schedule contributes nothing unless the response has an entry
                // under this feature's id.
                if(isPersonalized && (personalSchedulesResponse == null || !personalSchedulesResponse.containsKey(feature.id))) {
                    continue;
                }
                // For example, if the response maps this feature to the ids a and b, only sessions
                // a and b are added. A non-personalized schedule adds every bookmarkable session.
                // emptyIfNull covers a null value stored under the key.
                List<String> personalScheduleItems = !isPersonalized
                        ? Collections.<String>emptyList()
                        : Utils.emptyIfNull(personalSchedulesResponse.get(feature.id));
                // Only bookmarkable sessions are indexed, not every schedule item.
                for(Session session : ((ScheduleFeature) feature).getBookmarkableItems()) {
                    if(!isPersonalized || personalScheduleItems.contains(session.id)) {
                        itemsMap.put(session.id, session);
                    }
                }
            } else if(feature instanceof ExhibitorsFeature) {
                for(Exhibitor exhibitor : ((ExhibitorsFeature) feature).getItems()) {
                    itemsMap.put(exhibitor.id, exhibitor);
                }
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public List<Parcelable> getItemsById(List<String> ids) {
        List<Parcelable> result;
        // Fast paths for zero or one id; like the multi-id path, an id not in itemsMap is dropped.
        if(ids.size() == 0) {
            result = Collections.emptyList();
        } else if(ids.size() == 1) {
            result = itemsMap.containsKey(ids.get(0)) ? Collections.singletonList(itemsMap.get(ids.get(0))) : Collections.emptyList();
        } else {
            // Walking itemsMap makes the result follow itemsMap order, and the set removes
            // repeats. For example, ids b, a, b with itemsMap holding a then b gives a, b.
            Set<String> stringIdSet = new HashSet<>(ids);
            result = new ArrayList<>(ids.size());
            for(Map.Entry<String, Parcelable> entry : itemsMap.entrySet()) {
                if(stringIdSet.contains(entry.getKey())) {
                    result.add(entry.getValue());
                }
            }
        }
        return result;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Turns the current map list into page fragments and tab titles. It has no pages until setMaps
     * is called.
     */
    private static class InteractiveMapPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private List<InteractiveMap> maps;
        private final String emptyTitle;

        public InteractiveMapPagerAdapter(FragmentManager fm, String emptyTitle) {
            super(fm);
            this.emptyTitle = emptyTitle;
        }

        /**
         * Keeps the list reference, which is the same sorted list held by the feature.
         */
        public void setMaps(List<InteractiveMap> maps) {
            this.maps = maps;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            InteractiveMap interactiveMap = maps.get(position);
            // A fresh page fragment is built from the map at this position.
            return new InteractiveMapFragmentBuilder(interactiveMap).build();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = maps.get(position).title;
            // A null or empty map title shows the no-name string passed in at construction.
            return TextUtils.isEmpty(title) ? emptyTitle : title;
        }

        @Override
        public int getCount() {
            // Returns zero before setMaps, so the pager can be attached before any configuration
            // arrives.
            return maps == null ? 0 : maps.size();
        }
    }
}
