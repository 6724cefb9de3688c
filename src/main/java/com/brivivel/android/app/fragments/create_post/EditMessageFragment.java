/*
 * Screen for editing an existing post: it receives the post's id, revision, text and attachments
 * as arguments, pre-fills the editor with that text and its Mention attachments, and on the send
 * menu item submits the new text through localTimelineManager.edit and closes. onCreate reads the
 * arguments and onViewCreated, which the fragment lifecycle calls afterwards, applies them to the
 * view. Whether the inherited field c is null picks the title, the image view's visibility,
 * whether blank text is accepted and the last edit argument.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.Mention;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class EditMessageFragment
        extends BasePostFragment {
    private static final String PARAM_POST_ID = "SendMessageFragment.PARAM_POST_ID";
    private static final String PARAM_POST_REV = "SendMessageFragment.PARAM_POST_REV";
    private static final String PARAM_INITIAL_TEXT = "SendMessageFragment.PARAM_INITIAL_TEXT";
    private static final String PARAM_ATTACHMENTS = "SendMessageFragment.PARAM_ATTACHMENTS";

    @Inject
    SocialProvider socialProvider;

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    @Inject
    LocalTimelineManager localTimelineManager;

    /**
     * Post id and revision read from the arguments in onCreate and passed unchanged to
     * localTimelineManager.edit.
     */
    private String mPostId;
    private String mPostRev;
    private CharSequence mInitialText;

    /**
     * A null attachments list is stored as an empty ArrayList, so onCreate never streams a null
     * list for this key; a non-null one is copied into a new ArrayList because
     * putParcelableArrayList takes an ArrayList.
     */
    public static EditMessageFragment newInstance(Uri uri, String postId, String postRev, String text, List<Attachment> attachments) {
        final Bundle args = new Bundle();
        args.putParcelable("SendMessageFragment.PARAM_PHOTO_URI", uri);
        args.putString(PARAM_POST_ID, postId);
        args.putString(PARAM_POST_REV, postRev);
        args.putString(PARAM_INITIAL_TEXT, text);
        args.putParcelableArrayList(PARAM_ATTACHMENTS,
                attachments != null ? new ArrayList<>(attachments) : new ArrayList<Attachment>());

        final EditMessageFragment fragment = new EditMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Chooses edit_caption when c is non-null, otherwise edit_post.
     */
    @Override
    public String getTitle(Context context) {
        if (c != null) {
            return context.getString(R.string.edit_caption);
        } else {
            return context.getString(R.string.edit_post);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        mPostId = getArguments().getString(PARAM_POST_ID);
        mPostRev = getArguments().getString(PARAM_POST_REV);
        String initialText = getArguments().getString(PARAM_INITIAL_TEXT);
        ArrayList<Attachment> attachments = getArguments().getParcelableArrayList(PARAM_ATTACHMENTS);
        // Keeps only the attachments that are Mention instances; toList emits exactly one list,
        // empty when there are none, so toBlocking().last() returns it at once instead of failing
        // on an empty stream.
        List<Mention> mentions = Observable
                .from(attachments)
                .ofType(Mention.class)
                .toList()
                .toBlocking()
                .last();

        // Makes the text end in a space or newline, so the cursor placed at the end in
        // onViewCreated follows a separator: "hello" becomes "hello ", while "hello\n" and "hi "
        // stay as they are.
        initialText = initialText + (initialText.endsWith(" ") || initialText.endsWith("\n") ? "" : " ");

        MentionsHelper mentionsHelper = new MentionsHelper(getActivity());
        mInitialText = mentionsHelper.buildEditableText(initialText, mentions);

        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_send_message, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the prepared text only on first creation; when state is being restored the initial
        // text is not written over it.
        if (savedInstanceState == null) {
            mEditText.setText(mInitialText);
        }

        // we dont support social during the edit
        ButterKnife.apply(mSocialCheckboxes, Utils.visibilityAction(View.GONE));

        // With c null the image view is hidden via post, which runs the change from the view's
        // message queue after this method returns; otherwise c is loaded into it through Picasso
        // with a placeholder.
        if (c == null) {
            mPhotoImageView.post(new Runnable() {
                @Override
                public void run() {
                    mPhotoImageView.setVisibility(View.GONE);
                }
            });
        } else {
            mPhotoImageView.setVisibility(View.VISIBLE);
            // The rounding radius passed is round_radius minus event_icon_border and the border
            // width is event_icon_border, both in pixels.
            Picasso.with(getActivity())
                    .load(c)
                    .placeholder(R.drawable.placeholder_event)
                    .fit()
                    .transform(new RoundedTransformation(
                            getActivity().getResources().getDimensionPixelSize(R.dimen.round_radius) -
                                    getActivity().getResources().getDimensionPixelSize(R.dimen.event_icon_border),
                            getActivity().getResources().getDimensionPixelSize(R.dimen.event_icon_border)))
                    .into(mPhotoImageView);
        }

        // Posted so it runs after this method returns, once the text set above is in place; it
        // then focuses the editor and forces the soft keyboard open with SHOW_FORCED.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                // move cursor to end of text
                mEditText.setSelection(mEditText.getText().length());
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the send item, which this fragment handles itself; every other item's
        // result comes from super.
        boolean b = true;
        switch (item.getItemId()) {
            case R.id.send_send_send:
                editMessage();
                break;

            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    /**
     * Rejects blank text only while c is null, so "  " is still submitted when c is set. Otherwise
     * it edits only while a is true, clearing a first so repeated taps skip the edit while a stays
     * false; mentions come from the editor's current text, not the original attachments.
     */
    public void editMessage() {
        final String message = mEditText.getText().toString();
        if (c == null && TextUtils.isEmpty(message.trim())) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (a) {
            a = false;
            final ArrayList mentions = new ArrayList<>(MentionsHelper.findMentions(mEditText.getText()));
            Toast.makeText(getActivity(), getString(R.string.sending), Toast.LENGTH_SHORT).show();
            localTimelineManager
                    .edit(mPostId, mPostRev, message, mentions, c != null);
            closeFragment();
        }
    }
}
