package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * One social network row of the social panel: the connected account's name (or "Connect") and a
 * switch that shows whether it is connected. A tap anywhere on the row goes to the connect
 * listener, which connects or disconnects.
 */
public class SocialSwitch extends LinearLayout {

    private final TextView mAccountName;
    private final SwitchCompat mSwitch;

    public SocialSwitch(Context context) {
        this(context, null);
    }

    public SocialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 12dp on every side. For example, density 2 gives 24 px.
        final int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mAccountName = new TextView(context);
        mAccountName.setText(R.string.connect);
        // Weight 1 takes the remaining width and pushes the switch to the row's end.
        addView(mAccountName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSwitch = new SwitchCompat(context);
        // The switch only shows the state; the row's listener changes it.
        mSwitch.setClickable(false);
        // The switch is not focusable, so focus and taps stay with the row; touches on it fall
        // through to the row's click listener.
        mSwitch.setFocusable(false);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAccountName(String accountName) {
        mAccountName.setText(accountName);
    }

    /**
     * An inactive row shows "Connect" in place of the account name.
     */
    public void setActive(boolean active) {
        // setActive(false) overwrites the account name with "Connect", while setActive(true)
        // leaves the text as is. Call setAccountName after activating.
        mSwitch.setChecked(active);
        if (!active) {
            mAccountName.setText(R.string.connect);
        }
    }

    public void setConnectOnClickListener(OnClickListener listener) {
        // This is the row's own click listener, and the only one a tap reaches.
        setOnClickListener(listener);
    }
}
