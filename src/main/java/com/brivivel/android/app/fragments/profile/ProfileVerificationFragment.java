/*
 * Holds a signed-in user on a waiting screen until their email is verified, showing the address in
 * a message next to a tinted resend link. While resumed, it polls the profile on an interval, and
 * a verified profile is reported to the login flow as a single true result. The manual check and
 * resend taps each show progress through onLoginSuccess and restore content on the first
 * notification from their request. Both report failures to the user. Back press starts a logout
 * and returns false without waiting for it.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Waits until the profile's email is verified and lets the user resend the verification email.
 */
public class ProfileVerificationFragment extends BaseLoginFragment {
    @Inject
    SocialProvider socialProvider;
    @Inject ProfileReactiveDataset profileDataset;

    @BindView(R.id.progressLayout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.verify_email_message)
    TextView mVerifyMessage;
    @BindView(R.id.resend_text_view)
    TextView mResendTextView;

    /**
     * Package-visible and never assigned in this class. It must be set before onViewCreated, or
     * both messages format it as "null".
     */
    String email;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.textTint(mResendTextView, getString(R.string.tap_to_resend), getResources().getColor(R.color.brivivel_blue3));
        mVerifyMessage.setText(getString(R.string.email_verification_message, this.email));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Periodically polls the profile until it is verified
        addOnPauseSubscription(
                Observable.interval(5L, 60L, TimeUnit.SECONDS)
                        .flatMap(this::fetchProfile)
                        .filter(ProfileVerificationFragment::isVerified)
                        .subscribe(this::onProfileVerified,
                                ProfileVerificationFragment::logVerificationError)
        );
    }

    /**
     * The tick count is ignored. Each tick makes a fresh myProfile request.
     */
    final Observable<Profile> fetchProfile(Long t) {
        return socialProvider.myProfile();
    }

    /**
     * Filter for the polling stream: only profiles whose isVerified is true reach
     * onProfileVerified.
     */
    static Boolean isVerified(Profile profile) {
        return profile.isVerified;
    }

    /**
     * Passes a one-item true Observable to subscribeToLoginResult. The Profile itself is not used.
     */
    final void onProfileVerified(Profile p) {
        Timber.d("Profile Verified", new Object[0]);
        subscribeToLoginResult(Observable.just(true));
    }

    static void logVerificationError(Throwable e) {
        Timber.d("Verification check error", new Object[0]);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.check_button)
    protected void onCheckClick() {
        onLoginSuccess();
        // doOnEach runs for every notification, so the first one restores content whether it is
        // the profile or an error. Later notifications just switch to content again.
        addOnDestroyViewSubscription(
                socialProvider.myProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::onCheckStarted)
                        .filter(ProfileVerificationFragment::isProfileVerified)
                        .subscribe(this::onCheckVerified,
                                this::onCheckError));
    }

    final void onCheckStarted(rx.Notification s) {
        onLoginFinished();
    }

    /**
     * Same test as isVerified, used by the manual check. An unverified profile is dropped here, so
     * the tap shows progress, restores content and changes nothing else.
     */
    static Boolean isProfileVerified(Profile profile) {
        return profile.isVerified;
    }

    final void onCheckVerified(Profile p) {
        Timber.tag("WTF")
                .d("Profile Verified");
        subscribeToLoginResult(Observable.just(true));
    }

    final void onCheckError(Throwable e) {
        Utils.userError(getBaseActivity(), e, getString(R.string.unknown_error),
                "check profile verification error");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.resend_text_view)
    protected void resendEmail() {
        onLoginSuccess();

        // Same pattern as the check: progress on tap, content on the first notification, then
        // either an alert naming email or a user error.
        addOnDestroyViewSubscription(
                socialProvider.profileResendVerification()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEach(this::onResendStarted)
                        .subscribe(this::onResendSuccess,
                                this::onResendError));
    }

    final void onResendStarted(rx.Notification s) {
        onLoginFinished();
    }

    final void onResendSuccess(String s) {
        Utils.showAlert(getContext(), getString(R.string.email_verification_resend_message, this.email));
    }

    final void onResendError(Throwable e) {
        Utils.userError(getBaseActivity(), e, getString(R.string.unknown_error),
                "resend profile verification error");
    }

    /**
     * Logs the user out on back press.
     */
    @Override
    public boolean onBackPressed() {
        // The logout result is discarded through RxUtils.nop, and false is returned at once.
        socialProvider.logout().subscribe(RxUtils.nop());
        return false;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.email_verification_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_continue_action;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    /**
     * These base hooks only toggle the progress layout here. onCheckClick and resendEmail call
     * onLoginSuccess directly before each request, and onLoginFinished undoes it.
     */
    @Override
    protected void onLoginSuccess() {
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
    }

    @Override
    protected void onLoginFinished() {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    /* Injections */

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
