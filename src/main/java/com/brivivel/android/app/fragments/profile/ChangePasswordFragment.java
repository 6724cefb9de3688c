/*
 * Changes the account password given the current one and a new one. After the view is created, a
 * 500 ms timer observed on the main thread focuses the current-password field and opens the
 * keyboard. The continue button requires a non-empty current password and a new password of at
 * least six characters. It then shows progress and calls accountChangePassword. Success closes the
 * screen. Failures restore the form and are routed by type to the access-code screen, a
 * current-password field error, or a generic message.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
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
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Enter new and old passwords to change current password.
 */
public class ChangePasswordFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * Filled through appStageComponent.inject in injectMembers. It is the only service this screen
     * calls.
     */
    @Inject
    SocialProvider socialProvider;
    @BindView(R.id.password)
    FloatLabelEditText mPasswordEditText;
    @BindView(R.id.new_password)
    FloatLabelEditText mNewPasswordEditText;
    @BindView(R.id.progressLayout)
    ProgressLayout mProgressLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addOnDestroyViewSubscription(
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::requestPasswordFocus)
        );
    }

    /**
     * The tick value is unused. The timer fires once, 500 ms after onViewCreated.
     */
    final void requestPasswordFocus(Long t) {
        Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.continue_action)
    public void onChangePasswordClicked() {
        final String password = mPasswordEditText.getText().toString();
        final String newPassword = mNewPasswordEditText.getText().toString();

        // Checks stop at the first failure. The current password is only checked for emptiness
        // here; whether it is correct is learned from the server error in onPasswordChangeError.
        if (TextUtils.isEmpty(password)) {
            mPasswordEditText.setError(getString(R.string.password_current_is_empty));
            Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            mNewPasswordEditText.setError(getString(R.string.password_new_is_empty));
            Utils.requestFocusAndKeyboard(mNewPasswordEditText.getEditText());
            return;
        }

        // Example: a new password "abc12" (five characters) is rejected, while "abc123" (six)
        // passes. Old and new passwords are not compared, so an identical pair is sent as is.
        if (newPassword.length() < 6) {
            mNewPasswordEditText.setError(getString(R.string.password_is_too_short));
            Utils.requestFocusAndKeyboard(mNewPasswordEditText.getEditText());
            return;
        }

        // Progress stays shown until onPasswordChanged closes the screen or onPasswordChangeError
        // switches back to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        addOnDestroyViewSubscription(
                socialProvider.accountChangePassword(password, newPassword)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPasswordChanged,
                                this::onPasswordChangeError));
    }

    /**
     * The returned String is ignored. Unlike on the email screens, no profile refresh is chained
     * before closing.
     */
    final void onPasswordChanged(String s) {
        closeFragment();
    }

    /**
     * As on the email screens, the security branch opens the access-code screen and nothing else.
     */
    final void onPasswordChangeError(Throwable e) {
        // Content is restored before any branch, so the fields are usable again whichever path
        // handles the error.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        if (e instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
            return;
        } else if (e instanceof JsonRpcException) {
            final JsonRpcException exception = (JsonRpcException) e;
            // Only an exact "Permission denied" message marks the current password as wrong. Other
            // RPC errors fall through to the generic error tagged "change pass error".
            if ("Permission denied".equals(exception.mRpcError.message)) {
                mPasswordEditText.setError(getString(R.string.password_current_is_invalid));
                Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
                return;
            }

        }

        Utils.userError(getActivity(), e, getString(R.string.could_not_proceed_at_the_moment_error),
                "change pass error");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_password);
    }

    /**
     * Returns true, so the screen asks to start in modal mode, as both email screens do.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }

    /* Injections */

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
