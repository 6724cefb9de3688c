/*
 * Lets a signed-in user replace the account email by entering a new address and the current
 * password. After the view is created, a 500 ms timer observed on the main thread focuses the
 * email field and opens the keyboard. The continue button validates the fields, shows progress and
 * calls accountChangeCredentials. It then refreshes the profile dataset and closes the screen on
 * success. Errors restore the form and are routed by type. AddEmailFragment extends this class,
 * sharing its injected providers, layout and bound views while overriding onActionButtonClick and
 * the hints.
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
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Enter new email and password to change current email.
 */
public class ChangeEmailFragment extends BaseAppFragment
        implements AppStageInjectable {

    /**
     * Filled by injectMembers through appStageComponent.inject. It is also used by the
     * AddEmailFragment subclass.
     */
    @Inject
    SocialProvider socialProvider;
    @Inject
    ProfileReactiveDataset profileDataset;

    /**
     * Bound from fragment_change_email. AddEmailFragment does not override getLayoutResId, so it
     * uses the same layout and views.
     */
    @BindView(R.id.progressLayout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.email)
    FloatLabelEditText mEmailEditText;
    @BindView(R.id.password)
    FloatLabelEditText mPasswordEditText;
    @BindView(R.id.continue_action)
    BrivivelButton mActionButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observable.timer emits on a background scheduler by default, so observeOn moves the
        // focus call to the main thread, where view work must happen.
        addOnDestroyViewSubscription(
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::requestEmailFocus)
        );
    }

    /**
     * The Long tick value is ignored and exists only to match the timer subscriber's signature.
     */
    final void requestEmailFocus(Long t) {
        Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.continue_action)
    protected void onActionButtonClick() {
        final String email = mEmailEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();

        // Checks stop at the first failure. The password here gets only an emptiness check, unlike
        // AddEmailFragment's six-character minimum.
        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getString(R.string.email_new_is_empty));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
            return;
        }

        // Only the presence of '@' is checked, so "a@" passes and "user.example" fails.
        if (!email.contains("@")) {
            mEmailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mPasswordEditText.setError(getString(R.string.password_is_empty));
            Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
            return;
        }

        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // The String from the credential change is discarded by updateProfileDataset, so
        // onEmailChanged receives the refreshed Profile. A failed refresh also lands in
        // onEmailChangeError.
        addOnDestroyViewSubscription(
                socialProvider.accountChangeCredentials(email, password).flatMap(this::updateProfileDataset)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onEmailChanged,
                                this::onEmailChangeError)
        );
    }

    private Observable<Profile> updateProfileDataset(String s) {
        return profileDataset.update();
    }

    private void onEmailChanged(Profile profile){
        closeFragment();
    }

    /**
     * Restores the content view first, so the form is editable again on every path.
     */
    final void onEmailChangeError(Throwable e) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        if (e instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
            return;
        } else if (e instanceof JsonRpcException) {
            final JsonRpcException exception = (JsonRpcException) e;
            // The RPC message must equal "Permission denied" exactly. Only then is the error shown
            // as an invalid password on the password field. Other JsonRpcException messages fall
            // through to the generic error.
            if ("Permission denied".equals(exception.mRpcError.message)) {
                mPasswordEditText.setError(getString(R.string.password_is_invalid));
                Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
                return;
            }
        }

        Utils.userError(getActivity(), e, getString(R.string.could_not_proceed_at_the_moment_error),
                "change email error");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    /**
     * Returns true, so the screen asks to start in modal mode. AddEmailFragment inherits this.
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
