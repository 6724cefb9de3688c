/*
 * Shows an access-code entry screen that submits the typed code through the provider and finishes
 * the hosting activity once the code is accepted. When the view is created, the hint is worded for
 * a single event or for the app. Hub settings updates show or hide a help link that opens a help
 * email screen. The field gets focus and the keyboard after half a second. Check-in rejects an
 * empty field, shows progress and handles the result on the main thread. Every subscription is
 * registered to end when the view is destroyed. A SecurityApiException marks the code invalid on
 * the field, and any other failure becomes a generic user error.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AccessCodeFragment extends BaseAppFragment implements AppStageInjectable {
    @BindView(R.id.event_icon) ImageView mEventIcon;
    @BindView(R.id.access_code) FloatLabelEditText mAccessCode;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.need_help) View mNeedHelp;

    @ForApplication @Inject SharedPreferences appPreferences;
    @Inject HoustonProvider houstonProvider;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;

    @AppId @Inject String appId;
    /**
     * Chooses event wording or app wording for the hint and for both error messages.
     */
    @IsSingle @Inject boolean isSingle;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_access_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String accessCodeHint = isSingle ? getString(R.string.access_code_event) : getString(R.string.access_code_app);
        mAccessCode.setHint(accessCodeHint);

        // The hint string is captured so that the help screen opened from the link reuses the same
        // event or app wording.
        final Subscription hubSettingsSubscription = hubSettingsDataset.getUpdates()
                .subscribe(settings -> onHubSettingsUpdated(accessCodeHint, settings));
        // Registered so it is unsubscribed when the view is destroyed and stops writing to the
        // bound views.
        addOnDestroyViewSubscription(hubSettingsSubscription);

        // Show the keyboard shortly after the view appears
        final Subscription keyboardRequest = Observable.timer(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onAccessCodeFocusRequested(aLong));
        addOnDestroyViewSubscription(keyboardRequest);
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    private void onHubSettingsUpdated(String hint, HubSettings settings) {
        boolean hasHelpButton = !TextUtils.isEmpty(settings.accessCodeHelpEmail) ||
                !TextUtils.isEmpty(settings.accessCodeHelpMsg);

        // Only the right padding changes, set to 30dp converted to pixels; the other three sides
        // keep their current values.
        if (hasHelpButton) {
            mAccessCode.getEditText().setPadding(
                    mAccessCode.getEditText().getPaddingLeft(),
                    mAccessCode.getEditText().getPaddingTop(),
                    Utils.dipToPixels(getBaseActivity(), 30),
                    mAccessCode.getEditText().getPaddingBottom());
        }
        mNeedHelp.setVisibility(hasHelpButton ? View.VISIBLE : View.GONE);
        // The listener is replaced on every settings update, so a tap always passes the most
        // recent help email and message to the builder.
        mNeedHelp.setOnClickListener(view -> {
            HelpEmailFragment helpEmailFragment = new HelpEmailFragmentBuilder(hint)
                    .helpEmail(settings.accessCodeHelpEmail)
                    .helpText(settings.accessCodeHelpMsg)
                    .build();
            getBaseActivity().switchContent(helpEmailFragment);
        });
    }

    /**
     * Runs once on the main thread, 500 ms after view creation; the timer value passed in plays no
     * part.
     */
    private void onAccessCodeFocusRequested(Long aLong) {
        Utils.requestFocusAndKeyboard(mAccessCode.getEditText());
    }

    @OnClick(R.id.check_in_button)
    public void onCheckInClick() {
        String code = mAccessCode.getText().toString();
        // An empty field never reaches the provider; the error message matches isSingle and focus
        // returns to the field.
        if (TextUtils.isEmpty(code)) {
            mAccessCode.setError(isSingle ? getString(R.string.access_code_event_is_empty) :
                    getString(R.string.access_code_app_is_empty));
            Utils.requestFocusAndKeyboard(mAccessCode.getEditText());
        } else {
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            // The keyboard is hidden while the request runs, and the progress state blocks the
            // content until one of the two handlers switches back to CONTENT.
            Utils.hideKeyboard(getBaseActivity(), mProgressLayout);
            Subscription subscription = houstonProvider.updateAppAccessCode(code)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> onCheckInSuccess(result), th -> onCheckInError(th));
            addOnDestroyViewSubscription(subscription);
        }
    }

    /**
     * Restores the content state and then finishes the activity, which closes the access-code
     * screen.
     */
    private void onCheckInSuccess(String appId) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        getBaseActivity().finish();
    }

    private void onCheckInError(Throwable throwable) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // Only a SecurityApiException counts as a rejected code; any other throwable goes to
        // Utils.userError with the generic unknown-error text.
        if (throwable instanceof SecurityApiException) {
            mAccessCode.setError(isSingle ? getString(R.string.access_code_event_is_invalid) :
                    getString(R.string.access_code_app_is_invalid));
            Utils.requestFocusAndKeyboard(mAccessCode.getEditText());
        } else {
            Utils.userError(getBaseActivity(), throwable, getString(R.string.unknown_error), "access code input error");
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
