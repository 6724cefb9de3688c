package com.brivivel.android.app.fragments.create_post;

import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            c = getArguments().getParcelable(PARAM_PHOTO_URI);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post;
    }
}
