/*
 * Client for the backend's RPC social API: each public request method builds an RpcRequest from a
 * method name and positional parameters and returns an Observable of the typed response. Every
 * request method except hubSettings goes through registeredEventRequest, where AccessManager
 * supplies an id token, deviceIDObservable supplies the device id, and eventCall sends both
 * together with the API key, event key and signature key. The device id is resolved once per
 * provider: a known id is reused, otherwise one shared lookup, guarded by a lock and cached,
 * serves every concurrent subscriber, and a device with no stored id is registered and the new id
 * is saved. Failures of authorized requests are also published on a shared errors stream, and
 * inTransaction groups the requests it covers into one client batch.
 */
package com.brivivel.android.app.providers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ApiKey;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.model.DeviceInfo;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.ads.AdsListResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.attendee.AttendeeListResponse;
import com.brivivel.android.app.model.attendee.LeaderboardListResponse;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.BriefcaseListResponse;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.eventbrite.EventbriteVerifyResponse;
import com.brivivel.android.app.model.events.EventResponse;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.notifications.NotificationListResponse;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.BadgeListResponse;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.model.profile.tags.BadgeTagsListResponse;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLineResponse;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcRequest;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.android.gms.iid.InstanceID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One instance per AppStageScope component is shared, so every caller in that scope uses the same
 * device-id cache and the same errors stream.
 */
@SuppressWarnings({
        "squid:S1166",
        "squid:S1161",
})
@AppStageScope
public class SocialProvider {
    private final RpcApiClient mRpcClient;
    // Sent as the API key on every call; when isSingle is set, it also forms the default event
    // key.
    private final String mApiKey;
    // Default event key for registeredRequest and unregisteredRequest; methods that take an
    // eventId pass that instead.
    private final String mEventKey;
    // Built as "app." plus the app id, so app id "42" gives "app.42"; it is passed as the
    // signature key on every call.
    private final String signatureKey;
    // Source of the device id for eventCall. It is built once in the constructor around the lock
    // and references that subscribeDeviceId works with.
    private final Observable<String> deviceIDObservable;

    // These three are field-injected after the constructor has run, so the constructor must not
    // use them. objectMapper is used by eventbriteMapTransformer, accessManager by every
    // authorized request, and context by registerDevice.
    @Inject
    ObjectMapper objectMapper;
    @Inject
    AccessManager accessManager;
    @Inject
    Context context;

    public static final String DEVICE_ID = "deviceId";

    // Hot subject fed by registeredEventRequest; errors emitted before a consumer subscribes are
    // not replayed to it.
    private final rx.subjects.PublishSubject<Throwable> errors =
            rx.subjects.PublishSubject.create();

    // When isSingle is true, the eventKey argument is ignored: apiKey "k1" gives mEventKey "s_k1".
    public SocialProvider(
            final @AppId String appId,
            final @ApiKey String apiKey,
            final @EventId String eventKey,
            final @IsSingle boolean isSingle,
            final RpcApiClient apiClient,
            final PersistenceManager manager) {
        this.mApiKey = apiKey;
        this.mRpcClient = apiClient;
        this.signatureKey = "app." + appId;
        this.mEventKey = isSingle ? "s_" + apiKey : eventKey;
        // One lock and two empty references are created per provider, in the order
        // subscribeDeviceId takes them: a slot for the resolved id, then a slot for the in-flight
        // lookup. Every subscription to deviceIDObservable is meant to share these, which is what
        // keeps the lookup single.
        this.deviceIDObservable = Observable.create(ProviderInitSubscriber.create(this, new Object(), new AtomicReference<>(), new AtomicReference<>(), manager));
    }

