/*
 * Shows the details card for one event and guides the user from it to checking in. onCreate
 * combines the event-tuple stream with a logged-in flag taken from profile updates. onViewCreated
 * subscribes to that pair, and each emission in onCardLoaded fills the venue, description, header
 * and map and picks one action for the check-in button. Button actions lead through login, an
 * access-code screen, an Eventbrite login and badge selection, with results returning through
 * onActivityResult, until a check-in call succeeds and openEvent switches to MainActivity.
 * currentEventId selects the event in every list emission and in every check-in request.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.eventbrite.EventbriteAttendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.ActivityUtils;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.RichTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class EventCardFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * must differ so the password and Eventbrite results reach different handlers.
     */
    public static final int REQUEST_CODE_EVENT_PASSWORD = 31;
    public static final int REQUEST_CODE_EVENTBRITE = 33;

    @BindView(R.id.event_location) MapView mapView;
    @BindView(R.id.description) RichTextView description;
    @BindView(R.id.venue) TextView venue;
    @BindView(R.id.location) TextView location;
    @BindView(R.id.check_in) BrivivelButton mCheckInButton;
    @BindView(R.id.header) HeaderView mHeaderView;
    @BindView(R.id.buy_tickets) BrivivelButton mBuyTicketsButton;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;

    @BindColor(R.color.brivivel_button_color) int brivivelButtonColor;

    @AppId String appId;
    /**
     * eventId is injected and used only to build activity intents, while currentEventId comes from
     * the "eventId" fragment argument via EventCardFragmentBuilder.injectArguments and is the id
     * matched against event tuples and sent with check-ins.
     */
    @EventId String eventId;
    String currentEventId;
    @ForApplication SharedPreferences sharedPreferences;
    KeenHelper keenHelper;
    SocialProvider socialProvider;
    HoustonProvider houstonProvider;
    ReactiveDataFacade reactiveDataFacade;

    /**
     * Built once in onCreate and subscribed in onViewCreated; it emits a new card and logged-in
     * pair whenever either the event list or the profile changes, delivered on the main thread.
     */
    private Observable<Pair<ReactiveDataFacade.EventCardTuple, Boolean>> mCardLoginedPair;

    /**
     * Attendee returned by the Eventbrite login screen; once set, onBadgeSelected checks in
     * through Eventbrite instead of with a plain badge.
     */
    private EventbriteAttendee mEventbriteAttendee;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_event_card;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.about_event);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
    
    /**
     * The id is stored as the "eventId" argument, which later becomes currentEventId.
     */
    public static EventCardFragment newInstance(String eventId) {
        return new EventCardFragmentBuilder(eventId).build();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reactiveDataFacade must already be injected when this runs. A null profile means logged
        // out, and an error from the profile stream is turned into a single false instead of
        // failing the combined stream.
        Observable<Boolean> isLoginedObservable = reactiveDataFacade
                .getProfileUpdates()
                .map(EventCardFragment::hasProfile)
                .onErrorReturn(EventCardFragment::defaultFalse);

        // findCurrentEventTuple throws when the id is absent, so a list without this event ends
        // the stream in onCardError.
        Observable<ReactiveDataFacade.EventCardTuple> cardObservable = reactiveDataFacade
                .getEventTuplesListUpdates()
                .map(this::findCurrentEventTuple);

        // combineLatest waits until both sources have emitted once, then re-emits on every change
        // of either; for example a profile arriving after the list yields (tuple, true) and runs
        // onCardLoaded again.
        mCardLoginedPair = Observable
                .combineLatest(cardObservable, isLoginedObservable, (tuple, isLogined) -> new Pair<>(tuple, isLogined))
                .observeOn(AndroidSchedulers.mainThread());
    }

    static Boolean hasProfile(Profile p) {
        return p != null;
    }

    static Boolean defaultFalse(Throwable t) {
        return false;
    }

    /**
     * Finds the data for current event by id.
     * Throws an exception if no such event was found.
     */
    final ReactiveDataFacade.EventCardTuple findCurrentEventTuple(List<ReactiveDataFacade.EventCardTuple> eventTuples) {
        // Linear search by id, where the first match wins if the list holds duplicates; an empty
        // list falls straight through to the exception.
        for (ReactiveDataFacade.EventCardTuple t : eventTuples) {
            if (t.first.id.equals(currentEventId)) {
                return t;
            }
        }
        throw new IllegalStateException("No such event");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mapView.a(savedInstanceState);

        // Progress stays visible until onCardLoaded switches to content or onCardError leaves the
        // screen.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // A subscription is made on each view creation, so a recreated view subscribes again to
        // the same observable built in onCreate.
        addOnDestroyViewSubscription(mCardLoginedPair
                .subscribe(this::onCardLoaded,
                        this::onCardError));
    }

    /**
     * Can run many times for one view, so each emission first resets the check-in button to its
     * default look and then overrides it; every path sets a new click listener, replacing the
     * previous one.
     */
    final void onCardLoaded(Pair<ReactiveDataFacade.EventCardTuple, Boolean> cardLoginedPair) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        ReactiveDataFacade.EventCardTuple card = cardLoginedPair.first;
        boolean isLogined = cardLoginedPair.second;
        Timber.d("update for event card, tule %s, isLogined = %b", card, isLogined);
        Event event = card.first;
        EventCard eventCard = card.second;

        //prepare check in button
        mCheckInButton.setText(getString(R.string.join));
        mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
        mCheckInButton.setBackgroundColor(brivivelButtonColor);

        // Eventbrite cards give the check-in button the Eventbrite icon and colour and show
        // buy-tickets only when ticket selling is on; other cards show it only for custom
        // ticketing, with the card's own title and link and no icon.
        boolean eventbrite = eventCard.hasEventbrite();
        if (eventbrite) {
            mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_event_card_eventbrite));
            mCheckInButton.setBackgroundColor(0xFFEE6632);
            mBuyTicketsButton.setVisibility(eventCard.ticketing.settingsSellTickets ? View.VISIBLE : View.GONE);
            mBuyTicketsButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_eventbrite_buy_tickets));
            mBuyTicketsButton.setOnClickListener(v -> openEventbriteBuyTickets(eventCard, v));
        } else {
            mBuyTicketsButton.setVisibility(eventCard.hasCustomTicketing()
                    ? View.VISIBLE : View.GONE);
            mBuyTicketsButton.setText(eventCard.buttonTitle);
            mBuyTicketsButton.setImageDrawable(null);
            mBuyTicketsButton.setOnClickListener(v -> openButtonLink(eventCard, v));
        }

        Timber.d("Setup check in button");
        // Branch order decides the button: a logged-in attendee already checked in can open the
        // event even outside the check-in window, and only after that are the start window, end
        // window, login state and attendance tested in turn.
        if (isLogined && event.attendee != null && event.attendee.checkedIn) {
            Timber.d("isLogined && event.attendee != null && event.attendee.checkedIn");
            mCheckInButton.setText(getString(R.string.goto_event));
            mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
            mCheckInButton.setBackgroundColor(brivivelButtonColor);
            mCheckInButton.setOnClickListener(this::openEventFromView);
        } else {
            Timber.d("eventCard.startCheckins: " + eventCard.startCheckins);
            Timber.d("eventCard.startCheckinsDate : " + eventCard.startCheckinsDate);
            // Only a startCheckins mode of "date" with a future date blocks joining; for example a
            // start one hour ahead gives a dimmed button whose text carries the relative time, and
            // tapping shows the exact date.
            if (eventCard.startCheckins != null
                    && eventCard.startCheckinsDate != null
                    &&  eventCard.startCheckins.equals("date")
                    && System.currentTimeMillis() < eventCard.startCheckinsDate.getTime()) {
                Timber.d("checkin is not available yet...");
                mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_checkin_starts_in));
                mCheckInButton.setBackgroundColor(Utils.applyAplhaToColor(brivivelButtonColor, 0.6f));
                mCheckInButton.setText(getString(R.string.you_can_join_in,
                        Utils.getRelativeTimeSpanString(eventCard.startCheckinsDate.getTime(), getActivity())));
                mCheckInButton.setOnClickListener(v -> showJoinDialog(eventCard, v));
            } else if (eventCard.endCheckins != null
                    && eventCard.endCheckinsDate != null
                    &&  eventCard.endCheckins.equals("date")
                    && System.currentTimeMillis() > eventCard.endCheckinsDate.getTime()) {
                Timber.d("checkin is already closed...");
                mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_checkin_closed));
                mCheckInButton.setBackgroundColor(Utils.applyAplhaToColor(brivivelButtonColor, 0.6f));
                mCheckInButton.setText(getString(R.string.event_is_closed));
                mCheckInButton.setOnClickListener(this::showEventClosedDialog);
            } else if (!isLogined) {
                Timber.d("!isLogined");
                mCheckInButton.setText(getString(R.string.join));
                mCheckInButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_ok));
                mCheckInButton.setBackgroundColor(brivivelButtonColor);
                mCheckInButton.setOnClickListener(this::loginFromView);
            } else {
                Timber.d("loginned...");
                // An attendee not yet checked in is checked in directly with the badge on the
                // attendee record; only the text is reset, so Eventbrite cards keep the Eventbrite
                // icon and colour.
                if (event.attended) {
                    Timber.d("event.attended");
                    final String badgeId = event.attendee.badge.id;
                    mCheckInButton.setText(getString(R.string.join));
                    mCheckInButton.setOnClickListener(v -> checkInWithBadgeFromView(badgeId, v));
                } else {
                    Timber.d("not attended");
                    // Eventbrite cards that require login go through the password or Eventbrite
                    // login screens; all others go through the password screen or straight to
                    // badge selection.
                    if (eventbrite && eventCard.ticketing.settingsRequireLogin) {
                        Timber.d("eventbrite");
                        mCheckInButton.setOnClickListener(v -> openEventPasswordOrEventbrite(eventCard, v));
                    } else {
                        Timber.d("not eventbrite");
                        mCheckInButton.setOnClickListener(v -> openPasswordOrBadges(eventCard, eventbrite, v));
                    }
                }
            }
        }

        Utils.setValueOrHide(eventCard.venue, venue);
        Utils.setValueOrHide(eventCard.address, location);

        description.setText(eventCard.about);

        // Only the first application colour value is taken, so later colour changes do not redraw
        // the header.
        addOnDestroyViewSubscription(houstonProvider
                .getApplicationColor()
                .first()
                .subscribe(color -> showHeader(eventCard, color)));
        mapView.a(googleMap -> setupMap(eventCard, googleMap));
    }

    final void openButtonLink(EventCard eventCard, View v) {
        IntentUtils.openBrowser(getBaseActivity(), eventCard.buttonLink);
    }

    final void openEventbriteBuyTickets(EventCard eventCard, View v) {
        // Uses the ticketing event id from the card, not currentEventId.
        Utils.openEventbriteBuyTicketsPage(getBaseActivity(), eventCard.ticketing.eventId);
    }

    final void openEventFromView(View v) {
        openEvent();
    }

    /**
     * Reached only from the not-yet-open branch, where startCheckinsDate was already checked
     * non-null; the date is formatted with the year and abbreviated fields.
     */
    final void showJoinDialog(EventCard eventCard, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.alert);
        builder.setMessage(getString(R.string.you_can_join_event_on_message,
                DateUtils.formatDateTime(getActivity(), eventCard.startCheckinsDate.getTime(),
                        DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL)));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    final void showEventClosedDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.alert);
        builder.setMessage(R.string.event_is_closed_message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.create().show();
    }

    final void loginFromView(View v) {
        login();
    }

    final void checkInWithBadgeFromView(String badgeId, View v) {
        checkInWithBadge(badgeId, false);
    }

    final void openEventPasswordOrEventbrite(EventCard eventCard, View v) {
        // A "protected" card asks for the event code first, passing true as the Eventbrite flag so
        // onEnterAccessCode can continue into Eventbrite login; any other card opens Eventbrite
        // login directly.
        if (eventCard.visibility.equals("protected")) {
            EventPasswordFragment eventPasswordFragment = EventPasswordFragment.newInstance(eventCard.eventCode, true);
            Intent intent = ActivityUtils.detailsActivityIntent(eventId, getBaseActivity(), eventPasswordFragment);
            startActivityForResult(intent, REQUEST_CODE_EVENT_PASSWORD);
        } else {
            EventbriteLoginFragment eventbriteLoginFragment = EventbriteLoginFragment.newInstance(currentEventId);
            Intent startIntent = ActivityUtils.detailsActivityIntent(eventId, getBaseActivity(), eventbriteLoginFragment);
            startActivityForResult(startIntent, REQUEST_CODE_EVENTBRITE);
        }
    }

    static Boolean isProtected(EventCard eventCard) {
        return eventCard.visibility.equals("protected");
    }

    final void openPasswordOrBadges(EventCard eventCard, boolean eventbrite, View v) {
        // The visibility check runs through Utils.nullSafe with false as the fallback value, and a
        // card that is not protected goes to badge selection with no Eventbrite attendee.
        boolean isProtected = Utils.nullSafe(
                () -> isProtected(eventCard), false);

        if (isProtected) {
            EventPasswordFragment eventPasswordFragment = EventPasswordFragment.newInstance(eventCard.eventCode, eventbrite);
            Intent intent = ModalActivity.intent(getActivity(), appId, eventId, eventPasswordFragment);
            startActivityForResult(intent, REQUEST_CODE_EVENT_PASSWORD);
        } else {
            openBadgeSelector(null);
        }
    }

    /**
     * Any exception while setting the card leaves a placeholder in the header instead of failing
     * the colour subscription.
     */
    final void showHeader(EventCard eventCard, Integer seatNumber) {
        try {
            mHeaderView.setVisibility(View.VISIBLE);
            mHeaderView.setEventCard(eventCard, seatNumber);
        } catch (Exception e) {
            mHeaderView.showPlaceholder();
        }
    }

    static void setupMap(EventCard eventCard, GoogleMap googleMap) {
        googleMap.a();
        googleMap.b().a(false);
        // One LatLng built from the card's coordinates feeds both the CameraUpdateFactory call and
        // the MarkerOptions below.
        LatLng venueLatLng = new LatLng(eventCard.lat, eventCard.lng);
        googleMap.a(CameraUpdateFactory.a(venueLatLng));
        googleMap.a(new MarkerOptions()
                .a(venueLatLng)
                .a(BitmapDescriptorFactory
                        .a(R.drawable.map_pin_venue)));
    }

    /**
     * Runs when the combined stream fails, for example when findCurrentEventTuple finds no event;
     * after the alert the screen is left through onBackPressed.
     */
    final void onCardError(Throwable e) {
        Timber.e(e, "failed to show eventCard");
        Utils.showAlert(getActivity(), getString(R.string.event_can_not_be_shown));
        getBaseActivity().onBackPressed();
    }

    private void login() {
        FlowUtils.showCreateProfileFragment(new SignupFragmentBuilder()
                .nextEventId(currentEventId)
                .build(),
                getBaseActivity());
    }

    /**
     * Marks the event as opened in sharedPreferences, calls onBackPressed twice on the base
     * activity, then starts MainActivity with appId and currentEventId as arguments.
     */
    private void openEvent() {
        Utils.eventOpened(currentEventId, sharedPreferences);
        getBaseActivity().onBackPressed();
        getBaseActivity().onBackPressed();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        BaseAppActivity.putArgs(intent, appId, currentEventId);
        startActivity(intent);
    }

    /**
     * spinner is false for the direct attended-badge button and true after badge selection; it is
     * only forwarded to keenHelper on success.
     */
    private void checkInWithBadge(String badgeId, boolean spinner) {
        Observable<String[]> observable = socialProvider.checkin(currentEventId, badgeId);
        metaCheckin(observable, spinner);
    }

    private void checkInWithEventbrite(String badgeId, EventbriteAttendee eventbriteAttendee) {
        // Sends the attendee's email, order id and barcode along with the badge and
        // currentEventId.
        Observable<String[]> observable = socialProvider.eventbriteCheckin(getActivity(), badgeId,
                eventbriteAttendee.email,
                eventbriteAttendee.orderId,
                eventbriteAttendee.barcode,
                currentEventId);
        metaCheckin(observable, true);
    }

    /**
     * Shared tail of both check-in paths: the RPC error "Checkin is closed by invitations list"
     * gets a localized explanation, results arrive on the main thread, the event list refresh runs
     * before onCheckinSuccess, and errors go to onCheckinError.
     */
    private void metaCheckin(Observable<String[]> checkinObservable, boolean spinner) {
        checkinObservable
                .lift(RxUtils.explainRpcErrors("Checkin is closed by invitations list",
                        getString(R.string.error_not_in_invite_list)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::refreshEventTuples)
                .subscribe(result -> onCheckinSuccess(spinner, result),
                        this::onCheckinError);
    }

    /**
     * The array contents are not read; any successful result triggers a reload so the card
     * reflects the new attendance.
     */
    final void refreshEventTuples(String[] s) {
        // update current eventcard to latest version
        reactiveDataFacade.updateEventTuplesList();
    }

    final void onCheckinSuccess(boolean spinner, String[] s) {
        keenHelper.reportCheckin(currentEventId, spinner);
        openEvent();
    }

    final void onCheckinError(Throwable e) {
        // The fragment may be detached by the time the request finishes, so the error is shown
        // only while an activity is attached.
        if (getActivity() != null) {
            Utils.userError(getActivity(), e, getString(R.string.join_failed_due_to_error), "error while checkin");
        }
    }

    private void openBadgeSelector(EventbriteAttendee eventbriteAttendee) {
        // Only the first badge value is used; eventbriteAttendee is null on the plain paths.
        Observable<Badge> profileUpdates = reactiveDataFacade.getMyBadgeUpdates()
                .first()
                .observeOn(AndroidSchedulers.mainThread());
        addOnDestroyViewSubscription(profileUpdates.subscribe(
                badge -> onBadgeFetched(eventbriteAttendee, badge),
                this::onBadgeError));
    }

    final void onBadgeFetched(EventbriteAttendee mEventbriteAttendee, Badge badge) {
        // With a badge, check-in starts at once; without one the user completes a badge first,
        // prefilled from the Eventbrite attendee when one is passed. The parameter, not the field
        // of the same name, feeds the bundle, while onBadgeSelected reads the field.
        if (badge != null) {
            onBadgeSelected(badge.id);
        } else {
            ProfileDataBundle bundle = Utils.nullSafe(
                    () -> toProfileDataBundle(mEventbriteAttendee));

            getBaseActivity().switchContent(EventBadgeSettingsFragment.newInstanceCompleteProfileME(bundle));
        }
    }

    static ProfileDataBundle toProfileDataBundle(EventbriteAttendee eventbriteAttendee) {
        return ProfileDataBundle.fromEventbriteAttendee(eventbriteAttendee);
    }

    final void onBadgeError(Throwable error) {
        Utils.userError(getActivity(), error, getString(R.string.error), "badge fetch error");
    }

    private void onBadgeSelected(String badgeId) {
        // The stored attendee decides the path, so after one Eventbrite login every later badge
        // selection checks in through Eventbrite.
        if (mEventbriteAttendee != null) {
            checkInWithEventbrite(badgeId, mEventbriteAttendee);
        } else {
            checkInWithBadge(badgeId, true);
        }
    }

    // Called from eventbrite fragment or password fragment
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Eventbrite login returns the attendee under
        // "eventbrite_attendee"; the password screen returns whether to continue into Eventbrite,
        // defaulting to false.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_EVENTBRITE) {
                EventbriteAttendee eventbriteResponse = data.getParcelableExtra("eventbrite_attendee");
                onEventbriteResponse(eventbriteResponse);
            } else if (requestCode == REQUEST_CODE_EVENT_PASSWORD) {
                boolean isEventbrite = data.getBooleanExtra("EventPasswordFragment.PARAM_IS_EVENTBRITE", false);
                onEnterAccessCode(isEventbrite);
            }
        }
    }

    public void onEventbriteResponse(EventbriteAttendee eventbriteResponse) {
        // Stored before badge selection so that onBadgeSelected picks the Eventbrite check-in.
        mEventbriteAttendee = eventbriteResponse;

        openBadgeSelector(mEventbriteAttendee);
    }

    public void onEnterAccessCode(boolean isEventbrite) {
        // After a correct code, Eventbrite cards continue into Eventbrite login, whose result
        // comes back with REQUEST_CODE_EVENTBRITE; others go to badge selection.
        if (isEventbrite) {
            final EventbriteLoginFragment eventbriteLoginFragment = EventbriteLoginFragment.newInstance(currentEventId);
            startActivityForResult(ModalActivity.intent(getActivity(), appId, eventId, eventbriteLoginFragment), REQUEST_CODE_EVENTBRITE);
        } else {
            openBadgeSelector(null);
        }
    }
}
