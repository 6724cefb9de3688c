/*
 * Asks for an event's access code and checks it against the expected code stored in its arguments.
 * On a match it finishes the host activity with RESULT_OK and returns the isEventbrite flag in the
 * result Intent. On a mismatch it shows an alert that tells empty input apart from a wrong code.
 * Create it through newInstance, because onCheckInClick reads both values from the arguments
 * bundle.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

public class EventPasswordFragment extends BaseAppFragment {

    private static final String PARAM_CODE = "EventPasswordFragment.PARAM_CODE";
    /**
     * Public because it also keys the extra in the result Intent, not only the argument.
     */
    public static final String PARAM_IS_EVENTBRITE = "EventPasswordFragment.PARAM_IS_EVENTBRITE";

    @BindView(R.id.access_code)
    EditText accessCode;

    public static EventPasswordFragment newInstance(String mCode, boolean isEventbrite) {
        final Bundle args = new Bundle();
        args.putString(PARAM_CODE, mCode);
        args.putBoolean(PARAM_IS_EVENTBRITE, isEventbrite);

        final EventPasswordFragment fragment = new EventPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public EventPasswordFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The text is masked by a transformation method and not by an input type, and the typeface
        // is set to the default explicitly.
        accessCode.setTypeface(Typeface.DEFAULT);
        accessCode.setTransformationMethod(new PasswordTransformationMethod());
        // Focus is requested before showSoftInput, because the keyboard is shown only for a
        // focused view.
        accessCode.requestFocus();
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(accessCode, 0);
    }

    @OnClick(R.id.check_in_button)
    public void onCheckInClick() {
        final String correctCode = getArguments().getString(PARAM_CODE);
        final boolean isEventbrite = getArguments().getBoolean(PARAM_IS_EVENTBRITE);
        final String code = accessCode.getText().toString();

        // The comparison is exact and case-sensitive. A null expected code never equals the typed
        // text, since getText().toString() is never null.
        if (code.equals(correctCode)) {
            final Intent data = new Intent();
            data.putExtra(PARAM_IS_EVENTBRITE, isEventbrite);
            // The result is set on the activity before finish(), so the caller receives RESULT_OK
            // with the isEventbrite extra.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();

        } else {
            // Emptiness is checked only after a mismatch, so it only chooses which alert message
            // to show.
            if (TextUtils.isEmpty(code)) {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.access_code_event_is_empty)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.access_code_event_is_invalid)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }

    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.access_code_event);
    }

}