    // Emits the known device id, otherwise joins a single shared lookup/registration call.
    void subscribeDeviceId(Object lock, AtomicReference<String> deviceId, AtomicReference<Observable<String>> deviceCallObservable, PersistenceManager manager, Subscriber<? super String> subscriber) {
        // The lock makes check-then-create atomic, so two subscribers arriving together cannot
        // both build a lookup. storeToken and clearToken use the same lock for their writes.
        synchronized (lock) {
            String storedDeviceId = deviceId.get();
            if (storedDeviceId != null) {
                // Fast path: once an id is cached, a subscriber gets it synchronously with no
                // network work and completes at once.
                subscriber.onNext(storedDeviceId);
                subscriber.onCompleted();
            } else {
                Observable<String> callObservable = deviceCallObservable.get();

                // Only the first subscriber with neither an id nor a pending lookup builds the
                // chain; later ones reuse the one stored below.
                if (callObservable == null) {

                    // The supplier runs through RxUtils.async and its value is flat-mapped by
                    // DeviceIdStoreMapper. Each emitted id goes to SocialTokenHandler with the
                    // lock and the id slot, and termination goes to SocialCompletionAction with
                    // the in-flight slot. cache() makes the whole chain execute once however many
                    // subscribers join, and replays its result to late ones.
                    callObservable = RxUtils.async(DeviceIdSupplier.create(manager)).flatMap(DeviceIdStoreMapper.create(this, manager)).doOnNext(SocialTokenHandler.create(lock, deviceId)).finallyDo(SocialCompletionAction.create(lock, deviceCallObservable)).cache();

                    // Published while still holding the lock, so a subscriber arriving before the
                    // lookup ends joins it instead of starting a second one.
                    deviceCallObservable.set(callObservable);
                }

                // unsafeSubscribe skips the SafeSubscriber wrapper, so the child's own handling
                // applies. Building the wrapper on the child passes backpressure requests through,
                // while false gives it its own subscription list. Java monitors are reentrant, so
                // if the chain delivers on this thread, storeToken can take the lock already held
                // here.
                callObservable.unsafeSubscribe(new Subscriber<String>(subscriber, false) {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(String deviceId) {
                        subscriber.onNext(deviceId);
                    }
                });
            }
        }
    }

    // With a stored id "d1", this emits "d1" with no call. With null, it registers the device and
    // hands each new id, with the manager, to PersistenceStringHandler as it passes through.
    Observable resolveDeviceId(PersistenceManager manager, String deviceId) {
        Observable retObservable;
        if (deviceId != null) {
            Log.d("social provider", "device id is read from prefs = " + deviceId);
            retObservable = Observable.just(deviceId);
        } else {
            Log.d("social provider", "registering device");
            retObservable = registerDevice().doOnNext(PersistenceStringHandler.create(manager));
        }
        return retObservable;
    }

    // Persists the id and sets it as the Crashlytics user identifier, so crash reports carry the
    // device id.
    static void saveRegisteredDeviceId(PersistenceManager manager, String deviceId) {
        Log.d("social provider", "device id registered = " + deviceId);
        manager.saveDeviceId(deviceId);
        Crashlytics.setUserIdentifier(deviceId);
    }

    // Writes under the shared lock so the write cannot interleave with subscribeDeviceId checking
    // the same slot.
    static void storeToken(Object lock, AtomicReference<String> deviceId, String idToken) {
        synchronized (lock) {
            deviceId.set(idToken);
        }
    }

    // Resets the given slot to null under the lock. The next subscribeDeviceId that reads that
    // slot then takes its empty-slot path again.
    static void clearToken(Object lock, AtomicReference<String> deviceId) {
        synchronized (lock) {
            deviceId.set(null);
        }
    }

    // Uses the Google Play services instance id for registration. AccessManager wraps the call so
    // an id token is available, and RegisterDeviceMapper is built with this provider and that
    // instance id.
    private Observable<String> registerDevice() {
        String instanceId = InstanceID.getInstance(context).getId();
        timber.log.Timber.d("instance id = %s", instanceId);
        return accessManager.authorizeRequest(RegisterDeviceMapper.create(this, instanceId));
    }

    Observable registerDeviceCall(String deviceId, String idToken) {
        Observable<String> stringObservable;
        if (TextUtils.isEmpty(deviceId)) {
            stringObservable = mRpcClient
                    .call(new RpcRequest("device.register", Arrays.asList("android", "v2.7.4.2", "1")),
                            mApiKey,
                            null,
                            null,
                            String.class,
                            signatureKey,
                            idToken);
        } else {
            stringObservable = mRpcClient
                    .call(new RpcRequest("device.register", Arrays.asList("android", "v2.7.4.2", "1", deviceId)),
                            mApiKey,
                            null,
                            null,
                            String.class,
                            signatureKey,
                            idToken);
        }

        return stringObservable;
    }

