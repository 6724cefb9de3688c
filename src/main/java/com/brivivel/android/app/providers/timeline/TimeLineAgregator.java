/*
 * Builds the timeline feed as one reactive stream: agregate() joins local timeline posts, quick
 * polls, a recent-attendees card, resolved advertisements and custom items. It drops what the
 * viewer may not see and emits each combined snapshot sorted newest first. Briefcase entries of
 * two kinds mark content and ads as hidden, the app config supplies ad targets and sessions by id,
 * and a SharedPreferences cache seeds the attendee card before the network answers. loadNewer
 * ticks the shared contentUpdates subject, which makes the recent-attendee query run again.
 * setCustomStore supplies the map that filterHidden reads for poll vote times.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.SharedPreferences;
import android.util.Pair;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.briefcase.AdsHideBriefcase;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@AppStageScope
public class TimeLineAgregator {


    private final ReactiveDataFacade mReactiveDataFacade;
    private final HubSettingsReactiveDataset mSettingsReactiveDataset;
    private final LocalTimelineManager mLocalTimelineManager;
    private final SocialProvider mSocialProvider;
    private final TimeLineCustomItemsProvider mCustomItemsProvider;
    private final BriefcaseHelper mBriefcaseHelper;
    private final HoustonProvider mHoustonProvider;
    private final TimelinePollsReactiveDataset mPollsReactiveDataset;

    /**
     * SharedPreferences key holding the last filtered recent-attendee list as a JSON array,
     * written by saveRecentAttendees and read by readRecentAttendees.
     */
    public static final String RECENT_ATTENDEES_KEY = "recent_attendees";
    private final SharedPreferences mPreferences;
    private final ObjectMapper mMapper;

    /**
     * One visibility rule shared by the server's recent list and the random picks; note the
     * argument order is attendee first, then settings.
     */
    private static Func2<Attendee, HubSettings, Boolean> attendeeFilter = TimeLineAgregator::isAttendeeShowable;

    /**
     * Ticked by refreshNewer; agregate() combines it with the settings so the recent-attendee
     * request is repeated. A PublishSubject replays nothing, so only ticks sent while agregate()
     * is subscribed have an effect.
     */
    private final rx.subjects.PublishSubject<Object> contentUpdates = rx.subjects.PublishSubject.create();

    /**
     * Replaced as a whole by setCustomStore; filterHidden looks up keys of the form
     * showCongratsFor:<poll id> in it. It starts as an empty map, so combineFeeds can run before
     * any store is set.
     */
    private Map<String, Object> customStore = Collections.emptyMap();

    public TimeLineAgregator(HoustonProvider mHoustonProvider,
                             ReactiveDataFacade reactiveDataFacade,
                             HubSettingsReactiveDataset settingsReactiveDataset,
                             SocialProvider socialProvider,
                             TimeLineCustomItemsProvider customItemsProvider,
                             SharedPreferences sharedPreferences,
                             ObjectMapper jsonMapper,
                             BriefcaseHelper briefcaseHelper,
                             LocalTimelineManager localTimelineManager,
                             TimelinePollsReactiveDataset pollsReactiveDataset) {
        this.mHoustonProvider = mHoustonProvider;
        mReactiveDataFacade = reactiveDataFacade;
        mSettingsReactiveDataset = settingsReactiveDataset;
        mSocialProvider = socialProvider;
        mCustomItemsProvider = customItemsProvider;
        mPreferences = sharedPreferences;
        mMapper = jsonMapper;

        mBriefcaseHelper = briefcaseHelper;
        mLocalTimelineManager = localTimelineManager;
        mPollsReactiveDataset = pollsReactiveDataset;
    }

    /**
     * Each emission of the final combineLatest is an Observable returned by combineFeeds, and the
     * flatMap at the end flattens it into the sorted list. Slow sources are wrapped by withDefault
     * so the combine can fire even if one of them stays silent; advertisements instead start with
     * an empty list.
     */
    public Observable<List<TimeLineItem>> agregate() {

        // replay(1).refCount() lets both consumers below share one settings subscription and hands
        // a later subscriber the latest settings at once.
        final Observable<HubSettings> mHubSettingsChanges =
                mSettingsReactiveDataset.getUpdates().replay(1).refCount();

        // Re-emits the latest settings each time contentUpdates fires, so recent attendees are queried again
        final Observable<HubSettings> settingsWithContentUpdates = Observable.combineLatest(
                mHubSettingsChanges,
                Observable.just((Object)null).concatWith(contentUpdates),
                TimeLineAgregator::selectSettings
        );

        // startWith puts the cached list first, so the card can show before recentAttendeesFor
        // returns; when recentBadges is off, only the cache ever arrives.
        final Observable<List<Attendee>> recentAttendees =
                settingsWithContentUpdates
                        .flatMap(this::recentAttendeesFor)
                        .startWith(cachedRecentItems());

        // Pairs up to five random showable attendees from the full list with the recent list.
        // pickRecentAttendees reshuffles on every settings or attendee update, and
        // distinctUntilChanged drops an item equal to the previous one by equals.
        final Observable<RecentAttendeeItem> allAttendees =
            Observable.combineLatest(
                Observable.combineLatest(
                        mHubSettingsChanges,
                        mReactiveDataFacade.getAttendeeAllUpdates(),
                        Pair::create).map(
                        TimeLineAgregator::pickRecentAttendees
                ),
                recentAttendees,
                TimeLineAgregator::toRecentAttendeeItem
            ).distinctUntilChanged();


        final Observable<List<TimeLineItem>> allCustom =
                mCustomItemsProvider.customItemUpdates();

        // Each briefcase list becomes one set of content ids to hide, because the toList chain
        // inside flatMap emits exactly once per list.
        final Observable<Set<String>> contentHideBriefcases =
                mBriefcaseHelper.getBriefcaseObservable()
                        .flatMap(
                                TimeLineAgregator::contentHideIds
                        );

        // applyContentHides sets hidden flags on the timeline items themselves, so a later
        // filterHidden call in combineFeeds drops them.
        final Observable<List<TimeLineItem>> localTimelineItems =
                Observable.combineLatest(
                        mLocalTimelineManager.timeline(),
                        contentHideBriefcases,
                        TimeLineAgregator::applyContentHides
                );

        final Observable<Attendee> mMyAttendeeUpdates =
                mReactiveDataFacade.getMyAttendeeUpdates();

        // Config parsing and the id maps built from it move to the computation scheduler.
        final Observable<AppStageConfig> appStageConfigUpdates =
                mHoustonProvider.getApplicationConfig()
                        .observeOn(
                                rx.schedulers.Schedulers.computation()
                        );
        // ad targets and sessions from the app config, keyed by id
        final Observable<Pair<Map<String, AdsTarget>, Map<String, Session>>> featuresAdsTargetPairs =
                appStageConfigUpdates
                        .publish(
                                TimeLineAgregator::appStageSelections
                        );

        // Collects the targetId of each ad-hide briefcase; resolveAdvertisements then tests each
        // ad's own id against this set.
        final Observable<Set<String>> adsHideBriefcases =
                mBriefcaseHelper.getBriefcaseObservable()
                        .flatMap(
                                TimeLineAgregator::adsHideIds
                        );

        // The leading empty list lets the final combine fire without waiting for config, ads and
        // briefcases, all three of which must emit before resolveAdvertisements runs.
        final Observable<List<Advertisement>> advertisements =
                Observable.just(
                        Collections.<Advertisement>emptyList()
                ).concatWith(
                        Observable.combineLatest(
                                featuresAdsTargetPairs,
                                mReactiveDataFacade.getAdsAllUpdates(),
                                adsHideBriefcases,
                                this::resolveAdvertisements
                        )
                );

        final Observable<List<QuickPollTimeLineItem>> quickPollUpdates =
                mPollsReactiveDataset.getUpdates();

        // combineLatest waits for one value from each of the six inputs; withDefault supplies one
        // after about a second, using null for the attendee card and for my attendee, which
        // combineFeeds treats as absent.
        final Observable<List<TimeLineItem>> result =
            Observable.combineLatest(
                withDefault(localTimelineItems, Collections.<TimeLineItem>emptyList()),
                withDefault(allAttendees, null),
                withDefault(allCustom, Collections.<TimeLineItem>emptyList()),
                withDefault(mMyAttendeeUpdates, null),
                advertisements,
                withDefault(quickPollUpdates, Collections.<QuickPollTimeLineItem>emptyList()),
                this::combineFeeds
            ).flatMap(
                (rx.functions.Func1) rx.internal.util.UtilityFunctions.identity()
            );

        return result;
    }

    /**
     * Ignores the trigger value; it only makes each contentUpdates tick re-emit the current
     * settings.
     */
    static HubSettings selectSettings(HubSettings settings, Object o) {
        return settings;
    }

    /**
     * With recentBadges off it completes at once with nothing. Errors are logged and replaced by
     * an empty stream, so a failed request does not end the combined stream.
     */
    final Observable recentAttendeesFor(HubSettings settings) {
        if (settings.recentBadges) {
            return mSocialProvider.recentAttendees()
                    .flatMap(response -> attendeesForSettings(settings, response))
                    .onErrorResumeNext(
                            TimeLineAgregator::logRecentAttendeesError
                    );
        } else {
            return Observable.empty();
        }
    }

    /**
     * Filters the response with the attendee rule, then caches the filtered list before passing it
     * on.
     */
    final Observable<List<Attendee>> attendeesForSettings(HubSettings settings, AttendeeListResponse response) {
        return Observable.from(
                response.items
        ).filter(
                attendee -> isAttendeeVisible(settings, attendee)
        ).toList().doOnNext(
                this::saveRecentAttendees
        );
    }

    static Boolean isAttendeeVisible(HubSettings settings, Attendee attendee) {
        return attendeeFilter.call(attendee, settings);
    }

    /**
     * A serialization failure is only logged and the previous cached value stays. apply() writes
     * in the background.
     */
    final void saveRecentAttendees(List list) {
        try {
            String attendeesJson = mMapper.writeValueAsString(list);
            mPreferences
                    .edit()
                    .putString(RECENT_ATTENDEES_KEY, attendeesJson)
                    .apply();
        } catch (JsonProcessingException e) {
            timber.log.Timber.e(e, "Unable to save recent attendees");
        }
    }

    /**
     * Returning empty completes the inner stream without an error, so the outer flatMap keeps
     * listening for later settings.
     */
    static Observable logRecentAttendeesError(Throwable e) {
        timber.log.Timber.e(e, "error updating recent attendees");
        return Observable.empty();
    }

    /**
     * Copies the full list before shuffling so the source is not reordered, then keeps the first
     * five that pass the filter. Example: of 12 attendees with 3 passing, all 3 come back; with 20
     * passing, the loop stops after the fifth. Fewer than five, even none, is allowed.
     */
    static List pickRecentAttendees(Pair pair) {
        List overlapped = new ArrayList((Collection)pair.second);
        Collections.shuffle(overlapped);

        List items = new ArrayList(5);
        int count = 0;
        for (Attendee attendee : (List<Attendee>)overlapped) {
            if (attendeeFilter.call(attendee, (HubSettings) pair.first)) {
                items.add(attendee);
                count++;
            }
            if (count >= 5) {
                break;
            }
        }
        return items;
    }

    /**
     * Arguments come in combineLatest order: list is the random picks and overlapped is the recent
     * attendees, and they reach the constructor in the reverse order.
     */
    static RecentAttendeeItem toRecentAttendeeItem(List list, List<? extends Attendee> overlapped) {
        return new RecentAttendeeItem(
                overlapped,
                list
        );
    }

    /**
     * Keeps only content-hide entries, so other briefcase kinds or an empty list give an empty
     * set; duplicate ids collapse in the HashSet.
     */
    static Observable contentHideIds(List<?> list) {
        return Observable.from(
                list
        ).ofType(
                ContentHideBriefcase.class
        ).map(
                TimeLineAgregator::contentIdOf
        ).toList().map(
                HashSet::new
        );
    }

    /**
     * Casts attrs to ContentHideAttrs; an entry with another attrs type throws ClassCastException.
     */
    static String contentIdOf(ContentHideBriefcase briefcase) {
        return ((ContentHideBriefcase.ContentHideAttrs)briefcase.attrs).contentId;
    }

    /**
     * Mutates the items in place and returns the same list. A display group is checked photo by
     * photo against each photo id, while other items use their content id. An empty set skips the
     * walk; every element must be an AbstractTimeLineContentItem, or the loop's cast fails.
     */
    static List applyContentHides(List list, Set set) {
        if (!set.isEmpty()) {
            for (AbstractTimeLineContentItem item : (List<AbstractTimeLineContentItem>)list) {
                if (item instanceof TimeLineDisplayGroup) {
                    for (TimeLinePhoto photo : ((TimeLineDisplayGroup) item).entry) {
                        if (set.contains(photo.id)) {
                            photo.entry.hidden.status = true;
                        }
                    }
                } else if (set.contains(item.getContent().id)) {
                    item.getContent().hidden.status = true;
                }
            }
        }
        return list;
    }

    /**
     * Runs as the publish selector, so both switchMap branches share one config subscription; zip
     * pairs the n-th target map with the n-th session map.
     */
    static Observable appStageSelections(Observable<AppStageConfig> configUpdates) {
        return Observable.zip(
                configUpdates.switchMap(
                        TimeLineAgregator::featureItemsObservable
                ), configUpdates.switchMap(
                        TimeLineAgregator::scheduleSessions
                ),
                Pair::create
        );
    }

    /**
     * concat keeps sponsors, then exhibitors, then speakers, and toMap keeps the last value per
     * key, so on an id clash a speaker replaces an exhibitor or sponsor with the same id.
     */
    static Observable featureItemsObservable(AppStageConfig config) {
        List<SponsorsFeature> sponsors = config.data.getFeaturesByClass(SponsorsFeature.class);
        List<ExhibitorsFeature> exhibitors = config.data.getFeaturesByClass(ExhibitorsFeature.class);
        List<SpeakersFeature> speakers = config.data.getFeaturesByClass(SpeakersFeature.class);
        return Observable.concat(
                Observable.from(
                        sponsors
                ).flatMapIterable(
                        TimeLineAgregator::sponsorItems
                ),
                Observable.from(
                        exhibitors
                ).flatMapIterable(
                        TimeLineAgregator::exhibitorItems
                ),
                Observable.from(
                        speakers
                ).flatMapIterable(
                        TimeLineAgregator::speakerItems
                )
        ).toMap(
                TimeLineAgregator::targetId
        );
    }

    static Iterable<? extends AdsTarget> sponsorItems(SponsorsFeature feature) {
        return Utils.emptyIfNull(feature.getItems());
    }

    static Iterable<? extends AdsTarget> exhibitorItems(ExhibitorsFeature feature) {
        return Utils.emptyIfNull(feature.getItems());
    }

    static Iterable<? extends AdsTarget> speakerItems(SpeakersFeature feature) {
        return Utils.emptyIfNull(feature.getItems());
    }

    static String targetId(AdsTarget target) {
        return target.getId();
    }

    /**
     * Only non-personalized schedules count; sessions of every day go into one map by session id,
     * and on duplicate ids the last one wins.
     */
    static Observable scheduleSessions(AppStageConfig config) {
        return Observable.from(
                config.data.getFeaturesByClass(ScheduleFeature.class)
        ).filter(
                TimeLineAgregator::isNotPersonalized
        ).flatMapIterable(
                TimeLineAgregator::scheduleDays
        ).flatMapIterable(
                TimeLineAgregator::daySessions
        ).toMap(
                TimeLineAgregator::sessionId
        );
    }

    static Boolean isNotPersonalized(ScheduleFeature feature) {
        return !feature.isPersonalized();
    }

    static Iterable<Day> scheduleDays(ScheduleFeature feature) {
        return Utils.emptyIfNull(feature.days);
    }

    static Iterable<Session> daySessions(Day day) {
        return Utils.emptyIfNull(day.sessions);
    }

    static String sessionId(Session session) {
        return session.id;
    }

    static Observable adsHideIds(List<?> list) {
        return Observable.from(
                list
        ).ofType(
                AdsHideBriefcase.class
        ).map(
                TimeLineAgregator::adsHideTargetId
        ).toList().map(
                HashSet::new
        );
    }

    static String adsHideTargetId(AdsHideBriefcase briefcase) {
        return ((AdsHideBriefcase.AdsHideAttrs)briefcase.attrs).targetId;
    }

    /**
     * Mutates each ad in place and returns the same list. A target found in the config map is
     * attached; otherwise one is parsed from defaultTargetNode, and if parsing throws, the
     * assignment is skipped. Session ads get their session looked up by attrs.sessionId, which is
     * null when not found, and filterHidden later drops those ads. Ads whose id is in the hide set
     * are flagged hidden.
     */
    final List<Advertisement> resolveAdvertisements(Pair pair, List list, Set set) {

        Map<String, AdsTarget> targets = (Map<String, AdsTarget>) pair.first;
        Map<String, Session> relatedSessions = (Map<String, Session>) pair.second;

        for (Advertisement ad : (List<Advertisement>)list) {
            final AdsTarget target = targets.get(ad.targetId);
            if (target != null) {
                ad.entities.target = target;
            } else {
                try {
                    ad.entities.target = mMapper.treeToValue(ad.entities.defaultTargetNode, AdsTarget.class);
                } catch (Exception ignored) {}
            }

            if (ad.type.equals("ads.session")) {
                final Session relatedSession = relatedSessions.get(ad.attrs.sessionId);
                ad.attrs.session = relatedSession;
            }

            if (set.contains(ad.id)) {
                ad.hidden.status = true;
            }
        }

        return list;
    }

    /**
     * Builds one snapshot. Local posts and polls are filtered against the viewer's id, or an empty
     * string when there is no attendee, and ads are filtered with a null id. The recent card is
     * added only when it has items, custom items pass unfiltered, and everything is sorted newest
     * first into a single emitted list.
     */
    final Observable combineFeeds(List<TimeLineItem> localContent,
                                  RecentAttendeeItem recentAttendeeItem,
                                  List<TimeLineItem> customContent,
                                  Attendee myAttendee,
                                  List<Advertisement> advertisements,
                                  List<QuickPollTimeLineItem> polls) {
        return Observable.concat(
                Observable.from(filterHidden(localContent, myAttendee != null ? myAttendee.id : "", customStore)),
                Observable.from(filterHidden(polls, myAttendee != null ? myAttendee.id : "", customStore)),
                recentAttendeeItem != null && recentAttendeeItem.getItems().size() > 0 ?
                        Observable.just(recentAttendeeItem) :
                        Observable.empty(),
                Observable.from(filterHidden(advertisements, null, customStore)),
                Observable.from(customContent)
        ).toSortedList(
            TimeLineAgregator::newestFirst
        );
    }

    /**
     * Compares in reverse, so the later timestamp sorts first.
     */
    static Integer newestFirst(TimeLineItem item, TimeLineItem other) {
        return other.getTimeStamp().compareTo(item.getTimeStamp());
    }

    /**
     * Emits defaultValue only if origin has emitted nothing within one second, then passes every
     * origin value; the first origin value cancels the pending default. publish shares one origin
     * subscription between the takeUntil trigger and the merged values.
     */
    private <T> Observable<T> withDefault(Observable<T> origin,
                                                 final T defaultValue) {
        // materialized, as publish(selector) refuses the nulls these sources emit (no attendee)
        return origin.materialize().publish(
                items -> delayedDefault(defaultValue, items.<T>dematerialize())
        );
    }

    static Object returnFirst(Object o, Long l) {
        return o;
    }

    static Observable delayedDefault(Object defaultValue, Observable items) {
        return Observable.timer(
                1L, TimeUnit.SECONDS
        ).map(
                l -> returnFirst(defaultValue, l)
        ).takeUntil(
                items
        ).mergeWith(
                items
        );
    }

    /**
     * Runs readRecentAttendees through RxUtils.async on the io scheduler, keeping the preferences
     * read and JSON parsing off the calling thread.
     */
    public Observable<List<Attendee>> cachedRecentItems() {
        return RxUtils.async(this::readRecentAttendees, rx.schedulers.Schedulers.io());
    }

    /**
     * A missing key reads as an empty JSON array and null elements are filtered out; any read or
     * parse failure is logged and yields an empty list.
     */
    final List readRecentAttendees() {
        try {
            String attendeesJson = mPreferences.getString(RECENT_ATTENDEES_KEY, "[]");
            List attendees = mMapper.readValue(
                    attendeesJson,
                    mMapper.getTypeFactory().constructCollectionType(ArrayList.class, Attendee.class)
            );
            return Utils.filterNotNull(attendees);
        } catch (Exception e) {
            timber.log.Timber.e(e, "error reading attendees from storage");
            return Collections.emptyList();
        }
    }

    /**
     * Passes before as the older-than cursor with a page size of 30.
     */
    public Observable<List<AbstractTimeLineContentItem>> loadOlder(String before) {
        return mReactiveDataFacade.updateTimeline(before, null, 30);
    }

    /**
     * defer holds back the refresh, including the contentUpdates tick, until subscription, and
     * subscribeOn runs that work on the computation scheduler.
     */
    public Observable<List<AbstractTimeLineContentItem>> loadNewer(String since) {
        return Observable.defer(
                () -> refreshNewer(since)
        ).subscribeOn(
                rx.schedulers.Schedulers.computation()
        );
    }

    /**
     * The tick makes agregate() query the recent attendees again. zip waits for the timeline, ads
     * and polls refreshes but returns only the timeline list; ad and poll failures become null so
     * they do not fail the zip, while a timeline failure still does.
     */
    final Observable refreshNewer(String since) {
        contentUpdates.onNext(null);
        return Observable.zip(
                mReactiveDataFacade.updateTimeline(null, since, -1),
                mReactiveDataFacade.updateAdsAll().onErrorReturn(
                        TimeLineAgregator::nullOnError
                ),
                mPollsReactiveDataset.update().onErrorReturn(
                        TimeLineAgregator::nullOnPollsError
                ),
                TimeLineAgregator::firstList
        );
    }

    static List nullOnError(Throwable e) {
        return null;
    }

    static List nullOnPollsError(Throwable e) {
        return null;
    }

    static List firstList(List list1, List list2, List list3) {
        return list1;
    }

    /**
     * Page size is -1 when both cursors are given, otherwise 30.
     */
    public void updateItems(String before, String since) {
        int pageSize;
        if (before != null && since != null) {
            pageSize = -1;
        } else {
            pageSize = 30;
        }

        mReactiveDataFacade.updateTimeline(before, since, pageSize);
    }

    /**
     * Returns a new list, but a group that keeps some photos has its entry list replaced in place.
     * Posts and photos follow isVisibleTo with their owner id. Polls have their vote time patched
     * first, then are dropped when typed QUICK_POLL_HIDDEN or in draft status. Ads are dropped
     * when a session ad lacks its session, when scheduled in the future, or when flagged hidden at
     * all; any other item passes.
     */
    public static List<TimeLineItem> filterHidden(List<? extends TimeLineItem> source, String currentAttendeeId,
                                                         Map<String, Object> customStore) {

        final Func2<Hidden, String, Boolean> visibilityChecker =
                (hidden, owner) -> isVisibleTo(currentAttendeeId, hidden, owner);

        final List<TimeLineItem> out = new ArrayList<>(source.size());
        for (final TimeLineItem item : source) {
            if (item instanceof TimeLinePost) {
                final TimeLinePost feedModel = ((TimeLinePost) item);

                if(visibilityChecker.call(feedModel.entry.hidden, feedModel.entry.owner.id)) {
                    out.add(item);
                }
            } else if (item instanceof TimeLineDisplayGroup) {
                final TimeLineDisplayGroup group = (TimeLineDisplayGroup)item;

                final List<TimeLinePhoto> photos = new ArrayList<>(group.entry.size());

                for (TimeLinePhoto photo : group.entry) {
                    if(visibilityChecker.call(photo.entry.hidden, photo.entry.owner.id)) {
                        photos.add(photo);
                    }
                }
                // A group whose photos are all hidden is dropped as a whole instead of being shown
                // empty.
                if (photos.size() > 0) {
                    group.entry = photos;
                    out.add(group);
                }
            }  else if (item instanceof QuickPollTimeLineItem) {
                QuickPollTimeLineItem pollItem = (QuickPollTimeLineItem) item;
                fixVoteTimeIfPoll(pollItem, customStore);
                if(visibilityChecker.call(pollItem.entry.hidden, null)
                        && pollItem.getTimeLineType() != TimeLineItem.EntryType.QUICK_POLL_HIDDEN
                        && !"draft".equals(pollItem.entry.status)) {
                    out.add(item);
                }
            } else if (item instanceof Advertisement) {
                Advertisement ads = (Advertisement)item;
                if ("ads.session".equals(ads.type) && ads.attrs.session == null) {
                    continue;
                }
                // Any publish value other than now holds the ad until scheduledAt; an ad scheduled
                // one minute ahead stays out until a snapshot is built after that time.
                if (!"now".equals(ads.publish) && System.currentTimeMillis() < ads.scheduledAt.time.getTime()) {
                    continue;
                }
                if(!ads.hidden.status && visibilityChecker.call(ads.hidden, null)) {
                    out.add(item);
                }
            } else {
                out.add(item);
            }
        }

        return out;
    }

    /**
     * Visible when there is no hidden record, when it is not set, or when it was hidden by the
     * owner and the viewer is that owner. Example: status true, by owner, owner a1 and viewer a1
     * gives true, while viewer b2 gives false; a null owner never passes the last test.
     */
    static Boolean isVisibleTo(String id, Hidden hidden, String owner) {
        return hidden == null
                || !hidden.status
                ||  "owner".equals(hidden.by) && owner != null && owner.equals(id);
    }

    /**
     * Requires a badge name that is not blank after trimming and an attendee who is not banned;
     * pre-created profiles pass when the hub shows them or the attendee is marked showable.
     */
    static Boolean isAttendeeShowable(Attendee attendee, HubSettings settings) {
        boolean hasName = attendee.badge.attrs.name != null && !attendee.badge.attrs.name.trim().equals("");
        boolean showPrecreated = settings.showPrecreatedProfiles || attendee.isPrecreatedShowable();
        return hasName && !attendee.isBanned() && showPrecreated;
    }

    public void setCustomStore(Map<String, Object> customStore) {
        this.customStore = customStore;
    }

    /**
     * When customStore holds showCongratsFor:<poll id>, that value replaces votedAt; the value
     * must be a Long, or the cast throws.
     */
    private static void fixVoteTimeIfPoll(final QuickPollTimeLineItem req, final Map<String, Object> customStore) {
        if(req == null) {
            return;
        }
        final Long showCongrats = (Long) customStore.get("showCongratsFor:" + req.entry.id);
        if (showCongrats != null) {
            req.entry.votedAt = showCongrats;
        }
    }

    // Bodies the unused helper classes of this package run; each is the named method above.
    static Boolean _lambda$null$1(HubSettings settings, Attendee attendee) {
        return isAttendeeVisible(settings, attendee);
    }

    final void _lambda$null$2(List attendees) {
        saveRecentAttendees(attendees);
    }

    final Observable _lambda$null$3(HubSettings settings, AttendeeListResponse response) {
        return attendeesForSettings(settings, response);
    }

    static Observable _lambda$null$4(Throwable error) {
        return logRecentAttendeesError(error);
    }

    static RecentAttendeeItem _lambda$agregate$7(List recentAttendees, List pickedAttendees) {
        return toRecentAttendeeItem(recentAttendees, pickedAttendees);
    }

    static String _lambda$null$8(ContentHideBriefcase briefcase) {
        return contentIdOf(briefcase);
    }

    static Observable _lambda$agregate$9(List briefcases) {
        return contentHideIds(briefcases);
    }

    static List _lambda$agregate$10(List items, Set hiddenIds) {
        return applyContentHides(items, hiddenIds);
    }

    static Iterable _lambda$null$11(SponsorsFeature feature) {
        return sponsorItems(feature);
    }

    static Iterable _lambda$null$12(ExhibitorsFeature feature) {
        return exhibitorItems(feature);
    }

    static Iterable _lambda$null$13(SpeakersFeature feature) {
        return speakerItems(feature);
    }

    static String _lambda$null$14(AdsTarget target) {
        return targetId(target);
    }

    static Observable _lambda$null$15(AppStageConfig config) {
        return featureItemsObservable(config);
    }

    static Boolean _lambda$null$16(ScheduleFeature feature) {
        return isNotPersonalized(feature);
    }

    static Iterable _lambda$null$18(Day day) {
        return daySessions(day);
    }

    static String _lambda$null$19(Session session) {
        return sessionId(session);
    }

    static Observable _lambda$null$20(AppStageConfig config) {
        return scheduleSessions(config);
    }

    static String _lambda$null$22(AdsHideBriefcase briefcase) {
        return adsHideTargetId(briefcase);
    }

    final List _lambda$agregate$24(Pair targetsAndSessions, List advertisements, Set hiddenAds) {
        return resolveAdvertisements(targetsAndSessions, advertisements, hiddenAds);
    }

    static Integer _lambda$null$25(TimeLineItem item, TimeLineItem other) {
        return newestFirst(item, other);
    }

    final Observable _lambda$agregate$26(List localContent, RecentAttendeeItem recentAttendeeItem,
                                         List customContent, Attendee myAttendee,
                                         List advertisements, List polls) {
        return combineFeeds(localContent, recentAttendeeItem, customContent, myAttendee, advertisements, polls);
    }

    static Object _lambda$null$27(Object value, Long tick) {
        return returnFirst(value, tick);
    }

    static Observable _lambda$withDefault$28(Object defaultValue, Observable items) {
        return delayedDefault(defaultValue, items);
    }

    final List _lambda$cachedRecentItems$29() {
        return readRecentAttendees();
    }

    static List _lambda$null$30(Throwable error) {
        return nullOnError(error);
    }

    static List _lambda$null$32(List timeline, List ads, List polls) {
        return firstList(timeline, ads, polls);
    }

    final Observable _lambda$loadNewer$33(String since) {
        return refreshNewer(since);
    }

    static Boolean _lambda$filterHidden$34(String currentAttendeeId, Hidden hidden, String owner) {
        return isVisibleTo(currentAttendeeId, hidden, owner);
    }

    static Boolean _lambda$static$35(Attendee attendee, HubSettings settings) {
        return isAttendeeShowable(attendee, settings);
    }
}
