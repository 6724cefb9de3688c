/*
 * Reuses the change-email screen to attach an email and password to the profile, changing the
 * field hints and replacing the validation and request steps. Input is checked in order: empty
 * email, missing '@', empty password, then a password under six characters. The first failure
 * shows an error on that field and focuses it. A valid pair goes to socialProvider.profileConnect,
 * the profile dataset is then refreshed, and results arrive on the main thread. Success closes the
 * screen, a SecurityApiException opens the access-code screen, and any other error shows a generic
 * message.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AddEmailFragment extends ChangeEmailFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmailEditText.setHint(getString(R.string.email));
        mPasswordEditText.setHint(getString(R.string.password));
    }

    @Override
    protected void onActionButtonClick() {
        final String email = mEmailEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();

        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
            return;
        }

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

        // Example: a five-character password such as "abcde" stops here, while six characters
        // pass. ChangeEmailFragment has no such length check.
        if (password.length() < 6) {
            mPasswordEditText.setError(getString(R.string.password_is_too_short));
            Utils.requestFocusAndKeyboard(mPasswordEditText.getEditText());
            return;
        }

        // Progress stays shown until onEmailAdded closes the screen or onAddEmailError switches
        // back to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // A failure in either profileConnect or the dataset refresh reaches onAddEmailError. The
        // screen closes only after the refresh emits a Profile.
        addOnDestroyViewSubscription(
                socialProvider.profileConnect(email, password)
                        .flatMap(this::updateProfileDataset)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((profile -> onEmailAdded(profile)),
                                e -> onAddEmailError(e)));
    }

    /**
     * Ignores the connect result string and only chains the profile dataset refresh, so success
     * waits for updated profile data.
     */
    final Observable<Profile> updateProfileDataset(String s) {
        return profileDataset.update();
    }

    final void onEmailAdded(Profile profile) {
        closeFragment();
    }

    final void onAddEmailError(Throwable e) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // Content is restored before branching, so the form is usable again on every error path.
        if (e instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
            return;
        }

        Utils.userError(getActivity(), e, getString(R.string.could_not_proceed_at_the_moment_error),
                "add email error");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_email);
    }

    /* Injections */

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
