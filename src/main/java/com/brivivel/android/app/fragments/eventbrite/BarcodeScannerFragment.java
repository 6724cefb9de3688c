/*
 * Opens an external barcode scanner as soon as the view is first created, and scans again from the
 * button. A non-empty scan result goes to socialProvider.eventbriteVerifyBarcode with the event id
 * read from the arguments. A progress state is shown while the check runs. On success the response
 * fields become extras on the activity result and the activity finishes; on failure an error is
 * shown and the screen stays open for another scan.
 */
package com.brivivel.android.app.fragments.eventbrite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.eventbrite.EventbriteVerifyResponse;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressLayout;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Scans the barcode of an Eventbrite ticket and verifies it for the event. The scan itself is done
 * by a barcode scanner app through its SCAN intent. The verified ticket goes back to
 * EventbriteLoginFragment as this activity's result (status and attendee extras).
 */
public class BarcodeScannerFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Argument key set only by newInstance; onCreate reads it without a null check on
     * getArguments().
     */
    private static final String PARAM_EVENT_ID = "BarcodeScannerFragment.PARAM_EVENT_ID";

    /**
     * A scanner app must handle this action; without one, scan() catches ActivityNotFoundException
     * and shows an alert.
     */
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    /**
     * Extra holding the decoded text that onActivityResult passes to handleResult.
     */
    static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    /**
     * Results carrying any other request code go to the superclass.
     */
    private static final int REQUEST_SCAN = 1;

    SocialProvider socialProvider;

    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

    /**
     * Event id sent with every verify request, set once in onCreate.
     */
    private String mEventId;

    public static BarcodeScannerFragment newInstance(String eventId) {
        Bundle args = new Bundle();
        args.putString(PARAM_EVENT_ID, eventId);
        BarcodeScannerFragment fragment = new BarcodeScannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_barcode_scanner;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments throws a NullPointerException here.
        mEventId = getArguments().getString(PARAM_EVENT_ID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts in the content state so the scan button is visible before any verify runs.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        // The scanner opens right away the first time; the button scans again.
        if (savedInstanceState == null) {
            // Skipped when the fragment is recreated from saved state, so a second scanner is not
            // opened over the first.
            scan();
        }
    }

    @OnClick(R.id.scan_button)
    void scan() {
        Intent intent = new Intent(ACTION_SCAN);
        try {
            startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e, "no barcode scanner");
            // The screen stays open, so the user can tap the button again after installing a
            // scanner.
            Utils.showAlert(getActivity(), getString(R.string.error), getString(R.string.unknown_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For this request code the superclass is not called, even when the scan is cancelled.
        if (requestCode == REQUEST_SCAN) {
            // A cancelled scan or a missing result Intent is ignored silently.
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleResult(data.getStringExtra(EXTRA_SCAN_RESULT));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Verifies the scanned ticket id with the server for this event.
     */
    final void handleResult(String ticketId) {
        // A null or empty scan text sends no request and leaves the content state in place.
        if (TextUtils.isEmpty(ticketId)) {
            return;
        }
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // observeOn moves the result and error handling to the main thread, since they change
        // views and finish the activity.
        addOnDestroyViewSubscription(socialProvider.eventbriteVerifyBarcode(ticketId, mEventId)
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(HandleResultAction.create(this))
                .subscribe(HandleVerifyResultAction.create(this), HandleVerifyErrorAction.create(this)));
    }

    final void _lambda$handleResult$0() {
        // Puts the content state back after a verify, leaving the scan button usable again.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    final void _lambda$handleResult$1(EventbriteVerifyResponse response) {
        // The extras use EventbriteLoginFragment's keys, so that screen can read the status and
        // attendee from the result.
        final Intent result = new Intent();
        result.putExtra(EventbriteLoginFragment.PARAM_EVENTBRITE_STATUS, response.status);
        result.putExtra(EventbriteLoginFragment.PARAM_EVENTBRITE_ATTENDEE, response.eventbriteAttendee);
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    final void _lambda$handleResult$2(Throwable throwable) {
        // The throwable's own message is passed as the text shown to the user.
        Utils.userError(getActivity(), throwable, throwable.getMessage(), "barcode verify error");
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.scan_ticket);
    }
}
