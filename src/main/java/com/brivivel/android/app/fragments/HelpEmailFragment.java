package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;

/**
 * "Need help?" page of the access code screen: the hub's help message and, when the hub gives a
 * help address, a button to write to it. Its arguments come from HelpEmailFragmentBuilder.
 */
public class HelpEmailFragment extends BaseAppFragment {

    /**
     * The hint of the code field the user needs help with; it is the title of this page.
     */
    String hint;
    /**
     * Optional. It stays null when the builder was not given one, and the email button is then
     * hidden.
     */
    String helpEmail;
    String helpText;

    @BindView(R.id.text)
    TextView mHelpTextView;

    @BindView(R.id.contact_us_via_email_button)
    Button mEmailButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_help_email;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setValueOrHide(helpText, mHelpTextView);
        // A null or empty address hides the button, so the button can only send to a non-empty
        // helpEmail.
        mEmailButton.setVisibility(TextUtils.isEmpty(helpEmail) ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.contact_us_via_email_button)
    void onEmailClick() {
        IntentUtils.sendEmail(getActivity(), helpEmail);
    }

    @Override
    public String getTitle(Context context) {
        // Falls back to the generic help title when no hint, or an empty one, was passed.
        return TextUtils.isEmpty(hint) ? context.getString(R.string.help) : hint;
    }
}
