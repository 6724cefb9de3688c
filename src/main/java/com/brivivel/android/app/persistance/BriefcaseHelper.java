/*
 * Stores the user's briefcase entries (follows, schedule entries, cleared notifications) as one
 * JSON list in SharedPreferences under "local_briefcases", cached in inMemoryCopy. saveLocal
 * replaces an entry by id, saves the list and pushes that entry to the server, which returns an id
 * and rev. sync fetches server entries newer than the highest local rev, merges them with storage
 * by timestamp, stores the result and uploads entries that lack a rev. Most reads and writes lock
 * on this instance, and getBriefcaseObservable reloads the list after each write.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.BriefcaseListResponse;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@AppStageScope
public class BriefcaseHelper {


    private final ObjectMapper mMapper;
    @ForApplication
    private final SharedPreferences mSharedPreferences;
    private final SocialProvider mSocialProvider;

    /**
     * Null until the first load; each loadFromStorage swaps in a new list, so lists handed out
     * earlier are no longer the cached one.
     */
    private List<Briefcase> inMemoryCopy;

    public BriefcaseHelper(@ForApplication SharedPreferences sharedPreferences,
                           ObjectMapper mapper,
                           SocialProvider socialProvider) {

        mSharedPreferences = sharedPreferences;
        mMapper = mapper;
        mSocialProvider = socialProvider;
    }

    public synchronized void saveLocal(final Briefcase briefcase) {
        // Reloads first so the replacement is made against what is stored now.
        loadFromStorage();

        int indexOfPrevious = -1;

        //find old copy of this briefcase
        for (int i = 0; i < inMemoryCopy.size(); i++) {
            Briefcase previousBriefcase = inMemoryCopy.get(i);
            if (previousBriefcase.id.equals(briefcase.id)) {
                indexOfPrevious = i;
                break;
            }
        }

        //if found, remove it
        if (indexOfPrevious != -1) {
            inMemoryCopy.remove(indexOfPrevious);
        }

        //add new briefcase item
        inMemoryCopy.add(briefcase);

        //save
        saveToStorage();

        //push changes to server
        mSocialProvider.briefcaseSave(briefcase)
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .subscribe(bp -> updateRevAfterSave(briefcase, bp), BriefcaseHelper::ignoreSaveError);
    }

    final synchronized void updateRevAfterSave(Briefcase briefcase, String[] bp) {
        // bp holds the id at index 0 and the rev at index 1, as applyIds reads them.
        briefcase.rev = bp[1];
        // the stored list may have been read again meanwhile: its copy of this version takes the rev
        for (Briefcase stored : loadFromStorage()) {
            // The timestamp must match too, so a newer local edit of the same id keeps its empty
            // rev and is uploaded again by sync.
            if (stored.id.equals(briefcase.id) && stored.timestamp == briefcase.timestamp) {
                stored.rev = bp[1];
            }
        }
        saveToStorage();
    }

    static void ignoreSaveError(Throwable e) {
    }



    public Observable<List<Briefcase>> sync() {

        List<Briefcase> localList = loadFromStorage();
        String lastRev = null;
        // Nothing stored means lastRev stays null.
        if (localList != null && localList.size() != 0) {
            // find max rev in local list
            Briefcase briefcaseWithMaxRev = Collections.max(localList, BriefcaseHelper::compareByRev);
            lastRev = briefcaseWithMaxRev.rev;
        }
        return
        syncAllBriefcases(lastRev)
                .toList()
                // merged with what is stored when the answer comes, so a briefcase saved locally
                // meanwhile is kept
                .flatMap(this::mergeWithStoredAndPersist);
    }

    // one lock around reading, merging and storing, so no local save falls in between
    final synchronized Observable mergeWithStoredAndPersist(List stubbornItems) {
        // The lock covers reading, merging and storing; the uploads run later, when the returned
        // Observable is subscribed.
        return persistAndUpload(mergeWithLocal(loadFromStorage(), stubbornItems));
    }

    static int compareByRev(Briefcase briefcase, Briefcase briefcase1) {
        // a briefcase the server has not stored yet has no rev: it counts as the oldest
        if (briefcase.rev == null || briefcase1.rev == null) {
            // A null rev sorts lowest: (null, "x") gives -1, ("x", null) gives 1, and two nulls
            // give 0.
            return briefcase.rev == null ? (briefcase1.rev == null ? 0 : -1) : 1;
        }
        return briefcase.rev.compareTo(briefcase1.rev);
    }

    static List mergeWithLocal(List localList, List stubbornItems) {
        // The arguments are passed to merge in swapped order. The result follows stubbornItems,
        // then adds local-only entries, and on equal timestamps the stubbornItems entry wins.
        return merge(stubbornItems, localList);
    }

    private static List<Briefcase> merge(List<Briefcase> local, List<Briefcase> stubbornRemote) {
        // For each entry of the first list, the same-id entry of the second list is taken when its
        // timestamp is strictly newer. Matched entries leave the copy, and what is left is
        // appended. Example: first [a(t=5)], second [a(t=7), b] gives [a(t=7), b].
        List<Briefcase> result = new ArrayList<>();
        //copy so we can remove immediately
        List<Briefcase> stubbornCopy = new ArrayList<>(stubbornRemote);
        for (Briefcase localItem : local) {
            String id = localItem.id;
            Briefcase theMorePopular = localItem;
            for (Briefcase s : stubbornCopy) {
                if (s.id.equals(id)) {
                    //there is a remote item for this local
                    if (localItem.timestamp < s.timestamp) {
                        //return remote item
                        theMorePopular = s;
                    } else {
                        //return local item
                        theMorePopular = localItem;
                    }

                    //remove this stubborn item
                    stubbornCopy.remove(s);
                    // Breaking right after the removal means the iterator is not used again, so no
                    // ConcurrentModificationException.
                    break;
                }
            }
            result.add(theMorePopular);
        }

        //add all non duplicate items that are left
        result.addAll(stubbornCopy);

        return result;
    }

    final Observable persistAndUpload(List inMemory) {
        List<Briefcase> onServerSave = new ArrayList<>();
        // The merged list becomes the cache and is stored under the lock, and entries with an
        // empty rev are picked for upload; the network calls run outside the lock.
        synchronized (this) {
            inMemoryCopy = inMemory;
            saveToStorage();

            for (Briefcase item : (List<Briefcase>) inMemory) {
                if (TextUtils.isEmpty(item.rev)) {
                    onServerSave.add(item);
                }
            }
        }
        if (onServerSave.isEmpty()) {
            //nothing to do here
            return Observable.just(inMemory);
        } else {
            // Each entry without a rev is saved and gets its id and rev in place; last() waits for
            // the final save. keepList then drops the reply and emits the list, storeList stores
            // it, and on error the list is logged and still emitted.
            return mSocialProvider.inTransaction(Observable.from(onServerSave)
                    .flatMap(this::saveOne)
                    .last())
                    .map(bp -> keepList(inMemory, bp))
                    .doOnNext(this::storeList)
                    .onErrorReturn(e -> logSaveErrorAndKeep(inMemory, e));
        }
    }

    final Observable<String[]> saveOne(Briefcase b) {
        return mSocialProvider.briefcaseSave(b)
                .doOnNext(bp -> applyIds(b, bp));
    }

    static void applyIds(Briefcase item, String[] bp) {
        String id = bp[0], rev = bp[1];
        item.id = id;
        item.rev = rev;
    }

    static List keepList(List list, String[] bp) {
        // The ids from the reply are already on the items through applyIds, so only the list is
        // passed on.
        return list;
    }

    final void storeList(List merged) {
        synchronized (this) {
            // what was saved locally while the uploads ran is kept
            inMemoryCopy = mergeWithLocal(loadFromStorage(), merged);
            saveToStorage();
        }
    }

    static List logSaveErrorAndKeep(List list, Throwable e) {
        Timber.e(e, "Can not save briefcase on server");
        return list;
    }

    public Observable<List<Briefcase>> getBriefcaseObservable() {
        // The first source emits the stored list once on the io scheduler and completes, and
        // concat then emits a freshly loaded list after every change to the key. A null list
        // becomes an empty one.
        return Observable.concat(
                Observable.defer(this::loadObservable)
                        .subscribeOn(Schedulers.io())
                ,
                RxUtils.getSharedPrefUpdateObservable(mSharedPreferences, "local_briefcases")
                        .observeOn(Schedulers.io())
                        .map(this::loadFromStorageOn))
                .map(RxUtils.<List<Briefcase>>emptyIfNull());
    }

    final Observable loadObservable() {
        return Observable.just(loadFromStorage());
    }

    final List loadFromStorageOn(String gg) {
        return loadFromStorage();
    }

    public synchronized List<Briefcase> loadFromStorage() {
        try {
            // Missing data reads as "[]", an empty list; parse failures are rethrown unchecked.
            inMemoryCopy = mMapper.readValue(
                    mSharedPreferences.getString("local_briefcases", "[]"),
                    mMapper.getTypeFactory()
                            .constructCollectionType(ArrayList.class, Briefcase.class));
            Utils.filterNotNull(inMemoryCopy);
            return inMemoryCopy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized List<Briefcase> getBriefcases() {
        // Loads lazily and returns the cached list itself, so callers share it.
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }
        return inMemoryCopy;
    }

    public synchronized <T extends Briefcase> List<T> getBriefcasesByType(Class<T> tClass) {
        List<T> result = new ArrayList<>();
        List<Briefcase> sourceList = getBriefcases();
        for (Briefcase briefcase : sourceList) {
            if (tClass.isInstance(briefcase)) {
                result.add((T) briefcase);
            }
        }

        return result;
    }

    public synchronized <T extends Briefcase> void forEach(Class<T> tClass, Action1<T> action) {
        for (Briefcase briefcase : getBriefcases()) {
            if (tClass.isInstance(briefcase)) {
                action.call((T) briefcase);
            }
        }
    }

    private synchronized void saveToStorage() {
        try {
            String json = mMapper.writeValueAsString(inMemoryCopy);
            mSharedPreferences
                    .edit()
                    .putString("local_briefcases", json)
                    .apply();
        } catch (JsonProcessingException e) {
            Timber.e(e, "problem saving local briefcases");
            throw new RuntimeException(e);
        }
    }


    public synchronized boolean isBookmarked(Bookmarkable bookmarkable) {
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }

        for (Briefcase briefcase : inMemoryCopy) {
            if (!(briefcase instanceof FollowBriefcase)) {
                continue;
            }

            FollowBriefcase followBriefcase = (FollowBriefcase) briefcase;
            // Only follow entries count: the target id must equal the bookmarkable's id and the
            // entry must not be hidden.
            if (bookmarkable
                    .getId()
                    .equals(followBriefcase.attrs.targetId) && !briefcase.hidden.status) {

                return true;
            }
        }

        return false;
    }



    public void clearNotification(Notification notification) {
        Briefcase briefcase =
                new NotificationClearBriefcase(notification.getEvent(), notification.getId());

        // Stored and pushed to the server like any other entry, so the cleared state syncs.
        saveLocal(briefcase);
    }


    public synchronized boolean isInMySchedule(Session sesh) {
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }

        for (Briefcase b : inMemoryCopy) {
            if (!(b instanceof ScheduleBriefcase)) {
                continue;
            }

            ScheduleBriefcase sb = (ScheduleBriefcase) b;
            // Same scan as isBookmarked, but over schedule entries matched by session id.
            if (sesh.getId().equals(sb.attrs.session) && !b.hidden.status) {
                return true;
            }
        }

        return false;
    }

    private Observable<Briefcase> syncAllBriefcases(String lastRev) {
        // Hands RxUtils.loadAllfromLastRev the starting rev, a function that fetches from a rev,
        // and revOf to read each briefcase's rev.
        return RxUtils.loadAllfromLastRev(lastRev, this::briefcaseSyncObservable, BriefcaseHelper::revOf);
    }

    static List filterResponseItems(BriefcaseListResponse res) {
        return Utils.filterNotNull(res.items);
    }

    final Observable briefcaseSyncObservable(String rev) {
        // Null items in the server reply are filtered out before they reach the merge.
        return mSocialProvider.briefcaseSync(rev)
                .map(BriefcaseHelper::filterResponseItems);
    }

    static String revOf(Briefcase b) {
        return b.rev;
    }
}