    // Goes straight to the client with no id token and no device id, so it does not depend on
    // device registration or authorization.
    private <T> Observable<T> unregisteredEventRequest(
            RpcRequest request,
            String eventId,
            Class<T> responseType) {

        return mRpcClient
                .call(request, mApiKey, normalizeEventId(eventId), null, responseType, signatureKey, null);
    }

    // Wraps the call in AccessManager authorization and copies any failure onto the errors
    // subject. doOnError does not swallow the error, so the caller still receives it in onError.
    private <T> Observable<T> registeredEventRequest(
            RpcRequest request,
            String eventId,
            Class<T> responseType) {

        return accessManager.authorizeRequest(RegisteredEventRequestMapper.create(this, request, eventId, responseType))
                .doOnError(ErrorForwarder.create(errors));
    }

    // Holds the request until a device id is known by flat-mapping it onto deviceIDObservable, so
    // an authorized call can first wait on the shared lookup or registration.
    Observable registeredEventCall(RpcRequest request, String eventId, Class responseType, String idToken) {
        return deviceIDObservable
                .flatMap(RegisteredEventMapper.create(this, request, eventId, responseType, idToken));
    }

    // The only send path that fills the device id argument; the other paths pass null there.
    Observable eventCall(RpcRequest request, String eventId, Class responseType, String idToken, String deviceId) {
        return mRpcClient
                .call(request, mApiKey, normalizeEventId(eventId), deviceId, responseType, signatureKey, idToken);
    }

    private <T> Observable<T> unregisteredRequest(
            RpcRequest request,
            Class<T> responseType) {

        // Uses the event key chosen in the constructor, which is the "s_" form when isSingle was
        // set.
        return unregisteredEventRequest(request, mEventKey, responseType);
    }

    private <T> Observable<T> registeredRequest(
            RpcRequest request,
            Class<T> responseType) {

        return registeredEventRequest(request, mEventKey, responseType);
    }

    // onBackpressureBuffer keeps a slow consumer from making the PublishSubject fail with a
    // backpressure error. asObservable hides the subject, so callers cannot emit into it.
    public Observable<Throwable> errors() {
        return errors.asObservable().onBackpressureBuffer();
    }

    public Observable<String> deviceSubscribe(String gcmToken) {
        return registeredRequest(new RpcRequest("device.subscribe", "gcm", gcmToken), String.class);
    }

    public Observable<String> deviceDescribe(DeviceInfo deviceInfo) {
        return registeredRequest(new RpcRequest("device.describe", deviceInfo), String.class);
    }

    public Observable<EventResponse> eventList() {
        return registeredRequest(new RpcRequest("event.list"), EventResponse.class);
    }

    // The enum value itself is the first parameter here, while the password overload below sends a
    // fixed provider string first.
    public Observable<LoginResponse> login(SocialNetwork network, String accessToken) {
        return registeredRequest(new RpcRequest("device.loginIntoProfile", network, accessToken), LoginResponse.class);
    }

    public Observable<LoginResponse> login(String login, String password) {
        return registeredRequest(new RpcRequest("device.loginIntoProfile", "brivivel", login, password), LoginResponse.class);
    }

    public Observable<LoginResponse> register(String email, String password) {
        return registeredRequest(new RpcRequest("device.createOrAcceptProfile", "brivivel", email, password), LoginResponse.class);
    }

    // Unlike login, this sends network.toString(), so a null network throws NullPointerException
    // at call time, before any Observable exists.
    public Observable<String> profileConnect(SocialNetwork network, String accessToken) {
        return registeredRequest(new RpcRequest("profile.connect", network.toString(), accessToken), String.class);
    }

    public Observable<String> profileConnect(String login, String password) {
        return registeredRequest(new RpcRequest("profile.connect", "brivivel", login, password), String.class);
    }

    public Observable<String> profileDisconnect(SocialNetwork network, String accessToken) {
        return registeredRequest(new RpcRequest("profile.disconnect", network.toString(), accessToken), String.class);
    }

    public Observable<String> profileSettings(String key, boolean value) {
        return registeredRequest(new RpcRequest("profile.settings", key, value), String.class);
    }

    public Observable<String> profileSettings(String key, String value) {
        return registeredRequest(new RpcRequest("profile.settings", key, value), String.class);
    }

    public Observable<String> badgeSettings(String badgeId, String key, boolean value) {
        return registeredRequest(new RpcRequest("badge.settings", badgeId, key, value), String.class);
    }

