/*
 * Shows a searchable, filterable list of attendees, either for browsing profiles or, in selector
 * mode, for picking one attendee to return to the calling activity. getFeatureMetadataObservable
 * combines the latest attendee list, hub settings and visible badge tags into one Triple. The base
 * class turns each Triple into items through getItemsObservable, which drops unlistable attendees
 * and sorts the rest by name. getFilters works out the filter options from the attendees currently
 * listed: the visible badge tags they carry and the enabled social networks they use. The
 * builder's injectArguments fills filterData, isSelector and myBadgeId from the arguments bundle,
 * and injectMembers supplies the other dependencies.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public class AttendeeFilteredListFragment extends BaseFilteredListFragment<AttendeeFilterData, Attendee, Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>>> implements AppStageInjectable {

    /**
     * Starts empty and is replaced when the arguments carry a "filterData" value. The base
     * onCreate seeds filterSubject with this same object, so clearing filters empties it in place.
     */
    AttendeeFilterData filterData = new AttendeeFilterData();

    /**
     * When true, a tap returns the attendee as an activity result, and the close icon replaces the
     * navigation icon. When false, a tap opens the profile.
     */
    boolean isSelector = false;

    ReactiveDataFacade reactiveDataFacade;
    BookmarkController bookmarkController;
    BadgeTagsReactiveDataset badgeTagsDataset;
    HubSettingsReactiveDataset hubSettingsDataset;
    KeenHelper keenHelper;

    /**
     * The attendee whose badge id equals this value is left out of the list; null or empty leaves
     * everyone in.
     */
    String myBadgeId;

    private AttendeeAdapter mAttendeeAdapter;

    public AttendeeFilteredListFragment() {

    }

    /**
     * Preselects a single badge tag filter. isSelector and myBadgeId stay unset, so their field
     * defaults apply.
     */
    public static AttendeeFilteredListFragment newInstance(String tagId){
        AttendeeFilterData filterData = new AttendeeFilterData();
        filterData.tagIds.add(tagId);
        return new AttendeeFilteredListFragmentBuilder()
                .filterData(filterData)
                .build();
    }

    protected AttendeeFilterData getAttendeeFilterData(){
        return filterData;
    }

    @Override
    protected AttendeeFilterData getFilterData() {
        return getAttendeeFilterData();
    }

    @Override
    protected Observable<Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>>> getFeatureMetadataObservable() {
        // combineLatest emits nothing until each of the three sources has emitted once, then emits
        // again on every update from any of them.
        return Observable.combineLatest(
                reactiveDataFacade.getAttendeeAllUpdates(),
                hubSettingsDataset.getUpdates(),
                badgeTagsDataset.getUpdates()
                        .flatMap(AttendeeFilteredListFragment::visibleBadgeTags),
                Triple::create
        );
    }

    /**
     * Observable.from completes after the last badge, so toMap emits exactly one map per list,
     * keyed by tag id. If two visible tags share an id, the later one replaces the earlier.
     */
    static Observable<Map<String, BadgeTag>> visibleBadgeTags(List<BadgeTag> badges){
        return Observable.from(badges)
                .filter(AttendeeFilteredListFragment::isTagVisible)
                .toMap(AttendeeFilteredListFragment::tagId);
    }


    /**
     * A tag with no hidden object counts as visible; it is hidden only when hidden.status is true.
     */
    static Boolean isTagVisible(BadgeTag badgeTag){
        return badgeTag.hidden == null || !badgeTag.hidden.status;
    }

    static String tagId(BadgeTag badgeTag){
        return badgeTag.id;
    }

    @Override
    protected boolean hasFilterOptions(List<Attendee> attendeeList,
                                       Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>> items) {
        Pair<ArrayList<BadgeTag>, ArrayList<SocialNetwork>> filters
                = getFilters(attendeeList, items);
        // Filtering is offered when at least one badge tag or at least one social network turned
        // up.
        return (!filters.first.isEmpty() || !filters.second.isEmpty());
    }

    @Override
    protected Observable<Attendee> getItemsObservable(Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>> items) {
        final HubSettings settings = items.second;
        // toSortedList has to collect the whole list before sorting; flatMapIterable then emits
        // the attendees one at a time in sorted order.
        return Observable.from(items.first)
                .filter(attendee -> isListable(settings, attendee))
                .toSortedList(AttendeeFilteredListFragment::compareByName)
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity());
    }



    /**
     * All four checks must pass. For example, an attendee with a name, not banned, whose badge id
     * differs from myBadgeId, and who is precreated but not isPrecreatedShowable, is listed only
     * when settings.showPrecreatedProfiles is true.
     */
    final Boolean isListable(final HubSettings settings, final Attendee attendee){
        return !TextUtils.isEmpty(attendee.badge.attrs.name)
                && (!(attendee.isBanned()))
                // not ourselves
                && (TextUtils.isEmpty(myBadgeId) || !myBadgeId.equals(attendee.badge.id))
                && (settings.showPrecreatedProfiles || attendee.isPrecreatedShowable());
    }

    /**
     * Comparison ignores case, so "alice" and "Alice" sort together. It relies on isListable
     * having already removed attendees without a name.
     */
    static Integer compareByName(Attendee lhs, Attendee rhs){
        return lhs.badge.attrs.name.compareToIgnoreCase(rhs.badge.attrs.name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click behaviour depends on isSelector, so that field must be set before this runs.
        // Selector mode also hides the bookmark icon.
        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        if (isSelector) {
            mAttendeeAdapter.setShowBookmarkIcon(false);
            mAttendeeAdapter.setOnItemClickListener(this::onAttendeeSelected);
        } else {
            mAttendeeAdapter.setOnItemClickListener(this::openAttendeeProfile);
        }
    }

    final void onAttendeeSelected(Attendee attendee) {
        Intent data = new Intent();
        // The caller reads the chosen attendee from the "attendee" extra. Finishing the activity
        // closes the selector screen.
        data.putExtra("attendee", attendee);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    final void openAttendeeProfile(Attendee attendee) {
        getBaseActivity().switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id));
    }


    @Override
    public void onViewCreated(View view, Bundle aSavedState) {
        super.onViewCreated(view, aSavedState);
        // Everything below runs after super.onViewCreated, because the base method creates
        // mRecyclerView's layout manager and builds searchResults, which this subscription uses.
        bookmarkController.updateBookmarks();
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
            getResources().getDrawable(R.drawable.divider_guide_section_header),
            getResources().getDrawable(R.drawable.divider_guide_list),
            1
        ));
        mRecyclerView.setAdapter(mAttendeeAdapter);
        if (isSelector) {
            mToolbar.setNavigationIcon(R.drawable.ic_close);
        }
        // Each search result is reported to the analytics helper. Errors are only logged, and the
        // subscription is dropped when the view is destroyed.
        addOnDestroyViewSubscription(
                searchResults
                        .flatMap(ObservableUnwrapFunc.getInstance())
                        .subscribe(
                                this::logAttendeeSearch,
                                AttendeeFilteredListFragment::logSearchError
                        )
        );
    }

    final void logAttendeeSearch(List<Attendee> attendeeList) {
        timber.log.Timber.d("attendee search report for \"%s\"", attendeeList);
        keenHelper.reportAttendeeSearch(attendeeList.toString());
    }

    static void logSearchError(Throwable t) {
        timber.log.Timber.e(t, "some error during listening for attendee search");
    }


    @Override
    public AttendeeFilterFragment getFilterFragment(List<Attendee> items,
                                             Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>> tripplet) {
        Pair<ArrayList<BadgeTag>, ArrayList<SocialNetwork>> filters = getFilters(items, tripplet);
        // The filter screen receives StrippedAttendee copies of the attendees currently shown,
        // along with the filter currently held by filterSubject.
        ArrayList<StrippedAttendee> strippedAttendees = new ArrayList<>(items.size());
        for (Attendee attendee : items) {
            strippedAttendees.add(new StrippedAttendee(attendee));
        }
        return new AttendeeFilterFragmentBuilder(
                filters.first, strippedAttendees, filterSubject.getValue(), filters.second).build();
    }

    @Override
    public void setItemsToAdapter(List<Attendee> items) {
        mAttendeeAdapter.setItems(items);
    }

    @Override
    public boolean filterItem(Attendee item, AttendeeFilterData filter) {
        return filter.filter(item);
    }

    /**
     * Each network and each tag id is collected once. For example, if attendee A carries tags t1
     * and t2 and B carries t2 and t3, while the visible-tag map holds only t1 and t3, the result
     * is [t1, t3]. t2 is left out because it is absent from the map, which covers hidden and
     * unknown ids alike.
     */
    private static Pair<ArrayList<BadgeTag>, ArrayList<SocialNetwork>> getFilters(
        List<Attendee> attendeeList, Triple<List<Attendee>, HubSettings, Map<String, BadgeTag>> tripplet) {
        ArrayList<BadgeTag> badgeTags = new ArrayList<>();
        ArrayList<SocialNetwork> socialNetworkFilters = new ArrayList<>();
        Set<String> badgeTagIds = new HashSet<>();
        for (Attendee item : attendeeList) {
            for (SocialNetwork network : SocialNetwork.values()) {
                // The brivivel network is never offered, and a network counts only when the hub
                // settings enable its connections.
                if (!network.equals(SocialNetwork.brivivel)
                    && Utils.isSocialNetworkConnectionsEnabled(network, tripplet.second)
                    && item.profile.hasSocialNetwork(network)) {
                    if (!socialNetworkFilters.contains(network)) {
                        socialNetworkFilters.add(network);
                    }
                }
            }
            // Attendees without a tag list contribute only social networks.
            if (item.badge.attrs.tags != null) {
                for (BadgeTag tag : item.badge.attrs.tags) {
                    if (!badgeTagIds.contains(tag.id)) {
                        // The stored map entry is added, not the attendee's own tag object, so the
                        // order by creation date uses the dataset's values.
                        if (tripplet.third.containsKey(tag.id)) {
                            badgeTagIds.add(tag.id);
                            badgeTags.add(tripplet.third.get(tag.id));
                        }
                    }
                }
            }
        }
        // Tags are ordered by createdAt through Utils.compareBy; the order of networks stays the
        // order in which they were first found.
        Collections.sort(badgeTags, Utils.compareBy(AttendeeFilteredListFragment::tagCreatedAt));
        return Pair.create(badgeTags, socialNetworkFilters);
    }

    static Date tagCreatedAt(BadgeTag badgeTag){
        return badgeTag.createdAt;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
