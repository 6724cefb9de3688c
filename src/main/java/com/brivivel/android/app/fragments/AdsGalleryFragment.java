/*
 * Shows a full-screen swipeable gallery of an advertisement's images, with a button for the ad and
 * a header for the entity the ad targets. newInstance writes the ad as JSON into the arguments.
 * onCreate reads it back with the injected mapper and builds the pager adapter from its images,
 * and onViewCreated fills the header, the button and the pager. The selected page survives
 * recreation through the saved state. Each page is a pooled layout that loads its image through a
 * retryable Picasso helper and shows download progress. A page's subscriptions are kept in its tag
 * and released when the page is destroyed, and tapping a photo fades the controls in or out.
 */
package com.brivivel.android.app.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressWheel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AdsGalleryFragment extends BaseAppFragment implements AppStageInjectable {
    private static final String PARAM_ADVERTISEMENT = "ad_serialized";
    /**
     * This key serves both the arguments and the saved instance state.
     */
    private static final String SELECTED_ITEM = "selected_item";
    private static final String PARAM_PLACEHOLDER = "param_placeholder";
    private static final String PARAM_MY_ATTENDEE_ID = "param_my_attendee_id";

    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.ads_button) TextView mAdsButton;
    @BindView(R.id.controls_view_group) ViewGroup mControlsViewGroup;

    @BindView(R.id.target_view) View mTargetView;
    @BindView(R.id.target_name) TextView mTargetName;
    @BindView(R.id.target_subtitle_text_view) TextView mTargetSubtitleTextView;
    @BindView(R.id.target_subsubtitle_text_view) TextView mTargetSubsubtitleTextView;
    @BindView(R.id.target_image_view) RoundedImageView mTargetImageView;

    @Inject ObjectMapper objectMapper;
    @Inject KeenHelper keenHelper;

    private Advertisement mAdvertisement;
    private PagerAdapter mAdapter;
    private int mSelected;
    private int mPlaceholderRes;
    private String mMyAttendeeId;

    /**
     * The ad travels as a JSON string, so the mapper passed here and the injected mapper must
     * agree on its format. On a JsonProcessingException, the exception goes to
     * Utils.throwUnchecked, and null is returned if that call returns.
     */
    public static AdsGalleryFragment newInstance(Advertisement ad, String myAttendeeId,
                                                 int selected, int placeholderRes, ObjectMapper objectMapper) {
        try {
            Bundle args = new Bundle();
            args.putInt(SELECTED_ITEM, selected);
            args.putString(PARAM_ADVERTISEMENT, objectMapper.writeValueAsString(ad));
            args.putString(PARAM_MY_ATTENDEE_ID, myAttendeeId);
            args.putInt(PARAM_PLACEHOLDER, placeholderRes);
            AdsGalleryFragment fragment = new AdsGalleryFragment();
            fragment.setArguments(args);
            return fragment;
        } catch (JsonProcessingException e) {
            Utils.throwUnchecked(e);
            return null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ads_gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMyAttendeeId = getArguments().getString(PARAM_MY_ATTENDEE_ID);
        // The lambda wraps the read that can throw IOException; the next line dereferences the
        // result, so the stored JSON must parse back into an Advertisement with attrs set.
        mAdvertisement = Utils.swallowExceptions(() -> loadAdvertisement());
        final List<Image> images = mAdvertisement.attrs.images;

        // Saved state takes precedence over the argument. For example, if the gallery opens at
        // page 0, the user swipes to page 3 and the fragment is recreated, it reopens at page 3.
        mSelected = savedInstanceState != null ? savedInstanceState.getInt(SELECTED_ITEM) : getArguments().getInt(SELECTED_ITEM);
        mPlaceholderRes = getArguments().getInt(PARAM_PLACEHOLDER);

        mAdapter = new AdsGalleryPagerAdapter(images);
    }

    /**
     * Depends on objectMapper already being injected when onCreate calls it.
     */
    private Advertisement loadAdvertisement() throws IOException {
        final String json = getArguments().getString(PARAM_ADVERTISEMENT);
        return objectMapper.readValue(json, Advertisement.class);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's live position, not mSelected, which still holds the page from
        // creation.
        outState.putInt(SELECTED_ITEM, mViewPager.getCurrentItem());
    }

    @Override
    public boolean isBelowToolbar() {
        return true;
    }

    /**
     * An alpha of exactly 1.0 counts as shown, so the group fades to 0 over 200 ms and ends GONE.
     * Any other alpha, including a fade stopped partway, fades to 1 and ends VISIBLE. The group is
     * made VISIBLE first so that a hidden group can be seen while it fades in.
     */
    private void toggleControls() {
        final boolean visible = mControlsViewGroup.getAlpha() == 1.0f;
        mControlsViewGroup.setVisibility(View.VISIBLE);
        final float targetAlpha = visible ? 0.0f : 1.0f;
        mControlsViewGroup.animate()
                .alpha(targetAlpha)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Setting the alpha again when the animation ends pins it to the exact
                        // target, which keeps the next toggle's equality check with 1.0 reliable.
                        mControlsViewGroup.setAlpha(targetAlpha);
                        mControlsViewGroup.setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AdsTarget adsTarget = mAdvertisement.entities.target;

        // Speakers get a 60dp icon and every other target gets 40dp. The height is changed in
        // place on the existing layout params.
        mTargetImageView.getLayoutParams().height = Utils.dipToPixels(
                getActivity(), adsTarget instanceof Speaker ? 60 : 40);
        mTargetImageView.invalidate();

        mTargetName.setTextColor(Color.WHITE);
        mTargetSubtitleTextView.setTextColor(Color.WHITE);
        mTargetSubsubtitleTextView.setTextColor(Color.WHITE);

        mTargetName.setText(adsTarget.getTitle());
        // The title is always set, while each subtitle line goes through Utils.setValueOrHide with
        // its own view.
        Utils.setValueOrHide(adsTarget.getSubtitle(), mTargetSubtitleTextView);
        Utils.setValueOrHide(adsTarget.getSubsubtitle(), mTargetSubsubtitleTextView);

        // Speaker icons are drawn as ovals on a circle background; other targets get rounded
        // corners with the extra_small_margin radius.
        if (adsTarget instanceof Speaker) {
            mTargetImageView.setBackgroundResource(R.drawable.guide_icon_circle_bg);
            mTargetImageView.setOval(true);
        } else {
            mTargetImageView.setBackgroundResource(R.drawable.border_rounded_corners);
            mTargetImageView.setCornerRadiusDimen(R.dimen.extra_small_margin);
            mTargetImageView.setOval(false);
        }

        // The placeholder resource chosen by the caller serves both while the icon loads and when
        // it fails.
        Picasso.with(getActivity())
                .load(adsTarget.getIconUrl())
                .error(mPlaceholderRes)
                .placeholder(mPlaceholderRes)
                .into(mTargetImageView);

        // With a limit of 2, at most five pages exist at once (the current page plus two on each
        // side), which fits within the pool capacity of 10.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        mViewPager.setCurrentItem(mSelected);
        final Advertisement.AdAttrs attrs = mAdvertisement.attrs;
        final String url = attrs.url;
        mAdsButton.setText(attrs.button);
        // The ad action is reported before the browser opens at the ad's url.
        mAdsButton.setOnClickListener(v -> {
            keenHelper.reportAdsAction(mAdvertisement, mMyAttendeeId);
            IntentUtils.openBrowser(getActivity(), url);
        });
        // Speaker, Sponsor and Exhibitor targets each report a details view tagged with the ad id
        // and the source "ad", then open their details screen. A tap on any other target type does
        // nothing.
        mTargetView.setOnClickListener(v -> {
            if (adsTarget instanceof Speaker) {
                final Speaker speaker = (Speaker) adsTarget;
                keenHelper.reportObjectDetails(speaker.featureId, speaker.type, speaker.id, mAdvertisement.id, "ad");
                getBaseActivity().switchContent(SpeakerDetailsFragment.newInstance(speaker));
            } else if (adsTarget instanceof Sponsor) {
                final Sponsor sponsor = (Sponsor) adsTarget;
                keenHelper.reportObjectDetails(sponsor.featureId, sponsor.type, sponsor.id, mAdvertisement.id, "ad");
                getBaseActivity().switchContent(SponsorDetailsFragment.newInstance(sponsor));
            } else if (adsTarget instanceof Exhibitor) {
                final Exhibitor exhibitor = (Exhibitor) adsTarget;
                keenHelper.reportObjectDetails(exhibitor.featureId, exhibitor.type, exhibitor.id, mAdvertisement.id, "ad");
                getBaseActivity().switchContent(ExhibitorDetailsFragment.newInstance(exhibitor));
            }
        });
    }

    /**
     * Position n shows images.get(n), and the page count equals the list size. Removed pages go
     * back to a pool of up to 10 layouts for reuse.
     */
    public class AdsGalleryPagerAdapter extends PagerAdapter {
        private Pools.Pool<RelativeLayout> pool;
        private List<Image> images;

        AdsGalleryPagerAdapter(List<Image> images) {
            this.pool = new Pools.SimplePool<>(10);
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A pooled layout is reused when one is available, otherwise a new one is inflated; in
            // both cases the views below are looked up again for this position.
            RelativeLayout result = pool.acquire();
            if (result == null) {
                result = (RelativeLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.details_photo_item, container, false);
            }
            final View error = result.findViewById(R.id.retry_container);
            final SubsamplingScaleImageView photo = (SubsamplingScaleImageView) result.findViewById(R.id.image_view);
            final ProgressWheel progress = (ProgressWheel) result.findViewById(R.id.progress);
            final View retry = result.findViewById(R.id.retry_holder);
            final View footer = result.findViewById(R.id.details_photo_footer);
            footer.setVisibility(View.GONE);

            photo.setMinimumDpi(80);
            photo.setOnClickListener(view -> {
                onPhotoClicked(view);
            });

            // The parsed URI both keys the application's progress stream and is handed to the
            // loading helper, so the progress shown matches this image.
            final Uri link = Uri.parse(images.get(position).getURL());
            final CompositeSubscription cs = new CompositeSubscription();
            final Subscription downloadProgressSubscription = BaseBrivivelApplication.getApp(getActivity())
                    .getImageLoadingProgress(link)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progress::setProgress);
            cs.add(downloadProgressSubscription);


            // Each override first calls super and then switches between the progress, photo and
            // error views; the load call at the end starts the first request.
            new PicassoImageLoadingHelper(link) {
                @Override
                public void onStartRequest() {
                    super.onStartRequest();
                    progress.setVisibility(View.VISIBLE);
                    error.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    super.onSuccess(bitmap);

                    photo.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
                    progress.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Exception ignore) {
                    super.onFailure(ignore);

                    progress.setVisibility(View.GONE);
                    error.setVisibility(View.VISIBLE);
                    // Retry calls load again on the same helper, so the request repeats for the
                    // same link and passes back through onStartRequest.
                    retry.setOnClickListener(v -> load());
                }
            }.load();

            // The subscriptions are released in destroyItem
            result.setTag(cs);
            // The page layout itself is returned as the key object, which isViewFromObject then
            // matches by equality.
            container.addView(result, 0);
            return result;
        }

        private void onPhotoClicked(View view) {
            toggleControls();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            final RelativeLayout view = (RelativeLayout) object;
            // The tag holds the CompositeSubscription set in instantiateItem; unsubscribing it
            // ends the progress updates for this page.
            final Subscription subscription = (Subscription) view.getTag();
            subscription.unsubscribe();
            container.removeView(view);
            // SimplePool.release returns false once 10 layouts are held, and the extra layout is
            // not kept.
            pool.release(view);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only for the layout that instantiateItem returned, since that layout is also
            // the key object.
            return view.equals(object);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
