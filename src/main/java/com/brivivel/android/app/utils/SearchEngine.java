/*
 * Turns a search query into one combined result made of titled list adapters. It holds one section
 * for matching attendees, followed by one per searchable event-guide feature, and keeps a section
 * index for a sticky header in step with that result. search combines attendee and hub-settings
 * updates and filters the attendees. It then switches to a pipeline that reads the application
 * config once, sorts its features into a fixed order and builds a filtered adapter for each
 * supported feature type. combineSearchResults collects all pairs into one list, and
 * buildSearchResult, on the main thread, keeps the non-empty adapters, adds a title view for each,
 * and rebuilds the sections, sectionPositions and itemSections lists read by the sticky header
 * indexer. Every item click is routed through handleObjectClick to the single registered listener.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchEngine {
    /**
     * Supplies the application config, the localized strings and the context passed to every
     * adapter built here.
     */
    private BaseAppActivity mBaseActivity;
    /**
     * Passed to the speaker, sponsor, exhibitor, place and attendee adapters.
     */
    private BookmarkController mBookmarkController;
    /**
     * Its updates feed the attendee filter in search; combineLatest emits nothing until this
     * dataset has emitted at least once.
     */
    private HubSettingsReactiveDataset mHubSettingsReactiveDataset;
    /**
     * Source of all attendee updates; search starts it with an empty list so results can appear
     * before any attendees arrive.
     */
    private ReactiveDataFacade mReactiveDataFacade;
    /**
     * Given only to the schedule adapter.
     */
    private SessionReminderController mSessionReminderController;

    /**
     * May be null; handleObjectClick then drops every click.
     */
    private OnSearchableObjectClickListener mOnSearchableObjectClickListener;

    /**
     * Receives every click from the search results along with the feature or section name the item
     * belongs to; the attendee adapter's own listener passes null as that name.
     */
    public interface OnSearchableObjectClickListener {
        void onSearchableObjectClick(String featureName, Object item);
    }

    /** StickyHeaderLayout adapter */

    private ArrayList<String> sections;
    /**
     * One entry per list position, including each section's title row, holding the index of the
     * section that position falls in; null until the first addSection after clearSections.
     */
    private ArrayList<Integer> itemSections;
    /**
     * Start position of each section, which is the row of its title.
     */
    private List<Integer> sectionPositions;

    /**
     * Answers the sticky header from the three section lists as they are at call time, so its
     * answers change each time buildSearchResult rebuilds them.
     */
    private StickyHeaderSectionIndexer mStickyHeaderAdapter = new StickyHeaderSectionIndexer() {
        @Override
        public Object[] getSections() {
            return sectionNames();
        }

        @Override
        public void updateHeaderView(StickyHeaderLayout headerLayout, int position) {
            // The header layout must contain a TextView with id header_text_view; position is used
            // here as a section index into the names.
            final TextView textView = (TextView) headerLayout.findViewById(R.id.header_text_view);
            textView.setText(sectionNames()[position]);
        }

        // Builds a fresh array on each call, so sections must be non-null, meaning a section has
        // been added since the last clear.
        public String[] sectionNames() {
            return sections.toArray(new String[0]);
        }

        @Override
        public int getPositionForSection(int section) {
            int result;

            // Section indexes outside 0..size-1, or any index before a section exists, give -1.
            // Example: with sectionPositions [0, 4], section 1 gives 4 and section 2 gives -1.
            if (section >= 0 && sectionPositions != null && section < sectionPositions.size()) {
                result = sectionPositions.get(section);
            } else {
                result = -1;
            }

            return result;
        }

        @Override
        public int getSectionForPosition(int position) {
            int result;
            // With no sections yet, an empty index or a negative position, the result is -1.
            if (itemSections == null || itemSections.size() == 0 || position < 0) {
                result = -1;
            } else {
                // Positions past the end are clamped to the last entry, so they report the last
                // section. Example: with itemSections [0,0,0,0,1,1,1], position 10 becomes 6 and
                // returns section 1.
                if (position > itemSections.size() - 1) {
                    position = itemSections.size() - 1;
                }

                result = itemSections.get(position);
            }

            return result;
        }
    };

    /**
     * Only stores the collaborators; no work starts until search is called.
     */
    public SearchEngine(BaseAppActivity baseActivity,
                        ReactiveDataFacade reactiveDataFacade,
                        BookmarkController bookmarkController,
                        SessionReminderController sessionReminderController,
                        HubSettingsReactiveDataset hubSettingsReactiveDataset) {
        mBaseActivity = baseActivity;
        mReactiveDataFacade = reactiveDataFacade;
        mBookmarkController = bookmarkController;
        mHubSettingsReactiveDataset = hubSettingsReactiveDataset;
        mSessionReminderController = sessionReminderController;
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops click delivery.
     */
    public void setOnSearchableObjectClickListener(OnSearchableObjectClickListener onSearchableObjectClickListener) {
        mOnSearchableObjectClickListener = onSearchableObjectClickListener;
    }

    private BaseAppActivity getBaseActivity() {
        return mBaseActivity;
    }

    /**
     * Fixed order of feature types for the result sections; features whose type is not listed here
     * sort after all listed ones.
     */
    private static final List<String> featureOrder = Arrays.asList(
            "feature-people",
            "feature-schedule",
            "feature-speakers",
            "feature-sponsors",
            "feature-staff",
            "feature-companies",
            "feature-exhibitors",
            "feature-about",
            "feature-maps",
            "feature-news"
    );

    /**
     * Returns the position of the feature's type in featureOrder. Example: feature-schedule gives
     * 1, feature-maps gives 8, and an unlisted type gives Integer.MAX_VALUE.
     */
    static Integer featureIndex(Feature feature) {
        final int index = featureOrder.indexOf(feature.type);
        return index == -1 ? Integer.MAX_VALUE : index;
    }

    /**
     * Built from featureIndex; search uses it to sort the config's features before building their
     * sections.
     */
    private static Comparator<Feature> featureComparator = Utils.compareBy(SearchEngine::featureIndex);

    /**
     * Emits a new result each time the attendee list or the hub settings change, built from the
     * filtered attendees and the feature adapters for this query. switchMap drops a result still
     * being built when newer attendees or settings arrive.
     */
    public Observable<com.b.a.b.a_2> search(final String query) {
        timber.log.Timber.d("search: " + query);
        final BaseAppActivity baseActivity = getBaseActivity();
        // Cold pipeline: each combineSearchResults call subscribes to it again, each time taking
        // only the first config value and building the feature adapters on the computation
        // scheduler.
        @SuppressWarnings("ConstantConditions") final Observable<Pair<String, AbstractCustomViewAdapter>> adaptersListBase =
                getBaseActivity()
                        .getHoustonProvider()
                        .getApplicationConfig()
                        .first()
                        .observeOn(rx.schedulers.Schedulers.computation())
                        .flatMap(new Func1<AppStageConfig, Observable<Pair<String, AbstractCustomViewAdapter>>>() {
                            @Override
                            public Observable<Pair<String, AbstractCustomViewAdapter>> call(AppStageConfig config) {
                                final List<Feature> features;
                                // A config without features yields no feature sections; sorting a
                                // copy leaves the config's own list in its order.
                                if (config.data.features != null) {
                                    features = new ArrayList<Feature>(config.data.features);
                                } else {
                                    features = new ArrayList<Feature>();
                                }
                                // Sorting before the flatMap puts the feature sections in
                                // featureOrder order; the attendees section is placed ahead of
                                // them by combineSearchResults.
                                Collections.sort(features, featureComparator);
                                return Observable.from(features)
                                .filter(new Func1<Feature, Boolean>() {
                                    @Override
                                    public Boolean call(Feature feature) {
                                        // Only features exposing items can be searched; the rest
                                        // are dropped before any adapter is built.
                                        return feature instanceof HasItems;
                                    }
                                })
                                .flatMap(new Func1<Feature, Observable<Pair<String, AbstractCustomViewAdapter>>>() {
                                    @Override
                                    public Observable<Pair<String, AbstractCustomViewAdapter>> call(Feature feature) {
                                        final Observable<Pair<String, AbstractCustomViewAdapter>> singleAdapterObservable;
                                        // Each supported feature type gets its own adapter type,
                                        // and a click handler that reports the clicked item with
                                        // that feature's name.
                                        if (feature instanceof SpeakersFeature) {
                                            final SpeakersFeature speakersFeature = (SpeakersFeature) feature;
                                            singleAdapterObservable = getAdaptersForFeature(speakersFeature, speakersFeature, new Func1<List<Speaker>, AbstractCustomViewAdapter>() {
                                                @Override
                                                public AbstractCustomViewAdapter call(List<Speaker> speakers) {
                                                    final SpeakersAdapter adapter = new SpeakersAdapter(baseActivity, mBookmarkController, speakers);
                                                    adapter.setOnItemClickListener(speaker -> onSpeakerSelected(speakersFeature, speaker));
                                                    // The section pair holds this wrapper, so
                                                    // buildSearchResult's click listener, emptiness
                                                    // check and row count all go through it.
                                                    return new AdapterAdapter<>(baseActivity, adapter);
                                                }
                                            }, query);
                                        } else if (feature instanceof SponsorsFeature) {
                                            final SponsorsFeature sponsorsFeature = (SponsorsFeature) feature;
                                            singleAdapterObservable = getAdaptersForFeature(sponsorsFeature, sponsorsFeature, new Func1<List<Sponsor>, AbstractCustomViewAdapter>() {
                                                @Override
                                                public AbstractCustomViewAdapter call(List<Sponsor> sponsors) {
                                                    final SponsorsAdapter adapter = new SponsorsAdapter(baseActivity, mBookmarkController, sponsors);
                                                    adapter.setOnItemClickListener(sponsor -> onSponsorSelected(sponsorsFeature, sponsor));
                                                    return new AdapterAdapter<>(baseActivity, adapter);
                                                }
                                            }, query);
                                        } else if (feature instanceof ExhibitorsFeature) {
                                            final ExhibitorsFeature exhibitorsFeature = (ExhibitorsFeature) feature;
                                            singleAdapterObservable = getAdaptersForFeature(exhibitorsFeature, exhibitorsFeature, new Func1<List<Exhibitor>, AbstractCustomViewAdapter>() {
                                                @Override
                                                public AbstractCustomViewAdapter call(List<Exhibitor> exhibitors) {
                                                    final ExhibitorsAdapter adapter = new ExhibitorsAdapter(baseActivity, mBookmarkController, exhibitors);
                                                    adapter.setOnItemClickListener(exhibitor -> onExhibitorSelected(exhibitorsFeature, exhibitor));
                                                    return new AdapterAdapter<>(baseActivity, adapter);
                                                }
                                            }, query);
                                        } else if (feature instanceof AboutFeature) {
                                            final AboutFeature aboutFeature = (AboutFeature) feature;
                                            singleAdapterObservable = getAdaptersForFeature(aboutFeature, aboutFeature, new Func1<List<AboutSection>, AbstractCustomViewAdapter>() {
                                                @Override
                                                public AbstractCustomViewAdapter call(List<AboutSection> items) {
                                                    final AboutAdapter adapter = new AboutAdapter(baseActivity, items);
                                                    adapter.setOnClicklListener(aboutSection -> onAboutSectionSelected(aboutFeature, aboutSection));
                                                    return new AdapterAdapter<>(baseActivity, adapter);
                                                }
                                            }, query);
                                        } else if (feature instanceof MapFeature) {
                                            final MapFeature mapFeature = (MapFeature) feature;
                                            singleAdapterObservable = getAdaptersForFeature(mapFeature, mapFeature, new Func1<List<Place>, AbstractCustomViewAdapter>() {
                                                @Override
                                                public AbstractCustomViewAdapter call(List<Place> items) {
                                                    final PlacesAdapter adapter = new PlacesAdapter(baseActivity, mBookmarkController, items);
                                                    adapter.setOnItemClickListener(place -> onPlaceSelected(mapFeature, place));
                                                    return new AdapterAdapter<>(baseActivity, adapter);
                                                }
                                            }, query);
                                        } else if (feature instanceof ScheduleFeature) {
                                            final ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
                                            // A personalized schedule adds no section. Otherwise
                                            // the schedule is searched over its bookmarkable items
                                            // and shown in a schedule adapter.
                                            if (scheduleFeature.isPersonalized()) {
                                                singleAdapterObservable = Observable.empty();
                                            } else {
                                                singleAdapterObservable = getAdaptersForFeature(scheduleFeature,
                                                        () -> bookmarkableItemsOf(scheduleFeature),
                                                        items -> createScheduleAdapter(baseActivity, scheduleFeature, items),
                                                        query);
                                            }
                                        } else {
                                            // Any other HasItems feature contributes nothing.
                                            singleAdapterObservable = Observable.empty();
                                        }

                                        return singleAdapterObservable;
                                    }
                                })
                                .filter(RxUtils.notNull);
                            }
                        });

        //noinspection unchecked
        return Observable.combineLatest(
                mReactiveDataFacade.getAttendeeAllUpdates().startWith(Collections.<Attendee>emptyList()),
                mHubSettingsReactiveDataset.getUpdates(),
                Pair::create
        )
        .flatMap(pair -> _lambda$search$18(query, pair))
        .map(attendees -> createAttendeesPair((List) attendees))
        .switchMap(attendeesPair -> combineSearchResults(adaptersListBase, (Pair) attendeesPair));
    }

    /**
     * An attendee is searchable only when the settings show precreated profiles or the attendee is
     * precreated-showable, the badge name is non-empty, the attendee is not banned, and the query
     * matches. Example: with showPrecreatedProfiles false, an attendee that is not
     * precreated-showable is dropped even when the name matches.
     */
    static Boolean isSearchableAttendee(HubSettings settings, String query, Attendee attendee) {
        return (settings.showPrecreatedProfiles || attendee.isPrecreatedShowable())
                && !TextUtils.isEmpty(attendee.badge.attrs.name) && !attendee.isBanned() && Utils.match(query, attendee);
    }

    /**
     * Tries the item itself first. For a grouped feature it then tries the item's group name,
     * using the localized uncategorized label when there is no group, so a query matching a group
     * title returns all of that group's items. Items of grouped features must be GroupedItem, or
     * the cast fails.
     */
    final Boolean matchesSearchableItem(String query,
                                        Feature feature,
                                        SearchableItem searchableItem) {
        if (Utils.match(query, searchableItem)) {
            return true;
        } else if (feature instanceof GroupedFeature && ((GroupedFeature) feature).isGrouped()) {
            final GroupedFeature groupedFeature = (GroupedFeature) feature;

            final String groupName = groupedFeature.getGroupName((GroupedItem) searchableItem);

            return Utils.match(query, groupName == null ? getBaseActivity().getString(R.string.uncategorized) : groupName);
        } else {
            return false;
        }
    }

    /**
     * Records a section for sectionItems and then calls the factory with items, whose result must
     * be an AbstractCustomViewAdapter. getAdaptersForFeature passes the feature's full list as
     * sectionItems and the matches as items. buildSearchResult later clears and rebuilds all
     * sections from the adapters it keeps.
     */
    final Pair<String, AbstractCustomViewAdapter> createAdapterPair(String sectionName, List sectionItems, Func1 adapterFactory, Feature feature, List items) {
        addSection(sectionName, sectionItems);
        final AbstractCustomViewAdapter adapter = (AbstractCustomViewAdapter) adapterFactory.call(items);
        adapter.setOnItemClickListener(item -> onFeatureItemSelected(feature, item));
        return Pair.create(sectionName, adapter);
    }

    final void onFeatureItemSelected(Feature feature, Object item) {
        handleObjectClick(feature.name, item);
    }

    /**
     * Fills a PersonalScheduleAdapter with the matching sessions; a session click is reported
     * under the schedule feature's name and its position is not passed on.
     */
    final AbstractCustomViewAdapter createScheduleAdapter(Context context,
                                                          ScheduleFeature feature,
                                                          List groupedSessions) {
        final PersonalScheduleAdapter sessionsAdapter = new PersonalScheduleAdapter(context, mSessionReminderController);
        sessionsAdapter.setSessionClickListener((session, position) -> onScheduleSessionSelected(feature, session, position));
        sessionsAdapter.setItems((List) groupedSessions);
        return new AdapterAdapter<>(context, sessionsAdapter, 2);
    }

    final void onScheduleSessionSelected(ScheduleFeature feature, Session session, int position) {
        handleObjectClick(feature.name, session);
    }

    /**
     * Item source for the schedule in search.
     */
    static List bookmarkableItemsOf(ScheduleFeature feature) {
        return feature.getBookmarkableItems();
    }

    final void onSpeakerSelected(SpeakersFeature feature, Speaker speaker) {
        handleObjectClick(feature.name, speaker);
    }

    final void onSponsorSelected(SponsorsFeature feature, Sponsor sponsor) {
        handleObjectClick(feature.name, sponsor);
    }

    final void onExhibitorSelected(ExhibitorsFeature feature, Exhibitor exhibitor) {
        handleObjectClick(feature.name, exhibitor);
    }

    final void onAboutSectionSelected(AboutFeature feature, AboutSection aboutSection) {
        handleObjectClick(feature.name, aboutSection);
    }

    final void onPlaceSelected(MapFeature feature, Place place) {
        handleObjectClick(feature.name, place);
    }

    /**
     * Single exit for all clicks; with no listener set, the click is ignored.
     */
    private void handleObjectClick(String featureName, Object item) {
        if (mOnSearchableObjectClickListener != null) {
            mOnSearchableObjectClickListener.onSearchableObjectClick(featureName, item);
        }
    }

    /**
     * Nulls all three lists together so that addSection recreates them together; until then the
     * position lookups return -1.
     */
    private void clearSections() {
        sections = null;
        sectionPositions = null;
        itemSections = null;
    }

    /**
     * Appends a section that starts at the current itemSections size and claims items.size() + 1
     * positions. Example: adding A with 3 items to empty lists gives sectionPositions [0] and
     * itemSections [0,0,0,0]. Adding B with 2 items then gives [0, 4] and [0,0,0,0,1,1,1].
     */
    private void addSection(String section, List items) {
        if (sections == null) {
            sections = new ArrayList<>();
            sectionPositions = new ArrayList<>();
            itemSections = new ArrayList<>();
        }

        // Must run before the loop so that the recorded start is this section's title row.
        sectionPositions.add(itemSections.size());

        // one extra position for the section title
        for (int i = 0; i < items.size() + 1; i++) {
            // sections.size() is still this section's index, because the name is appended only
            // after the loop.
            itemSections.add(sections.size());
        }
        sections.add(section);
    }

    /**
     * Builds the People section from attendees that are already filtered; the section title is the
     * localized people string.
     */
    final Pair createAttendeesPair(List filteredAttendees) {
        final AttendeeAdapter attendeesAdapter = new AttendeeAdapter(mBaseActivity, mBookmarkController, filteredAttendees);
        attendeesAdapter.setOnItemClickListener(new Action1<Attendee>() {
            @Override public void call(Attendee attendee) {
                handleObjectClick(null, attendee);
        }
        });
        return Pair.create(mBaseActivity.getString(R.string.people), new AdapterAdapter<>(getBaseActivity(), attendeesAdapter));
    }

    /**
     * Emits one list with the attendees pair first and then every feature pair, only after the
     * feature pipeline completes. The attendees pair is included even with no matches and is
     * dropped later if its adapter is empty.
     */
    final Observable<com.b.a.b.a_2> combineSearchResults(Observable adaptersListObservable, Pair attendeesPair) {
        return Observable.concat(
                Observable.just(attendeesPair),
                adaptersListObservable
        )
        .toList()
        // the sections are rebuilt on the thread that the sticky header reads them on
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .map(list -> buildSearchResult((List) list));
    }

    /**
     * Emits nothing when the feature has no item list. Otherwise it emits exactly one pair, even
     * when no item matches, and buildSearchResult then skips that empty section. Filtering runs on
     * the thread delivering the feature, which is the computation scheduler in search.
     */
    private <I extends SearchableItem> Observable<Pair<String, AbstractCustomViewAdapter>> getAdaptersForFeature(final Feature feature,
                                                                                    HasItems<I> hasItems,
                                                                                    final Func1<List<I>, AbstractCustomViewAdapter> adapterFactory,
                                                                                    final String query) {
        final String sectionName = feature.name;
        final List<I> items = hasItems.getItems();
        return items == null
                ? Observable.empty()
                : Observable.from(items)
                .filter(item -> matchesSearchableItem(query, feature, item))
                .toList()
                .map(filteredItems -> createAdapterPair(sectionName, items, adapterFactory, feature, filteredItems));
    }

    /**
     * Clears the section index and rebuilds it only from the adapters it keeps, so the index
     * matches what is shown. Each kept section passes a title view, then its adapter, to the
     * result's a method. Example: pairs People with 0 rows, Speakers with 2 and About with 1 give
     * sections Speakers and About, with sectionPositions [0, 3] and itemSections [0,0,0,1,1].
     */
    final com.b.a.b.a_2 buildSearchResult(List filteredList) {
        final com.b.a.b.a_2 searchQueryResult = new com.b.a.b.a_2();
        clearSections();
        for (Object filteredItem : filteredList) {
            @SuppressWarnings("unchecked") final Pair<String, AbstractCustomViewAdapter> pair = (Pair<String, AbstractCustomViewAdapter>) filteredItem;
            // An adapter with no rows gets neither a title nor a section, keeping positions
            // aligned with the shown list.
            if (pair.second.isEmpty()) continue;

            final View sectionView = Utils.generateTitle(mBaseActivity, null, pair.first);
            searchQueryResult.a(sectionView);
            // Sets a listener on the section's adapter that reports clicks with the section title
            // as the feature name; for attendees that is the people string.
            pair.second.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object object) {
                    handleObjectClick(pair.first, object);
                }
            });
            searchQueryResult.a((ListAdapter) pair.second);
            final List items = new ArrayList();
            // Copies the adapter's rows so the section's size equals the adapter's count, plus its
            // title row in addSection.
            for (int k = 0; k < pair.second.getCount(); k++) {
                items.add(pair.second.getItem(k));
            }
            addSection(pair.first, items);
        }
        return searchQueryResult;
    }

    /**
     * Hand this to the sticky header; it reflects the sections of the most recent result.
     */
    public StickyHeaderSectionIndexer getStickyHeaderAdapter() {
        return mStickyHeaderAdapter;
    }

    // Bodies the unused helper classes of this package run; each is the named method above.
    static Integer _lambda$static$0(Feature feature) {
        return featureIndex(feature);
    }

    final void _lambda$null$2(SpeakersFeature feature, Speaker speaker) {
        onSpeakerSelected(feature, speaker);
    }

    final void _lambda$null$4(SponsorsFeature feature, Sponsor sponsor) {
        onSponsorSelected(feature, sponsor);
    }

    final void _lambda$null$6(ExhibitorsFeature feature, Exhibitor exhibitor) {
        onExhibitorSelected(feature, exhibitor);
    }

    final void _lambda$null$8(AboutFeature feature, AboutSection section) {
        onAboutSectionSelected(feature, section);
    }

    final void _lambda$null$10(MapFeature feature, Place place) {
        onPlaceSelected(feature, place);
    }

    static List _lambda$null$12(ScheduleFeature feature) {
        return bookmarkableItemsOf(feature);
    }

    final void _lambda$null$13(ScheduleFeature feature, Session session, int position) {
        onScheduleSessionSelected(feature, session, position);
    }

    final AbstractCustomViewAdapter _lambda$null$14(Context context, ScheduleFeature feature, List groupedSessions) {
        return createScheduleAdapter(context, feature, groupedSessions);
    }

    // The attendees (pair.first) that can be found with the query under the hub settings (pair.second).
    static Observable _lambda$search$18(String query, Pair pair) {
        // The casts rely on the Pair built by Pair::create in search. The matching attendees are
        // emitted as one list, once every attendee has been checked.
        final HubSettings settings = (HubSettings) pair.second;
        return Observable.from((List<Attendee>) pair.first)
                .filter(attendee -> isSearchableAttendee(settings, query, attendee))
                .toList();
    }

    final Pair _lambda$search$20(List filteredAttendees) {
        return createAttendeesPair(filteredAttendees);
    }

    final com.b.a.b.a_2 _lambda$null$22(List filteredList) {
        return buildSearchResult(filteredList);
    }

    final Observable _lambda$search$23(Observable adaptersListObservable, Pair attendeesPair) {
        return combineSearchResults(adaptersListObservable, attendeesPair);
    }

    final Boolean _lambda$getAdaptersForFeature$24(String query, Feature feature, SearchableItem item) {
        return matchesSearchableItem(query, feature, item);
    }

    final void _lambda$null$25(Feature feature, Object item) {
        onFeatureItemSelected(feature, item);
    }

    /**
     * sectionItems becomes the recorded section, and items become the adapter's rows.
     */
    final Pair _lambda$getAdaptersForFeature$26(String sectionName, List sectionItems, Func1 adapterFactory,
                                                Feature feature, List items) {
        return createAdapterPair(sectionName, sectionItems, adapterFactory, feature, items);
    }
}
