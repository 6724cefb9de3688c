/*
 * Lets an attendee prove an Eventbrite ticket, either by typing an email and order id or by
 * scanning a code in a modal scanner, and then sends the attendee onward. When the view is
 * created, it loads the event's ticketing settings to decide whether the buy-tickets button shows
 * and to remember the Eventbrite event id that button opens. In single-event mode these settings
 * come from the application config, otherwise from the event list. Results from the network, from
 * the demo shortcut and from the scanner's returned intent all reach onEventbriteResponse, which
 * picks the next step from the hosting activity, the status and isSingle.
 */
package com.brivivel.android.app.fragments.eventbrite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.Ticketing;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;

public class EventbriteLoginFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * Argument key under which newInstance stores the event id that onCreate reads back.
     */
    public static final String EVENT_ID = "event_id";
    /**
     * Extra keys used both when reading the scanner's result intent and when passing a result back
     * to the calling activity.
     */
    public static final String PARAM_EVENTBRITE_ATTENDEE = "eventbrite_attendee";
    public static final String PARAM_EVENTBRITE_STATUS = "eventbrite_status";

    @ForApplication @Inject SharedPreferences sharedPreferences;
    @Inject ObjectMapper objectMapper;
    @Inject SocialProvider socialProvider;
    @Inject ReactiveDataFacade dataFacade;
    @Inject @AppId String appId;
    @Inject @EventId String currentEventId;
    @Inject @IsSingle boolean isSingle;
    @BindView(R.id.buy_tickets_button) View buyTicketsButton;
    @BindViews({R.id.scan_button, R.id.or}) List<View> mCameraViews;
    @BindView(R.id.email_edit_text) EditText mEmailEditText;
    @BindView(R.id.order_id_edit_text) EditText mOrderIdEditText;

    private String mEventId;
    /**
     * Stays null until ticketing with an event id has been received.
     */
    private String mEventbriteEventId;

    private boolean mHasCamera;

    public static EventbriteLoginFragment newInstance(String eventId) {
        final EventbriteLoginFragment fragment = new EventbriteLoginFragment();
        fragment.setArguments(Utils.fromStringPair(EVENT_ID, eventId));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires arguments set by newInstance; without them getArguments() returns null and this
        // line throws.
        mEventId = getArguments().getString(EVENT_ID);

        mHasCamera = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_eventbrite_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Observable<Ticketing> ticketingObservable;
        if (isSingle) {
            // In single-event mode ticketing comes from the application config, and ofType drops
            // any response whose data is not AppConfigDetails.
            ticketingObservable = getBaseActivity()
                    .getHoustonProvider()
                    .getApplicationConfig()
                    .map(houstonResponse -> houstonResponse.data)
                    .ofType(AppConfigDetails.class)
                    .map(appConfigDetails -> appConfigDetails.ticketing);
        } else {
            // Takes only the first list emission, finds the tuple whose event id equals mEventId
            // and emits its ticketing, or null when no tuple matches.
            ticketingObservable = dataFacade.getEventTuplesListUpdates()
                    .first()
                    .flatMapIterable(UtilityFunctions.identity())
                    .filter(tuple -> tuple.first.id.equals(mEventId))
                    .map(tuple -> tuple.second.ticketing)
                    .firstOrDefault(null)
                    .observeOn(AndroidSchedulers.mainThread());
        }

        Subscription viewSubscription = ticketingObservable.subscribe(ticketing -> {
            // A null ticketing hides the buy button and leaves mEventbriteEventId unset.
            if (ticketing != null) {
                mEventbriteEventId = ticketing.eventId;
                final boolean sellTickets = ticketing.settingsSellTickets;
                buyTicketsButton.setVisibility(sellTickets ? View.VISIBLE : View.GONE);
            } else {
                buyTicketsButton.setVisibility(View.GONE);
            }
        });

        addOnDestroyViewSubscription(viewSubscription);

        // The scan button and its or separator are shown only when the device reports a camera.
        ButterKnife.apply(mCameraViews, Utils.visibilityAction(mHasCamera?View.VISIBLE:View.GONE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; any OK result is handled regardless of request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            onEventbriteResponse(data.getStringExtra(PARAM_EVENTBRITE_STATUS),
                    (EventbriteAttendee) data.getParcelableExtra(PARAM_EVENTBRITE_ATTENDEE));
        }
    }

    private void onEventbriteResponse(String status, EventbriteAttendee values) {

        // Inside ModalEventActivity, the attendee is saved and the app restarts at MainActivity
        // for the current app and event; the status is not consulted on this path.
        if (getActivity() instanceof ModalEventActivity) {
            values.saveToPrefs(sharedPreferences, objectMapper);
            final Intent intent = new Intent(getBaseActivity(), MainActivity.class);
            BaseAppActivity.putArgs(intent, appId, currentEventId);
            startActivity(intent);
            getActivity().finish();
        } else {
            // A used ticket only shows an alert; nothing is saved and the screen stays.
            if ("used".equals(status)) {
                Utils.showAlert(getActivity(),
                        getString(R.string.error),
                        getString(R.string.ticket_allready_used_eventbrite_message));
            } else if (isSingle) {
                values.saveToPrefs(sharedPreferences, objectMapper);
                getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileSE(
                        ProfileDataBundle.fromEventbriteAttendee(values),
                        values
                ));
            } else {
                // Otherwise the status and attendee go back to the caller under the same keys
                // onActivityResult reads, and this activity closes.
                final Intent intent = new Intent();
                intent.putExtra(PARAM_EVENTBRITE_STATUS, status);
                intent.putExtra(PARAM_EVENTBRITE_ATTENDEE, values);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    @OnClick(R.id.scan_button) protected void scan() {
        final BarcodeScannerFragment fragment = BarcodeScannerFragment.newInstance(mEventId);
        // The scanner runs inside a ModalEventActivity, so its result lands in that branch of
        // onEventbriteResponse before anything returns here.
        startActivityForResult(ModalEventActivity.intent(getActivity(), appId, currentEventId, fragment), 42);
    }

    @OnClick(R.id.login_button) protected void login() {
        final String order = mOrderIdEditText.getText().toString();
        final String email = mEmailEditText.getText().toString();

        // Demo credentials skip the order verification request
        if (email.equals("demo@sample.example") && order.equals(appId + "demo")) {
            // The order id must be appId followed by demo, e.g. app id abc needs abcdemo; the
            // result is passed on as verified with no network call.
            final EventbriteAttendee attendee = new EventbriteAttendee();
            attendee.name = "Demo";
            onEventbriteResponse("verified", attendee);
        } else {
            // The response is handled on the main thread because it may change screens; an error
            // is shown to the user with its message.
            addOnDestroyViewSubscription(socialProvider.eventbriteVerifyOrder(email, order, mEventId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onEventbriteResponse(response.status,
                                    response.eventbriteAttendee),
                            throwable -> Utils.userError(getActivity(), throwable, throwable.getMessage(), "order id verify error")));
        }

    }

    @OnClick(R.id.buy_tickets_button) protected void buyTickets() {
        // Uses the id stored when ticketing was loaded.
        Utils.openEventbriteBuyTicketsPage(getActivity(), mEventbriteEventId);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.log_in);
    }

    @Override
    public void injectMembers(AppStageComponent daggerAppComponent) {
        // Fills the injected fields; they must be set before onViewCreated reads isSingle or
        // dataFacade.
        daggerAppComponent.inject(this);
    }
}
