/*
 * First step of password recovery: the email field is prefilled from the argument and focused
 * after a short delay, a tap rejects empty text or text without "@", and otherwise the reset
 * request goes out through SocialProvider with the spinner shown. onResetCodeSent sets the
 * activity result to RESULT_OK carrying the address and finishes the activity; onResetCodeError
 * restores the form and shows either the access-code screen or a user error.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ResetPasswordStep1Fragment extends BaseAppFragment implements AppStageInjectable {

  /**
   * Key used both for the fragment argument and for the result extra read by
   * SignupFragment.onActivityResult.
   */
  public static final String RESET_EMAIL = "reset_email";
  @Inject SocialProvider socialProvider;
  @BindView(R.id.emailEditText) FloatLabelEditText mEmailEditText;
  @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

  private String mEmailAddr;

  public static ResetPasswordStep1Fragment newInstance(String email) {
    Bundle args = new Bundle();
    args.putString(RESET_EMAIL, email);
    ResetPasswordStep1Fragment fragment = new ResetPasswordStep1Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Assumes creation through newInstance; without arguments getArguments returns null and this
    // line throws.
    mEmailAddr = getArguments().getString(RESET_EMAIL);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_reset_step_1_password;
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.resetButton)
  protected void onRequestResetCodeClick() {
    String email = mEmailEditText.getText().toString();
    if (TextUtils.isEmpty(email)) {
      mEmailEditText.setError(getString(R.string.email_is_empty));
      Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
    } else if (!email.contains("@")) {
      mEmailEditText.setError(getString(R.string.email_is_invalid));
      Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
    } else {
      mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
      // A server error reading "Document not found" is replaced by the localized not-found text,
      // and observeOn makes both subscribers run on the main thread.
      addOnDestroyViewSubscription(socialProvider.profileResetPasswordEmail(email)
          .lift(RxUtils.explainRpcErrors("Document not found",
              getString(R.string.reset_password_email_not_found)))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ResetCodeSentListener.create(this, email),
              ResetCodeErrorListener.create(this)));
    }
  }

  final void onResetCodeSent(String email, String msg) {
    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    getBaseActivity().switchContent(ResetPasswordStep2Fragment.newInstance(email));

    // Notify parent activity of success.
    final Intent data = new Intent();
    data.putExtra(RESET_EMAIL, email);
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().finish();
  }

  final void onResetCodeError(Throwable throwable) {
    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    // A SecurityApiException sends the user to the access-code screen instead of showing an error;
    // anything else is shown with the check-your-email fallback text.
    if (throwable instanceof SecurityApiException) {
      startActivity(AccessCodeActivity.intent(getBaseActivity()));
    } else {
      Utils.userError(getBaseActivity(),
          throwable, getString(R.string.error_please_check_your_email), "reset pass step 1 error");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getBaseActivity().setupTitle(this);

    // Only on first creation; after recreation the argument is not applied again, so the restored
    // field text is not overwritten.
    if (savedInstanceState == null) {
      mEmailEditText.setText(mEmailAddr);
    }

    // Puts the cursor after the last character so typing appends to the prefilled address.
    mEmailEditText.getEditText().setSelection(mEmailEditText.getEditText().length());

    // Observable.timer emits on a background scheduler, so observeOn moves the focus call to the
    // main thread before it touches the view.
    addOnDestroyViewSubscription(
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(FocusEmailListener.create(this)));
  }

  /**
   * The Long is the timer's emitted value and is ignored.
   */
  final void focusEmailField(Long v) {
    Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
  }

  @Override
  public String getTitle(Context ctx) {
    return ctx.getString(R.string.password_recovery_title);
  }

  @Override
  public boolean startInModalMode() { return true; }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }

}
