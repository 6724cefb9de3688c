/*
 * Second step of password recovery: it shows that the reset email went to the given address,
 * closes the activity from its continue button, and lets the user resend the email. A resend shows
 * the spinner, and RetryHideProgressListener hides it on every notification of the request, so the
 * form comes back after success or failure before the alert or error is shown.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.ProgressLayout;

import javax.inject.Inject;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswordStep2Fragment extends BaseAppFragment implements AppStageInjectable {

  @Inject SocialProvider socialProvider;
  @BindView(R.id.verifyIcon) ImageView mVerifyIcon;
  @BindView(R.id.verifyMessage) TextView mVerifyMessage;
  @BindView(R.id.checkButton) BrivivelButton mContinueButton;
  @BindView(R.id.resendTextView) TextView mResendTextView;
  @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

  /**
   * Address shown in the message and used for resending; newInstance hands it to
   * ResetPasswordStep2FragmentBuilder.
   */
  String email;

  public static ResetPasswordStep2Fragment newInstance(String email) {
    return new ResetPasswordStep2FragmentBuilder(email).build();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_continue_action;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mVerifyIcon.setImageResource(R.drawable.ic_email_sent);
    mContinueButton.setText(getString(R.string.login));
    mVerifyMessage.setText(getString(R.string.password_recovery_step2_message, email));

    Utils.textTint(mResendTextView, getString(R.string.tap_to_resend),
        getResources().getColor(R.color.brivivel_blue3));
  }

  @OnClick(R.id.checkButton)
  public void onContinueClick() {
    // Finishes the whole hosting activity rather than going back a step, although the button is
    // labelled as log in.
    getBaseActivity().finish();
  }

  @OnClick(R.id.resendTextView)
  public void onRetryClick() {
    showProgress();
    // doOnEach sits after observeOn, so onRetryFinished runs on the main thread for the value, the
    // error and the completion alike, each time before the matching subscriber callback.
    addOnDestroyViewSubscription(socialProvider.profileResetPasswordEmail(email)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnEach((rx.functions.Action1) RetryHideProgressListener.create(this))
        .subscribe(ResendSuccessListener.create(this),
            ResendErrorListener.create(this)));
  }

  /**
   * The notification is ignored; it may run twice, once for the value and once for completion, and
   * each call only sets the CONTENT state, which gives the same result when repeated.
   */
  final void onRetryFinished(Notification<String> firstMessage) {
    hideProgress();
  }

  /**
   * The server message is ignored; the alert names the address instead.
   */
  final void onResendSuccess(String msg) {
    Utils.showAlert(getContext(),
        getString(R.string.password_recovery_resent, email));
  }

  final void onResendError(Throwable error) {
    Utils.userError(getBaseActivity(),
        error, getString(R.string.unknown_error), "resend profile verification error");
  }

  private void showProgress() {
    mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
  }

  private void hideProgress() {
    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
  }
  @Override
  public String getTitle(Context ctx) {
    return ctx.getString(R.string.reset_password);
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }
}
