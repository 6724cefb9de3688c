/*
 * Edits the user's badge. It loads the badge, the interest tags and the hub settings together,
 * then fills the form, hides fields the hub turns off and builds a tag cloud the user can toggle.
 * Avatar sources travel through two BehaviorSubjects of observables, imageObservables and
 * previewImageObservables. These are merged and switched to the newest source, so Picasso always
 * draws the latest one. Picking an image shows a preview at once, then downloads and uploads the
 * bytes; the upload's result becomes the next source, which save() waits on before creating or
 * updating the badge. The parent fragment has to implement ProgressHost.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.ImagePickFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Okio;

import org.apmem.tools.layouts.FlowLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public class BadgePanelFragment extends BaseAppFragment
        implements ImagePickFragment.ImagePickerReceiver, AppStageInjectable {

    /**
     * Argument key for a ProfileDataBundle parcelable, used to prefill fields and the icon when
     * the user has no badge yet.
     */
    public static final String DATA = "data";

    private static final String IMAGE_PICKER_TAG = "IMAGE_PICKER_TAG";

    /**
     * Only these four fields are written to saved state; the other fields are filled again from
     * the badge when it loads.
     */
    private static final String SAVE_STATE_FIRST_NAME = "BadgePanelFragment.SAVE_STATE_FIRST_NAME";
    private static final String SAVE_STATE_LAST_NAME = "BadgePanelFragment.SAVE_STATE_LAST_NAME";
    private static final String SAVE_STATE_COMPANY = "BadgePanelFragment.SAVE_STATE_COMPANY";
    private static final String SAVE_STATE_POSITION = "BadgePanelFragment.SAVE_STATE_POSITION";

    @BindView(R.id.company_edittext)            FloatLabelEditText mCompanyEditText;
    @BindView(R.id.position_edittext)           FloatLabelEditText mPositionEditText;
    @BindView(R.id.phone_edittext)              FloatLabelEditText mPhoneEditText;
    @BindView(R.id.email_edittext)              FloatLabelEditText mEmailEditText;
    @BindView(R.id.website_edittext)            FloatLabelEditText mWebsiteEditText;
    @BindView(R.id.location_edittext)           FloatLabelEditText mLocationEditText;
    @BindView(R.id.bio_edittext)                FloatLabelEditText mBioEditText;
    @BindView(R.id.first_name_edittext)         FloatLabelEditText mFirstNameEditText;
    @BindView(R.id.last_name_edittext)          FloatLabelEditText mLastNameEditText;
    @BindView(R.id.add_photo_view)              View mAddPhotoView;
    @BindView(R.id.avatar_img_view)             ImageView mAvatarImageView;
    @BindView(R.id.bio_limit_hint)              TextView bioLimitTextView;
    /**
     * Used as both the bottom and the right margin of every tag chip in updateSelectedTags.
     */
    @BindDimen(R.dimen.small_margin)            int smallMargin;
    @BindView(R.id.interests_layout)            View mInterestsLayout;
    @BindView(R.id.profile_contact_info_text)   TextView mContactInfoTextView;

    @BindView(R.id.profile_interests_tags_layout) FlowLayout mInterestsTagsLayout;

    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject BadgeTagsReactiveDataset badgeTagsDataset;
    @Inject BadgeReactiveDataset badgeDataset;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject ReactiveDataFacade dataFacade;
    @Inject OkHttpClient httpClient;
    @Inject HoustonProvider houstonProvider;
    @Inject SocialProvider socialProvider;

    /**
     * Set once the combined badge, tags and settings result arrives; until then isBadgeChanged
     * reports false.
     */
    private boolean mIsReady;

    /**
     * Built once in onCreate and cached, so the image seed and every later view subscription
     * replay one update() result instead of requesting it again.
     */
    private rx.Observable<Badge> mBadgeObservable;

    /**
     * Each emitted observable is a source of the icon URL. save() switches to the latest one and
     * takes its first value, so a pending upload makes the save wait for it.
     */
    private BehaviorSubject<rx.Observable<String>> imageObservables;
    /**
     * Carries local previews shown while an upload runs; save() never reads it, so a preview URI
     * is never passed to saveWithIcon.
     */
    private BehaviorSubject<rx.Observable<String>> previewImageObservables = BehaviorSubject.create();
    /**
     * Last URL handed to Picasso, which can be a local preview URI. It becomes the icon in
     * getNewOldBadges and blocks the icon prefill in prefillFromBundle.
     */
    private String imageUrl;

    /**
     * Null when the user has no badge; then saving creates a badge instead of updating one.
     */
    private Badge mBadge;

    /**
     * Tag id mapped to the time it was selected. An id is selected only while it has an entry, and
     * its date is written to the tag's addedAt on save.
     */
    private Map<String, Date> mSelectedTagsMap = new HashMap<>();
    /**
     * Visible tags in creation order from the latest load; getNewOldBadges walks only this list,
     * so selected ids not in it are not saved.
     */
    private List<BadgeTag> mAllTags = Collections.emptyList();

    public boolean isBadgeLoaded() {
        return mIsReady;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the picker under IMAGE_PICKER_TAG, so
        // adding it again would create a second one.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(new ImagePickFragment(), IMAGE_PICKER_TAG)
                    .commit();
        }

        mBadgeObservable = badgeDataset
                .update()
                .cache()
                .observeOn(AndroidSchedulers.mainThread());

        // Seeds the image sources with the first non-empty icon from the badge, or from the
        // arguments when the badge is null. If the badge stream completes without one, the seed
        // emits null, for example when the icon is "".
        imageObservables = BehaviorSubject.create(mBadgeObservable
                .map(this::iconFromBadgeOrArguments)
                .filter(BadgePanelFragment::isNotEmpty)
                .firstOrDefault((String) null));
    }

    /**
     * With a null badge this reads the DATA argument, so getArguments() must not be null in that
     * case.
     */
    final String iconFromBadgeOrArguments(Badge baddge) {
        String icon;
        if (baddge != null) {
            icon = baddge.attrs.icon;
        } else {
            ProfileDataBundle profileDataBundle = getArguments()
                    .getParcelable(DATA);
            icon = profileDataBundle != null ? profileDataBundle.iconUrl : null;
        }
        return icon;
    }

    /**
     * Boxed Boolean so it can serve as an Rx filter function.
     */
    static Boolean isNotEmpty(String val) {
        return !TextUtils.isEmpty(val);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each field is saved through its own Utils.nullSafe call, so every field gets its own
        // attempt.
        Utils.nullSafe(() -> saveFirstName(outState));
        Utils.nullSafe(() -> saveLastName(outState));
        Utils.nullSafe(() -> saveCompany(outState));
        Utils.nullSafe(() -> savePosition(outState));
    }

    final void saveFirstName(Bundle data) {
        data.putString(SAVE_STATE_FIRST_NAME, mFirstNameEditText.getText().toString());
    }

    final void saveLastName(Bundle data) {
        data.putString(SAVE_STATE_LAST_NAME, mLastNameEditText.getText().toString());
    }

    final void saveCompany(Bundle data) {
        data.putString(SAVE_STATE_COMPANY, mCompanyEditText.getText().toString());
    }

    final void savePosition(Bundle data) {
        data.putString(SAVE_STATE_POSITION, mPositionEditText.getText().toString());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws if the parent fragment does not implement ProgressHost. Progress stays
        // visible until the combined load succeeds or fails.
        final BadgePanelFragment.ProgressHost progressHost = (ProgressHost) getParentFragment();

        progressHost.showProgress();

        mBioEditText.getEditText().setMaxLines(3);
        // Only the right padding changes, to 23dp; the other paddings are kept.
        mBioEditText.getEditText().setPadding(
                mBioEditText.getEditText().getPaddingLeft(),
                mBioEditText.getEditText().getPaddingTop(),
                Utils.dipToPixels(getBaseActivity(), 23),
                mBioEditText.getEditText().getPaddingBottom());

        // Caps the bio at 160 characters. The watcher shows the characters left, so 40 typed
        // characters show "120" and an empty field shows "160".
        mBioEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(160)});
        mBioEditText.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    bioLimitTextView.setText("160");
                } else {
                    bioLimitTextView.setText(Integer.toString(
                            160 - s.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On recreation the social panel is restored by the fragment manager, so it is added only
        // the first time.
        if (savedInstanceState == null) {
            final SocialPanelFragment socialPanelFragment = SocialPanelFragment.newInstance();
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.social_panel_container, socialPanelFragment)
                    .commit();
        }

        // These values are restored before the badge arrives, so the later Utils.setValueIfEmpty
        // fills find the fields already set.
        if (savedInstanceState != null) {
            mFirstNameEditText.setText(savedInstanceState.getString(SAVE_STATE_FIRST_NAME));
            mLastNameEditText.setText(savedInstanceState.getString(SAVE_STATE_LAST_NAME));
            mCompanyEditText.setText(savedInstanceState.getString(SAVE_STATE_COMPANY));
            mPositionEditText.setText(savedInstanceState.getString(SAVE_STATE_POSITION));
        }

        rx.Observable<List<BadgeTag>> badgeTagsObservable = badgeTagsDataset
                .update()
                .map(BadgePanelFragment::sortTagsByCreatedAt);

        // combineLatest waits for one value from each of the three streams. Any later emission
        // runs onHubSettingsAndBadgeLoaded again with the newest triple. An error from any stream
        // ends this subscription through onBadgeLoadError.
        addOnDestroyViewSubscription(
                rx.Observable.combineLatest(
                        mBadgeObservable,
                        badgeTagsObservable,
                        hubSettingsDataset.getUpdates(),
                        Triple::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(triple -> onHubSettingsAndBadgeLoaded(progressHost, triple),
                    throwable -> onBadgeLoadError(progressHost, throwable)));


        // switchOnNext drops an older source when a newer pick, preview, upload or deletion
        // arrives. withErrorHandling turns a failing source into one null, so the merged stream
        // survives, and emptyToNull makes "" and null equal. publish().refCount() lets the click
        // pipeline and the Picasso subscriber share one subscription.
        rx.Observable<String> avatarUrls = rx.Observable.switchOnNext(imageObservables.mergeWith(previewImageObservables)
            .map(BadgePanelFragment::withErrorHandling))
            .map(BadgePanelFragment::emptyToNull)
            .publish()
            .refCount();

        // Each profile emission starts a new click stream, and switchMap drops the previous one.
        // withLatestFrom pairs every click with whether an avatar URL is present; clicks made
        // before avatarUrls first emits are dropped.
        addOnDestroyViewSubscription(
                profileDataset.getUpdates()
                        .switchMap(this::avatarClicks)
                        .withLatestFrom(avatarUrls.map(BadgePanelFragment::isAvatarSet),
                                Pair::create)
                        .subscribe(this::requestImageFromPair,
                            this::onProfileLoadError)
        );

        // When the view is destroyed, Picasso requests tagged with this fragment are cancelled.
        addOnDestroyViewSubscription(Subscriptions.create(this::unregisterPicasso));

        addOnDestroyViewSubscription(avatarUrls.subscribe(new rx.Subscriber<String>() {

            // Picasso holds Targets only weakly, so the current one is kept in this field to stop
            // it being collected while its load is running.
            Target target;

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String avatarUrl) {
                target = new Target() {
                    @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mAvatarImageView.setImageBitmap(bitmap);
                        mAddPhotoView.setVisibility(View.GONE);
                    }

                    @Override public void onBitmapFailed(Drawable errorDrawable) {
                        mAvatarImageView.setImageDrawable(errorDrawable);
                        mAddPhotoView.setVisibility(View.VISIBLE);
                    }

                    @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // no avatar url: show the default icon and the "add photo" hint
                        if (avatarUrl == null) {
                            mAvatarImageView.setImageResource(R.drawable.bg_settings_icon);
                            mAddPhotoView.setVisibility(View.VISIBLE);
                        } else {
                            mAvatarImageView.setImageDrawable(placeHolderDrawable);
                            mAddPhotoView.setVisibility(View.GONE);
                        }
                    }
                };

                // Recorded before the load starts, so imageUrl changes even if Picasso later fails
                // to load the image.
                imageUrl = avatarUrl;

                // Cancels the previous request so a slower, older load cannot replace a newer
                // avatar.
                Picasso.with(getActivity())
                        .cancelTag(BadgePanelFragment.this);
                Picasso.with(getActivity())
                        .load(avatarUrl)
                        .tag(BadgePanelFragment.this)
                        .placeholder(mAvatarImageView.getDrawable())
                        .error(R.drawable.bg_settings_icon)
                        .into(target);
            }
        }));
    }

    static Date tagCreatedAt(BadgeTag badgeTag) {
        return badgeTag.createdAt;
    }

    final void onHubSettingsAndBadgeLoaded(final BadgePanelFragment.ProgressHost progressHost,
                                           Triple<Badge, List<BadgeTag>, HubSettings> badgeListHubSettingsTriple) {
        // Each field is hidden by its own hub flag. The contact header below hides only when
        // email, phone, website, location and bio are all hidden; company and position do not
        // count.
        Utils.hideView(mCompanyEditText, badgeListHubSettingsTriple.third.hideProfileCompany);
        Utils.hideView(mPositionEditText, badgeListHubSettingsTriple.third.hideProfilePosition);
        Utils.hideView(mPhoneEditText, badgeListHubSettingsTriple.third.hideProfilePhone);
        Utils.hideView(mEmailEditText, badgeListHubSettingsTriple.third.hideProfileEmail);
        Utils.hideView(mWebsiteEditText, badgeListHubSettingsTriple.third.hideProfileWebsite);
        Utils.hideView(mLocationEditText, badgeListHubSettingsTriple.third.hideProfileLocation);
        Utils.hideView((View) mBioEditText.getParent(),
                badgeListHubSettingsTriple.third.hideProfileBio);

        //Hide contact info section if all fields have been hidden
        final boolean allContactHidden = badgeListHubSettingsTriple.third.hideProfileEmail &&
                badgeListHubSettingsTriple.third.hideProfilePhone &&
                badgeListHubSettingsTriple.third.hideProfileWebsite &&
                badgeListHubSettingsTriple.third.hideProfileLocation &&
                badgeListHubSettingsTriple.third.hideProfileBio;
        Utils.hideView(mContactInfoTextView, allContactHidden);

        // The badge can be null here; that case falls through to the arguments bundle below.
        mBadge = badgeListHubSettingsTriple.first;
        final List<BadgeTag> tags = badgeListHubSettingsTriple.second;

        // Set before the fields are filled, so isBadgeChanged compares real values from here on.
        mIsReady = true;
        if (mBadge != null) {
            BadgeAttributes attrs = mBadge.attrs;
            // Fields already typed or restored keep their text because the values are set only if
            // empty. Every emission puts the badge's tags, with their addedAt dates, into the
            // selection map again.
            Utils.setValueIfEmpty(attrs.firstName, mFirstNameEditText.getEditText());
            Utils.setValueIfEmpty(attrs.lastName, mLastNameEditText.getEditText());
            Utils.setValueIfEmpty(attrs.company, mCompanyEditText.getEditText());
            Utils.setValueIfEmpty(attrs.position, mPositionEditText.getEditText());
            Utils.setValueIfEmpty(attrs.phone, mPhoneEditText.getEditText());
            Utils.setValueIfEmpty(attrs.email, mEmailEditText.getEditText());
            Utils.setValueIfEmpty(attrs.website, mWebsiteEditText.getEditText());
            Utils.setValueIfEmpty(attrs.address, mLocationEditText.getEditText());
            Utils.setValueIfEmpty(attrs.bio, mBioEditText.getEditText());
            if (attrs.tags != null) {
                for (BadgeTag tag : attrs.tags) {
                    mSelectedTagsMap.put(tag.id, tag.addedAt);
                }
            }
        } else {
            ProfileDataBundle dataBundle = getArguments()
                    .getParcelable(DATA);
            // With no badge, the fields are prefilled from the arguments, which may also start an
            // icon upload.
            prefillFromBundle(dataBundle);
        }
        // The chips are rebuilt on every emission, using the selection map as it is at that
        // moment.
        updateSelectedTags(tags);

        // Progress is hidden only at the end, after the fields and the tag chips are in place.
        progressHost.hideProgress();
    }

    final void onBadgeLoadError(BadgePanelFragment.ProgressHost progressHost,
                                Throwable throwable) {
        progressHost.hideProgress();

        // A security failure sends the user to the access code screen and closes this fragment.
        // Any other error shows a dialog that closes the fragment when dismissed.
        if (throwable instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
            closeFragment();
        } else {
            Utils.userError(getActivity(), throwable,
                    getString(R.string.can_not_load_badge_now),
                    "badge fetching error", this::closeOnDismiss);
        }
    }

    final void closeOnDismiss(DialogInterface dialogInterface) {
        closeFragment();
    }

    /**
     * RxView.clicks must be subscribed on the main thread; every click emits the profile this
     * stream was made for.
     */
    final rx.Observable<Profile> avatarClicks(Profile profile) {
        return RxView.clicks(mAvatarImageView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(v -> profileWithVoid(profile, v));
    }

    static Profile profileWithVoid(Profile profile, Void v) {
        return profile;
    }

    static Boolean isAvatarSet(String avatarUrl) {
        return !TextUtils.isEmpty(avatarUrl);
    }

    /**
     * pair.second tells the picker whether an avatar is currently set.
     */
    final void requestImageFromPair(Pair<Profile, Boolean> pair) {
        getImagePickFragment()
                .requestImage(pair.first, socialNetworkManager,
                    getActivity(), pair.second);
    }

    final void onProfileLoadError(Throwable throwable) {
        Utils.userError(getActivity(), throwable, getString(R.string.can_not_fetch_profile),
                "profile loading error");
    }

    /**
     * Cancels every Picasso request tagged with this fragment; it runs when the view is destroyed.
     */
    final void unregisterPicasso() {
        Picasso.with(getActivity()).cancelTag(this);
    }

    /**
     * Only four text fields come from the bundle. Its icon is uploaded only when no avatar URL has
     * been rendered yet, that is, when imageUrl is null or empty.
     */
    protected void prefillFromBundle(ProfileDataBundle bundle) {
        if (bundle != null) {
            Utils.setValueIfEmpty(bundle.firstName, mFirstNameEditText.getEditText());
            Utils.setValueIfEmpty(bundle.lastName, mLastNameEditText.getEditText());
            Utils.setValueIfEmpty(bundle.position, mPositionEditText.getEditText());
            Utils.setValueIfEmpty(bundle.company, mCompanyEditText.getEditText());

            if (bundle.iconUrl != null && TextUtils.isEmpty(imageUrl)) {
                showAndUploadImage(Uri.parse(bundle.iconUrl));
            }
        }
    }

    /**
     * A tag with no hidden info, or with hidden.status false, is shown.
     */
    static Boolean isVisibleTag(BadgeTag tag) {
        return tag.hidden == null || !tag.hidden.status;
    }

    /**
     * Sorts the given list in place by createdAt and returns that same list.
     */
    static List<BadgeTag> sortTagsByCreatedAt(List<BadgeTag> tags) {
        Collections.sort(tags, Utils.compareBy(
                BadgePanelFragment::tagCreatedAt));
        return tags;
    }

    private void updateSelectedTags(final List<BadgeTag> tags) {

        // rx.Observable.from(list) completes right away, so toBlocking().last() returns the
        // filtered list at once, still in creation order.
        List<BadgeTag> sortedByDateList = (List<BadgeTag>) rx.Observable.from(tags)
                .filter(BadgePanelFragment::isVisibleTag)
                .toList()
                .toBlocking()
                .last();
        mAllTags = sortedByDateList;

        mInterestsTagsLayout.removeAllViews();
        // The whole interests section is hidden when no visible tags remain.
        mInterestsLayout.setVisibility(sortedByDateList.isEmpty() ? View.GONE : View.VISIBLE);

        final LayoutInflater from = LayoutInflater.from(mInterestsTagsLayout.getContext());
        for (BadgeTag tag : sortedByDateList) {
            // A chip is checked when its id has an entry in the selection map.
            boolean selected = mSelectedTagsMap.get(tag.id) != null;
            CheckedTextView tagView = (CheckedTextView) from
                    .inflate(R.layout.widget_profile_interest,
                            mInterestsTagsLayout, false);
            FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) tagView.getLayoutParams();
            lp.bottomMargin = smallMargin;
            lp.rightMargin = smallMargin;
            tagView.setLayoutParams(lp);
            tagView.setText(tag.name);
            tagView.setChecked(selected);
            tagView.setOnClickListener(clicked -> onTagClicked(tagView, tag, clicked));
            mInterestsTagsLayout.addView(tagView);
        }
    }

    /**
     * Checking stores the current time, and unchecking removes the entry, so a tag checked again
     * gets a new addedAt.
     */
    final void onTagClicked(CheckedTextView tagView, BadgeTag tag, View clickedView) {
        tagView.toggle();
        boolean checked = tagView.isChecked();
        if (checked) {
            mSelectedTagsMap.put(tag.id, new Date());
        } else {
            mSelectedTagsMap.remove(tag.id);
        }
    }

    private void showAndUploadImage(Uri imageUri) {
        // A URI without a scheme cannot be fetched, so the user sees an alert instead.
        if (imageUri != null && imageUri.getScheme() != null) {
            // The local URI is shown at once as a preview while the upload runs.
            previewImageObservables.onNext(rx.Observable.just(imageUri.toString()));

            // Nothing runs until something subscribes. cache() makes the avatar display and save()
            // share one download and upload instead of each subscriber running its own. doOnError
            // shows an alert; for display, the error then becomes null in withErrorHandling.
            rx.Observable<String> uploadedImage = downloadImage(imageUri)
                    .flatMap(this::uploadBytes)
                    .map(Object::toString)
                    .cache()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onImageUploadError);

            imageObservables.onNext(uploadedImage);
        } else {
            Utils.showAlert(getActivity(), getString(R.string.social_account_without_image_error));
        }
    }

    final rx.Observable<?> uploadBytes(byte[] imageBytes) {
        // Hands the bytes and the shared HTTP client to a.a_2.a; showAndUploadImage turns whatever
        // it emits into a string with toString.
        return a.a_2.a(imageBytes, httpClient);
    }

    final void onImageUploadError(Throwable throwable) {
        Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));
    }

    private rx.Observable<byte[]> downloadImage(Uri imageUri) {
        rx.Observable<byte[]> imageSource;

        // Any scheme starting with "http", such as https, is fetched with OkHttp; other schemes
        // are read through the content resolver inside RxUtils.async.
        if (imageUri.getScheme().startsWith("http")) {
            Request imageRequest = new Request.Builder()
                    .url(imageUri.toString()).build();
            imageSource = RxUtils
                    .fromOkCall(httpClient.newCall(imageRequest))
                    .map(BadgePanelFragment::readResponseBytes);
        } else {
            imageSource = RxUtils.async(() -> readContentBytes(imageUri));
        }
        return imageSource;
    }

    /**
     * Reads the whole body into memory. An IOException is rethrown unchecked so it reaches
     * subscribers as an Rx error.
     */
    static byte[] readResponseBytes(Response response) {
        try {
            byte[] bytes = response.body()
                    .bytes();
            response.body().close();
            return bytes;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every exception, including a failure to open the stream, is wrapped so it surfaces as an Rx
     * error.
     */
    final byte[] readContentBytes(Uri imageUri) {
        try {
            InputStream is = getActivity().getContentResolver().openInputStream(imageUri);
            byte[] bytes = Okio.buffer(Okio.source(is))
                    .readByteArray();
            is.close();
            return bytes;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected rx.Observable<String[]> save() {
        Pair<BadgeAttributes, Badge> attributesBadgePair = getNewOldBadges();

        // A first name that is empty or only whitespace, such as "  ", marks the field, focuses it
        // and returns an empty observable, so nothing is saved.
        if (TextUtils.isEmpty(attributesBadgePair.first.firstName) ||
                TextUtils.isEmpty(attributesBadgePair.first.firstName.trim())) {

            mFirstNameEditText.setError(getString(R.string.required));
            Utils.requestFocusAndKeyboard(mFirstNameEditText.getEditText());

            return rx.Observable.empty();
        } else {
            // The save waits for the first value of the latest image source. If that source fails,
            // or completes without a value so that first() errors, saveOnError saves the
            // attributes with the icon taken from imageUrl.
            return rx.Observable.switchOnNext(imageObservables)
                    .first()
                    .flatMap(iconUrl -> saveWithIcon(attributesBadgePair, iconUrl),
                            throwable -> saveOnError(attributesBadgePair, throwable),
                            rx.Observable::empty);
        }
    }

    /**
     * Puts the resolved icon into the new attributes, then creates a badge when there is none or
     * updates the existing one by id and rev.
     */
    final rx.Observable saveWithIcon(Pair<BadgeAttributes, Badge> attributesBadgePair, String iconUrl) {
        attributesBadgePair.first.icon = iconUrl;
        return attributesBadgePair.second == null ? socialProvider.badgeCreate(
                attributesBadgePair.first) : socialProvider.badgeSave(attributesBadgePair.second.id,
                attributesBadgePair.second.rev, attributesBadgePair.first);
    }

    /**
     * The throwable is ignored; the same create or update runs with the attributes as built.
     */
    final rx.Observable saveOnError(Pair<BadgeAttributes, Badge> attributesBadgePair, Throwable throwable) {
        return attributesBadgePair.second == null ? socialProvider.badgeCreate(
                attributesBadgePair.first) : socialProvider.badgeSave(attributesBadgePair.second.id,
                attributesBadgePair.second.rev, attributesBadgePair.first);
    }

    /**
     * Returns false before the first load. Utils.nullSafe gets true as its fallback; with no
     * badge, the comparison dereferences a null Badge.
     */
    protected boolean isBadgeChanged() {
        final Pair<BadgeAttributes, Badge> attributesBadgePair = getNewOldBadges();
        return mIsReady && Utils.nullSafe(() -> isAttrsChanged(attributesBadgePair),
                true);
    }

    /**
     * Relies on BadgeAttributes.equals to compare the form values with the stored attributes.
     */
    static Boolean isAttrsChanged(Pair attributesBadgePair) {
        return !((BadgeAttributes) attributesBadgePair.first).equals(((Badge) attributesBadgePair.second).attrs);
    }

    private Pair<BadgeAttributes, Badge> getNewOldBadges() {
        String firstName = mFirstNameEditText.getText().toString();
        String lastName = mLastNameEditText.getText().toString();
        String company = mCompanyEditText.getText().toString();
        String position = mPositionEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String website = mWebsiteEditText.getText().toString();
        String location = mLocationEditText.getText().toString();
        String bio = mBioEditText.getText().toString();

        // Selected tags are collected in display order. addedAt is written onto the shared tag
        // objects, so mAllTags carries those dates afterwards.
        List<BadgeTag> tags = new ArrayList<>(mSelectedTagsMap.size());
        for (BadgeTag tag : mAllTags) {
            Date checkedAt = mSelectedTagsMap.get(tag.id);
            if (checkedAt != null) {
                tag.addedAt = checkedAt;
                tags.add(tag);
            }
        }

        // The icon comes from imageUrl, the last URL rendered, not from the image source that
        // save() waits on.
        BadgeAttributes newImageAttributes = new BadgeAttributes(
                firstName, lastName, imageUrl, company, position, phone,
                email, website, location, bio, tags);
        Pair<BadgeAttributes, Badge> attributesBadgePair = Pair
                .create(newImageAttributes, mBadge);
        return attributesBadgePair;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_badge_settings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the image picker first. It then goes to the social panel when one
        // exists, and to super only when there is none.
        getImagePickFragment().onActivityResult(requestCode, resultCode, data);
        Fragment socialFragment =
                getChildFragmentManager().findFragmentById(R.id.social_panel_container);
        if (socialFragment != null) {
            socialFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looked up by tag, because onCreate adds the picker without a container id.
     */
    private ImagePickFragment getImagePickFragment() {
        return (ImagePickFragment) getChildFragmentManager().findFragmentByTag(IMAGE_PICKER_TAG);
    }

    @Override
    public void onImageReceived(Uri imageUri) {
        showAndUploadImage(imageUri);
    }

    @Override
    public void onImageDelete() {
        // A null source makes avatarUrls emit null, which shows the default icon, and save() then
        // stores a null icon.
        imageObservables.onNext(rx.Observable.just((String) null));
    }

    /**
     * A message containing "cancel" in any case, such as "Cancelled by user", counts as a cancel.
     * A null message throws here, and the caller supplies false as the fallback.
     */
    static Boolean isNotCancelled(Throwable t) {
        return !t.getMessage().toLowerCase().contains("cancel");
    }

    @Override
    public void onImagePickError(final Throwable t) {
        // A cancelled pick is only logged; any other failure is shown to the user.
        if (Utils.nullSafe(() -> isNotCancelled(t), false)) {
            Utils.userError(getActivity(), t, getString(R.string.sorry_image_processing_error),
                "Image uploading failed");
        } else {
            Timber.e(t, "failed to receive image from image picker");
        }
    }

    static String nullMessage(Throwable throwable) {
        return null;
    }

    /**
     * An error becomes one null value and the source then completes, so the merged avatar stream
     * keeps running.
     */
    static rx.Observable<String> withErrorHandling(rx.Observable<String> imageObservable) {
        return imageObservable.onErrorReturn(BadgePanelFragment::nullMessage);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * Implemented by the parent fragment to show progress from onViewCreated until the combined
     * load finishes or fails.
     */
    interface ProgressHost {
        void showProgress();

        void hideProgress();
    }

    /**
     * Turns "" into null so the Picasso target and isAvatarSet treat a missing and an empty URL
     * the same way.
     */
    static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }
}
