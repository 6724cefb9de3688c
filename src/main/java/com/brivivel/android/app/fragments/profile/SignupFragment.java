/*
 * Combines sign-up and log-in in one screen: currentAction picks the mode, which sets the button
 * and link texts, the title, the validation rules and whether register or login is requested. An
 * email request is validated, shows the spinner, and passes through EmailVerifiedCheckFunction and
 * the server-message mapping before subscribeToLoginResult takes it. handleRpcError answers a
 * duplicate email with a dialog that retries as a log-in, and an unverified email with the
 * verification screen. Password recovery runs as a modal activity whose returned address switches
 * the screen to log-in mode, and social sign-ins join the same login path.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class SignupFragment extends BaseLoginFragment implements com.androidsocialnetworks.lib.c.b_2 {

  /**
   * Stored in the saved state under "state"; restoring falls back to ACTION_SIGNUP when the key is
   * missing.
   */
  private static final int ACTION_SIGNUP = 1;
  private static final int ACTION_LOGIN = 2;

  @BindView(R.id.emailEditText) FloatLabelEditText mEmailEditText;
  @BindString(R.string.sign_up) String mSignUpString;
  @BindString(R.string.log_in) String mLoginString;
  @BindView(R.id.signupBtn) BrivivelButton mSignupButton;
  @BindView(R.id.switchActionTextView) TextView mSwitchActionTextView;
  @BindView(R.id.switchQuestionTextView) TextView mSwitchQuestionTextView;
  @BindColor(R.color.brivivel_blue3) int mHighlightColor;
  @BindView(R.id.info_tv) TextView signUpInfoTextView;
  @BindView(R.id.passwordEditText) FloatLabelEditText mPasswordEditText;
  @BindView(R.id.forgot_password_tv) TextView forgotPasswordTextView;
  @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
  private int currentAction = ACTION_SIGNUP;

  @Override
  protected void onLoginSuccess() {
    // Despite its name this only shows the spinner; loginWithEmail and the social onLoginSuccess
    // call it before sending a request.
    mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
  }

  @Override
  protected void onLoginFinished() {
    mProgressLayout.switchState(ProgressLayout.State.CONTENT);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Only the email and the mode are restored; the password field is not saved here.
    if (savedInstanceState != null) {
      final int action = savedInstanceState.getInt("state", ACTION_SIGNUP);
      final String email = savedInstanceState.getString("email");
      mEmailEditText.setText(email);
      switchState(action);
    }

    Utils.clickify(forgotPasswordTextView, getString(R.string.forgot_password_question),
        ForgotPasswordClickListener.create(this), false);

    // Both links are added to the same info text, one for the terms and one for the privacy
    // policy.
    Utils.clickify(signUpInfoTextView, getString(R.string.toc),
        TermsClickListener.create(this), true);
    Utils.clickify(signUpInfoTextView, getString(R.string.privacy_policy),
        PrivacyPolicyClickListener.create(this), true);
    mSignupButton.setOnClickListener(SignupButtonClickListener.create(this));
  }

  final void openTerms() {
    // Opens the bundled HTML asset in a WebViewFragment inside a modal activity.
    startActivity(
        ModalActivity.intent(getBaseActivity(),
            WebViewFragment.newInstance(getString(R.string.toc),
                "file:///android_asset/terms.html", true)));
  }

  final void openPrivacyPolicy() {
    startActivity(
        ModalActivity.intent(getBaseActivity(),
            WebViewFragment.newInstance(getString(R.string.privacy_policy),
                "file:///android_asset/privacy_policy.html", true)));
  }

  final void onSubmitClick(View v) {
    loginWithEmail();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("email", mEmailEditText.getText().toString());
    outState.putInt("state", currentAction);
  }

  private void loginWithEmail() {
    final String email = mEmailEditText.getText().toString();
    final String password = mPasswordEditText.getText().toString();
    // Validation already shows its own field error and focus, so returning here needs no further
    // UI work.
    if (!validateCredentials(email, password)) return;

    // The mode at tap time picks register or login with the same credentials; the response then
    // passes through EmailVerifiedCheckFunction and RegisterResponseFunction, and explainRpcErrors
    // pairs server messages with localized text, giving the wrong-credentials and email-not-found
    // messages the same invalid-credentials text.
    Observable<LoginResponse> authRequest =
        currentAction == ACTION_SIGNUP ? socialProvider.register(email, password) :
            socialProvider.login(email, password);

    // Show progress layout
    onLoginSuccess();

    // Hide keyboard
    Utils.hideKeyboard(getBaseActivity(), mSignupButton);

    // Send request
    Observable<LoginResponse> shared = authRequest
        .flatMap(EmailVerifiedCheckFunction.create())
        .map(RegisterResponseFunction.create())
        .lift(RxUtils.explainRpcErrors(
            "wrong_email_pass", this.getString(R.string.email_or_password_is_invalid),
            "Email not found", this.getString(R.string.email_or_password_is_invalid),
            "Registration is closed", this.getString(R.string.error_registration_closed)
        ));

    subscribeToLoginResult(shared);
  }

  /**
   * An unverified account becomes an error whose RpcError message is "email_verification", the
   * same string handleRpcError checks to open the verification screen; a verified response passes
   * through unchanged.
   */
  static Observable<LoginResponse> checkEmailVerified(LoginResponse response) {
    if (!response.isVerified) {
      RpcError e = new RpcError();
      e.message = "email_verification";
      return Observable.error(new JsonRpcException(e));
    } else {
      return Observable.just(response);
    }
  }

  /**
   * True only for a response whose action is register; any other action gives false.
   */
  static Boolean isRegisterResponse(LoginResponse loginResponse) {
    return loginResponse.action == LoginResponse.Action.register;
  }

  @Override
  protected boolean handleRpcError(JsonRpcException e) {
    // Returns true when this screen handled the message and false for any other, leaving it to the
    // caller.
    String errorType = e.mRpcError.message;
    if ("Email is already used".equals(errorType)) {
      // Show duplicate email dialog
      AlertDialog dlg = new AlertDialog.Builder(getActivity())
          .setMessage(R.string.this_email_is_already_used_error)
          .setPositiveButton(R.string.log_in, DuplicateEmailDialogListener.create(this))
          .setNegativeButton(android.R.string.cancel, null)
          .create();
      // Subscriptions.create runs DismissDialogAction when the subscription is unsubscribed, tying
      // the dialog to addOnDestroyViewSubscription.
      addOnDestroyViewSubscription(Subscriptions.create(DismissDialogAction.create(dlg)));
      dlg.show();
    } else if ("email_verification".equals(errorType)) {
      // The verification screen receives the address from the email field; nextEventId is not set.
      ProfileVerificationFragment fragment =
          new ProfileVerificationFragmentBuilder(mEmailEditText.getText().toString()).build();
      showModalFragment(fragment);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Choosing log in from the duplicate-email dialog switches the mode and resends the same email
   * and password as a login request.
   */
  final void onDuplicateEmailConfirmed(DialogInterface d, int which) {
    switchState(ACTION_LOGIN);
    loginWithEmail();
  }

  /**
   * Checks stop at the first failure, which gets the error text and keyboard focus. Sign-up needs
   * Utils.isValidEmail while log-in needs only an "@"; && binds tighter than ||, so each mode uses
   * just its own test.
   */
  private boolean validateCredentials(String email, String password) {
    if (TextUtils.isEmpty(email)) {
      mEmailEditText.setError(getString(R.string.email_is_empty));
      Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
      return false;
    } else if (currentAction == ACTION_SIGNUP && !Utils.isValidEmail(email)
        || currentAction == ACTION_LOGIN && !email.contains("@")) {
      mEmailEditText.setError(getString(R.string.email_is_invalid));
      Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
      return false;
    }

    // An empty password fails in both modes; only sign-up requires at least 6 characters, so
    // "abc12" (5) is rejected and "abc123" accepted, while log-in takes any non-empty password.
    if (TextUtils.isEmpty(password)) {
      mPasswordEditText.setError(getString(R.string.password_is_empty));
      Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
      return false;
    } else if (currentAction == ACTION_SIGNUP && password.length() < 6) {
      mPasswordEditText.setError(getString(R.string.password_is_too_short));
      Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
      return false;
    }

    return true;
  }

  @OnClick({R.id.signupController, R.id.loginController})
  protected void onClick() {
    // Either controller view toggles the mode, whichever one was tapped.
    switchState(currentAction == ACTION_SIGNUP ? ACTION_LOGIN : ACTION_SIGNUP);
  }

  private void switchState(int action) {
    mEmailEditText.clearFocus();
    mPasswordEditText.clearFocus();

    if (action == ACTION_SIGNUP) {
      currentAction = ACTION_SIGNUP;
      mSignupButton.setText(mSignUpString);
      Utils.crossfade(signUpInfoTextView, forgotPasswordTextView);
      mSwitchQuestionTextView.setText(R.string.have_an_account);
      mSwitchActionTextView.setText(mLoginString);
    } else {
      currentAction = ACTION_LOGIN;
      mSignupButton.setText(mLoginString);
      Utils.crossfade(forgotPasswordTextView, signUpInfoTextView);
      mSwitchQuestionTextView.setText(R.string.dont_have_an_account);
      mSwitchActionTextView.setText(mSignUpString);
    }
    // The title comes from getTitle, which reads currentAction, so it is refreshed after the mode
    // changes.
    getBaseActivity().setupTitle(this);
  }

  final void passwordRecovery() {
    // Must match the case 43 in onActivityResult, where the value is repeated as a literal.
    final int resetRequestCode = 43;
    startActivityForResult(
        ModalActivity.intent(getBaseActivity(),
            ResetPasswordStep1Fragment.newInstance(
                mEmailEditText.getText().toString()),
            true),
        resetRequestCode
    );
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 43:
        // Password reset
        if (resultCode == Activity.RESULT_OK) {
          // ResetPasswordStep1Fragment puts the address under RESET_EMAIL when it sets RESULT_OK;
          // any other result leaves the screen unchanged.
          final String email = data.getStringExtra(ResetPasswordStep1Fragment.RESET_EMAIL);
          switchState(ACTION_LOGIN);
          mEmailEditText.setText(email);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public String getTitle(Context ctx) {
    return currentAction == ACTION_LOGIN ? ctx.getString(R.string.log_in) : ctx.getString(R.string.sign_up);
  }

  /**
   * The social buttons (a child fragment) start the sign-in; its answer comes to this screen.
   */
  @Override
  public void onSocialNetworkManagerInitialized() {
    for (com.androidsocialnetworks.lib.d_2 socialNetwork : socialNetworkManager.g()) {
      socialNetwork.b((com.androidsocialnetworks.lib.c.b_2) this);
    }
  }

  @Override
  public void onLoginSuccess(int networkId) {
    onLoginSuccess();
    subscribeToLoginResult(socialProvider
        .login(Utils.getBrivivelSocialNetworkById(networkId), socialNetworkManager.a(networkId).p().a)
        .map(RegisterResponseFunction.create()));
  }

  /**
   * Shown as the social panel shows its failed sign-in; a cancelled one raises no alert.
   */
  @Override
  public void onError(int networkId, String action, String errorMessage, Object data) {
    socialNetworkManager.a(networkId).l();
    // TextUtils.isEmpty also covers null, and the check ignores case, so "User Cancelled" or an
    // empty message shows no alert.
    if (!TextUtils.isEmpty(errorMessage) && !errorMessage.toLowerCase().contains("cancel")) {
      Utils.showAlert(getActivity(), getString(R.string.can_not_login), "SN connect/disconnect error");
    }
  }

  @Override
  public void injectMembers(AppStageComponent component) {
    component.inject(this);
  }

}