    public Observable<String> logout() {
        return registeredRequest(new RpcRequest("device.logout"), String.class);
    }

    public Observable<ProfileSessionListResponse> logoutFrom(String token) {
        return registeredRequest(new RpcRequest("device.logoutByToken", token), ProfileSessionListResponse.class);
    }

    public Observable<String> logoutFromAll() {
        return registeredRequest(new RpcRequest("device.logoutAll"), String.class);
    }

    public Observable<Profile> myProfile() {
        return registeredRequest(new RpcRequest("profile.me"), Profile.class);
    }

    public Observable<BadgeListResponse> badgesList() {
        return registeredRequest(new RpcRequest("badge.list"), BadgeListResponse.class);
    }

    public Observable<String[]> badgeCreate(BadgeAttributes attributes) {
        return registeredRequest(new RpcRequest("badge.new", attributes), String[].class);
    }

    public Observable<String[]> badgeSave(String myBadgeId, String timestamp, BadgeAttributes attributes) {
        return registeredRequest(new RpcRequest("badge.save", myBadgeId, timestamp, attributes), String[].class);
    }

    // Passes a null event id, so this call goes out without mEventKey.
    public Observable<BadgeTagsListResponse> badgeTagsList() {
        return registeredEventRequest(new RpcRequest("badge.listTags"), null, BadgeTagsListResponse.class);
    }

    // The event id comes from the caller instead of mEventKey; the ticket id is the only RPC
    // parameter.
    public Observable<String[]> checkin(String eventId, String ticketId) {
        return registeredEventRequest(new RpcRequest("event.checkin", ticketId), eventId, String[].class);
    }

    // Returns its argument unchanged, null included; each path that sends an event id passes it
    // through here.
    private String normalizeEventId(String eventId) {
        return eventId;
    }

    public Observable<String> checkout(String eventId) {
        return registeredEventRequest(new RpcRequest("event.checkout"), eventId, String.class);
    }

    // TextUtils.isEmpty treats null and "" alike, so both send the request with no query
    // parameter.
    public Observable<AttendeeListResponse> attendeeAll(String query) {
        return TextUtils.isEmpty(query)
                ? registeredRequest(new RpcRequest("attendee.all"), AttendeeListResponse.class)
                : registeredRequest(new RpcRequest("attendee.all", query), AttendeeListResponse.class);
    }

    public Observable<Attendee> attendeeMe() {
        return registeredRequest(new RpcRequest("attendee.me"), Attendee.class);
    }

    public Observable<PersonalSchedulesResponse> personalizedSchedule() {
        return registeredRequest(new RpcRequest("attendee.fetchPersonalSchedule"), PersonalSchedulesResponse.class);
    }

    public Observable<LeaderboardListResponse> attendeeLeaderboard() {
        return registeredRequest(new RpcRequest("attendee.top"), LeaderboardListResponse.class);
    }

    public Observable<String[]> chatSend(String text, String chatId, String cursor) {
        return registeredRequest(new RpcRequest("chat.send", text, chatId, cursor), String[].class);
    }

    public Observable<ChatMessagesResponse> chatFetch() {
        return registeredRequest(new RpcRequest("chat.fetch"), ChatMessagesResponse.class);
    }

    // A null cursor falls back to the no-argument chatFetch; an empty string is still sent as a
    // cursor.
    public Observable<ChatMessagesResponse> chatFetch(String cursor) {
        return cursor == null
                ? chatFetch()
                : registeredRequest(new RpcRequest("chat.fetch", cursor), ChatMessagesResponse.class);
    }

    public Observable<String[]> timelineCreatePost(String text, List<? extends Attachment> attachOfPost,
                                                   Map<String, Boolean> visibility) {
        return registeredRequest(new RpcRequest("content.post.create", text, attachOfPost, visibility), String[].class);
    }

    public Observable<String[]> timelineCreatePhoto(String photoId, String text, List<Attachment> attachOfImg,
                                                    Map<String, Boolean> visibility) {
        return registeredRequest(new RpcRequest("content.photo.create", photoId, text, attachOfImg, visibility), String[].class);
    }

    public Observable<String[]> timelineEditPost(String postId, String text, String myVersionTimestamp,
                                                 List<? extends Attachment> attachments) {
        return registeredRequest(new RpcRequest("content.post.edit", postId, text, myVersionTimestamp, attachments), String[].class);
    }

