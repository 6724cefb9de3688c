package com.brivivel.android.app.fragments.create_post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spanned;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MentionsHelper;

import java.util.List;

/**
 * The post composer shared by creating and editing a timeline post: the text (with mention
 * spans), the attached photo and the networks to share to.
 */
public abstract class BasePostFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Photo attached to the post; the key keeps the send screen's prefix.
     */
    public static final String PARAM_PHOTO_URI = "SendMessageFragment.PARAM_PHOTO_URI";

    /**
     * Request code the mention picker (MentionsFragment) answers with through onActivityResult.
     */
    private static final int REQUEST_MENTION = 1;

    ProfileReactiveDataset profileDataset;

    @BindView(R.id.message_edit_text) protected EditText mEditText;
    @BindView(R.id.photo_image_view) protected ImageView mPhotoImageView;
    @BindViews({R.id.share_twitter, R.id.share_facebook, R.id.share_linkedin})
    protected List<CheckBox> mSocialCheckboxes;

    /**
     * The attached photo, null for a text post.
     */
    protected Uri c;

    /**
     * True until the post is sent, so a second tap on send does not post twice.
     */
    protected boolean a = true;

    /**
     * Where the "@" that opened the mention picker stands in the text; -1 while none is open.
     */
    private int mMentionStart = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            c = getArguments().getParcelable(PARAM_PHOTO_URI);
        }
    }

    /**
     * A typed "@" opens the mention picker over the composer; its answer replaces that "@".
     */
    @OnTextChanged(R.id.message_edit_text)
    void onMessageChanged(CharSequence text, int start, int before, int count) {
        // Only a single typed '@' counts; pasting text that contains '@' inserts more than one
        // character and does not open the picker.
        if (before == 0 && count == 1 && text.charAt(start) == '@') {
            mMentionStart = start;
            MentionsFragment mentions = MentionsFragment.newInstance(getTitle(getActivity()));
            mentions.setTargetFragment(this, REQUEST_MENTION);
            getFragmentManager().beginTransaction()
                    .add(R.id.content_frame, mentions)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * A picked attendee becomes "@name", marked as a mention of that attendee; otherwise the text
     * typed in the picker (empty when its "@" was deleted) stands in place of the "@".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mMentionStart >= 0 drops a result that arrives when no picker was opened from this
        // composer.
        if (requestCode == REQUEST_MENTION && resultCode == Activity.RESULT_OK && mMentionStart >= 0) {
            Editable text = mEditText.getText();
            // The text may have shrunk while the picker was open, so start is clamped to its
            // length; e.g. length 5, start 8 gives 5.
            int start = Math.min(mMentionStart, text.length());
            // Cleared before use so a repeated result cannot insert at the same position again.
            mMentionStart = -1;
            String name = data.getStringExtra(MentionsFragment.RESULT_TEXT);
            boolean attendee = data.getBooleanExtra(MentionsFragment.RESULT_IS_ATTENEE, false);
            String inserted = attendee ? "@" + name : name;
            // The '@' is replaced only if it is still at start, else the text is inserted before
            // it; e.g. "hi @" with start 3 and attendee Ann becomes "hi @Ann".
            text.replace(start, start < text.length() && text.charAt(start) == '@' ? start + 1 : start, inserted);
            if (attendee) {
                // The span covers the whole inserted text including '@'; exclusive ends keep text
                // typed at either edge out of the mention.
                text.setSpan(new MentionsHelper.MentionSpan(ContextCompat.getColor(getActivity(), R.color.brivivel_blue),
                                data.getStringExtra(MentionsFragment.RESULT_ATTENDEE_ID), name),
                        start, start + inserted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mEditText.setSelection(start + inserted.length());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post;
    }
}
