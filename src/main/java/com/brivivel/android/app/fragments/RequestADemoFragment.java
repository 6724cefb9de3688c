/*
 * Collects a name, email and phone for a demo request, checks connectivity and the fields, then
 * sends the request through houstonProvider. While the request runs, the form is hidden behind the
 * progress state. onRequestFinished then runs on the main thread. On success it shows the success
 * container; on failure it shows an error alert and brings the form back. In both cases it hides
 * the soft keyboard if a view has focus.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.android.schedulers.AndroidSchedulers;

public class RequestADemoFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Read in onSubmitClick. RequestADemoFragment_MembersInjector assigns it from its provider.
     */
    HoustonProvider houstonProvider;

    @BindView(R.id.form_container) protected View mFormContainer;
    @BindView(R.id.success_container) protected View mSuccessContainer;
    @BindView(R.id.progress_layout) protected ProgressLayout mProgressLayout;
    @BindView(R.id.submit_button) protected View mSubmitButton;

    @BindView(R.id.name_edit_text) protected TextView mNameEditText;
    @BindView(R.id.email_edit_text) protected TextView mEmailEditText;
    @BindView(R.id.phone_edit_text) protected TextView mPhoneEditText;

    public static RequestADemoFragment newInstance() {
        return new RequestADemoFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_request_a_demo;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.submit_button) public void onSubmitClick(){
        // Connectivity is checked first, so with no network nothing is validated and no request is
        // sent.
        if (! Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
            return;
        }

        final String name = mNameEditText.getText().toString();
        final String email = mEmailEditText.getText().toString();
        final String phoneNumber = mPhoneEditText.getText().toString();
        // Notes are always sent as an empty string.
        final String notes = "";

        // Checks run in this order: empty name, empty email, then email without an '@'. They stop
        // at the first failure. The trim makes whitespace-only input count as empty, but the '@'
        // test runs on the untrimmed text. Example: a name of " bob " passes, while an email of
        // "bob" fails the '@' test.
        if (TextUtils.isEmpty(name.trim())) {
            mNameEditText.setError(getString(R.string.please_enter_your_name));
            mNameEditText.requestFocus();
        } else if (TextUtils.isEmpty(email.trim())) {
            mEmailEditText.setError(getString(R.string.please_enter_email));
            mEmailEditText.requestFocus();
        } else if (!email.contains("@")) {
            mEmailEditText.setError(getString(R.string.please_enter_valid_email));
            mEmailEditText.requestFocus();
        } else {
            // The form stays hidden while waiting, and onRequestFinished decides whether it comes
            // back.
            mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
            mFormContainer.setVisibility(View.GONE);

            addOnDestroySubscription(houstonProvider
                    .requestADemo(name, email, notes, phoneNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRequestFinished)
            );
        }
    }

    final void onRequestFinished(Boolean isSuccessfull){
        if (isSuccessfull) {
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
            mFormContainer.setVisibility(View.GONE);
            mSuccessContainer.setVisibility(View.VISIBLE);
        } else {
            Utils.showAlert(getActivity(), getString(R.string.error));
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
            mFormContainer.setVisibility(View.VISIBLE);
            mSuccessContainer.setVisibility(View.GONE);
        }

        // If no view has focus, there is no window token to hide the keyboard from, so this step
        // is skipped.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.request_a_demo);
    }

    @Override public void injectMembers(AppStageComponent appStageComponent) {}
}
