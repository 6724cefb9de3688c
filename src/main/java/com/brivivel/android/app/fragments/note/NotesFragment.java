/*
 * Shows the user's notes as a list, grouped under the features whose taggable items they are
 * attached to, and narrowed by an optional search query and an optional single item id. Briefcases
 * from the briefcase helper are reduced to visible notes sorted newest first. Each feature's item
 * ids are then matched against those notes, and schedule features marked personalized use only the
 * user's own schedule ids. The result is filtered by the current query, paired with the latest
 * feature group and handed to the adapter, while the note count is pushed to countSubject for the
 * hosting container. Long clicks enter a selection mode whose floating menu shares or hides the
 * selected notes, and pull-to-refresh triggers a briefcase sync through the updates subject.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.NotesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesHost;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.decorators.NoHeaderDividerItemDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Injected fields are only usable after onCreate has run the component injection, and every
 * subscription made in onViewCreated is tied to the view's lifetime.
 */
public class NotesFragment extends BaseAppFragment implements CountableContainer {
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.new_note) FloatingActionButton mNewNote;
    @BindView(R.id.note_actions) FloatingActionMenu mNoteActions;
    @BindView(R.id.delete_note) FloatingActionButton mDeleteNote;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) View mEmptyView;
    @BindView(R.id.empty_text) TextView mEmptyText;
    @BindView(R.id.first_note) View mFirstNote;
    @BindView(R.id.share_note) FloatingActionButton mShareNote;
    @BindDrawable(R.drawable.ic_delete) Drawable mDeleteIcon;
    @BindDrawable(R.drawable.ic_share) Drawable mShareIcon;

    /**
     * Tints the new-note button, the action menu and both action icons.
     */
    @BindColor(R.color.primary) int mSecondaryColor;

    @Inject HoustonProvider houstonProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject AppMetadataHelper appMetadataHelper;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;

    String appId;
    String eventId;
    /**
     * When null, notes for every item are listed; otherwise only notes whose item id equals it
     * pass isListableBriefcase.
     */
    String taggableId;

    private NotesAdapter mNotesAdapter;
    /**
     * True while at least one note is selected; toggleMode keeps it in step with which floating
     * button is visible.
     */
    private boolean mActionMode = false;
    /**
     * Seeded with 0 so a container subscribing before the first load still gets a count, since a
     * BehaviorSubject replays its latest value to new subscribers.
     */
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.create(0);
    /**
     * Each emission asks for one sync; switchMap in onViewCreated drops the result of a sync still
     * running when a newer request arrives.
     */
    private rx.subjects.PublishSubject<Void> updates = rx.subjects.PublishSubject.create();

    public static NotesFragment newInstance(String appId, String eventId) {
        return new NotesFragmentBuilder(appId, eventId).build();
    }

    /**
     * Takes the app and event ids from the parent activity and limits the list to notes on the
     * given taggable item.
     */
    public static NotesFragment newInstance(BaseAppActivity parent, String taggableId) {
        return new NotesFragmentBuilder(parent.appId, parent.eventId)
                .taggableId(taggableId)
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onViewCreated, which reads the injected helpers and datasets.
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);

        // Created here rather than per view, so it outlives view recreation; this is why the
        // empty-view observer is unregistered on view destroy and the adapter is only set when it
        // differs.
        mNotesAdapter = new NotesAdapter(getBaseActivity());
        mNotesAdapter.setOnNoteClickListener(new NotesAdapter.OnNoteClickListener() {
            @Override
            public void onNoteClick(int position) {
                onNoteItemClick(position);
            }

            @Override
            public void onNoteLongClick(int position) {
                onNoteItemLongClick(position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress state stays until the notes pipeline delivers its first notification in
        // onNotesLoaded.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        mNewNote.show(false);
        mNoteActions.hideMenu(false);
        Utils.setFabColor(mNewNote, mSecondaryColor);
        Utils.setFamColor(mNoteActions, mSecondaryColor);

        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same icon resource.
        mShareIcon = DrawableCompat.wrap(mShareIcon.mutate());
        DrawableCompat.setTint(mShareIcon, mSecondaryColor);
        mShareNote.setImageDrawable(mShareIcon);

        mDeleteIcon = DrawableCompat.wrap(mDeleteIcon.mutate());
        DrawableCompat.setTint(mDeleteIcon, mSecondaryColor);
        mDeleteNote.setImageDrawable(mDeleteIcon);

        // show the empty view while the adapter has no items
        RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(mNotesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        mNotesAdapter.registerAdapterDataObserver(emptyObserver);
        // Without this the adapter, which lives as long as the fragment, would keep calling into
        // views of a destroyed layout.
        addOnDestroyViewSubscription(rx.subscriptions.Subscriptions.create(() -> mNotesAdapter.unregisterAdapterDataObserver(emptyObserver)));

        // Without a searchable parent the query is a single null; TextUtils.isEmpty(null) is true,
        // so the empty view shows the no-notes state.
        final Observable<String> searchObs =
                getParentFragment() instanceof SearchableFragment ? ((SearchableFragment) getParentFragment()).searchObs
                        : Observable.just((String) null);

        addOnDestroyViewSubscription(searchObs
                .map(TextUtils::isEmpty)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateEmptyState));

        if (mRecyclerView.getAdapter() != mNotesAdapter) {
            mRecyclerView.setAdapter(mNotesAdapter);
        }
        mRecyclerView.addItemDecoration(new NoHeaderDividerItemDecoration(getResources()
                .getDrawable(R.drawable.divider_guide_list), 1));

        // Stays disabled until a non-null profile arrives and enableRefresh applies the social
        // check.
        mSwipeRefreshLayout.setEnabled(false);

        addOnDestroyViewSubscription(
                profileDataset.getUpdates()
                        .filter(RxUtils.notNull)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::enableRefresh)
        );

        // Pull-to-refresh is wired only for social apps; otherwise it is disabled here, and a
        // later profile update leaves it off.
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(this::emitUpdate);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // syncBriefcases materializes its result, so a sync error reaches onSyncFinished as a
        // Notification instead of ending this subscription, and later pulls still sync.
        addOnDestroyViewSubscription(
                updates.switchMap(this::syncBriefcases)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSyncFinished)
        );

        Observable<List<NoteBriefcase>> source = briefcaseHelper.getBriefcaseObservable()
                .flatMap(this::mapBriefcases);

        // Without a FavoritesHost parent, a single fixed group is used, which showNotes treats as
        // grouped by feature when its id is "all".
        Observable<FeatureBriefcaseGroup> groups =
                getParentFragment() instanceof FavoritesHost ? ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup()
                        : Observable.just(FeatureBriefcaseGroup.all(getContext(), 0));

        // switchMap discards work for an older note list or query when a new one arrives.
        // withLatestFrom attaches the newest group so showNotes can choose between the grouped and
        // flat layouts; results that arrive before groups has emitted are dropped. doOnEach
        // switches to content on any notification, errors included, so the progress state cannot
        // stay up forever.
        addOnDestroyViewSubscription(
                source
                        .switchMap(notes -> mapNotesWithFeatures(groups, notes))
                        .switchMap(grouped -> filterByTags(searchObs, grouped))
                        .withLatestFrom(groups, Pair::create)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::onNotesLoaded)
                        .subscribe(this::showNotes)
        );
    }

    /**
     * Switches the empty view between the no-notes and the no-search-results states.
     */
    final void updateEmptyState(Boolean emptyState) {
        if (emptyState) {
            mFirstNote.setVisibility(View.VISIBLE);
            mEmptyText.setText(R.string.no_notes);

            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_notes_empty, 0, 0);
        } else {
            mFirstNote.setVisibility(View.GONE);
            // in search empty
            mEmptyText.setText(R.string.no_search_result);

            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
        }
    }
    /**
     * Runs on every non-null profile emission and only re-applies the social check; the profile's
     * contents are not read.
     */
    final void enableRefresh(Profile p) {
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }
    final void emitUpdate() {
        updates.onNext((Void) null);
    }

    final Observable<? extends Notification<?>> syncBriefcases(Void nothing) {
        return briefcaseHelper.sync().materialize();
    }
    /**
     * The spinner is stopped for each notification kind. A successful item is only logged, an
     * error is shown to the user, and completion changes nothing else.
     */
    final void onSyncFinished(Notification<?> event) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (event.isOnNext()) {
            Timber.d("breifcases synced");
        } else if (event.isOnError()) {
            Throwable err = event.getThrowable();
            Utils.userError(getActivity(), err, getString(R.string.can_not_update_favorites), "Briefcases sync error");
        }
    }

    /**
     * Non-note briefcases are dropped by type before filtering. The sorted list is emitted once
     * the input list has been fully read.
     */
    final Observable<List<NoteBriefcase>> mapBriefcases(List<?> briefcases) {
        return Observable.from(briefcases)
                .ofType(NoteBriefcase.class)
                .filter(this::isListableBriefcase)
                .toSortedList(NotesFragment::compareByTimestampDesc);
    }

    /**
     * Hidden notes, notes for another item when taggableId is set, and notes without a tag are
     * excluded; keeping the tag non-null is what lets matchesQuery read attrs.tag.object.
     */
    final Boolean isListableBriefcase(NoteBriefcase b) {
        return !b.isBriefcaseHidden()
                && (taggableId == null || taggableId.equals(b.getItemId()))
                && !(b.attrs.tag == null);
    }

    /**
     * Newer notes sort first, however far apart the timestamps are.
     */
    static Integer compareByTimestampDesc(NoteBriefcase o1, NoteBriefcase o2) {
        // Example: o1 at 100 and o2 at 200 gives Long.compare(200, 100) = 1, so o1 sorts after o2.
        return Long.compare(o2.timestamp, o1.timestamp);
    }

    /**
     * A new feature list or a changed group rebuilds the feature stream, and attaching notes to it
     * is redone with switchMap, so stale feature sets are dropped.
     */
    final Observable<List<Pair<String, List<NoteBriefcase>>>> mapNotesWithFeatures(Observable<FeatureBriefcaseGroup> groups, List<NoteBriefcase> notes) {
        Observable<Observable<HasTaggableItems>> mapped =
                Utils.getFeaturesWithItems(houstonProvider, reactiveDataFacade, getContext())
                        .switchMap(features -> groupNotes(groups, features));
        Timber.d("Notes received");

        return mapped.switchMap(featureItems -> attachNotesToFeatures(notes, featureItems));
    }

    static Observable<Observable<HasTaggableItems>> groupNotes(Observable<FeatureBriefcaseGroup> groups,
                                                               Observable<?> features) {
        // A group equal to the previous one, by its equals, is skipped so the same features are
        // not matched again.
        return groups.distinctUntilChanged()
                .map(group -> notesForGroup(features, group));
    }

    static Observable<HasTaggableItems> notesForGroup(Observable<?> features, FeatureBriefcaseGroup g) {
        // Emits the taggable features of the group rather than notes; the notes are attached later
        // in attachNotesToFeatures.
        return features.ofType(HasTaggableItems.class)
                .filter(item -> isInGroup(g, item));
    }

    static Boolean isInGroup(FeatureBriefcaseGroup g, HasTaggableItems feature) {
        // "all" accepts every feature; otherwise the feature id must equal the group's. Every
        // HasTaggableItems passed here is cast to Feature, so it must also be a Feature.
        return "all".equals(g.featureId) || ((Feature) feature).id.equals(g.featureId);
    }

    /**
     * Yields one pair per feature, including pairs with no notes, which filterNotesByQuery removes
     * later. toList emits only after the feature stream completes. flatMap can emit pairs in
     * completion order rather than feature order when an inner stream is asynchronous.
     */
    final Observable<List<Pair<String, List<NoteBriefcase>>>> attachNotesToFeatures(List<NoteBriefcase> notes, Observable<HasTaggableItems> source) {
        Observable<Pair<String, List<NoteBriefcase>>> mapped =
                source.flatMap(item -> getNotesForFeature(notes, item));

        Timber.d("Notes mapped to attached feature's object");
        return mapped.toList();
    }

    final Observable<Pair<String, List<NoteBriefcase>>> getNotesForFeature(List<NoteBriefcase> source, HasTaggableItems items) {
        Feature feature = (Feature) items;
        // Personalized schedule features wait for the first personal-schedule emission and keep
        // only the ids present both there and in the feature; other features use all their item
        // ids.
        Observable<Set<String>> featureItemIds
                = feature instanceof ScheduleFeature && ((ScheduleFeature) feature).isPersonalized()
                ? personalSchedulesDataset.getUpdates().first()
                .flatMap(response -> getPersonalizedItems(feature, items, response))
                : getFeatureItems(items);

        return featureItemIds
                .flatMap(ids -> filterNotesBySet(source, ids))
                .map(notes -> pairFeatureWithNotes(feature, notes));
    }

    final Observable<Set<String>> getPersonalizedItems(Feature feature,
                                                 HasTaggableItems fallback,
                                                 PersonalSchedulesResponse response) {
        // With no response, or no entry for this feature, the list is empty, so the intersection
        // is empty and the feature gets no notes.
        List<String> ids = response != null ? Utils.emptyIfNull(response.get(feature.id))
                : Collections.emptyList();

        return getFeatureItems(fallback).map(itemIds -> intersect(ids, itemIds));
    }

    /**
     * Only membership is kept and duplicates collapse: one = [a, b, a], two = {a, c} gives {a}.
     */
    static Set<String> intersect(List<String> one, Set<String> two) {
        Set<String> result = new HashSet<>(one.size());
        for (String s : one) {
            if (two.contains(s)) result.add(s);
        }
        return result;
    }

    static Observable<List<NoteBriefcase>> filterNotesBySet(List<NoteBriefcase> notes, Set<String> set) {
        // Observable.from followed by filter keeps the incoming order, so the notes stay newest
        // first within each feature.
        return Observable.from(notes)
                .filter(note -> isInSet(set, note))
                .toList();
    }

    static Boolean isInSet(Set<String> ids, NoteBriefcase nb) {
        return ids.contains(nb.getItemId());
    }

    static Pair<String, List<NoteBriefcase>> pairFeatureWithNotes(Feature f, List<NoteBriefcase> items) {
        return Pair.create(f.name, items);
    }


    static Observable<List<Pair<String, List<NoteBriefcase>>>> filterByTags(Observable<String> searchObs,
                                                                           List<Pair<String, List<NoteBriefcase>>> groups) {
        // Each query re-filters the same grouped list, so a new query needs no new data load.
        return searchObs.flatMap(query -> filterNotesByQuery(groups, query));
    }

    static Observable<List<Pair<String, List<NoteBriefcase>>>> filterNotesByQuery(List<Pair<String, List<NoteBriefcase>>> groups,
                                                                                 String query) {
        // Features left with no notes after the query are dropped, so their headers do not appear.
        return Observable.from(groups)
                .flatMap(pair -> matchQueryInPair(query, pair))
                .filter(NotesFragment::hasNotes)
                .toList();
    }

    static Observable<Pair<String, List<NoteBriefcase>>> matchQueryInPair(String query, Pair<String, List<NoteBriefcase>> featureNotePair) {
        String featureName = featureNotePair.first;
        return Observable.from(featureNotePair.second)
                .filter(note -> matchesQuery(query, note))
                .toList()
                .map(notes -> pairQueryWithNotes(featureName, notes));
    }

    static Boolean matchesQuery(String query, NoteBriefcase b) {
        // Matches when Utils.match accepts the tag's object or when the note text contains the
        // trimmed query, ignoring case. Example: query " Keynote " matches the text "keynote
        // recap".
        return Utils.match(query, b.attrs.tag.object) || b.attrs.text.toLowerCase().contains(query.trim().toLowerCase());
    }

    static Pair<String, List<NoteBriefcase>> pairQueryWithNotes(String featureName, List<NoteBriefcase> notes) {
        return Pair.create(featureName, notes);
    }


    static Boolean hasNotes(Pair<String, List<NoteBriefcase>> s) {
        return !s.second.isEmpty();
    }

    final void onNotesLoaded(Notification<?> event) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    final void showNotes(Pair<List<Pair<String, List<NoteBriefcase>>>, FeatureBriefcaseGroup> pair) {
        // Selection is cleared on every reload, because selected positions could point to
        // different notes once the list changes.
        toggleMode(true);

        // The "all" group shows a header per feature. Example: features with 2 and 3 notes give
        // two groups and a count of 5.
        if ("all".equals(pair.second.featureId)) {
            DataUtils.SortedData<NoteBriefcase> sortedData = new DataUtils.SortedData<>();
            sortedData.data = new HashMap<>();
            sortedData.groups = new ArrayList<>();

            int totalCount = 0;

            for (Pair<String, List<NoteBriefcase>> item : pair.first) {
                sortedData.groups.add(item.first);
                sortedData.data.put(item.first, item.second);
                totalCount += item.second.size();
            }

            mNotesAdapter.setItems(sortedData);
            countSubject.onNext(totalCount);
        } else {
            // A single-feature group shows a flat list; only the first pair's notes are used.
            if (pair.first.isEmpty()) {
                mNotesAdapter.setItems(Collections.emptyList());
                countSubject.onNext(0);
            } else {
                List<NoteBriefcase> items = pair.first.get(0).second;
                mNotesAdapter.setItems(items);
                countSubject.onNext(items.size());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completed in onDestroy rather than onDestroyView, so the count stream outlives view
        // recreation and subscribers see its end only when the fragment goes.
        countSubject.onCompleted();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_notes;
    }

    /* ---------------------------------------------------------------------------------------
     * Feature preparation
     * --------------------------------------------------------------------------------------- */

    private Observable<Set<String>> getFeatureItems(HasTaggableItems feature) {
        // A null taggable-item list is treated as empty, which yields an empty id set, so no notes
        // match the feature.
        return Observable.from(Utils.emptyIfNull(feature.getTaggableItems()))
                .map(item -> item.getId())
                .lift(OperatorToObservableSet.instance());
    }

    /* ---------------------------------------------------------------------------------------
     * Handling list actions
     * --------------------------------------------------------------------------------------- */

    private void onNoteItemClick(int position) {
        // Outside selection mode a click opens the note; inside it, the click toggles that note's
        // selection like a long click.
        if (!mActionMode) {
            NoteBriefcase item = (NoteBriefcase) mNotesAdapter.getItem(position);

            getBaseActivity().switchContent(new ViewNoteFragmentBuilder(item.id).build());
        } else {
            onListItemSelect(position);
        }
    }

    private void onNoteItemLongClick(int position) {
        onListItemSelect(position);
    }

    /**
     * Enters selection mode on the first selection. It leaves, restoring the new-note button and
     * clearing the selection, when forced or when the last selection is removed.
     */
    private void toggleMode(boolean forceExit) {
        boolean hasSelection = mNotesAdapter.getSelectedCount() > 0;
        if (hasSelection && !mActionMode) {
            mActionMode = true;
            mNewNote.hide(false);
            mNoteActions.showMenu(true);
        } else if (forceExit || !hasSelection && mActionMode) {
            mActionMode = false;
            mNewNote.show(true);
            mNoteActions.hideMenu(false);
            mNotesAdapter.removeSelection();
        }
    }

    private void onListItemSelect(int position) {
        mNotesAdapter.toggleSelection(position);

        toggleMode(false);
    }

    @Override
    public boolean onBackPressed() {
        // In selection mode, back only leaves that mode and is consumed; otherwise it is left to
        // the caller.
        boolean handled = true;

        if (mActionMode) {
            toggleMode(true);
        } else {
            handled = false;
        }

        return handled;
    }


    /* ---------------------------------------------------------------------------------------
     * Handling actions
     * --------------------------------------------------------------------------------------- */

    @OnClick(R.id.new_note)
    public void onNewNoteClick() {
        getBaseActivity().switchContent(NewNoteFragment.newInstanceCreateNote(taggableId));
    }

    @OnClick(R.id.share_note)
    protected void shareNotes() {
        // Selected notes are collected in adapter order by checking each index against the
        // adapter's selected ids.
        List<?> all = mNotesAdapter.getItems();
        SparseBooleanArray selected = mNotesAdapter.getSelectedIds();
        List<NoteBriefcase> notes = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (selected.get(i)) {
                notes.add((NoteBriefcase) all.get(i));
            }
        }

        IntentUtils.shareWith(getBaseActivity(), Utils.buildNotesShareText(getActivity(), notes));
    }

    @OnClick(R.id.delete_note)
    protected void deleteNotes() {
        // With nothing selected no dialog is shown.
        if (mNotesAdapter.getSelectedCount() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.confirm_deletion)
                    .setMessage(R.string.delete_notes_alert)
                    .setNegativeButton(android.R.string.cancel, this::onDeleteCancelled)
                    .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                    .show();
        }
    }

    final void onDeleteCancelled(DialogInterface dialog, int which) {
        // Cancelling keeps the selection; toggleMode(false) exits only if the selection is already
        // empty.
        toggleMode(false);
    }
    final void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Deletion only marks each selected note hidden and saves it locally. isListableBriefcase
        // then excludes it once the briefcase list is emitted again.
        List<?> all = mNotesAdapter.getItems();
        SparseBooleanArray selected = mNotesAdapter.getSelectedIds();
        for (int i = 0; i < all.size(); i++) {
            if (selected.get(i)) {
                NoteBriefcase b = (NoteBriefcase) all.get(i);
                b.hidden.status = true;
                briefcaseHelper.saveLocal(b);
            }
        }
        toggleMode(true);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notes);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public Observable<Integer> getCountsObservable() {
        // asObservable hides the subject, so callers can read counts but cannot push their own.
        return countSubject.asObservable();
    }

}
