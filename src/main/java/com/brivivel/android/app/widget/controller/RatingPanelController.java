/*
 * Drives a rating panel for one target. It decides from hub settings and the social flag whether
 * the panel shows at all, labels it for stars, reviews or both, and shows the user's own rate and
 * the average. bind starts two main-thread subscriptions, one over the briefcase for the stored
 * rate and one to the social provider for the average. Both are collected in a
 * CompositeSubscription that is returned to the caller. A click passes through a login or profile
 * check before openRatingDialog starts a modal rating screen seeded with the last average loaded.
 * Subscriptions started by clicks join the same composite, so unsubscribing the returned one
 * cancels them too.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.fragments.RatingFragmentBuilder;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

import timber.log.Timber;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import rx.android.schedulers.AndroidSchedulers;

public class RatingPanelController {

    /**
     * Holds the last average written by showRating from any bind on this controller instance. It
     * stays null until an average loads, so the dialog opens without an initial rating when
     * averages are hidden or failed to load.
     */
    private volatile Rating mCurrentRating;

    private final SocialProvider mSocialProvider;
    private final ReactiveDataFacade mReactiveDataFacade;
    private final BriefcaseHelper mBriefcaseHelper;
    private final AppMetadataHelper mAppMetadataHelper;
    private final FlowUtils mFlowUtils;
    @EventId
    private final String eventId;
    /**
     * Queried synchronously in bind, once per call.
     */
    private final HubSettingsReactiveDataset mHubSettingsReactiveDataset;

    public RatingPanelController(SocialProvider socialProvider,
                                 ReactiveDataFacade reactiveDataFacade,
                                 BriefcaseHelper briefcaseHelper,
                                 AppMetadataHelper appMetadataHelper,
                                 FlowUtils flowUtils,
                                 @EventId String eventId,
                                 HubSettingsReactiveDataset hubSettingsReactiveDataset) {
        mSocialProvider = socialProvider;
        mReactiveDataFacade = reactiveDataFacade;
        mBriefcaseHelper = briefcaseHelper;
        mAppMetadataHelper = appMetadataHelper;
        mFlowUtils = flowUtils;
        this.eventId = eventId;
        mHubSettingsReactiveDataset = hubSettingsReactiveDataset;
    }

    public Subscription bind(View root, String targetId, String targetType,
                             String ratingType, String ratingSource, BaseAppActivity activity) {
        Subscription subscription;

        // Settings are read once per bind, so an already bound panel keeps the shape it got here.
        HubSettings hubSettings = mHubSettingsReactiveDataset.get();
        boolean allowReview = hubSettings.allowReview(ratingType, ratingSource);
        boolean allowStars = hubSettings.allowStars(ratingType, ratingSource);
        // The average also needs stars allowed, so a review-only panel never fetches it.
        boolean showAverage = allowStars && hubSettings.showAverage(ratingType, ratingSource);

        // A hidden panel still returns an empty subscription, so callers can unsubscribe without a
        // null check.
        if (!mAppMetadataHelper.isSocial() || !(allowReview || allowStars)) {
            root.setVisibility(View.GONE);
            subscription = Subscriptions.empty();
        } else {
            Context context = root.getContext();
            RatingViewHolder viewHolder = new RatingViewHolder(root);

            // Stars only: label "rate" with a star icon. Reviews only: label "review". With both
            // allowed, the layout's own text stays.
            if (!allowReview) {
                viewHolder.mRatingAndReviewTextView.setText(R.string.rate);
                viewHolder.mRatingAndReviewTextView
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star_rating, 0, 0, 0);
            } else if (!allowStars) {
                viewHolder.mRatingAndReviewTextView.setText(R.string.review);
            }

            // This composite also receives subscriptions started by clicks. Once it is
            // unsubscribed, anything added later is unsubscribed at once, so clicks after that
            // start nothing lasting.
            final CompositeSubscription compositeSubscription = new CompositeSubscription();

            View.OnClickListener clickListener = v -> handleRatingClick(ratingType, ratingSource,
                    targetId, targetType, activity, compositeSubscription, v);
            root.setOnClickListener(clickListener);

            // The user's own rate is matched only by targetId against the briefcase targetId.
            compositeSubscription.add(mBriefcaseHelper.getBriefcaseObservable()
                    .flatMap(list -> loadYourRatingBriefcase(targetId, list))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rating -> showYourRating(viewHolder, context, rating)));

            if (showAverage) {
                // Fetch errors are only logged, leaving the panel and mCurrentRating as they were.
                compositeSubscription.add(mSocialProvider.rating(targetId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rating -> showRating(viewHolder, context, rating), throwable -> logRatingError(targetType, targetId, throwable)));
            } else {
                // Without averages, the whole stars block is hidden.
                viewHolder.mStarsLayout.setVisibility(View.GONE);
            }

            subscription = compositeSubscription;
        }

        return subscription;
    }

    void handleRatingClick(String ratingType, String ratingSource, String targetId, String targetType, BaseAppActivity activity, CompositeSubscription outSubscription, View v) {
        // With no event id, the first profile emission decides the path; with one, loginedAction
        // wraps the opening of the dialog.
        if (eventId == null) {
            outSubscription.add(mReactiveDataFacade.getProfileUpdates()
                    .first()
                    .flatMap(this::pairWithFragment)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object p) {
                            handleProfile((Pair<Profile, BaseAppFragment>) p);
                        }

                        public void handleProfile(Pair<Profile, BaseAppFragment> pair) {
                            Profile profile = pair.first;
                            // A profile that is not banned opens the dialog, because
                            // pairWithFragment pairs any non-null profile with a null fragment. A
                            // banned profile shows the banned dialog. No profile shows the
                            // create-profile fragment supplied by FlowUtils.
                            boolean banned = profile != null ? profile.isBanned : false;
                            BaseAppFragment fragment = pair.second;
                            if (!banned && fragment == null && profile != null) {
                                openRatingDialog(ratingType, ratingSource, targetId, targetType, activity);
                            } else if (banned) {
                                FlowUtils.showBannedDialog(activity);
                            } else {
                                FlowUtils.showCreateProfileFragment(fragment, activity);
                            }
                        }
                    }, new Action1() {
                        @Override
                        public void call(Object p) {
                            handleError((Throwable) p);
                        }

                        public void handleError(Throwable throwable) {
                            // Any error in the profile or login chain is reported to the user, and
                            // nothing is opened.
                            Utils.userError(activity, throwable, "Error", "login flow error");
                        }
                    }));
        } else {
            outSubscription.add(mFlowUtils.loginedAction(() -> openRatingDialog(ratingType, ratingSource, targetId, targetType, activity), activity));
        }
    }

    void openRatingDialog(String ratingType, String ratingSource, String targetId, String targetType, BaseAppActivity activity) {
        RatingFragmentBuilder builder = new RatingFragmentBuilder(ratingType, ratingSource, targetId, targetType);
        // The average loaded earlier seeds the dialog; without one the builder keeps its default.
        if (mCurrentRating != null) builder = builder.initialRating(mCurrentRating);
        Intent intent = ModalActivity.intent(activity, builder.build());
        activity.startActivity(intent);
    }

    /**
     * A known profile passes straight through. Otherwise the login or complete-profile fragment is
     * fetched and paired with a null profile.
     */
    Observable pairWithFragment(final Profile profile) {
        return profile != null
                ? Observable.just(Pair.create(profile, (BaseAppFragment) null))
                : mFlowUtils.loginOrCompleteProfileFragment()
                .map(RatingPanelController::nullProfileWithFragment);
    }

    static Pair nullProfileWithFragment(BaseAppFragment fragment) {
        return Pair.create((Profile) null, fragment);
    }

    /**
     * Looks up the stored rate of the current user for the given target.
     */
    static Observable<Float> loadYourRatingBriefcase(String targetId, List<?> briefcases) {
        // first(predicate) fails with NoSuchElementException when no RatingBriefcase matches,
        // including for an empty list. onErrorReturn turns that into null, so the panel hides the
        // user's rate instead of ending the subscription.
        return Observable.from(briefcases)
                .ofType(RatingBriefcase.class)
                .first(briefcase -> matchesEvent(targetId, briefcase))
                .map(RatingPanelController::extractRate)
                .onErrorReturn(RatingPanelController::nullRate);
    }

    static Boolean matchesEvent(String eventId, RatingBriefcase ratingBriefcase) {
        // The parameter named eventId receives the targetId passed by loadYourRatingBriefcase.
        return ratingBriefcase.attrs.targetId.equals(eventId);
    }

    static Float extractRate(RatingBriefcase ratingBriefcase) {
        return ratingBriefcase.attrs.rate;
    }

    static Float nullRate(Throwable throwable) {
        return null;
    }

    static void showYourRating(RatingViewHolder viewHolder, Context context, Float rating) {
        if (rating != null) {
            viewHolder.mYourRatingtTextView.setVisibility(View.VISIBLE);
            // intValue truncates, so a stored 4.7 is shown as 4.
            String ratingString = context.getString(R.string.your_rating_d, rating.intValue());
            viewHolder.mYourRatingtTextView.setText(ratingString);
        } else {
            // INVISIBLE keeps the view's space, so the layout does not shift when a rate appears.
            viewHolder.mYourRatingtTextView.setVisibility(View.INVISIBLE);
            viewHolder.mYourRatingtTextView.setText("");
        }
    }

    void showRating(RatingViewHolder viewHolder, Context context, Rating rating) {
        mCurrentRating = rating; //save the rating that will be sent to the init of rating dialog
        viewHolder.mRatingBar.setRating(rating.average);
        int count = rating.ratesCount;
        // The bar is made visible only once an average arrives; the stars block itself is not
        // touched here.
        viewHolder.mRatingBar.setVisibility(View.VISIBLE);
        // Zero ratings shows the be-first text. Otherwise the count is both the plural quantity
        // and the format argument, so 1 picks the singular form in English.
        if (count == 0) {
            viewHolder.mRatingCountTextView.setText(R.string.no_ratings_be_first);
        } else {
            String ratingsString = context.getResources().getQuantityString(R.plurals.d_ratings, rating.ratesCount, rating.ratesCount);
            viewHolder.mRatingCountTextView.setText(ratingsString);
        }
    }

    static void logRatingError(String targetType, String targetId, Throwable throwable) {
        // Logs only; the subscription then ends, so no later average updates arrive for this bind.
        Timber.e(throwable, "can not fetch rating for %s %s", targetType, targetId);
    }

    protected static class RatingViewHolder {
        @BindView(R.id.rating_and_review_text_view) TextView mRatingAndReviewTextView;
        @BindView(R.id.your_ratingt_text_view) TextView mYourRatingtTextView;
        @BindView(R.id.rating_bar) RatingBar mRatingBar;
        @BindView(R.id.rating_count_text_view) TextView mRatingCountTextView;
        @BindView(R.id.stars_layout) View mStarsLayout;

        /**
         * ButterKnife.bind fills these fields from views under itemView, and a required view
         * missing from the layout throws.
         */
        public RatingViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
