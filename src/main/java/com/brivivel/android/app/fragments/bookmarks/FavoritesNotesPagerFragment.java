/*
 * Shows the bookmarks screen for one event. It has two tabs, favorites and notes, in a ViewPager,
 * and a sliding panel that lists feature groups with their bookmark counts. onCreate injects
 * dependencies and builds the group adapter. onViewCreated wires the pager, the tab tint and an Rx
 * pipeline: briefcase entries for the event, then the event's bookmarkable features, then
 * per-feature counts plus an "all" total, then a sorted list handed to the adapter. Picking a
 * group sets the label and pushes it through a BehaviorSubject exposed by
 * getFeatureBriefcaseGroup, while the nested pager adapter creates tab views lazily and binds each
 * page's count to its tab.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@FragmentWithArgs
public class FavoritesNotesPagerFragment extends SearchableFragment
        implements FavoritesHost {

    /**
     * Sort order for the groups in the panel: a group's index in this list is its sort key, so the
     * fake attendee group leads and news comes last among known features.
     */
    private static final List<Class<? extends Feature>> featureOrder =
            Arrays.asList(FakeAttnedeeFeature.class,
                    ScheduleFeature.class,
                    SpeakersFeature.class,
                    SponsorsFeature.class,
                    StaffFeature.class,
                    CompaniesFeature.class,
                    ExhibitorsFeature.class,
                    AboutFeature.class,
                    MapFeature.class,
                    NewsFeature.class);

    // order of top most items in the list
    private static final Func2<FeatureBriefcaseGroup,
            FeatureBriefcaseGroup, Integer> compareFunction =
                                            Utils.compareFuncBy(FavoritesNotesPagerFragment::_lambda$static$0);

    /**
     * Gives the sort key for a group. A listed class gets its index, so a ScheduleFeature group
     * gets 1. An unlisted class gets Integer.MAX_VALUE and sorts last. The exception is a group
     * whose featureId is "all", which keeps -1 and so sorts ahead of index 0.
     */
    static Integer _lambda$static$0(FeatureBriefcaseGroup group) {
        int index = featureOrder.indexOf(group.featureClazz);
        // unknown features go last, the "all" group goes first
        return index == -1 && !"all".equals(group.featureId) ? Integer.MAX_VALUE : index;
    }

    @Inject
    HoustonProvider houstonProvider;
    @Inject
    ReactiveDataFacade dataFacade;
    @Inject
    BriefcaseHelper briefcaseHelper;
    @Inject
    AppMetadataHelper appMetadataHelper;
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;
    /**
     * The qualified event id that briefcase entries are filtered against; it is injected, unlike
     * the eventId2 argument used to build the component and the pages.
     */
    @Inject
    @BriefcaseEventId
    String eventId;
    @Inject
    Context context;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sliding_up_panel_layout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.feature_name)
    TextView mFeatureName;
    @BindView(R.id.feature_selector)
    View mFeatureSelector;
    @BindView(R.id.selector_icon)
    ImageView mSelectorIcon;

    /**
     * appId and eventId2 pick the injected component in onCreate and are handed to both pager
     * pages.
     */
    @Arg
    String appId;
    @Arg
    String eventId2;
    /**
     * Optional group to preselect; it is applied only when the fragment is not being restored, so
     * a saved selection wins.
     */
    @Arg(required = false)
    String featureId;

    private Animation mRotateUp;
    private Animation mRotateDown;
    private FeatureBriefcaseAdapter mFeatureBriefcaseAdapter;
    /**
     * Replays the last selected group to each new subscriber, so anything subscribing through
     * getFeatureBriefcaseGroup after a selection still receives the current group at once.
     */
    private rx.subjects.BehaviorSubject<FeatureBriefcaseGroup> mBriefcaseGroupSubject =
            rx.subjects.BehaviorSubject.create();

    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        return new FavoritesNotesPagerFragmentBuilder(appId, eventId).build();
    }

    /**
     * Takes appId and eventId from the hosting activity and adds the group to open first.
     */
    public static FavoritesNotesPagerFragment newInstance(BaseAppActivity activity,
                                                          String featureId) {
        return new FavoritesNotesPagerFragmentBuilder(activity.appId, activity.eventId)
                .featureId(featureId)
                .build();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites_notes_pager;
    }

    @Override
    public Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup() {
        return mBriefcaseGroupSubject.asObservable();
    }

    /**
     * Injection runs first because the animations below read the injected context and every later
     * step relies on injected fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId2).inject(this);

        mRotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        mRotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);

        mFeatureBriefcaseAdapter = new FeatureBriefcaseAdapter(getBaseActivity());
        // A click only arrives while the panel is open, so the toggle closes it and rotates the
        // arrow back before the group is published.
        mFeatureBriefcaseAdapter.setBookmarksClickListener(group -> {
            selectorToggle();
            setSelectedItem(group);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar);
        mToolbar.setTitle("");

        // The progress state stays until onFeatureGroupsLoaded receives the first group list.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        addOnDestroyViewSubscription(
                houstonProvider.getApplicationColor()
                        .subscribe(this::applyToolbarColor));

        FavoritesPagerAdapter adapter = new FavoritesPagerAdapter(getChildFragmentManager(),
                mTabLayout, appId, eventId2);

        mViewPager.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // Tabs are added lazily in FavoritesPagerAdapter.instantiateItem, so a page can be
        // selected before its tab exists; the guard forwards the selection only to existing tabs.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override
            public void onPageSelected(int position) {
                if (position < mTabLayout.getTabCount()) {
                    super.onPageSelected(position);
                }
            }
        });

        // With touch off, the panel moves only through selectorToggle, hideSelector and
        // onBackPressed.
        mSlidingUpPanelLayout.setTouchEnabled(false);

        // The adapter is created in onCreate and survives view recreation, so it is attached only
        // when this RecyclerView does not already hold it.
        if (mRecyclerView.getAdapter() != mFeatureBriefcaseAdapter) {
            mRecyclerView.setAdapter(mFeatureBriefcaseAdapter);
        }

        // Expanding search closes the group panel.
        addOnDestroyViewSubscription(
                mSearchExpandObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::_lambda$onViewCreated$3));

        // switchMap drops any group build still running when a newer briefcase list arrives, so
        // only the latest bookmarks are counted.
        Observable<List<FeatureBriefcaseGroup>> featureGroups =
                getBriefcaseIds(briefcaseHelper)
                        .switchMap(this::buildFeatureBriefcaseGroups);

        // The selector stays disabled until the first group list arrives; onFeatureGroupsLoaded
        // enables it.
        mFeatureSelector.setEnabled(false);
        mFeatureSelector.setOnClickListener(this::onSelectorClicked);

        // savedInstanceState is captured here so that each later emission can tell a restored
        // fragment from a fresh one.
        addOnDestroyViewSubscription(
                featureGroups.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(groups -> onFeatureGroupsLoaded(savedInstanceState, groups))
        );
    }

    final void _lambda$onViewCreated$3(Void event) {
        hideSelector();
    }

    final void applyToolbarColor(Integer color) {
        mTabLayout.setBackgroundColor(color);
        mToolbar.setBackgroundColor(color);
    }

    final void onSelectorClicked(View view) {
        selectorToggle();
    }

    /**
     * Runs on every emission of the group pipeline, not just the first. When the fragment was not
     * restored, it reapplies the featureId preset each time before publishing whatever group the
     * adapter reports as selected.
     */
    final void onFeatureGroupsLoaded(Bundle savedInstanceState, List<FeatureBriefcaseGroup> groups) {
        mFeatureSelector.setEnabled(true);
        mFeatureBriefcaseAdapter.setItemGroups(groups);
        // if we're rotating, then adapter restores selection
        if (savedInstanceState == null && !TextUtils.isEmpty(featureId)) {
            mFeatureBriefcaseAdapter.setSelectedFeature(featureId);
        }
        setSelectedItem(mFeatureBriefcaseAdapter.getSelectedFeatureGroup());
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        Timber.d("Feature groups are %s", groups.toString());
    }

    private void setSelectedItem(FeatureBriefcaseGroup li) {
        mFeatureName.setText(li.featureName);
        mBriefcaseGroupSubject.onNext(li);
    }

    /**
     * Cancels the opposite rotation before starting the other, so the arrow does not end up in a
     * stale position when toggled quickly.
     */
    private void selectorToggle() {
        if (!isSelectorHidden()) {
            hideSelector();
            mRotateUp.cancel();
            mSelectorIcon.startAnimation(mRotateDown);
        } else {
            showSelector();
            mRotateDown.cancel();
            mSelectorIcon.startAnimation(mRotateUp);
        }
    }

    /**
     * Each emission of the helper's full briefcase list becomes one filtered list.
     */
    private Observable<List<FeatureItemBriefcase>> getBriefcaseIds(BriefcaseHelper helper) {
        return helper.getBriefcaseObservable()
                .flatMap(this::_lambda$getBriefcaseIds$7);
    }

    /**
     * ofType drops briefcase kinds other than feature items, and toList emits exactly one list per
     * input, an empty one when nothing matches.
     */
    final Observable<List<FeatureItemBriefcase>> _lambda$getBriefcaseIds$7(List<Briefcase> list) {
        return Observable.from(list)
                .ofType(FeatureItemBriefcase.class)
                // only visible items of the current event
                .filter(this::_lambda$null$6)
                .toList();
    }

    final Boolean _lambda$null$6(FeatureItemBriefcase briefcase) {
        return !briefcase.isBriefcaseHidden() && briefcase.getEvent().equals(eventId);
    }

    /**
     * New feature configurations also pass through switchMap, so a config change cancels counting
     * against the previous feature set.
     */
    final Observable<List<FeatureBriefcaseGroup>> buildFeatureBriefcaseGroups(final List<FeatureItemBriefcase> briefcases) {
        final Observable<Observable<BookmarkableFeature>> observableFeatures =
                getEventFeatures(houstonProvider, dataFacade);
        
        final Observable<List<FeatureBriefcaseGroup>> groups = observableFeatures.switchMap(
                features -> combineFeatureGroups(briefcases, features));
        
        Timber.d("returning obs");
        return groups;
    }

    /**
     * For each bookmarkable feature, builds the set of its item ids and counts the briefcase
     * entries whose id is in the set. It then emits an "all" total ahead of the per-feature groups
     * and sorts them. For a personalised schedule, the set holds only the personal ids that are
     * also current items of that feature.
     */
    final Observable<List<FeatureBriefcaseGroup>> combineFeatureGroups(final List<FeatureItemBriefcase> briefcases, Observable<BookmarkableFeature> features) {
        Observable<FeatureBriefcaseGroup> featureBriefcaseGroupObservable = features
                // for all bookmarkable features
                .flatMap(bookmarkableFeature -> {

                    final Feature feature = (Feature) bookmarkableFeature;
                    boolean isPersonalized = (feature instanceof ScheduleFeature  // personal schedules
                            && ((ScheduleFeature) feature).isPersonalized());

                    // either all the ids or personalised ids
                    final Observable<Set<String>> idsObs = !isPersonalized ?
                            getFeatureItemsId(bookmarkableFeature) :
                            personalSchedulesDataset.getUpdates().first()
                            .flatMap(resp -> {
                                // intersecting current items with bookmarked personal items
                                List<String> personalIds = (resp != null) ?
                                                            Utils.emptyIfNull(resp.get(feature.id))
                                                            : Collections.<String>emptyList();
                                return getFeatureItemsId(bookmarkableFeature)
                                        .map(
                                                bookmarkableIds -> intersectIds(personalIds, bookmarkableIds));
                            });

                    // returns the items briefcase which is in bookmarked ids
                    return idsObs.flatMap(
                            ids -> Observable.from(briefcases)
                                    .filter(
                                            item -> isSelectedItem(isPersonalized, ids, item)) // the fact that the item is selected
                                    .count()               // counting items in the feature
                                    .map(count -> toFeatureGroup(feature,
                                            bookmarkableFeature, count))); // and constructing the model out of it
                })
                .filter(RxUtils.notNull);

        // Sums the counts of the non-null groups. Counts 3 and 2 give an "all" group of 5. With no
        // groups, the seed 0 is still emitted, so an "all" group with count 0 always appears.
        final Observable<FeatureBriefcaseGroup> accumulate
                = featureBriefcaseGroupObservable
                .reduce(0, (memo, li) -> {
            return (int) memo + li.count;
        }).map(
                (r) -> {
                    return FeatureBriefcaseGroup.all(context, (int) r);
                });

        // the total group followed by the groups of each feature
        final Observable<FeatureBriefcaseGroup> totalSum = Observable.concat(accumulate,
                featureBriefcaseGroupObservable);

        // Emits one sorted list only after both the total and every feature group have completed.
        return totalSum.toSortedList(compareFunction);
    }

    /**
     * Keeps the personal ids that the feature still offers, collapsing duplicates. Personal [a, b,
     * x] against {a, b, c} gives {a, b}.
     */
    static Set<String> intersectIds(List<String> personalIds, Set<String> allIds) {
        Set<String> intersection = new HashSet<>(personalIds.size());
        for (String id : personalIds) {
            if (allIds.contains(id)) {
                intersection.add(id);
            }
        }
        return intersection;
    }

    /**
     * In personal mode, schedule briefcase entries never count; every other entry counts exactly
     * when its item id is in the current set.
     */
    static Boolean isSelectedItem(boolean isScheduleItem,
                                  Set<String> currentIds,
                                  FeatureItemBriefcase item) {
        if (isScheduleItem && (item instanceof ScheduleBriefcase)) {
            // schedule items are not counted in personal mode
            return false;
        } else
            return currentIds.contains(item.getItemId());
    }

    /**
     * A zero count yields null instead of a group, and the notNull filter after the flatMap
     * removes it, so features with no bookmarks are not listed.
     */
    static FeatureBriefcaseGroup toFeatureGroup(Feature feature, BookmarkableFeature bookmarkableFeature, Integer count) {
        return count != 0 ?
                new FeatureBriefcaseGroup(count, feature.id,
                        feature.name, bookmarkableFeature.getClass(), feature.icon) : null;
    }

    /**
     * A null item list is treated as empty. The ids are collected into one Set, which the callers
     * test for membership.
     */
    private Observable<Set<String>> getFeatureItemsId(BookmarkableFeature bookmarkableFeature) {
        return Observable
                .from(Utils.emptyIfNull(bookmarkableFeature.getBookmarkableItems()))
                .map(IdentifiableIdExtractor.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    /**
     * Pairs the first attendee update, wrapped as a fake attendee feature, with every saved config
     * emission. Each pair becomes an Observable that emits the attendee feature first and then the
     * config features, filtered to bookmarkable ones. The attendee feature is therefore fixed
     * after its first update, while config changes keep flowing.
     */
    private Observable<Observable<BookmarkableFeature>> getEventFeatures(HoustonProvider houstonProvider,
                                          ReactiveDataFacade facade) {
        return Observable.combineLatest(
                // Bookmarks + attendee
                facade.getAttendeeAllUpdates().first()
                    .map(
                        attendee -> new FakeAttnedeeFeature(attendee, context)),
                houstonProvider.getSavedConfigObservable()
                    .map(
                        appStage -> Observable.from(appStage.data.features)),
                        (memo, features) -> Observable.concat(Observable.just((FakeAttnedeeFeature) memo),
                            (Observable<Feature>) features)
                            .ofType(BookmarkableFeature.class)
        ).onErrorReturn(throwable -> {
            Timber.e(throwable, "error, while combining bookmarked features");
            return Observable.empty();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drops the toolbar navigation icon whenever isFabHidden reports true.
        if (isFabHidden()) {
            mToolbar.setNavigationIcon(null);
        }
    }

    /**
     * Returns true when the back press is consumed. An open panel is closed first; otherwise a
     * GuideActivity host is sent to its start fragment, and any other host handles back itself.
     */
    @Override
    public boolean onBackPressed() {
        if (!isSelectorHidden()) {
            selectorToggle();
            return true;
        } else if (getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) getBaseActivity()).onStartFragmentClick();
            return true;
        }

        return false;
    }

    /**
     * A null panel, before binding or after the view is gone, counts as hidden, so back presses
     * then skip the panel.
     */
    private boolean isSelectorHidden() {
        return mSlidingUpPanelLayout == null || mSlidingUpPanelLayout.getPanelState()
                == SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    private void showSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void hideSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    /**
     * Backs the two pages and adds their tabs on demand. The TabLayout is held weakly, so the
     * adapter does not keep a destroyed view alive, and count subscriptions are kept per page
     * position so destroyItem can end them.
     */
    static class FavoritesPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        private String appId;
        private String eventId;
        private final WeakReference<TabLayout> tabLayoutRef;

        SparseArray<Subscription> countSubscriptions = new SparseArray<>();

        public FavoritesPagerAdapter(FragmentManager fm, TabLayout tabLayout, String appId, String eventId) {
            super(fm);
            this.appId = appId;
            this.eventId = eventId;
            tabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
           // Position 0 is favorites and any other position is notes; getCount limits it to 0 and
           // 1.
           if (position == 0) {
                return FavoritesFragment.newFavoritesFragment(appId, eventId);
            } else {
                return NotesFragment.newInstance(appId, eventId);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object result = super.instantiateItem(container, position);
            // The cast requires both page fragments to implement CountableContainer.
            CountableContainer countable = (CountableContainer) result;

            TabViewHolder tabViewHolder = getTabViewHolder(position);
            // Without a TabLayout there is no tab to update, so no count subscription is made for
            // this position.
            if (tabViewHolder != null) {
                tabViewHolder.tabTitle.setText(countable.getTitle(container.getContext()));
                Subscription subscription = countable.getCountsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> setTabCount(tabViewHolder, count));
                countSubscriptions.put(position, subscription);
            }

            return result;
        }

        static void setTabCount(TabViewHolder tab, Integer count) {
            tab.tabCount.setText(String.valueOf(count));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // A position with no stored subscription falls back to an empty one, so unsubscribing
            // it does nothing.
            countSubscriptions.get(position, rx.subscriptions.Subscriptions.empty()).unsubscribe();
        }

        /**
         * Adds tabs with the count layout until the index exists and caches a holder in each tab's
         * tag. For index 1 with no tabs, the loop adds tabs 0 and 1 before returning the holder
         * for tab 1.
         */
        private TabViewHolder getTabViewHolder(int index) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout == null) {
                return null;
            }

            while (tabLayout.getTabCount() <= index) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabLayout.addTab(tab, tabLayout.getTabCount());
                tab.setCustomView(R.layout.tab_briefcase_count);
            }

            TabLayout.Tab tab = tabLayout.getTabAt(index);
            TabViewHolder holder = (TabViewHolder) tab.getTag();
            if (holder == null) {
                holder = new TabViewHolder(tab.getCustomView());
                tab.setTag(holder);
            }

            return holder;
        }

        /**
         * Wraps a tab's custom view and binds its title and count text views.
         */
        static class TabViewHolder {

            View itemView;

            @BindView(R.id.tab_title)
            TextView tabTitle;

            @BindView(R.id.tab_count)
            TextView tabCount;

            TabViewHolder(View itemView) {
                this.itemView = itemView;
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * This fragment opens in modal mode and hides the system toolbar because it supplies its own
     * toolbar in onViewCreated.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

}
