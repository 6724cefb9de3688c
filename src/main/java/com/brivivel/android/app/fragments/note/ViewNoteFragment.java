/*
 * Shows one stored note with its time, its single tag and its text, and lets the user open what
 * the tag points at, edit the note or share it. onViewCreated starts two streams: a one-time load
 * of all attendees into mAttendeeList, and the briefcase stream, narrowed by toNoteBriefcases to
 * the note whose id equals noteId and delivered on the main thread to bindNote. bindNote keeps
 * that note in mNoteBriefcase, which the share menu reads later. A tag click goes through
 * onTagClick: attendees open a profile screen only when found in the loaded list, and other
 * objects open a details screen in ModalEventActivity.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.github.clans.fab.FloatingActionButton;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    @EventId @Inject String eventId;
    @AppId @Inject String appId;
    @Inject ReactiveDataFacade dataFacade;
    @Inject KeenHelper keenHelper;

    @BindView(R.id.note_tags) ViewGroup mNoteTagContainer;
    @BindView(R.id.note_time) TextView mNoteTime;
    @BindView(R.id.note_text) TextView mNoteText;
    @BindView(R.id.note_edit) FloatingActionButton mNoteEdit;
    @BindColor(R.color.fab) int mFabColor;

    /**
     * Set from the arguments by ViewNoteFragmentBuilder.injectArguments; matchesNoteId compares
     * each note against it, so if it is null no note matches, first fails and the screen closes.
     */
    String noteId;

    /**
     * Last note passed to bindNote; the share menu item shares exactly this one note.
     */
    private NoteBriefcase mNoteBriefcase;

    /**
     * Starts empty and is replaced, not appended to, by setAttendees; until then onTagClick finds
     * no attendee and does nothing for attendee tags.
     */
    private List<Attendee> mAttendeeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called, which is what adds the share item.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_view_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.setFabColor(mNoteEdit, mFabColor);

        // Each emission of the briefcase list is turned into the single NoteBriefcase for noteId,
        // or into an error when it is absent.
        Observable<NoteBriefcase> briefcaseObservable = getBaseActivity().getBriefcaseHelper()
                .getBriefcaseObservable()
                .flatMap(this::toNoteBriefcases);

        // first takes only the current attendee emission, flattens it into single attendees and
        // collects them into one List, so setAttendees runs once and later updates are not
        // followed.
        addOnDestroySubscription(
                dataFacade.getAttendeeAllUpdates().first().flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                .toList()
                        .subscribe(this::setAttendees, ViewNoteFragment::logError));

        // observeOn moves bindNote onto the main thread because it changes views; a failure, such
        // as no note with this id, goes to onNoteLoadError.
        addOnDestroyViewSubscription(
                briefcaseObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::bindNote, this::onNoteLoadError));
    }

    /**
     * Keeps only the NoteBriefcase entries and emits the first whose id equals noteId; first with
     * a predicate fails with NoSuchElementException when nothing matches. Example: entries [other
     * item, note "n2"] with noteId "n2" emit note n2.
     */
    Observable<NoteBriefcase> toNoteBriefcases(List<?> briefcaseList) {
        return Observable.from(briefcaseList)
                .ofType(NoteBriefcase.class)
                .first(this::matchesNoteId);
    }

    /**
     * equals is called on the note's id, so a note with a null id throws NullPointerException
     * here.
     */
    Boolean matchesNoteId(NoteBriefcase noteBriefcase) {
        return noteBriefcase.id.equals(noteId);
    }

    void setAttendees(List<Attendee> list) {
        mAttendeeList = list;
    }

    static void logError(Throwable throwable) {
        timber.log.Timber.e(throwable, "error");
    }

    /**
     * Each emission replaces the tag view, so the note shows its tag once.
     */
    void bindNote(NoteBriefcase note) {
        mNoteBriefcase = note;

        org.threeten.bp.LocalDateTime noteDateTime = Utils.getDateTimeFromTimestamp(note.timestamp);
        String noteText = Utils.formatLocalDateTime(getBaseActivity(), noteDateTime);
        mNoteTime.setText(noteText);

        ObjectTag objectTag = note.attrs.tag;
        // A new tag holder is built on every bind, and its listener captures this note's tag, so a
        // click opens the tag of the note that was bound last.
        TagsAdapter.TagViewHolder tagViewHolder = TagsAdapter.createTagHolder(getActivity(), mNoteTagContainer);
        tagViewHolder.rootContainer.setOnClickListener(view -> onTagClick(objectTag, view));
        TagsAdapter.bindTagHolder(tagViewHolder, objectTag);
        mNoteTagContainer.removeAllViews();
        mNoteTagContainer.addView(tagViewHolder.itemView);

        mNoteText.setText(note.attrs.text);
    }

    /**
     * Does nothing when the tagged object is an attendee missing from mAttendeeList, or another
     * object whose feature class is null or for which Utils returns no details fragment.
     */
    void onTagClick(ObjectTag tag, View view) {
        Taggable object = tag.object;
        // This local is the tag's event and hides the injected eventId field for the rest of the
        // method.
        String eventId = tag.event;

        if(object instanceof Attendee) { // tagged object is attendee
            // Attendees are matched by id only; the first match opens a profile built from that id
            // and returns.
            for(Attendee attendee : mAttendeeList) {
                if(attendee.getId().equals(object.getId())) {
                    AttendeeProfileFragmentBuilder profileFragmentBuilder = new AttendeeProfileFragmentBuilder(object.getId());
                    getBaseActivity().switchContent(profileFragmentBuilder.build());
                    return;
                }
            }
        } else { // if tagged object is something else
            // Other objects need a feature class so the configured features of that class can be
            // searched for the one holding them.
            Class<? extends Feature> cls = Utils.getFeauteClass(object);
            if(cls != null) {
                // toBlocking().first() waits for the current application config before the search
                // continues.
                AppStageConfig config = (AppStageConfig) getBaseActivity().getHoustonProvider().getApplicationConfig().toBlocking().first();
                List<? extends Feature> featuresByClass = config.data.getFeaturesByClass(cls);
                Feature containingFeature = null;
                // Labeled so that a match in the inner loop leaves both loops: the first feature
                // in config order whose taggable items include the same id wins, and features
                // without HasTaggableItems are skipped.
                k1: for(Feature feature : featuresByClass) {
                    if(feature instanceof HasTaggableItems) {
                        List<Taggable> taggableList = ((HasTaggableItems)feature).getTaggableItems();
                        for(Taggable taggable : taggableList) {
                            if(taggable.getId().equals(object.getId())) {
                                containingFeature = feature;
                                break k1;
                            }
                        }
                    }
                }

                BaseAppFragment itemDetailsFragment;
                // When no feature holds the object, the details fragment is requested with a null
                // feature name.
                if(containingFeature != null) {
                    itemDetailsFragment = Utils.getItemDetailsFragment(containingFeature.name, object);
                } else {
                    itemDetailsFragment = Utils.getItemDetailsFragment(null, object);
                }

                // The tag's event is passed on only when it is neither appId nor "s_" followed by
                // appId; otherwise null is passed. Example: appId "a1" with event "s_a1" gives
                // null, and event "e7" gives "e7".
                final String tagEventId = !appId.equals(eventId) && !("s_"+appId).equals(eventId)
                        ? eventId : null;
                if(itemDetailsFragment != null) {
                    // Only GuideItem and Place objects are reported to keenHelper, both with
                    // "notes" as the last value; other objects open without a report.
                    if(object instanceof GuideItem) {
                        GuideItem guideItem = (GuideItem) object;
                        keenHelper.reportObjectDetails(
                                guideItem.getFeatureId(), guideItem.getType(), guideItem.getId(), null, "notes");
                    } else if (object instanceof Place) {
                        Place place = (Place) object;
                        keenHelper.reportObjectDetails(
                                place.featureId, place.type, place.id, null, "notes");
                    }

                    // Details open in a separate modal activity, not through switchContent as
                    // attendee profiles do.
                    startActivity(ModalEventActivity.intent(getActivity(), appId, tagEventId,
                            itemDetailsFragment));
                }
            }
        }
    }

    /**
     * Any load failure, including a missing note, is logged and then closes this screen.
     */
    void onNoteLoadError(Throwable throwable) {
        timber.log.Timber.e(throwable, "View note error");
        closeFragment();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.note_edit)
    public void onEditNoteClick() {
        // Only the id is passed to the edit screen, not the loaded note object.
        getBaseActivity().switchContent(NewNoteFragment.newInstanceEditNote(noteId));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.notes_view, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_share) {
            // Shares a one-item list holding the bound note.
            List<NoteBriefcase> briefcases = Arrays.asList(mNoteBriefcase);
            IntentUtils.shareWith(getBaseActivity(), Utils.buildNotesShareText(getActivity(), briefcases));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Dagger fills the @Inject fields here; onViewCreated needs dataFacade, and tag clicks
        // need appId and keenHelper.
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.note);
    }
}
