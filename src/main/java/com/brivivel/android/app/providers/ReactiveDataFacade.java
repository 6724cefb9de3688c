/*
 * Exposes the app's cached data sets as RxJava observables, each kept in the
 * ReactivePersistenceEngine under a string key: event_tuples, timeline_2, attendee_all,
 * notifications or sponsor_ads. The constructor registers an update function and a Jackson list
 * type for each key. Each registered function takes the previous list, which may be null, and
 * returns an Observable of the new list. Callers read a key with getUpdatesFor and refresh it with
 * update. Attendees and ads are fetched from the highest revision already held and merged by id.
 * Timeline and notifications go through ItemStreamer, and event tuples pair events with cards
 * fetched in batches.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.util.Pair;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.ads.AdsListResponse;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.events.EventCardResponse;
import com.brivivel.android.app.model.events.EventResponse;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.notifications.NotificationListResponse;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

@AppStageScope
public class ReactiveDataFacade {

    /**
     * Set by ReactiveDataFacade_MembersInjector after construction, as are the four fields below.
     * The constructor never sets them, so they stay null until injectMembers runs.
     */
    @ForApplication
    SharedPreferences globalPrefs;

    SharedPreferences eventPrefs;

    MyAttendeeDataset myAttendeeDataset;

    BadgeReactiveDataset badgeDataset;

    ProfileReactiveDataset profileDataset;

    /**
     * Persistence key for the sponsor ads list, shared by the registration and both ads accessors.
     */
    private static final String SPONSOR_ADS = "sponsor_ads";
    private final SocialProvider mSocialProvider;
    private final HoustonProvider mHoustonProvider;
    private final ReactivePersistenceEngine mReactivePersistenceEngine;
    private final TypeFactory mTypeFactory;
    /**
     * Used by fetchAttendeeAll to pick the previously held attendee whose rev ranks highest; built
     * from each attendee's rev through Utils.compareBy.
     */
    private final Comparator<Attendee> mAttendeeComparator = Utils.compareBy(ReactiveDataFacade::attendeeRev);

    public ReactiveDataFacade(SocialProvider socialProvider,
                              HoustonProvider houstonProvider,
                              ObjectMapper objectMapper,
                              ReactivePersistenceEngine reactivePersistenceEngine) {
        mSocialProvider = socialProvider;
        mHoustonProvider = houstonProvider;
        mReactivePersistenceEngine = reactivePersistenceEngine;
        // Only the mapper's type factory is kept; it builds the list types passed with each
        // registration below.
        mTypeFactory = objectMapper.getTypeFactory();

        // Event tuples are rebuilt from the previous tuples by updateEventTuples, which reuses the
        // cards the server reports as unmodified.
        reactivePersistenceEngine.addItem(
                "event_tuples",
                this::onEventTuplesChanged,
                getListTypeOf(EventCardTuple.class),
                true);

        // The timeline updatable is ItemStreamer.applyAction. A null action loads the first 20
        // items from the newest page, and a LoadAction loads the requested range. The result is
        // merged with the previous list, sorted by id descending.
        reactivePersistenceEngine.addItem(
        "timeline_2",
        ItemStreamer.createStreamer(this::fetchTimeline)
                    .getUpdatable(),
        getListTypeOf(AbstractTimeLineContentItem.class));

        reactivePersistenceEngine.addItem(
                "attendee_all",
                this::fetchAttendeeAll,
                getListTypeOf(Attendee.class));

        // Notifications use fetchNotifications as the cursor function, so paging stops at the page
        // whose cursor is "0".
        reactivePersistenceEngine.addItem(
                "notifications",
                ItemStreamer.createStreamer(this::fetchNotifications)
                        .getUpdatable(),
                getListTypeOf(Notification.class),
                true);

        reactivePersistenceEngine.addItem(
                SPONSOR_ADS,
                this::fetchAds,
                getListTypeOf(Advertisement.class));
    }

    // ----------------
    // Event tuples
    // ----------------
    final Observable onEventTuplesChanged(List<EventCardTuple> updateSources) {
        return updateEventTuples(updateSources);
    }

    /**
     * The JSON creator maps the properties first and second onto Pair's public fields of the same
     * names, so persisted tuples can be rebuilt from JSON.
     */
    public static class EventCardTuple extends Pair<Event, EventCard> {
        @JsonCreator
        public EventCardTuple(@JsonProperty("first") Event event,
                              @JsonProperty("second") EventCard eventCard) {
            super(event, eventCard);
        }
    }

    // ----------------
    // Timeline
    // ----------------
    final Observable fetchTimeline(String cursor) {
        return mSocialProvider.timelineFetch(cursor);
    }

    // ----------------
    // All attendee
    // ----------------
    final Observable fetchAttendeeAll(final List<Attendee> prevAttendees) {

        String startFrom = null;

        if (prevAttendees != null && prevAttendees.size() != 0) {
            // Loading resumes from the rev the comparator ranks highest among previous attendees;
            // with no previous attendees, startFrom stays null.
            startFrom = Collections.max(prevAttendees, mAttendeeComparator).rev;
        }

        final Observable<Attendee> attendees$ = loadAllAttendee(startFrom);

        Observable<Attendee> prevVals = Observable.empty();

        if (prevAttendees != null) {
            prevVals = Observable.from(prevAttendees);
        }

        // Freshly loaded attendees come first, so distinct by id keeps the new copy. For example,
        // previous [A rev 1, B] and loaded [A rev 2] concatenate to [A2, A1, B] and reduce to [A2,
        // B].
        return Observable.concat(attendees$, prevVals)
                .distinct(ReactiveDataFacade::idOf)
                .toList()
                .onErrorResumeNext(error -> fallbackAttendees(prevAttendees, error));
    }

    static String idOf(Attendee attendee) {
        return attendee.id;
    }

    /**
     * On a load error, a first load with no previous list yields an empty list instead of failing.
     * A refresh of an existing list passes the error on.
     */
    static Observable fallbackAttendees(List<Attendee> dataSet, Throwable e) {

        return dataSet == null
                ? Observable.just(Collections.emptyList())
                : Observable.error(e);
    }

    // ----------------
    // Notifications
    // ----------------
    final Observable fetchNotifications(String earlyRevision) {

        // A null revision fetches from the latest; a page's cursor fetches the older ones after it.
        return mSocialProvider.notifyFetch(earlyRevision)
                .onErrorResumeNext(ReactiveDataFacade::notificationsFallback);
    }

    /**
     * Only JsonRpcException becomes the empty response from NotificationListResponse.empty();
     * every other error still reaches the subscriber.
     */
    static Observable notificationsFallback(Throwable error) {

        return error instanceof JsonRpcException
                ? Observable.just(NotificationListResponse.empty())
                : Observable.error(error);
    }

    // ----------------
    // Ads
    // ----------------
    final Observable fetchAds(final List<Advertisement> prevAds) {

        String earlyRevision = null;

        if (prevAds != null && prevAds.size() != 0) {
            // Revs are compared as plain strings, so the highest rev is the lexicographically last
            // one.
            earlyRevision = Collections.max(prevAds, ReactiveDataFacade::compareAdsByRev).rev;
        }

        final Observable<Advertisement> newAds$ = loadAllAds(earlyRevision);

        Observable<Advertisement> prevVals = Observable.empty();

        if (prevAds != null) {
            prevVals = Observable.from(prevAds);
        }

        // Same merge as for attendees: fresh ads come first and distinct by id keeps them over
        // older copies. Unlike attendees, a load error is not caught here.
        return Observable.concat(newAds$, prevVals)
                .distinct(ReactiveDataFacade::adId)
                .toList();
    }

    static int compareAdsByRev(Advertisement leftAds, Advertisement rightAds) {
        return leftAds.rev.compareTo(rightAds.rev);
    }

    static String adId(Advertisement ads) {
        return ads.id;
    }

    // ----------------
    // Profile
    // ----------------
    @Deprecated
    public Observable<Profile> getProfileUpdates() {
        return profileDataset.getUpdates();
    }

    @Deprecated
    public Observable<Profile> updateProfile() {
        return profileDataset.update();
    }

    // ----------------
    // Event tuples
    // ----------------

    public Observable<List<EventCardTuple>> getEventTuplesListUpdates() {
        // These keys must match the ones registered in the constructor.
        return mReactivePersistenceEngine.<List<EventCardTuple>>getUpdatesFor("event_tuples");
    }

    public Observable<List<EventCardTuple>> updateEventTuplesList() {
        return mReactivePersistenceEngine.<List<EventCardTuple>>update("event_tuples");
    }


    // ----------------
    // My attendee
    // ----------------

    @Deprecated
    public Observable<Attendee> getMyAttendeeUpdates() {
        return myAttendeeDataset.getUpdates();
    }

    @Deprecated
    public Observable<Attendee> updateMyAttendee() {
        return myAttendeeDataset.update();
    }

    // ----------------
    // Badge
    // ----------------

    @Deprecated
    public Observable<Badge> getMyBadgeUpdates() {
        return badgeDataset.getUpdates();
    }

    // ----------------
    // Timeline
    // ----------------

    public Observable<List<AbstractTimeLineContentItem>> getTimelineUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor("timeline_2");
    }

    public Observable<List<AbstractTimeLineContentItem>> updateTimeline(final String from, String to, final int count) {

        // from, to and count become the LoadAction for ItemStreamer.applyAction. A null from with
        // a to and a count above 0 keeps the last count items down to to. A null to with a count
        // above 0 takes count items, and any other case takes 20.
        return mReactivePersistenceEngine
                .update("timeline_2", new ItemStreamer.LoadAction(from, to, count));
    }

    // ----------------
    // Attendee all
    // ----------------
    public Observable<Attendee> getAttendeeUpdates(final String attendeeId) {
        // Each emitted list is reduced to the attendee with the given id, and first() errors when
        // none matches. Any error switches to reloadOnOwnerError, which replaces the updates
        // stream with a single forced reload, so later list changes are no longer followed.
        return getAttendeeAllUpdates().
                flatMap(attendees -> filterById(attendeeId, attendees))
                .onErrorResumeNext(error -> reloadOnOwnerError(attendeeId, error));
    }

    static Observable<Attendee> filterById(String ownerId, List<Attendee> items) {
        return Observable
                .from(items)
                .first(attendee -> matchesId(ownerId, attendee));
    }

    static Boolean matchesId(String ownerId, Attendee attendee) {
        return attendee.id.equals(ownerId);
    }

    final Observable reloadOnOwnerError(String ownerId, Throwable error) {
        timber.log.Timber.e(error, "error fetching owner datails, try to reload attendee list");

        // After the reload, a still-missing id makes first() error again, and that error now
        // reaches the subscriber.
        return updateAttendeeAll()
                .flatMap(attendees -> filterOwnerById(ownerId, attendees));
    }

    static Observable<Attendee> filterOwnerById(String attendeeId, List<Attendee> attendees) {

        return Observable
                .from(attendees)
                .first(attendee -> matchesOwnerId(attendeeId, attendee));
    }

    static Boolean matchesOwnerId(String ownerId, Attendee item) {
        return item.id.equals(ownerId);
    }

    public Observable<List<Attendee>> getAttendeeAllUpdates() {
        return mReactivePersistenceEngine.<List<Attendee>>getUpdatesFor("attendee_all");
    }

    public Observable<List<Attendee>> updateAttendeeAll() {
        return mReactivePersistenceEngine.<List<Attendee>>update("attendee_all");
    }

    public Observable<List<Advertisement>> getAdsAllUpdates() {
        return mReactivePersistenceEngine.getUpdatesFor(SPONSOR_ADS);
    }

    public Observable<List<Advertisement>> updateAdsAll() {
        return mReactivePersistenceEngine.update(SPONSOR_ADS);
    }

    // ----------------
    // Notifications
    // ----------------
    public Observable<List<Notification>> getNotifications() {
        return mReactivePersistenceEngine.getUpdatesFor("notifications");
    }

    public Observable<List<Notification>> updateNotifications() {
        return mReactivePersistenceEngine.update("notifications");
    }

    // ----------------
    // Loaders
    // ----------------

    static String attendeeRev(Attendee attendee) {
        return attendee.rev;
    }

    private Observable<Attendee> loadAllAttendee(String startFrom) {

        // startFrom, the page fetcher and the per-item rev accessor are passed to
        // RxUtils.loadAllfromLastRev, which yields the attendee stream.
        return RxUtils.loadAllfromLastRev(
                startFrom,
                this::fetchAttendeePage,
                ReactiveDataFacade::attendeeRevKey);
    }

    final Observable fetchAttendeePage(String startFrom) {

        // Each page response is reduced to its items list.
        return mSocialProvider.attendeeAll(startFrom)
                .map(ReactiveDataFacade::attendeeItems);
    }

    static List attendeeItems(AttendeeListResponse response) {
        return response.items;
    }

    static String attendeeRevKey(Attendee attendee) {
        return attendee.rev;
    }


    private Observable<Advertisement> loadAllAds(String startFrom) {

        return RxUtils.loadAllfromLastRev(
                startFrom,
                this::fetchAdsPage,
                ReactiveDataFacade::adsRev);
    }

    final Observable fetchAdsPage(String startFrom) {

        return mSocialProvider.adsAll(startFrom)
                .map(ReactiveDataFacade::adsItems);
    }

    static List adsItems(AdsListResponse response) {
        return response.items;
    }

    static String adsRev(Advertisement ads) {
        return ads.rev;
    }

    // ----------------
    // Event tuples
    // ----------------

    /**
     * Fetches events, then splits loaded events into chunks of 10 items and fetches event cards for each chunk.
     * Each tuple is a pair of Event and its EventCard.
     * @param eventCards previously loaded tuples, whose cards are reused when they are not modified.
     * @return emits List of EventCardTuples, which are a pair consisting of Event and it's EventCard
     */
    private Observable<List<EventCardTuple>> updateEventTuples(List<EventCardTuple> eventCards) {

        final Map<String, EventCard> updateSources = new HashMap<>();

        // Maps each event id to its previously held card; if an id appears twice, the later
        // tuple's card wins.
        if (eventCards != null) {
            for (EventCardTuple tuple : eventCards) {
                updateSources.put(tuple.first.id, tuple.second);
            }
        }

        // Events are flattened and regrouped into batches of 10, one card request per batch; for
        // example, 25 events make batches of 10, 10 and 5. flatMap may run batches concurrently,
        // so tuples from different batches can reach toList in any order.
        return mSocialProvider.eventList()
                .map(ReactiveDataFacade::eventItems)
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                .buffer(10)
                .flatMap(events -> eventCardsFor(events, updateSources))
                .toList()
                .doOnNext(ReactiveDataFacade::logTuples)
                ;
    }

    static List<Event> eventItems(EventResponse response) {
        return response.items;
    }


    final Observable<EventCardTuple> eventCardsFor(List<Event> events, Map<String, EventCard> eventCards) {

        return eventCards(events, eventCards)
                .flatMapIterable(rx.internal.util.UtilityFunctions.identity());
    }

    static void logTuples(List events) {
        timber.log.Timber.d("all tuples: %s", events.size());
    }

    /**
     * Converts list of events to list of tuples after fetching event cards from server.
     *
     * <p>Makes a request to server, updating cards that are out of date</p>
     *
     * <p>Merges loaded eventCards, eventCards which we had and a list of events to form a list of event-card tuples</p>
     * @param events we have
     * @param eventCards attached to events
     * @return list of event-card tuples
     */
    private Observable<List<EventCardTuple>> eventCards(List<Event> events,
                                                                        final Map<String, EventCard> eventCards) {

        final Observable<List<EventCardTuple>> tuples;

        // A null or empty batch emits an empty list without a server request.
        if (events != null && !events.isEmpty()) {

            final HashMap<String, Integer> eventsWithVersions = new HashMap<>();
            final HashMap<String, Event> eventsMap = new HashMap<>();

            for (Event event : events) {
                EventCard existingCard = eventCards.get(event.id);
                // Version 0 is sent for an event with no cached card.
                int version = existingCard != null ? existingCard.version : 0;

                eventsWithVersions.put(event.id, version);
                eventsMap.put(event.id, event);
            }

            // The request maps each event id to its locally held card version, and the response
            // maps event ids to per-event results.
            tuples = mHoustonProvider.eventCards(eventsWithVersions)
            .map(response -> mergeCards(eventsMap, eventCards, response));
        } else {
            tuples = Observable.just(Collections.<EventCardTuple>emptyList());
        }

        return tuples;
    }

    static List mergeCards(HashMap eventsMap, Map eventCards, Map response) {

        final List<EventCardTuple> tuples = new ArrayList<>();

        for (String eid : (Set<String>) response.keySet()) {
            final EventCardResponse eventCardResponse = (EventCardResponse) response.get(eid);
            // Not modified reuses the cached card, which is null if none was held. OK with data
            // takes the new card. Any other code, OK without data, or an id missing from the
            // response drops that event from the result.
            if (eventCardResponse.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                tuples.add(new EventCardTuple((Event) eventsMap.get(eid),
                        (EventCard) eventCards.get(eid)));
            } else if (eventCardResponse.code == HttpURLConnection.HTTP_OK && eventCardResponse.data != null) {
                tuples.add(new EventCardTuple((Event) eventsMap.get(eid),
                        ((EventCardResponse) response.get(eid)).data));
            }
        }

        return tuples;
    }

    //-------------------------------------------

    private JavaType getListTypeOf(Class<?> clazz) {
        // Builds the Jackson type ArrayList<clazz>, for example ArrayList<Attendee>, for a
        // registration.
        return mTypeFactory.constructCollectionType(ArrayList.class, clazz);
    }
}
