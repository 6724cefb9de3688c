/*
 * A screen for writing one note and tagging it with at most one item. onCreate picks the note to
 * edit out of the briefcase by id. onViewCreated fills in the text and then either shows the
 * current tag or, when only an item id was given, looks that item up and adopts it as the tag.
 * mTag is the shared state: it comes from the edited note, the lookup, or handleAddTag, and save
 * writes it along with the text.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteTag;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Writes a new note, optionally tagged with a guide item or attendee, or edits an existing one.
 * The tag can be changed in AddTagFragment, which hands the chosen tag back through handleAddTag.
 * Saving stores the note in the briefcase and closes the screen.
 */
public class NewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument keys. Each factory sets only one of them, so getString on the other returns null.
     */
    private static final String PARAM_TAGGABLE_ID = "NewNoteFragment.PARAM_TAGGABLE_ID";
    private static final String PARAM_NOTE_ID = "NewNoteFragment.PARAM_NOTE_ID";

    /**
     * Filled by NewNoteFragment_MembersInjector, which assigns these fields directly and so needs
     * them non-private.
     */
    @EventId String eventId;
    @BriefcaseEventId String briefcaseEventId;
    BriefcaseHelper briefcaseHelper;
    HoustonProvider houstonProvider;
    AppMetadataHelper appMetadataHelper;
    ReactiveDataFacade reactiveDataFacade;

    @BindView(R.id.note_tags) ViewGroup mTagContainer;
    @BindView(R.id.edit_text) EditText mEditText;

    /**
     * The note being edited, or null for a new one.
     */
    private NoteBriefcase mNote;
    /**
     * The tag shown and saved with the note; null means untagged.
     */
    private ObjectTag mTag;

    /**
     * A note about one item: the item with this id becomes its tag (null for an untagged note).
     */
    public static NewNoteFragment newInstanceCreateNote(String taggableItemId) {
        Bundle args = new Bundle();
        args.putString(PARAM_TAGGABLE_ID, taggableItemId);
        NewNoteFragment fragment = new NewNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edits the note with this id. If no stored note has that id, mNote stays null, the screen
     * acts as for a new note, and saving creates one.
     */
    public static NewNoteFragment newInstanceEditNote(String noteId) {
        Bundle args = new Bundle();
        args.putString(PARAM_NOTE_ID, noteId);
        NewNoteFragment fragment = new NewNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_note;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments is non-null only when a factory method built this fragment; any other way
        // of creating it fails here.
        String noteId = getArguments().getString(PARAM_NOTE_ID);
        if (noteId != null) {
            // A linear scan of all stored notes. The first note with an equal id supplies both the
            // note and its tag.
            for (NoteBriefcase note : briefcaseHelper.getBriefcasesByType(NoteBriefcase.class)) {
                if (noteId.equals(note.id)) {
                    mNote = note;
                    mTag = note.attrs.tag;
                    break;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only on first creation. After a recreation the EditText restores the user's unsaved
        // text, and the stored note must not overwrite it.
        if (savedInstanceState == null && mNote != null) {
            mEditText.setText(mNote.attrs.text);
            mEditText.setSelection(mEditText.length());
        }
        Utils.requestFocusAndKeyboard(mEditText);

        final String taggableId = getArguments().getString(PARAM_TAGGABLE_ID);
        // The lookup runs only when there is no tag yet, so an edited tagged note keeps its tag.
        // startWith gives combineLatest an empty attendee list at once, so a config match is found
        // without waiting for attendees, and later attendee updates retry the search. filter drops
        // misses and first takes the first hit. If the sources finish with no hit, first reports
        // an error, which is only logged.
        if (mTag == null && taggableId != null) {
            // The item is looked up among the config's taggable items and the attendees.
            addOnDestroyViewSubscription(Observable.combineLatest(
                    houstonProvider.getApplicationConfig(),
                    reactiveDataFacade.getAttendeeAllUpdates().startWith(Collections.<Attendee>emptyList()),
                    (config, attendees) -> findTaggable(taggableId, config, attendees))
                    .filter(taggable -> taggable != null)
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(taggable -> handleAddTag(new ObjectTag(briefcaseEventId, taggable)),
                            error -> timber.log.Timber.e(error, "can not find the item %s", taggableId)));
        } else {
            // With a tag this shows it; with none it leaves the tag container empty.
            bindTag();
        }
    }

    /**
     * Searches the items of HasTaggableItems features first, in config order, then the attendees,
     * and returns the first whose id equals id, or null. id must be non-null. For example, if a
     * feature item and an attendee both have id "42", the feature item wins.
     */
    static Taggable findTaggable(String id, AppStageConfig config, List<Attendee> attendees) {
        for (Feature feature : Utils.emptyIfNull(config.data.features)) {
            if (feature instanceof HasTaggableItems) {
                for (Taggable taggable : Utils.emptyIfNull(((HasTaggableItems) feature).getTaggableItems())) {
                    if (id.equals(taggable.getId())) {
                        return taggable;
                    }
                }
            }
        }
        for (Attendee attendee : Utils.emptyIfNull(attendees)) {
            if (id.equals(attendee.getId())) {
                return attendee;
            }
        }
        return null;
    }

    /**
     * Called by AddTagFragment with the tag the user picked.
     */
    public void handleAddTag(ObjectTag tag) {
        // The tag is kept even when there is no view. onViewCreated binds it later because mTag is
        // then non-null, while bindTag itself needs mTagContainer to exist.
        mTag = tag;
        if (getView() != null) {
            bindTag();
        }
    }

    private void bindTag() {
        // Cleared first, so a new tag replaces the old view instead of adding a second one.
        mTagContainer.removeAllViews();
        if (mTag != null) {
            TagsAdapter.TagViewHolder holder = TagsAdapter.createTagHolder(getActivity(), mTagContainer);
            TagsAdapter.bindTagHolder(holder, mTag);
            mTagContainer.addView(holder.itemView);
        }
    }

    @OnClick(R.id.add)
    void onAddTagClick() {
        AddTagFragment fragment = new AddTagFragment();
        // AddTagFragment needs this target to hand the chosen tag back.
        fragment.setTargetFragment(this, 0);
        // In this screen's own fragment manager, so the target is there to take the tag back.
        getBaseActivity().switchInnerFragment(fragment);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.new_note, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        // Trimmed so that whitespace-only input counts as empty: it shows a toast, and the screen
        // stays open without saving.
        final String text = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(getActivity(), R.string.message_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mNote == null) {
            briefcaseHelper.saveLocal(new NoteBriefcase(briefcaseEventId, text, mTag, true));
        } else {
            // An edit updates the loaded note in place. Its tag and its tags list are replaced by
            // the current tag and its timestamp is set to now before it is stored again.
            mNote.attrs.text = text;
            mNote.attrs.tag = mTag;
            mNote.attrs.tags = Collections.<NoteTag>singletonList(mTag);
            mNote.timestamp = System.currentTimeMillis();
            briefcaseHelper.saveLocal(mNote);
        }
        closeFragment();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(mNote == null ? R.string.add_note : R.string.note);
    }
}