    public Observable<String[]> timelineEditPhoto(String photoId, String text, String myVersionTimestamp,
                                                  List<Attachment> attachments) {
        return registeredRequest(new RpcRequest("content.photo.edit", photoId, text, myVersionTimestamp, attachments), String[].class);
    }

    // Same cursor rule as chatFetch: only null drops the parameter.
    public Observable<TimeLineResponse> timelineFetch(String cursor) {
        return cursor == null
                ? registeredRequest(new RpcRequest("timeline.fetch"), TimeLineResponse.class)
                : registeredRequest(new RpcRequest("timeline.fetch", cursor), TimeLineResponse.class);
    }

    public Observable<AttendeeListResponse> recentAttendees() {
        return registeredRequest(new RpcRequest("recent.attendees"), AttendeeListResponse.class);
    }

    public Observable<String> like(String contentId, String myVersion) {
        return registeredRequest(new RpcRequest("content.like", contentId), String.class);
    }

    public Observable<String> unlike(String contentId) {
        return registeredRequest(new RpcRequest("content.unlike", contentId), String.class);
    }

    public Observable<TimelineDetails> fetchTimelinePostThread(String postId) {
        return registeredRequest(new RpcRequest("content.post.fetchThread", postId), TimelineDetails.class);
    }

    public Observable<TimelineDetails> fetchTimelinePhotoThread(String photoId) {
        return registeredRequest(new RpcRequest("content.photo.fetchThread", photoId), TimelineDetails.class);
    }

    public Observable<String[]> replyTo(String contentId, String replyText, String myVersion) {
        return registeredRequest(new RpcRequest("content.replyTo", contentId, replyText), String[].class);
    }

    public Observable<String[]> editReply(String replyId, String replyText, String myVersionTimestamp) {
        return registeredRequest(new RpcRequest("content.editReply", replyId, replyText, myVersionTimestamp), String[].class);
    }

    public Observable<String> contentHide(String contentId) {
        return registeredRequest(new RpcRequest("content.hide", contentId), String.class);
    }

    public Observable<String> contentUnhide(String content) {
        return registeredRequest(new RpcRequest("content.unhide", content), String.class);
    }

    public Observable<String> contentMarkInappropriate(String content) {
        return registeredRequest(new RpcRequest("content.markAsInappropriate", content), String.class);
    }

    // myAttendeeId is always the first parameter; the cursor goes second only when it is not null.
    public Observable<AttendeeActivityItemsResponse> activityFetch(String cursor, String myAttendeeId) {
        return cursor == null
                ? registeredRequest(new RpcRequest("activity.fetch", myAttendeeId), AttendeeActivityItemsResponse.class)
                : registeredRequest(new RpcRequest("activity.fetch", myAttendeeId, cursor), AttendeeActivityItemsResponse.class);
    }

    public Observable<Attendee> attendeeFetch(String attendeeId) {
        return registeredRequest(new RpcRequest("attendee.fetch", attendeeId), Attendee.class);
    }

    public Observable<NotificationListResponse> notifyFetch(String cursor) {
        return cursor == null
                ? registeredRequest(new RpcRequest("notify.fetch"), NotificationListResponse.class)
                : registeredRequest(new RpcRequest("notify.fetch", cursor), NotificationListResponse.class);

    }

    public Observable<String[]> briefcaseSave(Briefcase attendee) {
        return registeredRequest(new RpcRequest("briefcase.save", attendee), String[].class);
    }

    public Observable<BriefcaseListResponse> briefcaseSync(String cursor) {
        return cursor == null
                ? registeredRequest(new RpcRequest("briefcase.sync"), BriefcaseListResponse.class)
                : registeredRequest(new RpcRequest("briefcase.sync", cursor), BriefcaseListResponse.class);
    }

    // Takes a zero-based index and sends it one-based, so index 0 goes out as 1 and index 2 as 3.
    // A negative index returns a failing Observable instead of throwing, so the caller sees it in
    // onError.
    public Observable<String[]> vote(String pollId, int chosenIndex) {
        if (chosenIndex < 0) {
            return Observable.error(new IllegalArgumentException("position should >= 0"));
        } else {
            return registeredRequest(new RpcRequest("poll.vote", pollId, chosenIndex + 1), String[].class);
        }
    }

    public Observable<PollsListResponse> pollsForSession(String sessionId) {
        return registeredRequest(new RpcRequest("poll.linkedTo", sessionId), PollsListResponse.class);
    }

