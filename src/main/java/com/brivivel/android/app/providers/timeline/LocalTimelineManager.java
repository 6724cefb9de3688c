/*
 * Keeps locally created posts and photos, and pending edits, visible in the timeline while their
 * server requests run, and merges them into the server timeline stream. createPost, createPhoto
 * and edit first record a local item in mFakeContentList or mEditsMap and call updateTimeline.
 * They then start a server request whose result marks the item SENT, with its server id and rev,
 * or FAILED. Each updateTimeline emits on the updates subject, which makes timeline() merge the
 * local items into the latest server list again and makes getFakeUpdates() rebuild the failed
 * actions that offer retry and cancel. Local items leave their collections when a matching server
 * item arrives or when they are cancelled, and request subscriptions gather in mGlobalSubscription
 * until destroy().
 */
package com.brivivel.android.app.providers.timeline;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.UserTimelineContent;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okio.Okio;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Tracks pending local actions for timeline
 */
@AppStageScope
public class LocalTimelineManager {

    @Inject SocialProvider socialProvider;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject okhttp3.OkHttpClient okClient;
    @Inject Context context;

    /**
     * Returns null when no edit is pending for the id; a SENT edit stays in the map until
     * removeMatchingPending sees a newer server revision for it.
     */
    public ContentEditAction getContentEdit(String id) {
        return mEditsMap.get(id);
    }

    /**
     * Resends an item chosen by its runtime type; status becomes SENDING and is published before
     * the request, so the failed-action list drops the item at once. Any other type gets an empty
     * subscription and nothing changes.
     */
    public Subscription retry(Object pending) {
        if(pending instanceof TimeLinePost) {
            final TimeLinePost item = ((TimeLinePost) pending);
            item.status = SendingStatus.SENDING;
            updateTimeline();
            // A null network list skips the per-network step that createPost runs before sending.
            Subscription sub = sendPost(item, null);
            mGlobalSubscription.add(sub);
            return sub;
        } else if(pending instanceof TimeLineDisplayGroup) {
            TimeLineDisplayGroup item = (TimeLineDisplayGroup) pending;
            item.status = SendingStatus.SENDING;
            updateTimeline();
            // With no network list, no copies follow success; a url stored by an earlier
            // successful upload is reused by sendPhoto.
            Subscription sub = sendPhoto(item, null);
            mGlobalSubscription.add(sub);
            return sub;
        } else if(pending instanceof ContentEditAction){
            ContentEditAction action = ((ContentEditAction) pending);
            action.status = SendingStatus.SENDING;
            updateTimeline();
            Subscription sendEditSub = editPostRequest(action);
            mGlobalSubscription.add(sendEditSub);
            return sendEditSub;
        }
        return Subscriptions.empty();
    }

