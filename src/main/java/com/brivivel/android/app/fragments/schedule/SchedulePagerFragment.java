/*
 * Shows one schedule feature as tabbed day pages. When the view is created, each config is mapped
 * to this feature, its days are gathered and sorted, and showDays fills DaysPagerAdapter on the
 * main thread and picks the start page; a missing feature or a stream error switches the layout to
 * its error state. Each page change stores the selected day id in SharedPreferences under a key
 * per feature, which showDays reads back on the next load.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragmentBuilder;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A schedule feature: one page per day, each a DayFragment. The pager opens on today's day when the
 * schedule has one, otherwise on the day last looked at. The menu searches all sessions and opens
 * the user's saved sessions.
 */
public class SchedulePagerFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Key prefix; the feature id is appended, so with featureId "agenda" the key is
     * "SchedulePagerFragment.selectedDay.agenda" and each schedule keeps its own last day.
     */
    private static final String PREF_SELECTED_DAY = "SchedulePagerFragment.selectedDay.";

    String featureId;
    String featureName;

    SharedPreferences preferences;
    HoustonProvider houstonProvider;
    /**
     * Set by SchedulePagerFragment_MembersInjector; must be set before onCreate, which already
     * uses personalSchedulesDataset.
     */
    PersonalSchedulesDataset personalSchedulesDataset;

    @BindView(R.id.vBusman) ProgressLayout mProgressLayout;
    @BindView(R.id.vMaps) TabLayout mTabLayout;
    @BindView(R.id.vMapsPager) ViewPager mViewPager;

    /**
     * Created once in onCreate and kept across view recreations, so a new view is attached to the
     * same adapter and its days.
     */
    private DaysPagerAdapter mPagerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.pager;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called with the search and my-schedule items.
        setHasOptionsMenu(true);
        // The pages are children of this fragment, so they go with it.
        mPagerAdapter = new DaysPagerAdapter(getChildFragmentManager(), featureId);
        // Personal schedules are loaded once, so the day pages can filter by them.
        addOnDestroySubscription(personalSchedulesDataset.update()
                .subscribe(response -> timber.log.Timber.d("personal schedules loaded"),
                        error -> timber.log.Timber.e(error, "personal schedules load error")));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Shows progress until showDays or onDaysError replaces it.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        addOnDestroyViewSubscription(houstonProvider.getApplicationColor()
                .subscribe(mTabLayout::setBackgroundColor));

        // findFeature throws when the feature is absent, which ends this stream in onDaysError;
        // switchMap drops the previous config's day stream when a new config arrives, and
        // observeOn moves showDays to the main thread because it touches views.
        addOnDestroyViewSubscription(houstonProvider.getApplicationConfig()
                .map(this::findFeature)
                .switchMap(SchedulePagerFragment::sortedDays)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDays, this::onDaysError));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The adapter already holds the days here, since it has no pages before setDays;
                // apply writes in the background.
                preferences.edit()
                        .putString(PREF_SELECTED_DAY + featureId, mPagerAdapter.getDay(position).id)
                        .apply();
            }
        });
    }

    final ScheduleFeature findFeature(AppStageConfig config) {
        ScheduleFeature feature = (ScheduleFeature) config.data.getFeatureById(featureId);
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }

    /**
     * The feature's days, collected into one list and sorted by date.
     */
    static Observable<List<Day>> sortedDays(ScheduleFeature feature) {
        // A fresh list per call, so each config's days are gathered separately rather than added
        // to a previous list.
        final ArrayList<Day> days = new ArrayList<>();
        // lastOrDefault(days) makes a feature with no days still emit the empty list, so the pager
        // shows zero pages instead of staying in progress.
        return Observable.from(Utils.emptyIfNull(feature.days))
                .map(DayCollector.forDays(days))
                .lastOrDefault(days)
                .map(SchedulePagerFragment::asDayList);
    }

    /**
     * Unchecked cast of the last collected value; it must be a List of Day.
     */
    static List<Day> asDayList(Object days) {
        return (List<Day>) days;
    }

    /**
     * Appends and re-sorts the whole list by date, so it is sorted after every call; a day dated
     * between two existing ones lands between them. Returns the same list.
     */
    static ArrayList addSortedDay(ArrayList days, Day day) {
        days.add(day);
        Collections.sort(days, ScheduleFeature.DAY_DATE_SORT_COMPARATOR);
        return days;
    }

    final void showDays(List<Day> days) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        mPagerAdapter.setDays(days);
        // With a single day there is nothing to switch between.
        mTabLayout.setVisibility(days.size() > 1 ? View.VISIBLE : View.GONE);

        // The first day dated today wins and stops the loop; until then the first day with the
        // stored id is kept. If the second day is today, selected is 1 even when the stored id is
        // on the first; with no today match and the stored id on the third day, it is 2.
        int selected = -1;
        final LocalDate today = LocalDate.now();
        final String lastDayId = preferences.getString(PREF_SELECTED_DAY + featureId, null);
        for (int i = 0; i < days.size(); i++) {
            Day day = days.get(i);
            if (today.equals(day.date)) {
                selected = i;
                break;
            }
            if (selected == -1 && day.id != null && day.id.equals(lastDayId)) {
                selected = i;
            }
        }
        // -1 means no match and 0 is left as is; false jumps to the page without the scroll
        // animation.
        if (selected > 0) {
            mViewPager.setCurrentItem(selected, false);
        }
    }

    final void onDaysError(Throwable error) {
        timber.log.Timber.e(error, "can not show schedule %s", featureId);
        mProgressLayout.switchState(ProgressLayout.State.ERROR);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.schedule_pager, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items replace this screen through the activity with a fragment for the same
        // feature; returning true marks the item as handled.
        switch (item.getItemId()) {
            case R.id.menu_search:
                getBaseActivity().switchContent(new ScheduleFilteredListFragmentBuilder(featureId).build());
                return true;
            case R.id.menu_my_schedule:
                getBaseActivity().switchContent(MyScheduleFragment.newInstance(featureId));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getTitle(Context context) {
        return featureName;
    }

    /**
     * Stateful pager adapter: one DayFragment per day, built from the day id, the feature id and
     * the position.
     */
    private static class DaysPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
        /**
         * Abbreviated weekday, abbreviated month and day of month, with names in the default
         * locale.
         */
        private static final DateTimeFormatter TITLE_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d");

        private final String featureId;
        /**
         * Starts empty so getCount is 0 and no pages are built before showDays.
         */
        private List<Day> days = Collections.emptyList();

        DaysPagerAdapter(FragmentManager fm, String featureId) {
            super(fm);
            this.featureId = featureId;
        }

        void setDays(List<Day> days) {
            this.days = days;
            notifyDataSetChanged();
        }

        Day getDay(int position) {
            return days.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return new DayFragmentBuilder(days.get(position).id, featureId, position).build();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            LocalDate date = days.get(position).date;
            // A day without a date gets an empty tab title.
            return date == null ? "" : TITLE_FORMAT.format(date);
        }

        @Override
        public int getCount() {
            return days.size();
        }
    }
}