    public Observable<PollsListResponse> pollsForTimeline() {
        return registeredRequest(new RpcRequest("poll.linkedToTimeline"), PollsListResponse.class);
    }

    // The reply is read as a raw ArrayNode and mapped by EventbriteMapper, which is built on this
    // provider.
    public Observable<EventbriteVerifyResponse> eventbriteVerifyBarcode(String ticketId, String eventId) {
        return registeredEventRequest(new RpcRequest("eventbrite.verifyBarcode", ticketId), eventId, ArrayNode.class)
                .map(EventbriteMapper.create(this));
    }

    // Same raw ArrayNode reply as the barcode check, but mapped by EventbriteListMapper.
    public Observable<EventbriteVerifyResponse> eventbriteVerifyOrder(String order, String barCode, String eventId) {
        return registeredEventRequest(new RpcRequest("eventbrite.verifyOrder", order, barCode), eventId, ArrayNode.class)
                .map(EventbriteListMapper.create(this));
    }

    public Observable<String[]> eventbriteCheckin(Context context, String orderId, String barCode, String attendeeId, String eventbriteName, String eventId) {
        // The context parameter shadows the injected field, so the three messages come from the
        // caller's context. Two match texts, each paired with a message, plus one final message go
        // to RxUtils.explainRpcErrors.
        return registeredEventRequest(new RpcRequest("eventbrite.checkin", orderId, barCode, attendeeId, eventbriteName), eventId, String[].class)
                .lift(RxUtils.explainRpcErrors(
                        "already used", context.getString(R.string.ticket_allready_used_eventbrite_message),
                        "not found", context.getString(R.string.ticket_not_found),
                        context.getString(R.string.could_not_proceed_at_the_moment_error)));
    }

    public Observable<String> profileResendVerification() {
        return registeredRequest(new RpcRequest("account.resendVerificationEmail"), String.class);
    }

    public Observable<String> profileForgotPassword(String email) {
        return registeredRequest(new RpcRequest("account.forgotPassword", email), String.class);
    }

    /**
     * Used to request backend an email with a reset link.
     */
    public Observable<String> profileResetPasswordEmail(String email) {
        return registeredRequest(new RpcRequest("account.sendResetPasswordLink", email), String.class);
    }

    /**
     * Used to request backend to reset a password via previously sent email with a reset code.
     */
    public Observable<String> profileResetPassword(String code, String newPassword, String newPasswordConfirmation) {
        return registeredRequest(new RpcRequest("account.resetPassword", code, newPassword, newPasswordConfirmation), String.class);
    }

    /**
     * Used to request backend to reset a password and form successful response authorize the user.
     */
    public Observable<LoginResponse> profileResetPasswordAndLogin(String code, String newPassword, String newPasswordConfirmation) {
        return registeredRequest(new RpcRequest("account.resetPasswordAndLogin", code, newPassword, newPasswordConfirmation), LoginResponse.class);
    }

    public Observable<String> accountChangePassword(String oldPassword, String newPassword) {
        return registeredRequest(new RpcRequest("account.changePassword", oldPassword, newPassword), String.class);
    }

    public Observable<String> accountChangeCredentials(String newEmail, String password) {
        return registeredRequest(new RpcRequest("account.changeCredentials", newEmail, password), String.class);
    }

    // Uses TextUtils.isEmpty, so here an empty cursor is treated like null, unlike timelineFetch
    // and the other cursor methods that test only for null.
    public Observable<AdsListResponse> adsAll(String cursor) {
        return TextUtils.isEmpty(cursor)
                ? registeredRequest(new RpcRequest("ads.all"), AdsListResponse.class)
                : registeredRequest(new RpcRequest("ads.all", cursor), AdsListResponse.class);
    }

    public Observable<Rating> rating(String itemId) {
        return registeredRequest(new RpcRequest("rating.fetch", itemId), Rating.class);
    }

    // The one request in this class sent through unregisteredRequest, so it needs no id token and
    // no device id.
    public Observable<HubSettings> hubSettings() {
        return unregisteredRequest(
                new RpcRequest("hub.settings"),
                HubSettings.class);
    }

