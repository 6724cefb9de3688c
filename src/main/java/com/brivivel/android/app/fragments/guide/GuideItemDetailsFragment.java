package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.github.clans.fab.FloatingActionMenu;
import com.squareup.picasso.Picasso;

/**
 * The page the exhibitor, speaker and sponsor details share: icon, title, subtitles and the
 * description of the item, its rating panel, and the favourite and note buttons. The item travels
 * in the arguments.
 */
abstract class GuideItemDetailsFragment<T extends Identifiable & AdsTarget & Parcelable & Bookmarkable & GuideItem>
        extends BaseDetailsFragment<T> implements AppStageInjectable {

    /**
     * Every subclass stores and reads its item under this key. Fragments restored from saved state
     * look it up by this exact string.
     */
    private static final String PARAM_ITEM = "BaseDetailsFragment.PARAM_ITEM";

    @BindView(R.id.icon_image_view) ImageView mIconImageView;
    @BindView(R.id.title) TextView mTitleTextView;
    @BindView(R.id.target_subtitle_text_view) TextView mSubtitleTextView;
    @BindView(R.id.target_subsubtitle_text_view) TextView mSubsubtitleTextView;
    @BindView(R.id.rating_panel) View mRatingPanel;
    @BindView(R.id.description) TextView mDescriptionTextView;
    @BindView(R.id.fam) FloatingActionMenu mActionsFam;

    protected T item;

    /**
     * The fragment is returned as its own subtype, so newInstance needs no cast. Any existing
     * arguments are replaced.
     */
    static <F extends GuideItemDetailsFragment<T>, T extends Identifiable & AdsTarget & Parcelable & Bookmarkable & GuideItem>
    F withItem(F fragment, T item) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The item's HTML description, or null.
     */
    protected abstract String getDescription(T item);

    /**
     * A web address the subsubtitle opens, or null when it is plain text.
     */
    protected String getLink(T item) {
        // A null or empty link leaves the subsubtitle without a click listener.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guide_item_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is read here, before onViewCreated uses it. Without withItem it is null and the
        // view setup throws.
        item = getArguments().getParcelable(PARAM_ITEM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String iconUrl = item.getIconUrl();
        // Without an icon URL the image is hidden rather than left showing the placeholder.
        if (TextUtils.isEmpty(iconUrl)) {
            mIconImageView.setVisibility(View.GONE);
        } else {
            Picasso.with(getActivity())
                    .load(iconUrl)
                    .placeholder(R.drawable.placeholder_event)
                    .into(mIconImageView);
        }

        mTitleTextView.setText(item.getTitle());
        Utils.setValueOrHide(item.getSubtitle(), mSubtitleTextView);
        Utils.setValueOrHide(item.getSubsubtitle(), mSubsubtitleTextView);
        final String link = getLink(item);
        if (!TextUtils.isEmpty(link)) {
            // The lambda captures the final link, not the item, for the browser intent.
            mSubsubtitleTextView.setOnClickListener(v -> IntentUtils.openBrowser(getActivity(), link));
        }

        String description = getDescription(item);
        if (TextUtils.isEmpty(description)) {
            mDescriptionTextView.setVisibility(View.GONE);
        } else {
            // The description is parsed as HTML, so its markup is rendered.
            mDescriptionTextView.setText(Html.fromHtml(description));
        }

        // Ratings are asked for the item's type, from the feature it belongs to.
        addOnDestroyViewSubscription(ratingPanel.bind(mRatingPanel, item.getId(), item.getType(),
                item.getType(), item.getFeatureId(), getBaseActivity()));
        // Both bindings are tied to the view and end with it, so a recreated view binds afresh.
        addOnDestroyViewSubscription(guideActionFab.bindBookmarkAndNotesButton(item, mActionsFam, getBaseActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites may have changed on another screen.
        bookmarkController.updateBookmarks();
    }

    @Override
    public String getTitle(Context context) {
        // The title can be asked for before onCreate has read the item, hence the fallback string.
        return item != null ? item.getTitle() : context.getString(R.string.details);
    }
}
