/*
 * Shows an about screen with the app ID and a fixed version label, fills a demo-request form from
 * the user's badge, and offers email and phone contact buttons. houstonProvider and badgeDataset
 * are plain fields set by the members injector, and onViewCreated uses badgeDataset right away, so
 * injection must happen before the view is created. A demo request goes from the click handler
 * through validateCredentials (email first, then name) to the progress overlay and the request.
 * Every notification from the request turns the overlay back to content, and the Boolean result
 * picks a thank-you alert or an error alert.
 */
package com.brivivel.android.app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;

public class PoweredByBrivivelFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Assigned by PoweredByBrivivelFragment_MembersInjector, not by a constructor, so it is null
     * until injection has run.
     */
    HoustonProvider houstonProvider;
    BadgeReactiveDataset badgeDataset;

    @BindView(R.id.app_id_view)  TextView mAppIDView;
    @BindView(R.id.name_edit_text)  FloatLabelEditText mNameEditText;
    @BindView(R.id.email_edit_text)  FloatLabelEditText mEmailEditText;
    @BindView(R.id.phone_edit_text)  FloatLabelEditText mPhoneEditText;
    @BindView(R.id.progress_layout)  ProgressLayout mProgressLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_powered_by_brivivel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The form starts visible; the progress state is entered only once a request passes
        // validation.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        String appID = String.format("App ID: %s   Version: %s", getBaseActivity().appId, "v2.7.4.2");
        mAppIDView.setText(appID);

        // Null badges are filtered out before fillFromBadge. Results are moved to the main thread
        // because fillFromBadge writes to views. The subscription is registered through
        // addOnDestroyViewSubscription rather than addOnDestroySubscription.
        addOnDestroyViewSubscription(badgeDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fillFromBadge)
        );
    }

    /**
     * Runs once for each non-null badge update, so it can run several times. Each field goes
     * through Utils.setValueIfEmpty and is never written directly.
     */
    final void fillFromBadge(Badge badge) {
        Utils.setValueIfEmpty(badge.attrs.name, mNameEditText.getEditText());
        Utils.setValueIfEmpty(badge.attrs.email, mEmailEditText.getEditText());
        Utils.setValueIfEmpty(badge.attrs.phone, mPhoneEditText.getEditText());
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.request_a_demo_button) public void onRequestADemoClick(){

        // Phone is read and sent but never validated; only email and name gate the request.
        String name = mNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();

        // Notes are sent as an empty string. On success or failure, hideProgress runs first, and
        // only then does onDemoRequested run for an emitted value.
        if (validateCredentials(email,name)) {
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            // The progress is hidden on any event of the request, success or failure
            addOnDestroySubscription(houstonProvider.requestADemo(name, email, "", phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEach(this::hideProgress)
                    .subscribe(this::onDemoRequested)
            );
        }
    }

    /**
     * Ignores the Notification itself, so a next, an error and a completion all switch back to
     * content. This keeps the overlay from sticking after a failed request.
     */
    final void hideProgress(Notification result){
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    /**
     * true shows the thank-you alert using getBaseActivity(); false shows a generic error alert
     * using getActivity().
     */
    final void onDemoRequested(Boolean requested){
        if (requested) {
            Utils.showAlert(getBaseActivity(), getString(R.string.thank_you), getString(R.string.we_ll_be_in_touch));
        } else {
            Utils.showAlert(getActivity(), getString(R.string.error));
        }
    }

    /**
     * Checks in a fixed order: empty email, invalid email, then empty name. It stops at the first
     * failure, sets that field's error and moves focus and the keyboard to it. Example: with both
     * email and name empty, only the email field is flagged, and the name error shows on the next
     * tap. Returns true only when all three checks pass.
     */
    private boolean validateCredentials(String email, String name) {

        boolean flag = false;

        if (TextUtils.isEmpty(email)) {
            mEmailEditText.setError(getString(R.string.email_is_empty));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
        }
        else if (!Utils.isValidEmail(email)) {
            mEmailEditText.setError(getString(R.string.email_is_invalid));
            Utils.requestFocusAndKeyboard(mEmailEditText.getEditText());
        }
        else if (TextUtils.isEmpty(name)) {
            mNameEditText.setError(getString(R.string.required));
            Utils.requestFocusAndKeyboard(mNameEditText.getEditText());
        } else {
            flag = true;
        }


        return flag;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.contact_us_via_email_button) public void onContactUsViaEmailClick(){
        // The message/rfc822 type limits the chooser to apps that handle email sends. The support
        // address is prefilled as the only recipient, with no subject or body.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@app.example"});
        try {
            // If no activity can handle the intent, the resulting exception becomes an alert
            // instead of a crash.
            startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
        } catch (ActivityNotFoundException e) {
            Utils.showAlert(getActivity(), getString(R.string.there_are_no_email_client_installed));
        }
    }
    @SuppressWarnings("unused")
    @OnClick(R.id.contact_us_via_call_button) public void onContactUsViaCallClick(){
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1-555-555-0100"));
        try {
            startActivity(callIntent);
        } catch (ActivityNotFoundException activityException) {
            Utils.showAlert(getActivity(), getString(R.string.cant_find_app_to_call));
        }
    }

    @Override public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.about_this_app);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