    // Expects a two-element array of [state, attendee]. ["used", {...}] gives a response with
    // state "used" and the parsed attendee. Any other state, such as ["invalid"], throws
    // RuntimeException("invalid"), and inside an Rx map that becomes onError. A missing first
    // element reads as text matching none of the three states, so it also throws.
    EventbriteVerifyResponse eventbriteMapTransformer(ArrayNode array) {
        EventbriteVerifyResponse response;
        String responseState = array.path(0).asText();

        if ("verified".equals(responseState)
                || "exists".equals(responseState)
                || "used".equals(responseState)) {
            // Any parse failure of the attendee is logged and replaced with an empty
            // EventbriteAttendee, so an accepted state still yields a response.
            try {
                EventbriteAttendee responseAttendee =
                        objectMapper.treeToValue(array.get(1), EventbriteAttendee.class);
                response = new EventbriteVerifyResponse(responseState, responseAttendee);
            } catch (Exception e) {
                timber.log.Timber.e(e, "eventbrite parse error");
                response = new EventbriteVerifyResponse(responseState, new EventbriteAttendee());
            }
        } else {
            throw new RuntimeException(responseState);
        }

        return response;
    }

    /**
     * Runs the action with the API requests it makes sent as one batch.
     *
     * @param action code that issues the requests to batch
     */
    public <T> T inTransaction(Func0<T> action) {
        // commitBatch runs in finally, so the batch is committed even when the action throws. The
        // action's return value is computed before the commit.
        try {
            mRpcClient.beginBatch();
            return action.call();
        } finally {
            mRpcClient.commitBatch();
        }
    }

    /**
     * Wraps an rx-flow so that the API requests made while subscribing to it
     * are batched as if inside inTransaction.
     */
    public <T> Observable<T> inTransaction(Observable<T> flow) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Only the requests issued during the synchronous unsafeSubscribe fall between
                // beginBatch and commitBatch. The flow's subscription and commitBatch's returned
                // subscription are both added to the subscriber, tying them to its lifetime.
                mRpcClient.beginBatch();
                try {
                    // unsafeSubscribe skips the SafeSubscriber wrapper, so the flow talks to the
                    // given subscriber directly.
                    subscriber.add(flow.unsafeSubscribe(subscriber));
                } finally {
                    subscriber.add(mRpcClient.commitBatch());
                }
            }
        });
    }

    // Sends the GCM token to the backend; emits the token once the backend has taken it, so the
    // caller stores the token it registered.
    public Observable<String> registerDeviceGcm(String gcmToken) {
        return deviceSubscribe(gcmToken).map(result -> gcmToken);
    }

    // Lambda bodies the helper classes of this package run; each is the named method above.
    void _lambda$new$4(Object lock, AtomicReference deviceId, AtomicReference deviceCallObservable,
                       PersistenceManager manager, Subscriber subscriber) {
        // Arguments are passed in the same order subscribeDeviceId declares them, so a caller
        // holding the constructor's lock and slots can forward them unchanged.
        subscribeDeviceId(lock, deviceId, deviceCallObservable, manager, subscriber);
    }

    static void _lambda$null$0(PersistenceManager manager, String deviceId) {
        saveRegisteredDeviceId(manager, deviceId);
    }

    Observable _lambda$null$1(PersistenceManager manager, String deviceId) {
        return resolveDeviceId(manager, deviceId);
    }

    static void _lambda$null$2(Object lock, AtomicReference deviceId, String idToken) {
        storeToken(lock, deviceId, idToken);
    }

    static void _lambda$null$3(Object lock, AtomicReference deviceId) {
        clearToken(lock, deviceId);
    }

    // The deviceId received here is whatever the caller supplies; registerDevice builds its mapper
    // with the instance id.
    Observable _lambda$registerDevice$5(String deviceId, String idToken) {
        return registerDeviceCall(deviceId, idToken);
    }

    // Here deviceId comes last, unlike in registeredEventCall, so a caller already bound to
    // request, event id, type and token can add the id as it is emitted.
    Observable _lambda$null$6(RpcRequest request, String eventId, Class responseType, String idToken, String deviceId) {
        return eventCall(request, eventId, responseType, idToken, deviceId);
    }

    // Receives the id token last, after the request details, and forwards all four to
    // registeredEventCall.
    Observable _lambda$registeredEventRequest$7(RpcRequest request, String eventId, Class responseType, String idToken) {
        return registeredEventCall(request, eventId, responseType, idToken);
    }
}