    /**
     * The removal holds the monitor because the server stream path also removes from this list.
     */
    public void cancel(AbstractTimeLineContentItem item) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(item);
        }
        updateTimeline();
    }

    public void cancel(ContentEditAction action) {
        mEditsMap.remove(action.id);
        updateTimeline();
    }

    /**
     * Each updates emission rebuilds the list from copies of both collections, and switchMap drops
     * any older rebuild; item failures are listed before edit failures.
     */
    public Observable<List<FailedAction>> getFakeUpdates() {
        return updates.switchMap(v -> {
           return Observable.concat(
                    Observable.from(new ArrayList<>(mFakeContentList))
                            .filter(LocalTimelineManager::isItemFailed)
                            .map(this::createItemFailedAction),
                    Observable.from(new ArrayList<>(mEditsMap.values()))
                            .filter(LocalTimelineManager::isEditFailed)
                            .map(this::createEditFailedAction)
            ).toList();
        });
    }

    /**
     * Stored under the content id, replacing any earlier pending edit for it, and published before
     * the request starts.
     */
    public Subscription edit(
            String id, String rev,
            String text, List<Attachment> attachments,
            boolean photo
    ) {
        ContentEditAction edit = new ContentEditAction(id, rev, SendingStatus.SENDING, text, attachments, photo);
        mEditsMap.put(id, edit);
        updateTimeline();
        Subscription sub = editPostRequest(edit);
        mGlobalSubscription.add(sub);
        return sub;
    }

    /**
     * Both endpoints emit a String array whose index 1 is the new rev; success does not call
     * updateTimeline, while failure does.
     */
    private Subscription editPostRequest(ContentEditAction action) {
        Observable<String []> observable;

        if(action.isPhoto) {
            observable = socialProvider.timelineEditPhoto(
                    action.id, action.text,
                    action.rev, action.attachments
            );
        } else {
            observable = socialProvider.timelineEditPost(
                    action.id, action.text,
                    action.rev, action.attachments
            );
        }
        return observable.subscribe(result -> applySentEdit(action, result), e -> markEditFailed(action, e));
    }

    /**
     * Blocks the calling thread until the current attendee is emitted, to set the post owner. The
     * post has no id until the server replies, so combineFakeAndList keys it by the object itself.
     */
    public Subscription createPost(final String text, final List<Attachment> attachments, List<d_2> socialNetworks, Map<String, Boolean> sharedToMap) {
        Attendee me = reactiveDataFacade.getMyAttendeeUpdates().toBlocking().first();
        TimeLinePost post = new TimeLinePost();
        post.entry = new TimeLinePostContentEntry();
        Date now = new Date();
        post.entry.createdAt = post.entry.updatedAt = now;
        post.entry.attrs = new TimeLinePostContentEntry.PostAttrs();
        post.entry.attrs.text = text;
        post.entry.attachments = attachments;
        post.entry.owner = me;
        post.entry.hidden = Hidden.shown();
        post.fake = true;
        post.status = SendingStatus.SENDING;
        post.sharedToMap = sharedToMap;
        // Added and published before sending, so the post is shown even if the request fails at
        // once.
        addFake(post);

        Subscription sub = sendPost(post, socialNetworks);
        mGlobalSubscription.add(sub);
        return sub;
    }

    /**
     * Same steps as createPost, but the photo sits in a one-element display group; failure marks
     * both group and photo.
     */
    public Subscription createPhoto(final String title,
                                    final Uri localImageUri,
                                    final List<Attachment> attachments,
                                    List<d_2> socialNetworks,
                                    Map<String, Boolean> sharedToMap
    ) {
        Attendee me = reactiveDataFacade.getMyAttendeeUpdates().toBlocking().first();
        TimeLinePhoto photo = new TimeLinePhoto();
        photo.entry = new TimeLinePhotoContentEntry();
        Date now = new Date();
        photo.entry.createdAt = photo.entry.updatedAt = now;
        photo.entry.attrs = new TimeLinePhotoContentEntry.PhotoAttrs();
        photo.entry.attrs.title = title;
        photo.entry.attrs.localImageUri = localImageUri;
        photo.entry.attachments = attachments;
        photo.entry.owner = me;
        photo.entry.hidden = Hidden.shown();
        photo.fake = true;
        photo.status = SendingStatus.SENDING;
        photo.sharedToMap = sharedToMap;

        TimeLineDisplayGroup group = new TimeLineDisplayGroup();
        group.status = SendingStatus.SENDING;
        // sendPhoto and isSameSentGroup read only element 0.
        group.entry = Arrays.asList(photo);

        addFake(group);

        Subscription sub = sendPhoto(group, socialNetworks);
        mGlobalSubscription.add(sub);
        return sub;
    }

    /**
     * After this a CompositeSubscription unsubscribes any subscription added to it straight away.
     */
    public void destroy() {
        mGlobalSubscription.unsubscribe();
    }

    /**
     * Emits the server timeline with attendee badges applied and local items prepended, again on
     * each updates emission.
     */
    public Observable<List<AbstractTimeLineContentItem>> timeline() {
        // The empty map comes first so the timeline loads before the attendee list; each later
        // badge map restarts the timeline subscription through switchMap.
        final Observable<List<AbstractTimeLineContentItem>> attendeeCache =
                Observable.concat(
                    Observable.just(new HashMap<String, Badge>()),
                    reactiveDataFacade.getAttendeeAllUpdates()
                            .doOnNext(e -> Timber.d("Attendee all loaded, ", e))
                            .flatMap(LocalTimelineManager::listToObservable)
        ).switchMap(badgesMap -> {
            Timber.d("badges map loaded, map size = ", badgesMap.size());

            // A badge from the attendee list wins; an attendee missing from the map keeps its own
            // badge.
            final Func1<Attendee, Badge> replacer  = a -> {
                final Badge fromCache = badgesMap.get(a.id);
                return fromCache != null ? fromCache : a.badge;
            };

            // For each server list: drop posts without text, swap badges, and clear local items
            // the server now holds, a side effect that runs on every emission.
            return reactiveDataFacade.getTimelineUpdates().flatMap(e -> {
               return Observable
                   .from(e)
                   .filter(LocalTimelineManager::hasContent)
                   .doOnNext(item -> replaceBadgeIfUser(replacer, item))
                   .doOnNext(this::removeMatchingPending)
                   .toList();
            });
        });
        // combineLatest re-emits the last server list on each updates emission, so local changes
        // show without a new server load; nothing is emitted until attendeeCache emits once.
        return Observable.combineLatest(
                attendeeCache,
                updates,
                (timeline, foo) -> timeline)
                .flatMap(this::combineFakeAndList)
        ;
    }

    /**
     * Before the server request, each element of the given list is passed the post text; a null
     * list skips this.
     */
    private Subscription sendPost(final TimeLinePost post, List<d_2> socialNetworks) {

        if (socialNetworks != null) {
            for (d_2 network : socialNetworks) {
                network.a(post.entry.attrs.text);
            }
        }

        // applySentPost sets id and rev without calling updateTimeline; the post stays shown as a
        // local item until the server list contains it.
        return socialProvider
                .timelineCreatePost(post.entry.attrs.text, post.entry.attachments, post.sharedToMap)
                    .subscribe(result -> applySentPost(post, result), e -> markPostFailed(post, e));
    }

    private Subscription sendPhoto(final TimeLineDisplayGroup group, final List<d_2> socialNetworks) {

        // Only the group's first photo is sent.
        final TimeLinePhoto photo = group.entry.get(0);

        final Uri localImageUri = photo.entry.attrs.localImageUri;
        final String existingUrl = photo.entry.attrs.url;

        final Observable<String> urlObservable;
        // the read image bytes, kept for sharing the photo to social networks later
        final Observable<byte[]> replicator;

        // A stored url means an earlier attempt uploaded the image, so this attempt only repeats
        // the create call and keeps no bytes.
        if (existingUrl != null) {
            replicator = null;
            urlObservable = Observable.just(existingUrl);
        } else {
            // cache() lets the upload and the later copies in applySentPhoto share one read of the
            // Uri instead of reading it twice.
            replicator = readBytes(localImageUri).cache();
            // The upload result is turned into a string and stored on the photo before the create
            // call, which is what lets a retry skip the upload.
            urlObservable = replicator
                    .flatMap(this::uploadPhotoBytes)
                    .map(Object::toString)
                    .doOnNext(url -> applyPhotoUrl(photo, url));
        }

        // Errors from reading, uploading or creating all reach markPhotoFailed.
        return urlObservable
                .flatMap(url -> {
                    return createPhotoOnServer(photo, url);
                })
                .subscribe(result -> applySentPhoto(group, photo, socialNetworks, replicator, result),
                        e -> markPhotoFailed(photo, group, e));

    }

    /**
     * Emits the new id at index 0 and rev at index 1, as applySentPhoto reads them.
     */
    private Observable<String[]> createPhotoOnServer(TimeLinePhoto photo, String photoUrl) {
        return socialProvider.timelineCreatePhoto(photo.entry.attrs.title, photoUrl, photo.entry.attachments, photo.sharedToMap);
    }

    private Observable<byte[]> readBytes(Uri from) {
        // The read runs on the io scheduler.
        return RxUtils.async(() -> readBytesFromUri(from), Schedulers.io());
    }

    /**
     * Any exception while opening or reading is rethrown unchecked so it reaches the observable's
     * error path.
     */
    private byte[] readBytesFromUri(Uri from) {
        ContentResolver resolover = context.getContentResolver();
        try {
            return Okio
                    .buffer(Okio.source(resolover.openInputStream(from)))
                    .readByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Observable<?> uploadPhotoBytes(byte[] bytes) {
        return a.a_2.a(bytes, okClient);
    }

    /**
     * Adds under the monitor, then publishes.
     */
    private void addFake(AbstractTimeLineContentItem item) {
        synchronized (mContentMonitor) {
            mFakeContentList.add(item);
        }
        updateTimeline();
    }

    /**
     * The subject carries only a signal; the null value has no meaning.
     */
    private void updateTimeline() {
        updates.onNext((Void) null);
    }

    @Inject
    public LocalTimelineManager() { }

    /**
     * Local items not yet matched by a server item; add and remove hold mContentMonitor.
     */
    private List<AbstractTimeLineContentItem> mFakeContentList = new ArrayList<>();
    /**
     * Pending edits keyed by content id, so at most one per id.
     */
    private Map<String, ContentEditAction> mEditsMap = new HashMap<>();

    private Object mContentMonitor = new Object();

    private CompositeSubscription mGlobalSubscription = new CompositeSubscription();

    /**
     * Starts with a value so timeline() and getFakeUpdates emit without waiting for a first local
     * change.
     */
    private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);


    /**
     * Local non-failed items come first. distinct by id then drops a server copy whose id matches
     * a sent local item. Unsent local items have a null id and stand for themselves.
     */
    private Observable<List<AbstractTimeLineContentItem>> combineFakeAndList(List<AbstractTimeLineContentItem> list) {
        // Failed local items are left out here; they appear only through getFakeUpdates. A sent
        // local item with id p1 comes before a server item p1, so distinct keeps the local one.
        return Observable.concat(
                Observable.from(mFakeContentList)
                        .filter(LocalTimelineManager::isNotFailed),
                Observable.from(list)
        )
        .distinct(LocalTimelineManager::itemId)
        .toList();
    }

    /**
     * The message fills the localized template with the lowercased photo or message string;
     * display groups count as photos, anything else as messages.
     */
    private FailedAction createItemFailedAction(AbstractTimeLineContentItem item) {
        boolean isPhoto = item instanceof TimeLineDisplayGroup;

        final String message =
                context.getString(
                        R.string.your_smth_couldnt_be_sent, isPhoto ? context.getString(R.string.photo).toLowerCase()
                                : context.getString(R.string.message).toLowerCase());

        // The retry and cancel actions capture this object, so they act on the same instance held
        // in mFakeContentList.
        return new FailedAction<>(message, () -> retryItem(item), () -> cancelItem(item));
    }

    private void retryItem(AbstractTimeLineContentItem item) {
        retry(item);
    }

    private void cancelItem(AbstractTimeLineContentItem item) {
        cancel(item);
    }

    /**
     * Built like createItemFailedAction, but the kind comes from the edit's isPhoto flag.
     */
    private FailedAction createEditFailedAction(ContentEditAction action) {

        final boolean isPhoto = action.isPhoto;

        final String message =
                context.getString(
                        R.string.your_smth_couldnt_be_edited, isPhoto ? context.getString(R.string.photo).toLowerCase()
                                : context.getString(R.string.message).toLowerCase());

        return new FailedAction<>(message, () -> retryEdit(action), () -> cancelEdit(action));
    }

    private void retryEdit(ContentEditAction action) {
        retry(action);
    }

    private void cancelEdit(ContentEditAction action) {
        cancel(action);
    }

    /**
     * Unsent items have a null id, so the object itself is the key and two unsent items never
     * merge.
     */
    static Object itemId(AbstractTimeLineContentItem i) {
        return i.id != null ? i.id : i;
    }

    static Boolean isNotFailed(AbstractTimeLineContentItem v) {
        return v.status != SendingStatus.FAILED;
    }

    /**
     * r must hold at least two elements: id, then rev.
     */
    static void applySentPost(TimeLinePost p, String[] r) {
        p.status = SendingStatus.SENT;
        p.id = r[0];
        p.rev = r[1];
    }

    /**
     * Only the failure path publishes; the error is not used.
     */
    void markPostFailed(TimeLinePost p, Throwable e) {
        p.status = SendingStatus.FAILED;
        updateTimeline();
    }

    static void applyPhotoUrl(TimeLinePhoto p, String r) {
        p.entry.attrs.url = r;
    }

    /**
     * Runs only after the server create succeeds. Copies go out for each list element; the temp
     * file is cached so all of them share one file.
     */
    void applySentPhoto(TimeLineDisplayGroup g, TimeLinePhoto photo, List<d_2> socialNetworks, Observable<byte[]> replicator, String[] r) {
        g.status = SendingStatus.SENT;
        photo.status = SendingStatus.SENT;
        photo.id = r[0];
        photo.rev = r[1];
        if(socialNetworks != null) {
            // createPhoto starts with no url, so replicator is set whenever a network list is
            // passed; retry passes none.
            Observable<File> replicate = replicator
                    .flatMap(this::saveTempFile)
                    .cache();
            for (final d_2 network : socialNetworks) {
                // Each copy is tracked in mGlobalSubscription and only logged; its failure does
                // not change the photo's status.
                mGlobalSubscription.add(
                        replicate
                                .flatMap(file -> sendPhotoToNetwork(network, photo, file))
                                .subscribe(v -> logPhotoSent(network, v), e -> logPhotoSendFailed(network, e))
                );
            }
        }
    }
    Observable<File> saveTempFile(byte[] bytes) {
        return RxUtils.saveTempFile(bytes, context);
    }

    /**
     * The Integer result is only logged.
     */
    static Observable<Integer> sendPhotoToNetwork(d_2 network, TimeLinePhoto p, File file) {
        return SocialManagerUtils.sendPhotoObservable(network, p.entry.attrs.title, file);
    }

    static void logPhotoSent(d_2 network, Integer v) {
        Timber.d("Photo send to SN %s", network.toString());
    }

    static void logPhotoSendFailed(d_2 network, Throwable e) {
        Timber.e(e, "Photo NOT send to SN %s", network.toString());
    }

    /**
     * The group is marked too because it is the object in mFakeContentList that isItemFailed
     * checks.
     */
    void markPhotoFailed(TimeLinePhoto p, TimeLineDisplayGroup g, Throwable e) {
        p.status = SendingStatus.FAILED;
        g.status = SendingStatus.FAILED;
        updateTimeline();
    }

    /**
     * Only rev changes; the edit stays in mEditsMap as SENT until removeMatchingPending sees a
     * newer server rev.
     */
    static void applySentEdit(ContentEditAction a, String[] r) {
        a.status = SendingStatus.SENT;
        a.rev = r[1];
    }

    void markEditFailed(ContentEditAction a, Throwable e) {
        a.status = SendingStatus.FAILED;
        updateTimeline();
    }

    static Boolean isItemFailed(AbstractTimeLineContentItem i) {
        return (i.status == SendingStatus.FAILED);
    }

    static Boolean isEditFailed(ContentEditAction a) {
        return (a.status == SendingStatus.FAILED);
    }

    /**
     * Emits one map per attendee list; if an id repeats, the last attendee's badge is kept.
     */
    static Observable<Map<String, Badge>> listToObservable(List<Attendee> v) {
        return Observable.from(v).toMap(LocalTimelineManager::attendeeId, LocalTimelineManager::attendeeBadge);
    }

    static String attendeeId(Attendee a) {
        return a.id;
    }

    static Badge attendeeBadge(Attendee a) {
        return a.badge;
    }

    /**
     * Posts pass only with text that is not blank after trimming, checked through Utils.nullSafe
     * with false as fallback; other items pass when non-null.
     */
    static Boolean hasContent(AbstractTimeLineContentItem v) {
        return v instanceof TimeLinePost ? Utils.nullSafe(() -> hasText(v), false) : v != null;
    }

    static Boolean hasText(AbstractTimeLineContentItem v) {
        return !TextUtils.isEmpty(((TimeLinePost) v).entry.attrs.text.trim());
    }

    /**
     * Only items implementing UserTimelineContent have badges swapped.
     */
    static void replaceBadgeIfUser(Func1<Attendee, Badge> replacer, AbstractTimeLineContentItem v) {
        if(v instanceof UserTimelineContent) {
            ((UserTimelineContent) v).replaceBadge(replacer);
        }
    }

    /**
     * Remove pending items (posts, edits, photos) when a matching remote sent object is received.
     */
    void removeMatchingPending(AbstractTimeLineContentItem item) {
        // Runs for every server item on each emission; copies of mFakeContentList are iterated
        // because matches are removed while iterating.
        if(item instanceof TimeLineDisplayGroup) {
            TimeLineDisplayGroup group = (TimeLineDisplayGroup) item;
            Observable
                    .from(new ArrayList<>(mFakeContentList))
                    .ofType(TimeLineDisplayGroup.class)
                    .filter(fake -> isSameSentGroup(group, fake))
                    .subscribe(this::removeFakeGroup);
            // A pending photo edit is cleared only when the server rev sorts after the edit's rev;
            // an edit with no rev is kept.
            Observable
                    .from(group.entry)
                    .filter(this::hasNewerEdit)
                    .subscribe(this::removeEdit);
        } else if (item instanceof TimeLinePost) {
            TimeLinePost post = (TimeLinePost) item;
            Observable
                    .from(new ArrayList<>(mFakeContentList))
                    .ofType(TimeLinePost.class)
                    .filter(fake -> isSamePostSent(post, fake))
                    .subscribe(this::removeFakePost);
            // For posts, an edit with no rev is cleared as well; revisions are compared as
            // strings.
            ContentEditAction action = mEditsMap.get(post.id);
            if (action != null && (action.rev == null || post.rev.compareTo(action.rev) > 0)) {
                mEditsMap.remove(post.id);
                Timber.d("removed pending edit for %s", post.id);
            }
        }
    }

    /**
     * Matches when any server photo has the id of the local group's first photo and that photo is
     * SENT; an unsent local photo has a null id and never matches.
     */
    static Boolean isSameSentGroup(TimeLineDisplayGroup group, TimeLineDisplayGroup fake) {
        for (TimeLinePhoto photo : group.entry) {
            if (photo.id.equals(fake.entry.get(0).id)
                    && fake.entry.get(0).status == SendingStatus.SENT) {
                return true;
            }
        }
        return false;
    }

    void removeFakeGroup(TimeLineDisplayGroup group) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(group);
        }
    }

    /**
     * With no edit or no edit rev there is nothing to compare, so false.
     */
    Boolean hasNewerEdit(TimeLinePhoto photo) {
        ContentEditAction edit = mEditsMap.get(photo.id);
        if (edit != null && edit.rev != null && photo.rev.compareTo(edit.rev) > 0) {
            return true;
        } else {
            return false;
        }
    }

    void removeEdit(TimeLinePhoto photo) {
        ContentEditAction removed = mEditsMap.remove(photo.id);
    }

    /**
     * Only SENT local posts match, since unsent ones have a null id.
     */
    static Boolean isSamePostSent(TimeLinePost post, TimeLinePost fake) {
        return post.id.equals(fake.id) && fake.status == SendingStatus.SENT;
    }

    void removeFakePost(TimeLinePost fake) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(fake);
        }
        Timber.d("removed pending new post for %s", fake.id);
    }

    /**
     * Passes its arguments unchanged to applySentPhoto.
     */
    void _lambda$sendPhoto$18(TimeLineDisplayGroup group, TimeLinePhoto photo, List socialNetworks,
                              Observable replicator, String[] result) {
        applySentPhoto(group, photo, socialNetworks, replicator, result);
    }
}
