/*
 * Shows the people list by turning attendee lists from the reactive data facade into visible,
 * non-banned attendees. These are combined with hub settings and the stored sort choice, then
 * drawn through an AttendeeAdapter with a sticky section header and a fast scroller. Shared
 * preferences hold the sort ordinal and the flag for the rating hint banner, and writing either
 * key feeds back into the view's Rx pipelines. The sort dialog, the reset of disallowed sortings
 * and the banner's close button all work by editing those preferences. onCreate must run before
 * onViewCreated, because it builds the adapter and the attendee update stream that the view
 * pipelines consume, and swipe-to-refresh re-requests attendees, badge tags, hub settings and
 * leaderboard data.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.SingleChoiceTextViewAdapter;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.adapters.scrollviewprovider.CustomScrollerViewProvider;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.InformLayout;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.RatingDialog;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.github.clans.fab.FloatingActionButton;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttendeeFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Preference key holding the chosen AttendeeSorting as its ordinal; it is read with default 0,
     * so the first sorting applies until the user picks one.
     */
    private static final String SELECTED_ATTENDEE_FILTER = "selected_attendee_filter";
    /**
     * Preference key for whether the rating hint banner may show; it is read with default true and
     * written false once the user closes the banner or opens the points dialog.
     */
    private static final String SHOW_RATING_INFORM_VIEW = "show_rating_inform_view";

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.attendee_empty_container)
    View mEmtpyContainer;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    @BindView(R.id.fastscroll)
    FastScroller mFastScroller;

    @BindView(R.id.no_profiles_text_view)
    TextView mNoProfilesTextView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.ratings_inform_layout)
    InformLayout howToGetPointsView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindColor(R.color.appearance_primary_dark)
    int mSecondaryColor;

    @BindView(R.id.sign_up_container)
    LinearLayout mSignUpContainer;

    @BindView(R.id.no_profiles_sign_up_text_view)
    TextView mBeTheFirstAttendeeTextview;

    @BindView(R.id.sticky_header_layout)
    StickyHeaderLayout mStickyHeaderLayout;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject FlowUtils flowUtils;
    @Inject ReactiveDataFacade reactiveDataFacade;

    @Inject BookmarkController bookmarkController;
    @Inject BadgeTagsReactiveDataset badgeTagsDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject LeaderboardReactiveDataset leaderboardDataset;
    @Inject SharedPreferences sharedPreferences;

    /**
     * Created in onCreate and kept across view recreation; onViewCreated attaches it to each new
     * RecyclerView.
     */
    private AttendeeAdapter mAttendeeAdapter;

    /**
     * Shared with the fast scroller; updateAttendeeList hides its bubble while the list is sorted
     * by rating.
     */
    private CustomScrollerViewProvider scrollViewProvider = new CustomScrollerViewProvider();

    /**
     * Stream of full attendee lists from the data facade, obtained in onCreate and consumed in
     * onViewCreated.
     */
    private Observable<List<Attendee>> mAttendeeAllUpdates;
    /**
     * Current sorting ordinal stream, rebuilt in each onViewCreated; showSortByDialog reads it, so
     * the sort menu item depends on the view having been created.
     */
    private Observable<Integer> selectedAttendeeFilter;

    /**
     * The dialog last shown by showSortDialog; onSortingSelected reads its adapter and dismisses
     * it.
     */
    private MaterialDialog sortByDialog;

    public static AttendeeFragment newInstance() {
        return new AttendeeFragment();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        // Requests a refresh of the attendee list as soon as the fragment is created, before any
        // view exists.
        reactiveDataFacade.updateAttendeeAll();

        // Tapping a row opens that attendee's profile by id.
        mAttendeeAdapter.setOnItemClickListener(this::openAttendeeProfile);

        mAttendeeAllUpdates = reactiveDataFacade.getAttendeeAllUpdates();

        getBaseActivity().setupTitle(this);
        setHasOptionsMenu(true);
    }

    void openAttendeeProfile(Attendee attendee) {
        getBaseActivity().switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setFabColor(mFab, mSecondaryColor);
        mFastScroller.setHandleColor(mSecondaryColor);
        mFastScroller.setBubbleColor(mSecondaryColor);
        // Keeps the spinner until the first notification of the attendee pipeline reaches
        // showContent.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(
                new TwoWayDividerDecoration(
                        getResources().getDrawable(R.drawable.divider_guide_section_header),
                        getResources().getDrawable(R.drawable.divider_attendee_list),
                        1
                )
        );
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAttendeeAdapter);
        // The sticky container receives an inflated section header view, which doTheStickyThing
        // updates as the list scrolls.
        ViewGroup header = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        header.addView(LayoutInflater.from(getContext()).inflate(R.layout.guide_section_header, null, false));
        mFastScroller.setRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll delta so the sticky header tracks the adapter section at
                // the top of the list.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mAttendeeAdapter);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
        mFastScroller.setViewProvider(scrollViewProvider);

        howToGetPointsView.setText(getString(R.string.see_how_to_earn_points));
        // Closing the banner only clears its preference flag; the visibility pipeline built at the
        // end of this method then hides it.
        howToGetPointsView.setOnCloseListener(this::hideRatingInformView);

        // Each attendee list becomes a stream of its entries, dropping those without a badge name
        // or marked banned.
        final Observable<Observable<Attendee>> visibleAttendees = mAttendeeAllUpdates
                .map(AttendeeFragment::toAttendeeObservable);
        // publish shares one upstream subscription with filterAttendees, which for every new list
        // decides between a null marker and the collected visible attendees.
        final Observable<List<Attendee>> filteredAttendees = visibleAttendees
                .publish(publishedAttendees -> filterAttendees(visibleAttendees, publishedAttendees));

        // startWith injects the key itself so the currently stored ordinal is emitted at once, not
        // only after the next preference change; each emitted key is then read back as an int.
        selectedAttendeeFilter = RxUtils.getSharedPrefUpdateObservable(sharedPreferences, SELECTED_ATTENDEE_FILTER)
                .startWith(SELECTED_ATTENDEE_FILTER)
                .map(this::getSelectedFilter);

        // Whenever the list, hub settings or sorting changes, the latest three are bundled,
        // precreated profiles are filtered by settings, and the result is drawn on the main
        // thread. doOnEach ends the progress state on every notification, so an error or
        // completion also replaces the spinner.
        addOnDestroyViewSubscription(
                Observable.combineLatest(
                        filteredAttendees,
                        hubSettingsDataset.getUpdates(),
                        selectedAttendeeFilter,
                        Triple::new
                ).flatMap(AttendeeFragment::withPrecreatedFilter)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::showContent)
                        .subscribe(this::updateAttendeeList)
        );

        // Leaderboard ratings reach the adapter independently of the list pipeline.
        addOnDestroyViewSubscription(leaderboardDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setAttendeesRating));

        // Offsets the refresh spinner by 64dp, converted to pixels for the device density.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue, R.color.appearance_green,
                R.color.appearance_yellow, R.color.appearance_red);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshAttendees);

        final Observable<Boolean> showRatingInformView = RxUtils.getSharedPrefUpdateObservable(sharedPreferences, SHOW_RATING_INFORM_VIEW)
                .startWith(SHOW_RATING_INFORM_VIEW)
                .map(this::getShowRatingInformFlag);

        // The banner shows only when every condition in isRatingInformVisible holds, and it is
        // re-evaluated whenever settings, the sorting or the flag change.
        addOnDestroyViewSubscription(Observable.combineLatest(hubSettingsDataset.getUpdates(), selectedAttendeeFilter, showRatingInformView, AttendeeFragment::isRatingInformVisible)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::setHowToGetPointsVisibility)

        );
    }

    void hideRatingInformView() {
        // Writing false is what hides the banner: the flag stream emits it and
        // setHowToGetPointsVisibility sets GONE.
        sharedPreferences.edit().putBoolean(SHOW_RATING_INFORM_VIEW, false).apply();
    }

    static Observable<Attendee> toAttendeeObservable(List<Attendee> list) {
        return Observable.from(list).filter(AttendeeFragment::isAttendeeVisible);
    }

    /**
     * An attendee is listed only with a non-empty badge name and when not banned;
     * TextUtils.isEmpty treats a null name as empty too.
     */
    static Boolean isAttendeeVisible(Attendee attendee) {
        return !TextUtils.isEmpty(attendee.badge.attrs.name) && !attendee.isBanned();
    }

    static Observable<List<Attendee>> filterAttendees(Observable<Observable<Attendee>> visibleAttendees,
                                                      Observable<Observable<Attendee>> publishedAttendees) {
        // switchMap drops the work for an older list as soon as a newer one arrives, so only the
        // latest list decides what is emitted.
        return publishedAttendees.switchMap(attendees -> selectAttendees(visibleAttendees, attendees));
    }

    // Emits null when no attendee is visible, so the "no people" state is shown.
    static Observable<List<Attendee>> selectAttendees(Observable<Observable<Attendee>> visibleAttendees,
                                                      Observable<Attendee> attendees) {
        // Blocks until the per-list stream completes to learn whether any attendee passed the
        // visibility filter; Observable.from over a list followed by filter completes
        // synchronously.
        if (attendees.isEmpty().toBlocking().last()) {
            return Observable.just((List<Attendee>) null);
        } else {
            // When at least one attendee is visible, this subscribes to visibleAttendees again and
            // collects each inner stream into a list, always switching to the newest one.
            return visibleAttendees.switchMap(Observable::toList);
        }
    }

    Integer getSelectedFilter(String filterKey) {
        // Default 0 selects the first AttendeeSorting value when nothing is stored.
        return sharedPreferences.getInt(filterKey, 0);
    }

    /**
     * A null list, the no-visible-attendee marker, passes through untouched so updateAttendeeList
     * can show the sign-up state. Otherwise the list is filtered and repacked with the same
     * settings and sorting. A list whose attendees are all filtered out becomes empty rather than
     * null, which later selects the no-search-result state.
     */
    static Observable<Triple<List<Attendee>, HubSettings, Integer>> withPrecreatedFilter(Triple<List<Attendee>, HubSettings, Integer> attendeeHubSettingsTriple) {
        if (attendeeHubSettingsTriple.first == null) {
            return Observable.just(attendeeHubSettingsTriple);
        }

        return Observable.from(attendeeHubSettingsTriple.first)
                .filter(attendee -> isAttendeeShown(attendeeHubSettingsTriple, attendee))
                .toList()
                .flatMap(filteredList -> combineWithList(attendeeHubSettingsTriple, filteredList));
    }

    /**
     * Settings that allow precreated profiles keep everyone; otherwise an attendee stays only if
     * isPrecreatedShowable is true. Example: with showPrecreatedProfiles false and three
     * attendees, one of them not showable, two remain.
     */
    static Boolean isAttendeeShown(Triple<List<Attendee>, HubSettings, Integer> attendeeHubSettingsTriple, Attendee attendee) {
        return attendeeHubSettingsTriple.second.showPrecreatedProfiles
                || attendee.isPrecreatedShowable();
    }

    static Observable<Triple<List<Attendee>, HubSettings, Integer>> combineWithList(Triple<List<Attendee>, HubSettings, Integer> attendeeHubSettingsTriple, List<Attendee> filteredList){
        return Observable.just(new Triple<>(filteredList, attendeeHubSettingsTriple.second, attendeeHubSettingsTriple.third));
    }

    void showContent(Notification notification) {
        // The notification itself is ignored; any event ends the progress state.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void updateAttendeeList(Triple<List<Attendee>, HubSettings, Integer> attendeeHubSettingsTriple) {
        // Chooses among three states. Null means nobody is visible, which shows the sign-up
        // prompt, divider and no-people text. Empty means everyone was filtered away, which shows
        // the no-search-result text with the sign-up part hidden. Anything else shows the sorted
        // list.
        Timber.d("attendeeHubSettingsTriple = %s", attendeeHubSettingsTriple);

        final List<Attendee> attendees = attendeeHubSettingsTriple.first;
        final HubSettings hubSettings = attendeeHubSettingsTriple.second;
        final int sortingFilterId = attendeeHubSettingsTriple.third;

        if (attendees == null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmtpyContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mSignUpContainer.setVisibility(View.VISIBLE);
            mNoProfilesTextView.setText(R.string.no_people);
            mBeTheFirstAttendeeTextview.setVisibility(View.VISIBLE);
        } else if (attendees.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmtpyContainer.setVisibility(View.VISIBLE);
            mSignUpContainer.setVisibility(View.INVISIBLE);
            mDivider.setVisibility(View.INVISIBLE);
            mNoProfilesTextView.setText(R.string.no_search_result);
            mBeTheFirstAttendeeTextview.setVisibility(View.GONE);
        } else {
            // The stored value is an ordinal; one outside the enum's range throws
            // ArrayIndexOutOfBoundsException here.
            AttendeeSorting sorting = AttendeeSorting.values()[sortingFilterId];

            // A sorting the hub disallows (rating without a leaderboard, company when company is
            // hidden) is not drawn. NAME is stored instead, and the list is only redrawn when that
            // preference change comes back through the sorting stream.
            if ((sorting == AttendeeSorting.RATING && !hubSettings.showLeaderboard)
                    || (sorting == AttendeeSorting.COMPANY && hubSettings.hideProfileCompany)) {
                sharedPreferences.edit().putInt(SELECTED_ATTENDEE_FILTER, AttendeeSorting.NAME.ordinal()).apply();
            } else {
                mAttendeeAdapter.setSorting(sorting);
                mAttendeeAdapter.showLeaderboard(hubSettings.showLeaderboard);
                mAttendeeAdapter.setItems(attendees);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mStickyHeaderLayout.setVisibility(sorting == AttendeeSorting.RATING ? View.GONE : View.VISIBLE);
                mEmtpyContainer.setVisibility(View.GONE);
                scrollViewProvider.setBubbleVisibility(sorting != AttendeeSorting.RATING);
            }
        }
    }

    void setAttendeesRating(List attendeeRatings) {
        // The raw list from the leaderboard dataset is handed to the adapter as is.
        mAttendeeAdapter.setAttendiesRating(attendeeRatings);
    }

    void refreshAttendees() {
        // Badge tag and hub settings updates live until the fragment is destroyed, the attendee
        // and leaderboard updates only until the view is; only the attendee update controls the
        // refresh spinner.
        addOnDestroySubscription(badgeTagsDataset.update().subscribe(RxUtils.nop()));
        addOnDestroySubscription(hubSettingsDataset.update().subscribe(RxUtils.nop()));
        // materialize turns a value, an error or completion into a notification, and first takes a
        // single one, so stopRefreshing runs exactly once even when the update fails.
        addOnDestroyViewSubscription(
                reactiveDataFacade.updateAttendeeAll()
                        .observeOn(AndroidSchedulers.mainThread())
                        .materialize()
                        .first()
                        .subscribe(this::stopRefreshing)
        );
        addOnDestroyViewSubscription(leaderboardDataset.update().subscribe(RxUtils.nop()));
    }

    void stopRefreshing(Notification notification) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    Boolean getShowRatingInformFlag(String flagKey) {
        // Default true makes the banner eligible until the flag is first written.
        return sharedPreferences.getBoolean(flagKey, true);
    }

    static Boolean isRatingInformVisible(HubSettings settings, Integer filterSortingId, Boolean showRatingInformInView) {
        // Example: leaderboard on, rating sorting, flag true and non-empty weights give true; if
        // any one fails, such as empty weights, the banner is hidden.
        AttendeeSorting sorting = AttendeeSorting.values()[filterSortingId];

        return settings.showLeaderboard
                && sorting == AttendeeSorting.RATING
                && showRatingInformInView
                && ! settings.areLeaderboardWeightsEmpty();
    }

    void setHowToGetPointsVisibility(Boolean needVisibility) {
        howToGetPointsView.setVisibility(needVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads bookmarks and rebinds every row on each resume, so the rows reflect the
        // controller's current bookmark state.
        bookmarkController.updateBookmarks();
        mAttendeeAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.people);
    }

    @OnClick(R.id.sign_up)
    public void onSignUpClick() {
        // Resolves login or profile completion to a fragment and opens it as if from the left
        // menu; the subscription ends with the view.
        addOnDestroyViewSubscription(
                flowUtils.loginOrCompleteProfileFragment()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::switchToFragment)
        );
    }

    void switchToFragment(BaseAppFragment fragment) {
        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
    }

    @OnClick(R.id.attendee_favorites)
    public void onFavoritesClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), "attendee"));
    }

    @OnClick(R.id.get_points_layout)
    public void onHowToGetPointsViewClick() {
        // Opening the dialog also retires the banner for good by clearing its flag.
        sharedPreferences.edit().putBoolean(SHOW_RATING_INFORM_VIEW, false).apply();
        showHowToGetPointsDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.sort_search_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter and sort items are consumed here; any other item falls back to the
        // superclass.
        boolean handled = true;

        if (item.getItemId() == R.id.menu_filter) {
            getBaseActivity().switchContent(new AttendeeFilteredListFragmentBuilder().build());
        } else if (item.getItemId() == R.id.sort_by) {
            showSortByDialog();
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void showSortByDialog() {
        // first takes the current hub settings and sorting once, so the dialog is built from a
        // snapshot; this subscription is not tied to the view's lifetime.
        Observable.combineLatest(hubSettingsDataset.getUpdates(), selectedAttendeeFilter, Pair::new)
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSortDialog);
    }

    void showSortDialog(Pair<HubSettings, Integer> settingsIntegerPair) {
        final HubSettings settings = settingsIntegerPair.first;
        final int listItemsCount = AttendeeSorting.values().length;

        AttendeeSorting selectedSorting = AttendeeSorting.values()[settingsIntegerPair.second];
        // The last sorting value is never offered in the dialog.
        AttendeeSorting[] sortings = Arrays.copyOfRange(AttendeeSorting.values(), 0, listItemsCount - 1);

        // A mutable copy is needed because options the hub disables are removed from it.
        List<AttendeeSorting> items = new ArrayList<>(Arrays.asList(sortings));
        if (!settings.showLeaderboard) {
            items.remove(AttendeeSorting.RATING);
        }
        if (settings.hideProfileCompany) {
            items.remove(AttendeeSorting.COMPANY);
        }

        // Removals shift positions, so dialog positions differ from ordinals; for example, with
        // RATING removed every later option moves up one place. If the stored sorting is not in
        // the list, indexOf gives -1.
        int selectedIndex = items.indexOf(selectedSorting);
        sortByDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.sort_by)
                .items(R.array.attendee_sort_by_array)
                .adapter(new SingleChoiceTextViewAdapter<>(items, this::onSortingSelected, this::getSortingTitle, selectedIndex), null)
                .show();
    }

    /**
     * Maps the dialog position back through the adapter's items rather than treating it as an
     * ordinal, because disabled options were removed. Storing the ordinal then drives the list
     * pipeline to redraw in the new order.
     */
    void onSortingSelected(int position) {
        @SuppressWarnings("unchecked") SingleChoiceTextViewAdapter<AttendeeSorting> adapter = (SingleChoiceTextViewAdapter<AttendeeSorting>) sortByDialog.getListView().getAdapter();
        AttendeeSorting sorting = adapter.getItem(position);
        mAttendeeAdapter.setSorting(sorting);
        sharedPreferences.edit().putInt(SELECTED_ATTENDEE_FILTER, sorting.ordinal()).apply();
        sortByDialog.dismiss();
    }

    String getSortingTitle(AttendeeSorting sorting) {
        return getString(sorting.stringResId);
    }

    private void showHowToGetPointsDialog() {
        // Takes only the current hub settings and shows the leaderboard rules from them on the
        // main thread.
        hubSettingsDataset.getUpdates()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRatingDialog);
    }

    void showRatingDialog(HubSettings settings) {
        new RatingDialog(getActivity(), settings.leaderboard).show();
    }
}
