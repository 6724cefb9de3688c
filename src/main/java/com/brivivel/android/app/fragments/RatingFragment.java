/*
 * Shows a star rating and free-text review form for one target and uses HubSettings to decide
 * which parts appear. On submit it saves the input locally as a RatingBriefcase and finishes the
 * activity with RESULT_OK. onCreate builds the rating observable from targetId and initialRating,
 * so those fields must be set before onCreate. onViewCreated subscribes to that observable when
 * the average should show. It then chooses the title and restores any stored briefcase whose
 * targetId matches into the form. Submission checks that a star was tapped when stars are allowed,
 * and that text was entered in review-only mode.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class RatingFragment extends BaseAppFragment implements AppStageInjectable {
    HubSettingsReactiveDataset hubSettingsDataset;
    SocialProvider socialProvider;

    @BriefcaseEventId
    String briefcaseEventId;

    @BindView(R.id.scroll_view) ScrollView mScrollView;
    @BindView(R.id.average_rating_bar) RatingBar mAverageRatingBar;
    @BindView(R.id.rating_count_text_view) TextView mRatingCountTextView;
    @BindView(R.id.rating_bar) RatingBar ratingBar;
    @BindView(R.id.feedback_edit_text) EditText feedbackEditText;
    @BindView(R.id.anonymously_switch) SwitchCompat anonymouslySwitch;
    @BindView(R.id.average_rating_layout) LinearLayout mAverageRatingLayout;
    /**
     * Grouped so a single ButterKnife.apply call can hide the average layout, the star bar and its
     * hint together when stars are not allowed.
     */
    @BindViews({R.id.average_rating_layout, R.id.rating_bar, R.id.tap_star_text_view}) List<View> starsViews;
    @BindView(R.id.tap_star_text_view) TextView tapStarTextView;

    String ratingType;
    String ratingSource;
    String targetId;
    String targetType;
    Rating initialRating;
    /**
     * Stays null for the default rate-and-review title. It is set only when review or stars is
     * disallowed.
     */
    private String mTitle;

    /**
     * Built once in onCreate and subscribed in onViewCreated only when stars are allowed and the
     * average should be shown.
     */
    private Observable<Rating> ratingObservable;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ratingObservable = socialProvider.rating(targetId)
                .observeOn(AndroidSchedulers.mainThread());
        // When a rating is already known, it is emitted first, so the summary can fill before the
        // provider delivers anything.
        if (initialRating != null) {
            ratingObservable = ratingObservable.startWith(initialRating);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HubSettings hubSettings = hubSettingsDataset.get();

        // Both flags depend on this fragment's ratingType and ratingSource, and they decide which
        // inputs stay visible.
        boolean allowReview = hubSettings.allowReview(ratingType, ratingSource);
        boolean allowStars = hubSettings.allowStars(ratingType, ratingSource);

        if (allowStars) {
            // showRatingSummary makes the average layout visible only once a rating with at least
            // one rate arrives.
            if (hubSettings.showAverage(ratingType, ratingSource)) {
                addOnDestroyViewSubscription(ratingObservable.subscribe(
                        this::showRatingSummary,
                        this::logRatingError
                ));
            } else {
                mAverageRatingLayout.setVisibility(View.GONE);
            }
        } else {
            ButterKnife.apply(starsViews, Utils.visibilityAction(View.GONE));
            // Without stars the text field is the only input, so its hint becomes the plain
            // feedback label.
            feedbackEditText.setHint(R.string.feedback);
        }

        if (!allowReview) {
            feedbackEditText.setVisibility(View.GONE);
        }

        if (!hubSettings.allowAnonymous(ratingType, ratingSource)) {
            anonymouslySwitch.setVisibility(View.GONE);
        }

        // When both parts are disallowed, the first branch still wins and the title becomes the
        // rate title. When both are allowed, mTitle stays null and getTitle falls back to the
        // default.
        if (!allowReview) {
            mTitle = getString(R.string.rate);
        } else if (!allowStars) {
            mTitle = getString(R.string.review);
        }

        // Called only after mTitle has been chosen, so the title it sets up reflects the allow
        // flags.
        getBaseActivity().setupTitle(this);

        // Restores a locally saved rating for this target, if there is one
        Observable.from(getBaseActivity().getBriefcaseHelper().loadFromStorage())
                .ofType(RatingBriefcase.class)
                .firstOrDefault((RatingBriefcase) null, this::isTargetBriefcase)
                .onErrorReturn(RatingFragment::ignoreBriefcaseError)
                .filter(RxUtils.notNull)
                .subscribe(this::restoreBriefcase);
    }

    final void showRatingSummary(Rating rating) {
        int ratesCount = rating.ratesCount;
        // A zero count leaves the summary untouched, so a target with no rates shows no average.
        // Example: a ratesCount of 3 sets the text to "(" plus the plural string for 3 plus ")".
        if (ratesCount > 0) {
            String formattedRatesCount =
                    "(" + getResources().getQuantityString(R.plurals.d_ratings, ratesCount, ratesCount) + ")";
            mRatingCountTextView.setText(formattedRatesCount);
            mAverageRatingBar.setRating(rating.average);

            mAverageRatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors are only logged; the summary and its visibility are left as they were.
     */
    final void logRatingError(Throwable error) {
        Timber.e(error, "Failed to fetch rating for %s", targetId);
    }

    /**
     * Compares targetId only, so a saved briefcase for the same id matches whatever its target
     * type.
     */
    final Boolean isTargetBriefcase(RatingBriefcase ratingBriefcase) {
        return ratingBriefcase.attrs.targetId.equals(targetId);
    }

    /**
     * Any failure while reading storage becomes null, which the notNull filter then drops, so
     * restoring is skipped without a message.
     */
    static RatingBriefcase ignoreBriefcaseError(Throwable error) {
        return null;
    }

    /**
     * Changes the hint to the re-rate prompt and puts the saved rate, comment and anonymity into
     * the form. It then moves the cursor to the end of the restored comment.
     */
    final void restoreBriefcase(RatingBriefcase ratingBriefcase) {
        tapStarTextView.setText(R.string.tap_a_star_to_re_rate);
        ratingBar.setRating(ratingBriefcase.attrs.rate);
        feedbackEditText.setText(ratingBriefcase.attrs.comment);
        feedbackEditText.setSelection(feedbackEditText.getText().length());
        anonymouslySwitch.setChecked(ratingBriefcase.attrs.isAnonymous);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.submit_button) public void onSubmit() {
        float rating = ratingBar.getRating();
        HubSettings hubSettings = hubSettingsDataset.get();
        // A zero rating while stars are allowed means no star was tapped. The view scrolls to the
        // top and the star bar grows to 1.2 times its size, then shrinks back in resetStarScale.
        // Nothing is saved.
        if (rating == 0 && hubSettings.allowStars(ratingType, ratingSource)) {
            mScrollView.smoothScrollTo(0, 0);

            ViewCompat.animate(ratingBar).scaleX(1.2f).scaleY(1.2f)
                    .withEndAction(this::resetStarScale);
            return;
        }
        String feedback = feedbackEditText.getText().toString();
        // Text is required only in review-only mode; with stars allowed, empty feedback is
        // accepted alongside a star rating.
        if (!hubSettings.allowStars(ratingType, ratingSource) &&
                hubSettings.allowReview(ratingType, ratingSource) &&
                TextUtils.isEmpty(feedback)) {
            Toast.makeText(getActivity(), R.string.feedback_is_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        final boolean isAnonymous = anonymouslySwitch.isChecked();
        // Saves locally with the injected briefcaseEventId before the activity is finished with
        // RESULT_OK.
        getBaseActivity().getBriefcaseHelper().saveLocal(new RatingBriefcase(targetId, targetType, rating, feedback, isAnonymous, briefcaseEventId));
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    final void resetStarScale() {
        ViewCompat.animate(ratingBar).scaleX(1.0f).scaleY(1.0f);
    }

    @Override
    public String getTitle(Context context) {
        return mTitle != null ? mTitle : context.getString(R.string.rate_and_review);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
