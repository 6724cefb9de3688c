/*
 * Lets the user pick an attendee to mention while typing after an "@", and returns the result to
 * the target fragment through onActivityResult with the RESULT_* extras before closing. The
 * fragment closes in four ways: a tapped list item returns that attendee, the exit button returns
 * the raw text, clearing the field returns empty text, and a query that ends with a space and has
 * no matches returns the typed text. The filtered list is combined with the hub settings, which
 * decide whether company and position are hidden in the rows.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.MentionsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

public class MentionsFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument keys; PARAM_EDIT is only present when there is an edit string.
     */
    private static final String PARAM_TITLE = "MentionsFragment.PARAM_TITLE";
    private static final String PARAM_EDIT = "MentionsFragment.PARAM_EDIT";
    /**
     * Extra keys of the result Intent; RESULT_IS_EDITED is always sent, and it is true when
     * PARAM_EDIT was passed in.
     */
    public final static String RESULT_TEXT = "MentionsFragment.RESULT_TEXT";
    public static final String RESULT_IS_ATTENEE = "MentionsFragment.RESULT_IS_ATTENEE";
    public static final String RESULT_ATTENDEE_ID = "MentionsFragment.RESULT_ATTENDEE_ID";
    public static final String RESULT_IS_EDITED = "MentionsFragment.RESULT_IS_EDITED";

    ReactiveDataFacade reactiveDataFacade;
    HubSettingsReactiveDataset hubSettingsDataset;

    @BindView(R.id.list_view) ListView mListView;
    @BindView(R.id.mention) EditText mMention;

    public MentionsFragment() {
    }

    public static MentionsFragment newInstance(String title) {
        return newInstance(title, null);
    }

    /**
     * An empty or null editString is not stored, so the result reports it as not edited.
     */
    public static MentionsFragment newInstance(String title, String editString) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        if (!TextUtils.isEmpty(editString)) {
            args.putString(PARAM_EDIT, editString);
        }
        MentionsFragment fragment = new MentionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_mentions;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refreshes all attendees, and on error falls back to the first cached list. Either way,
        // attendees with no name or a ban are removed and the rest are sorted by name.
        Observable<List<Attendee>> obsAttendee = this.reactiveDataFacade.updateAttendeeAll()
                .onErrorResumeNext(this::mapError)
                .flatMap(MentionsFragment::mapList);

        // Set before subscribing, because textChanges emits the current text on subscribe, so the
        // first query is "@" and the full list shows.
        mMention.setText("@");
        // switchMap keeps only the filter for the latest text, and combineLatest waits for the
        // first hub settings before anything is shown.
        Observable<Pair<List<Attendee>, HubSettings>> obsFiltered = Observable.combineLatest(
                RxTextView.textChanges(mMention)
                        .switchMap(t -> filterAttendees(obsAttendee, t)),
                this.hubSettingsDataset.getUpdates(),
                (a, s) -> new Pair<>(a, s));

        addOnDestroyViewSubscription(
                obsFiltered
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAttendeesFiltered));

        // check if we need to edit
        if (getArguments() != null && getArguments().containsKey(PARAM_EDIT)) {
            // Appending after the subscription fires a text change, so the list opens already
            // filtered by the edit string.
            mMention.getText().append(getArguments().getString(PARAM_EDIT));
        }

        // post focus
        mMention.post(this::focusMention);
    }

    /**
     * first() makes the fallback one list rather than a lasting update stream.
     */
    final Observable<List<Attendee>> mapError(Throwable e) {
        return reactiveDataFacade.getAttendeeAllUpdates().first();
    }

    static Observable<List<Attendee>> mapList(List<Attendee> list) {
        return Observable.from(list)
                .filter(MentionsFragment::mapAttendee)
                .toSortedList(MentionsFragment::compareAttendees);
    }

    static Boolean mapAttendee(Attendee attendee) {
        return !TextUtils.isEmpty(attendee.badge.attrs.name)
                && !attendee.isBanned();
    }

    /**
     * Case-insensitive, so "alice" and "Bob" sort as alice, Bob.
     */
    static Integer compareAttendees(Attendee o1, Attendee o2) {
        return o1.badge.attrs.name.compareToIgnoreCase(o2.badge.attrs.name);
    }

    /**
     * Keeps the keyboard open, since the user types the search.
     */
    @Override protected boolean shouldHideSoftInputOnPause() {
        return false;
    }

    @OnItemClick(R.id.list_view) public void onItemClick(int position) {
        Attendee clicked = (Attendee) mListView.getItemAtPosition(position);

        // return it to parent
        Intent retIntent = new Intent();
        retIntent.putExtra(RESULT_TEXT, clicked.getSafeName());
        retIntent.putExtra(RESULT_IS_ATTENEE, true);
        retIntent.putExtra(RESULT_ATTENDEE_ID, clicked.getId());
        // Sends the attendee's display name and id so the caller can insert the mention.
        retIntent.putExtra(RESULT_IS_EDITED, getArguments() != null && getArguments().containsKey(PARAM_EDIT));

        // return
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, retIntent);
        closeFragment();
    }

    /**
     * Returns whatever was typed, including the leading character, as free text.
     */
    @OnClick(R.id.exit_button) public void onExitClick() {
        Intent retIntent = new Intent();
        retIntent.putExtra(RESULT_TEXT, mMention.getText().toString());
        retIntent.putExtra(RESULT_IS_EDITED, getArguments() != null && getArguments().containsKey(PARAM_EDIT));

        // return
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, retIntent);
        closeFragment();
    }

    @Override public String getTitle(Context context) {
        return getArguments().getString(PARAM_TITLE);
    }

    final Observable<List<Attendee>> filterAttendees(Observable<List<Attendee>> obsAttendee, CharSequence t) {
        if (t.length() == 0) {
            Intent retIntent = new Intent();
            retIntent.putExtra(RESULT_TEXT, "");
            retIntent.putExtra(RESULT_IS_EDITED, getArguments() != null
                    && getArguments().containsKey(PARAM_EDIT));

            // return
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, retIntent);
            closeFragment();
            return obsAttendee;
        }

        final String search = t.subSequence(1, t.length())
                .toString().toLowerCase().trim();

        return TextUtils.isEmpty(search.trim())
                ? obsAttendee
                : obsAttendee.first().flatMap(list -> Observable.from(list)
                .filter(a -> matchesName(search, a))
                .toList());
    }

    /**
     * The search is already lowercased, so this is a case-insensitive substring match.
     */
    static Boolean matchesName(String search, Attendee a) {
        return a.badge.attrs.name.toLowerCase().contains(search);
    }

    final void onAttendeesFiltered(Pair<List<Attendee>, HubSettings> pair) {
        // No match and a trailing space means the typed text is not a mention, e.g. "@xyz " with
        // no name containing "xyz" returns "@xyz " as plain text.
        if (pair.first.isEmpty()
                && mMention.getText()
                .toString()
                .endsWith(" ")) {
            Intent retIntent = new Intent();
            retIntent.putExtra(RESULT_TEXT, mMention.getText().toString());
            retIntent.putExtra(RESULT_IS_EDITED, getArguments() != null && getArguments().containsKey(PARAM_EDIT));

            // return
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, retIntent);
            closeFragment();
        } else {
            // A new adapter is built for every filtered list, with the hub settings applied to it.
            MentionsAdapter adapter = MentionsAdapter.create(getActivity(), pair.first);
            adapter.setHideProfileCompany(pair.second.hideProfileCompany);
            adapter.setHideProfilePosition(pair.second.hideProfilePosition);
            mListView.setAdapter(adapter);
        }
    }

    final void focusMention() {
        this.mMention.requestFocus();
        // Puts the cursor after any appended edit string.
        this.mMention.setSelection(this.mMention.getText().length());
    }
}
