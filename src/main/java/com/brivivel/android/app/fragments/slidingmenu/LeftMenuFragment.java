package com.brivivel.android.app.fragments.slidingmenu;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.adapters.FeaturesAdapter;
import com.brivivel.android.app.adapters.MenuEventAdapter;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.guide.PagerFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragmentBuilder;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventFeature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.fake.TimeLineFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Sliding left menu. It shows the profile header, the message and notification counters, the
 * built-in and configured features, and, in multi-event apps, the events the user is checked in
 * to.
 */
public class LeftMenuFragment extends BaseAppFragment implements AppStageInjectable {
    /**
     * Base height of the profile header. When the back-to-events row is hidden, the status bar
     * padding is added on top of it.
     */
    private static final int PROFILE_CONTAINER_HEIGHT_DP = 130;

    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject BadgeReactiveDataset badgeDataset;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ChatReactiveDataset chatDataset;
    @Inject MyAttendeeDataset attendeeDataset;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject SocialProvider socialProvider;
    @Inject KeenHelper keenHelper;
    @Inject protected HoustonProvider houstonProvider;
    @Inject AppMetadataHelper appMetadataHelper;
    @Inject FlowUtils flowUtils;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;
    @Inject @ForApplication SharedPreferences sharedPreferences;
    @Inject @AppId protected String appId;
    @Inject @EventId protected String eventId;
    @BindView(R.id.menu_list_view) ListView mMenuListView;
    @BindView(R.id.messages_container) RelativeLayout messagesContainer;
    @BindView(R.id.messages_counter_text) TextView messagesCounterText;
    @BindView(R.id.notifications_container) RelativeLayout notificationsContainer;
    @BindView(R.id.notifications_counter_text) TextView notificationsCounterText;
    @BindView(R.id.avatar_image_view) RoundedImageView avatarImageView;
    @BindView(R.id.powered_by_brivivel_container) View poweredByBrivivelContainer;
    @BindView(R.id.profile_container) View profileContainer;
    @BindView(R.id.back_to_events_view) View backToEventsView;
    @BindView(R.id.status_bar_padding_view) View statusBarPaddingView;
    @BindView(R.id.profile_related_text_view) TextView profileRelatedTextView;
    @BindView(R.id.status_bar_padding_view_profile_layout) View statusBarPaddingViewProfileLayout;
    @BindView(R.id.powered_by_brivivel_text) TextView poweredByBrivivelText;
    @BindView(R.id.create_profile_buble) ImageView createProfileBuble;
    private FeaturesAdapter mFakeFeaturesAdapter;
    private FeaturesAdapter mFeaturesAdapter;
    private int positionCorrection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_menu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unsubscribeOnDestroy(hubSettingsDataset.update().subscribe(RxUtils.nop()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Observable<HubSettings> hubSettings =
                hubSettingsDataset.getUpdates().replay(1).refCount();

        unsubscribeOnDestroyView(
                hubSettings.observeOn(AndroidSchedulers.mainThread()).subscribe(hubSettings1 -> {
                    boolean showPoweredBy;
                    if (hubSettings1 == null) {
                        // When no hub settings are available, the build-time resource decides
                        // whether the powered-by row is shown.
                        showPoweredBy = getResources().getBoolean(R.bool.builder_show_powered_by);
                    } else {
                        showPoweredBy = hubSettings1.showPoweredBy;
                    }
                    poweredByBrivivelContainer.setVisibility(showPoweredBy ? View.VISIBLE : View.GONE);
                }));

        final com.b.a.b.a_2 featuresAdapter = new com.b.a.b.a_2();

        mFeaturesAdapter = new FeaturesAdapter(getBaseActivity());
        mFakeFeaturesAdapter = new FeaturesAdapter(getBaseActivity());
        // -1 means no real feature is selected until the user taps one.
        mFeaturesAdapter.setSelectedIndex(-1);
        setupFeatures();

        profileDataset.update();

        // multi-event app with no event opened
        boolean showSearch = !appMetadataHelper.isSingle() && eventId == null;

        // multi-event app with an event opened
        boolean isBackToEventsButtonShown = !appMetadataHelper.isSingle() && eventId != null;

        backToEventsView.setVisibility(isBackToEventsButtonShown ? View.VISIBLE : View.GONE);
        statusBarPaddingView.setVisibility(isBackToEventsButtonShown ? View.VISIBLE : View.GONE);
        statusBarPaddingViewProfileLayout.setVisibility(!isBackToEventsButtonShown ? View.VISIBLE : View.GONE);

        // With the back-to-events row shown, its own padding view covers the status bar. Otherwise
        // the profile container has to grow by the status bar height.
        profileContainer.getLayoutParams().height = isBackToEventsButtonShown ? Utils.dipToPixels(getBaseActivity(), PROFILE_CONTAINER_HEIGHT_DP)
                : Utils.dipToPixels(getBaseActivity(), PROFILE_CONTAINER_HEIGHT_DP) + (int) getResources().getDimension(R.dimen.statusbar_top_padding);

        if (!showSearch) {
            LayoutInflater inflater = getLayoutInflater(savedInstanceState);
            final View header = inflater.inflate(R.layout.left_menu_search, mMenuListView, false);
            header.setOnClickListener(v -> {
                SearchFragment fragment = new SearchFragment();
                getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
            });
            mMenuListView.addHeaderView(header, null, false);
        }

        // start as not logged in, then follow the profile and its badge
        unsubscribeOnDestroyView(Observable.concat(
                Observable.just(Triple.create(ProfileState.NOT_LOGINED, getString(R.string.sign_up), (String) null)),
                profileDataset.getUpdates()
                        .filter(LeftMenuFragment::_lambda$onViewCreated$2)
                        .switchMap(this::createProfileView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> onTripleLoaded(showSearch, status))
        );

        unsubscribeOnDestroyView(
                houstonProvider.getApplicationConfig().first().subscribe(appStageConfig -> onConfigLoaded(featuresAdapter, hubSettings, appStageConfig))
        );

        Utils.textTint(poweredByBrivivelText, getString(R.string.brivivel), getResources().getColor(R.color.left_menu_item_normal_new));
        // The search header is added only when showSearch is false, and it takes list position 0.
        // So positions are shifted back by one in that case and left as they are otherwise.
        positionCorrection = showSearch ? 0 : -1;
    }

    static Boolean _lambda$onViewCreated$2(Profile profile) {
        return profile != null;
    }

    final Observable<Triple<ProfileState, String, String>> createProfileView(Profile profile) {
        return badgeDataset.getUpdates().map((Badge hubBadge) -> _lambda$null$3(profile, hubBadge));
    }

    final Triple<ProfileState, String, String> _lambda$null$3(Profile profile, Badge hubBadge) {
        // A badge name is shown only for a verified profile that has a badge.
        // Any other profile shows the complete-profile prompt and has no badge
        // id.
        if (profile.isVerified && hubBadge != null) {
            return Triple.create(ProfileState.HAVE_BADGE, hubBadge.attrs.firstName + " " + hubBadge.attrs.lastName, hubBadge.id);
        } else {
            return Triple.create(ProfileState.COMPLETE_PROFILE, getString(R.string.complete_profile), (String) null);
        }
    }

    final void onTripleLoaded(boolean showSearch, Triple<ProfileState, String, String> status) {
        // The first state is always NOT_LOGINED with the sign-up text. Later states
        // replace it as profile and badge updates arrive.
        switchUIState(status.first, status.second, status.third, showSearch);
    }

    final void onConfigLoaded(com.b.a.b.a_2 featuresAdapter, Observable<HubSettings> hubSettings, AppStageConfig appStageConfig) {

        final View dividerFake = LayoutInflater.from(getActivity()).inflate(R.layout.left_menu_divider, mMenuListView, false);

        // The order of sections here is fake features, divider, real features. The
        // index math in onItemClick depends on this order and on the single divider.
        featuresAdapter.a(mFakeFeaturesAdapter);

        featuresAdapter.a(dividerFake);
        featuresAdapter.a(mFeaturesAdapter);

        if (!appStageConfig.data.isEventOrSingleEvent()) {
            final View divider = LayoutInflater.from(getActivity()).inflate(R.layout.left_menu_divider, mMenuListView, false);
            featuresAdapter.a(divider, false);
            // Switching between events
            MenuEventAdapter adapter = new MenuEventAdapter(getActivity(), this::_lambda$null$11);
            featuresAdapter.a(adapter);

            // only events the user is checked in to and has access to
            unsubscribeOnDestroyView(reactiveDataFacade.getEventTuplesListUpdates()
                    .observeOn(rx.schedulers.Schedulers.io())
                    .flatMap(LeftMenuFragment::_lambda$null$13)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> _lambda$null$14(divider, adapter, list)));
        }

        messagesContainer.setOnClickListener(this::_lambda$null$15);
        notificationsContainer.setOnClickListener(this::_lambda$null$16);

        final int avatarSize = getResources().getDimensionPixelSize(R.dimen.left_menu_avatar_size);
        unsubscribeOnDestroyView(Observable.combineLatest(badgeDataset.getUpdates(), hubSettings, Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> _lambda$null$17(avatarSize, pair), this::_lambda$null$18));

        // The counter stream is shared between the counter text and the
        // new-notification indicator below.
        Observable<Integer> fromMessages = newMessagesCounter().replay(1).refCount();

        updateNotificationsMessagesCounters(fromMessages, messagesCounterText);

        Observable<Integer> fromNotifications = newNotificationsCounter().replay(1).refCount();

        updateNotificationsMessagesCounters(fromNotifications, notificationsCounterText);
        unsubscribeOnDestroyView(Observable.combineLatest(
                fromMessages.map(LeftMenuFragment::_lambda$null$19).doOnNext(LeftMenuFragment::_lambda$null$20),
                fromNotifications.map(LeftMenuFragment::_lambda$null$21).doOnNext(LeftMenuFragment::_lambda$null$22),
                LeftMenuFragment::_lambda$null$23)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::_lambda$null$24, LeftMenuFragment::_lambda$null$25)
        );

        mMenuListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mMenuListView.setAdapter(featuresAdapter);
    }

    final void _lambda$null$11(ReactiveDataFacade.EventCardTuple tuple) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.leaving_confirmation_question, tuple.second.name));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, (DialogInterface dialogInterface, int which) -> _lambda$null$10(tuple, dialogInterface, which));
        builder.create().show();
    }

    final void _lambda$null$10(ReactiveDataFacade.EventCardTuple tuple, DialogInterface dialogInterface, int which) {
        // Checkout is not attempted offline. The user gets an alert and
        // the event stays in the list.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            ProgressDialog dialog = ProgressDialog.show(getActivity(), getString(R.string.leaving),
                    getString(R.string.this_can_take_feq_seconds), true, true);
            // After a successful checkout the event list is refreshed. The
            // progress dialog is dismissed whether the checkout succeeds
            // or fails.
            unsubscribeOnDestroy(socialProvider.checkout(tuple.first.id)
                    .doOnNext(result -> _lambda$null$6(tuple, result))
                    .flatMap(this::_lambda$null$7)
                    .observeOn(AndroidSchedulers.mainThread())
                    .finallyDo(dialog::dismiss)
                    .subscribe(list -> _lambda$null$8(tuple, list),
                            error -> _lambda$null$9(tuple, error)));
        }
    }

    final void _lambda$null$6(ReactiveDataFacade.EventCardTuple tuple, String result) {
        keenHelper.reportCheckout(tuple.first.id);
    }

    final Observable<List<ReactiveDataFacade.EventCardTuple>> _lambda$null$7(String result) {
        return reactiveDataFacade.updateEventTuplesList();
    }

    static void _lambda$null$8(ReactiveDataFacade.EventCardTuple tuple, List<ReactiveDataFacade.EventCardTuple> list) {
        timber.log.Timber.d("%s checkout ok", tuple.first.id);
    }

    static void _lambda$null$9(ReactiveDataFacade.EventCardTuple tuple, Throwable error) {
        timber.log.Timber.e(error, "failed to checkout event %s", tuple.first.id);
    }

    static Observable<List<ReactiveDataFacade.EventCardTuple>> _lambda$null$13(List<ReactiveDataFacade.EventCardTuple> list) {
        return Observable.from(Utils.emptyIfNull(list))
                .filter(LeftMenuFragment::_lambda$null$12)
                .toList();
    }

    static Boolean _lambda$null$12(ReactiveDataFacade.EventCardTuple tuple) {
        return tuple.first.attendee != null && tuple.first.attendee.checkedIn
                && tuple.first.access;
    }

    final void _lambda$null$14(View divider, MenuEventAdapter adapter, List<ReactiveDataFacade.EventCardTuple> list) {
        // The divider above the events is hidden when no event passes
        // the filter.
        divider.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        // Events are sorted by most recent opening, as recorded by
        // Utils.eventOpened in onItemClick.
        Utils.sortEventsByLRU(list, sharedPreferences);
        adapter.swap(list);
    }

    final void _lambda$null$15(View v) {
        getBaseActivity().switchContent(ConverstationsFragment.newInstance(), Source.LEFT_MENU, false);
    }

    final void _lambda$null$16(View v) {
        getBaseActivity().switchContent(NotificationCenterFragment.newInstance(), Source.LEFT_MENU, false);
    }

    final void _lambda$null$17(int avatarSize, Pair<Badge, HubSettings> pair) {
        if (pair.first != null) {
            AvatarUtils.loadAvatarForBadge(getActivity(), pair.first, avatarImageView, avatarSize);
        }
    }

    final void _lambda$null$18(Throwable error) {
        Utils.showAlert(getActivity(), error.getLocalizedMessage());
    }

    static Boolean _lambda$null$19(Integer count) {
        return count > 0;
    }

    static void _lambda$null$20(Boolean hasMessages) {
        timber.log.Timber.d("we %s have messages", hasMessages ? "do" : "don't");
    }

    static Boolean _lambda$null$21(Integer count) {
        return count > 0;
    }

    static void _lambda$null$22(Boolean hasNotifications) {
        timber.log.Timber.d("we %s have notifications", hasNotifications ? "do" : "don't");
    }

    static Boolean _lambda$null$23(Boolean hasMessages, Boolean hasNotifications) {
        return hasMessages || hasNotifications;
    }

    final void _lambda$null$24(Boolean hasNew) {
        getBaseActivity().setHasNewNotifications(hasNew);
    }

    static void _lambda$null$25(Throwable error) {
        timber.log.Timber.e(error, "some strange error during listening for new notififcation indicator change");
    }

    private static enum ProfileState {
        NOT_LOGINED,
        COMPLETE_PROFILE,
        HAVE_BADGE
    }

    /**
     * Sets the header for one profile state. Only HAVE_BADGE shows the message and notification
     * counters. Only NOT_LOGINED shows the create-profile bubble.
     */
    private void switchUIState(ProfileState state, String name, String id, boolean showSearch) {
        profileRelatedTextView.setText(name);
        createProfileBuble.setVisibility(state == ProfileState.NOT_LOGINED ? View.VISIBLE : View.GONE);
        notificationsContainer.setVisibility(state == ProfileState.HAVE_BADGE ? View.VISIBLE : View.GONE);
        messagesContainer.setVisibility(state == ProfileState.HAVE_BADGE ? View.VISIBLE : View.GONE);
        switch (state) {
            case HAVE_BADGE: {
                // When showSearch is true, the avatar opens settings for the badge id. Otherwise
                // it opens the user's own attendee profile.
                avatarImageView.setOnClickListener(showSearch ? getStatesClickListener(id) : getUiClickListener());
                break;
            }
            case NOT_LOGINED: {
                avatarImageView.setOnClickListener(getLoginClickListener());
                break;
            }
            // An incomplete profile goes through the same login-or-complete flow as a missing
            // login.
            case COMPLETE_PROFILE: {
                avatarImageView.setOnClickListener(getLoginClickListener());
                break;
            }
        }
    }

    private View.OnClickListener getStatesClickListener(String id) {
        return (view) -> _lambda$switchUIState$59(id, view);
    }

    final void _lambda$switchUIState$59(String id, View view) {
        getBaseActivity().switchContent(GeneralSettingsFragment.newInstance(id), Source.LEFT_MENU, false);
    }

    private View.OnClickListener getUiClickListener() {
        // Each tap looks up the current attendee once, skipping nulls, and then opens that
        // attendee's profile.
        return this::_lambda$switchUIState$63;
    }

    final void _lambda$switchUIState$63(View view) {
        unsubscribeOnDestroyView(attendeeDataset.getUpdates()
                .first()
                .filter(LeftMenuFragment::mapAttendee)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAttendeeLoaded, this::onAttendeeError));
    }

    static Boolean mapAttendee(Attendee attendee) {
        return attendee != null;
    }

    final void onAttendeeLoaded(Attendee attendee) {
        AttendeeProfileFragment fragment = new AttendeeProfileFragmentBuilder(attendee.id).build();
        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
    }

    final void onAttendeeError(Throwable error) {
        Utils.showAlert(getActivity(), error.getMessage());
    }

    private View.OnClickListener getLoginClickListener() {
        return this::_lambda$switchUIState$65;
    }

    final void _lambda$switchUIState$65(View view) {
        unsubscribeOnDestroyView(flowUtils.loginOrCompleteProfileFragment()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::attachFragment));
    }

    final void attachFragment(BaseAppFragment fragment) {
        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    // counts chat messages newer than the last read one for each opponent
    private Observable<Integer> newMessagesCounter() {
        // Combines three inputs: the current badge id (null if there is no badge), the last read
        // message id per opponent taken from chat-read briefcases, and the chat messages.
        return Observable.combineLatest(
                badgeDataset.update().materialize().first().flatMap(this::_lambda$newMessagesCounter$29),
                briefcaseHelper.getBriefcaseObservable().switchMap(LeftMenuFragment::_lambda$newMessagesCounter$32),
                chatDataset.getUpdates(),
                Triple::create
        ).flatMap(LeftMenuFragment::countNewMessages);
    }

    final Observable<String> _lambda$newMessagesCounter$29(rx.Notification<Badge> done) {
        return badgeDataset.getUpdates()
                .map(LeftMenuFragment::mapBadge);
    }

    static String mapBadge(Badge badge) {
        return (String) Utils.nullSafe(() -> _lambda$null$27(badge));
    }

    static String _lambda$null$27(Badge badge) {
        return badge.id;
    }

    static Observable<Map<String, String>> _lambda$newMessagesCounter$32(List<Briefcase> list) {
        return Observable.from(list)
                .ofType(ChatReadBriefcase.class)
                .toMap(LeftMenuFragment::mapChatRead,
                        LeftMenuFragment::mapChatReadCount);
    }

    static String mapChatRead(ChatReadBriefcase briefcase) {
        return ((ChatReadBriefcase.ChatReadAttrs) briefcase.attrs).badge;
    }

    static String mapChatReadCount(ChatReadBriefcase briefcase) {
        return ((ChatReadBriefcase.ChatReadAttrs) briefcase.attrs).last;
    }

    static Observable<Integer> countNewMessages(Triple<String, Map<String, String>, List<Message>> triple) {
        String badgeId = triple.first;
        Map<String, String> lastReadByOpponent = triple.second;
        return Observable.from(triple.third)
                .groupBy((Message message) -> ConverstationsFragment.getOponent(message, badgeId).id)
                .flatMap(group -> mapFeatures(lastReadByOpponent, group))
                .count()
                .doOnNext(LeftMenuFragment::onCounter);
    }

    static Observable<Message> mapFeatures(Map<String, String> lastReadByOpponent,
                                           rx.observables.GroupedObservable<String, Message> group) {
        String lastRead = lastReadByOpponent.get(group.getKey());
        // Message ids are compared as strings. With no read marker for an
        // opponent, every message from that opponent counts as new.
        return group.takeWhile((Message message) -> filterMessage(lastRead, message));
    }

    static Boolean filterMessage(String lastRead, Message message) {
        return lastRead == null || lastRead.compareTo(message.id) < 0;
    }

    static void onCounter(Integer count) {
        timber.log.Timber.d("messages count = %d", count);
    }

    // counts notifications newer than the latest read or cleared version
    private Observable<Integer> newNotificationsCounter() {
        // The notification marker is whichever of the latest read and latest cleared versions is
        // greater as a string. A missing briefcase counts as "0".
        return Observable.combineLatest(
                briefcaseHelper.getBriefcaseObservable().flatMap(LeftMenuFragment::_lambda$newNotificationsCounter$41),
                reactiveDataFacade.getNotifications(),
                Pair::create)
                .flatMap(LeftMenuFragment::_lambda$newNotificationsCounter$44);
    }

    static Observable<String> _lambda$newNotificationsCounter$41(List<Briefcase> list) {
        Observable<?> briefcases = Observable.from(list);
        return Observable.zip(
                briefcases.ofType(NotificationReadBriefcase.class)
                        .map(LeftMenuFragment::mapNotificationRead)
                        .defaultIfEmpty("0"),
                briefcases.ofType(NotificationClearBriefcase.class)
                        .map(LeftMenuFragment::mapNotificationClear)
                        .defaultIfEmpty("0"),
                LeftMenuFragment::combineStrings);
    }

    static String mapNotificationRead(NotificationReadBriefcase briefcase) {
        return ((NotificationReadBriefcase.NotificationReadAttrs) briefcase.attrs).version;
    }

    static String mapNotificationClear(NotificationClearBriefcase briefcase) {
        return ((NotificationClearBriefcase.NotificationClearAttrs) briefcase.attrs).version;
    }

    static String combineStrings(String read, String cleared) {
        return read.compareTo(cleared) <= 0 ? cleared : read;
    }

    static Observable<Integer> _lambda$newNotificationsCounter$44(Pair<String, List<Notification>> pair) {
        return Observable.from(pair.second)
                .takeWhile((Notification notification) -> mapNotificationPair(pair, notification))
                .count()
                .doOnNext(LeftMenuFragment::onNotificationCount);
    }

    static Boolean mapNotificationPair(Pair<String, List<Notification>> pair, Notification notification) {
        return notification == null || pair.first.compareTo(notification.getId()) < 0;
    }

    static void onNotificationCount(Integer count) {
        timber.log.Timber.d("notifications count = %d", count);
    }

    /**
     * Display rule: 0 hides the badge, 5 or more shows "5+", and 1 to 4 is shown padded with a
     * space on each side.
     */
    private void updateNotificationsMessagesCounters(Observable<Integer> counts, TextView view) {
        unsubscribeOnDestroy(counts.observeOn(AndroidSchedulers.mainThread()).subscribe(
                count -> _lambda$updateNotificationsMessagesCounters$45(view, count),
                LeftMenuFragment::_lambda$updateNotificationsMessagesCounters$46));
    }

    static void _lambda$updateNotificationsMessagesCounters$45(TextView view, Integer count) {
        if (count == 0) {
            view.setVisibility(View.GONE);
        } else if (count >= 5) {
            view.setVisibility(View.VISIBLE);
            view.setText("5+");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(" " + count + " ");
        }
    }

    static void _lambda$updateNotificationsMessagesCounters$46(Throwable error) {
        timber.log.Timber.e(error, "count notifications or messages computation exception");
    }

    private void setupFeatures() {
        Observable<AppStageConfig> config = houstonProvider.getApplicationConfig().replay(1).refCount();

        // true when there is a hidden event the user has not attended
        Observable<Boolean> showEventCode = appMetadataHelper.isSingle() ? Observable.just(false) : Observable.concat(
                Observable.just(false),
                reactiveDataFacade.getEventTuplesListUpdates().flatMap(LeftMenuFragment::_lambda$setupFeatures$49));

        unsubscribeOnDestroyView(config.observeOn(rx.schedulers.Schedulers.computation())
                .switchMap(this::_lambda$setupFeatures$52)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::_lambda$setupFeatures$53)
        );

        unsubscribeOnDestroyView(Observable.combineLatest(
                config,
                showEventCode,
                Observable.concat(
                        Observable.just(false),
                        hubSettingsDataset.getUpdates().switchMap(this::_lambda$setupFeatures$54)
                ),
                Triple::create)
                .map(this::_lambda$setupFeatures$55)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::_lambda$setupFeatures$56)
        );
    }

    static Observable<Boolean> _lambda$setupFeatures$49(List<ReactiveDataFacade.EventCardTuple> list) {
        return Observable.from(Utils.emptyIfNull(list))
                .exists(LeftMenuFragment::mapEventCard);
    }

    static Boolean mapEventCard(ReactiveDataFacade.EventCardTuple tuple) {
        return (Boolean) Utils.nullSafe(() -> createEventCard(tuple), false)
                && !tuple.first.attended;
    }

    static Boolean createEventCard(ReactiveDataFacade.EventCardTuple tuple) {
        return tuple.second.visibility.equals("hidden");
    }

    final Observable<List<Feature>> _lambda$setupFeatures$52(AppStageConfig appStageConfig) {
        boolean hasPersonalized = false;
        for (ScheduleFeature feature : appStageConfig.data.getFeaturesByClass(ScheduleFeature.class)) {
            // Non-short-circuit OR. It ends true if any schedule feature is
            // personalized.
            hasPersonalized = feature.isPersonalized() | hasPersonalized;
        }
        // Without personalized schedules the features are used as configured, with
        // null treated as empty.
        if (!hasPersonalized) {
            return Observable.just(Utils.emptyIfNull(appStageConfig.data.features));
        }
        // personalized schedules are shown only when the user has sessions in them
        return Observable.amb(personalSchedulesDataset.getUpdates(), personalSchedulesDataset.update())
                .flatMap((PersonalSchedulesResponse response) -> mapScheduleConfig(appStageConfig, response));
    }

    static Observable<List<Feature>> mapScheduleConfig(AppStageConfig appStageConfig, PersonalSchedulesResponse response) {
        timber.log.Timber.d("Personal sessions %s", response);
        return Observable.from(Utils.emptyIfNull(appStageConfig.data.features))
                .filter((Feature feature) -> mapScheduleFeature(response, feature))
                .toList();
    }

    static Boolean mapScheduleFeature(PersonalSchedulesResponse response, Feature feature) {
        if (feature instanceof ScheduleFeature) {
            ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
            // Non-personalized schedules always stay in the
            // list.
            if (!scheduleFeature.isPersonalized()) {
                return true;
            }
            // A personalized schedule is dropped when the user
            // has no personal sessions at all, or none under
            // that schedule's id.
            if (response == null || response.isEmpty()) {
                return false;
            }
            if (!response.containsKey(scheduleFeature.id)) {
                return false;
            }
        }
        // Features other than schedules are never filtered.
        return true;
    }

    final void _lambda$setupFeatures$53(List<Feature> list) {
        mFeaturesAdapter.swap(list);
    }

    final Observable<Boolean> _lambda$setupFeatures$54(HubSettings settings) {
        return !settings.leadsEnabled
                ? Observable.just(false)
                : attendeeDataset.getUpdates().map(RxUtils.notNull);
    }

    final List<Feature> _lambda$setupFeatures$55(Triple<AppStageConfig, Boolean, Boolean> triple) {
        AppStageConfig appStageConfig = triple.first;
        boolean hasEventCode = triple.second;
        boolean leadsEnabled = triple.third;
        List<Feature> features = new ArrayList<>();
        // Event apps get timeline, attendees and favorites, plus contact scan when
        // allowed.
        if (appStageConfig.data.isEventOrSingleEvent()) {
            features.add(new TimeLineFeature(getActivity()));
            features.add(new FakeAttnedeeFeature(getActivity()));
            features.add(new FavoritesNotesFeature(getActivity()));
            if (leadsEnabled) {
                features.add(new ContactScanFeature(getActivity()));
            }
        } else {
            // List-of-events apps get Events first, then Event code when applicable,
            // then Favorites. For example, with an event code the list is Events,
            // Event code, Favorites, and Favorites ends up at index 2.
            int favoritesPosition = 1;
            if (hasEventCode) {
                features.add(0, new EventCodeFeature(getActivity()));
                favoritesPosition = 2;
            }
            features.add(0, new EventFeature(getActivity()));
            features.add(favoritesPosition, new FavoritesNotesFeature(getActivity()));
        }
        return features;
    }

    final void _lambda$setupFeatures$56(List<Feature> list) {
        mFakeFeaturesAdapter.swap(list);
    }

    @OnItemClick(R.id.menu_list_view)
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        // Only features and event tuples react to taps. The header and dividers are ignored.
        if (parent.getAdapter().getItem(position) instanceof Feature) {
            Feature feature = ((Feature) parent.getAdapter().getItem(position));

            // Web features marked to open externally go to the browser instead of a fragment.
            if (feature instanceof WebViewFeature && ((WebViewFeature) feature).webview.openExternal) {

                String toOpen = ((WebViewFeature) feature).webview.url;
                Uri uri = Uri.parse(toOpen);
                // URLs with placeholders are filled in from the current profile and badge before
                // opening. Only the first combined value is used.
                if (Utils.areFeaturePlaceholdersPresent(uri)) {
                    unsubscribeOnDestroyView(Observable.combineLatest(
                            profileDataset.getUpdates(),
                            badgeDataset.getUpdates(),
                            Pair::create)
                            .first()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(pair -> _lambda$onItemClick$57(uri, pair)));
                } else {
                    IntentUtils.openBrowser(getActivity(), toOpen);
                    ((BaseNavigationDrawerActivity) getBaseActivity()).closeLeftMenu();
                }
            } else {
                try {
                    final BaseFragment fragment = getFeatureFragment(appMetadataHelper, keenHelper, feature, getBaseActivity());

                    // Favorites and contact scan are opened without updating the selected item in
                    // either adapter.
                    if (feature instanceof FavoritesNotesFeature || feature instanceof ContactScanFeature) {
                        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
                    } else {
                        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, true);
                        // Same position shifted only by the header. A tap below the fake block
                        // gives an index past its end, so no fake item shows as selected.
                        mFakeFeaturesAdapter.setSelectedIndex(positionCorrection + position);
                        // Maps the list position back to an index inside mFeaturesAdapter. The
                        // merged list holds the fake features, then one divider, then the real
                        // features, with an optional header in front. For example, with the search
                        // header (correction -1), 3 fake items and a tap on position 5, the index
                        // is 5 - 3 - 1 - 1 = 0, the first real feature.
                        mFeaturesAdapter.setSelectedIndex(position - mFakeFeaturesAdapter.getCount() - 1 + positionCorrection);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showAlert(getActivity(), "" + e.getLocalizedMessage());
                }
            }
        } else if (parent.getAdapter().getItem(position) instanceof ReactiveDataFacade.EventCardTuple) {
            Event mLastActiveEvent = ((ReactiveDataFacade.EventCardTuple) parent.getAdapter().getItem(position)).first;
            // Recording the opening here feeds the sort order of the event list.
            Utils.eventOpened(mLastActiveEvent.id, sharedPreferences);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Opens the chosen event in a new MainActivity task for this app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseAppActivity.putArgs(intent, appId, mLastActiveEvent.id);
            startActivity(intent);
            ((BaseNavigationDrawerActivity) getBaseActivity()).closeLeftMenu();
        }

    }

    final void _lambda$onItemClick$57(Uri uri, Pair<Profile, Badge> pair) {
        Profile profile = pair.first;
        Badge badge = pair.second;
        IntentUtils.openBrowser(getActivity(), Utils.replaceUrlParamsWithContactInfo(profile, badge, uri));
        ((BaseNavigationDrawerActivity) getBaseActivity()).closeLeftMenu();
    }

    /**
     * Builds the fragment for a feature. Features with a type are reported to analytics first. An
     * unmatched feature type throws IllegalStateException.
     */
    public static BaseFragment getFeatureFragment(AppMetadataHelper appMetadataHelper, KeenHelper keenHelper, Feature feature, BaseAppActivity activity) {
        if (!TextUtils.isEmpty(feature.type)) {
            keenHelper.reportFeature(feature);
        }
        BaseAppFragment fragment;
        if (feature instanceof ExhibitMapFeature) {
            fragment = PagerFragment.newInstance(feature, true);
        } else if (feature instanceof InteractiveMapFeature) {
            fragment = new InteractiveMapFeatureFragmentBuilder(feature.id,
                    feature.name)
                    .build();
        } else if (feature instanceof MapFeature) {
            fragment = MapFeatureFragmentBuilder.newMapFeatureFragment(feature.id,
                    feature.name);
        } else if (feature instanceof ExhibitorsFeature) {
            fragment = AbstractFeatureFragment.create((ExhibitorsFeature) feature, ExhibitorsFragment.class, activity);
        } else if (feature instanceof NewsFeature) {
            fragment = PagerFragment.newInstance(feature);
        } else if (feature instanceof ScheduleFeature) {
            fragment = SchedulePagerFragmentBuilder.newSchedulePagerFragment(feature.id, feature.name);
        } else if (feature instanceof SpeakersFeature) {
            fragment = AbstractFeatureFragment.create((SpeakersFeature) feature, SpeakersFragment.class, activity);
        } else if (feature instanceof TwitterFeature) {
            fragment = PagerFragment.newInstance(feature);
        } else if (feature instanceof TimeLineFeature) {
            fragment = new TimeLineFragment();
        } else if (feature instanceof SponsorsFeature) {
            fragment = AbstractFeatureFragment.create((SponsorsFeature) feature, SponsorsFragment.class, activity);
        } else if (feature instanceof AboutFeature) {
            AboutFeature aboutFeature = (AboutFeature) feature;

            //if list contains only one item - navigate right to the item details
            if (aboutFeature.sections.size() == 1) {
                AboutSection section = aboutFeature.sections.get(0);
                keenHelper.reportObjectDetails(feature.id,
                        section.type,
                        section.id, feature.id, "feature");
                fragment = AboutDetailsFragment.newInstance(aboutFeature.name,
                        section.title,
                        section.content);
            } else {
                //otherwise display list of items
                fragment = AbstractFeatureFragment.create((AboutFeature) feature, AboutListFragment.class, activity);
            }
        } else if (feature instanceof EventFeature) {
            fragment = EventsListFragment.newInstance();
        } else if (feature instanceof FakeAttnedeeFeature) {
            fragment = (AttendeeFragment.newInstance());
        } else if (feature instanceof WebViewFeature) {
            WebViewFeature webViewFeature = (WebViewFeature) feature;

            fragment = WebViewFeatureFragment.newInstance(webViewFeature.name,
                    (String) Utils.nullSafe(() -> _lambda$getFeatureFragment$58(webViewFeature)));

        } else if (feature instanceof EventCodeFeature) {
            fragment = EventCodeFragment.newInstance();
        } else if (feature instanceof ContactScanFeature) {
            fragment = ContactScanFragment.newInstance();
        } else if (feature instanceof FavoritesNotesFeature) {
            //events list mode shows favorites and notes grouped by event
            fragment = !appMetadataHelper.isSingle() && activity.eventId == null ?
                    new FavoritesNotesByEventFragment() :
                    FavoritesNotesPagerFragment.newInstance(activity.appId, activity.eventId);
        } else {
            throw new IllegalStateException("Can't find Fragment for this feature: " + feature);
        }

        return fragment;
    }

    static String _lambda$getFeatureFragment$58(Feature feature) {
        return ((WebViewFeature) feature).webview.url;
    }

    @OnClick(R.id.powered_by_brivivel_container)
    public void onPoweredByBrivivelClick() {
        getBaseActivity().switchContent(new PoweredByBrivivelFragment(), Source.LEFT_MENU, false);
    }

    @OnClick(R.id.back_to_events_view)
    public void onBackToEventsListClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Returns to the existing MainActivity, clearing the activities above it, and passes the
        // "clear" action to it.
        intent.setAction("clear");
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Notifications are refreshed on a timer built from 5 and 60 seconds while the fragment is
        // resumed. The subscription is dropped on pause.
        unsubscribeOnPause(
                Observable.interval(5L, 60L, TimeUnit.SECONDS)
                        .flatMap(tick -> _lambda$onResume$66(reactiveDataFacade, tick))
                        .subscribe(LeftMenuFragment::_lambda$onResume$67,
                                LeftMenuFragment::_lambda$onResume$68)
        );

        // Briefcases are synced only once a profile exists. The sync starts with an empty list and
        // then follows the briefcase stream, with a one-minute limit.
        unsubscribeOnPause(
                profileDataset.getUpdates()
                        .filter(LeftMenuFragment::_lambda$onResume$69)
                        .first()
                        .flatMap((Profile profile) -> mapProfileBriefcase(briefcaseHelper, profile))
                        .switchMap(list -> mapListBriefcase(briefcaseHelper, list))
                        .subscribe(LeftMenuFragment::onListLoaded,
                                LeftMenuFragment::onLoadError)
        );

        // Chat is refreshed on a timer built from 5 and 160 seconds, 30 at a time, while the
        // fragment is resumed.
        unsubscribeOnPause(Observable.interval(5L, 160L, TimeUnit.SECONDS)
                .switchMap(tick -> mapChatId(chatDataset, tick))
                .subscribe(LeftMenuFragment::onListRefreshed,
                        LeftMenuFragment::onRefreshError));
    }

    static Observable<List<Notification>> _lambda$onResume$66(ReactiveDataFacade reactiveDataFacade, Long tick) {
        return reactiveDataFacade.updateNotifications();
    }

    static void _lambda$onResume$67(List<Notification> list) {
        timber.log.Timber.d("notification updated");
    }

    static void _lambda$onResume$68(Throwable error) {
        timber.log.Timber.e(error, "notification update error");
    }

    static Boolean _lambda$onResume$69(Profile profile) {
        return profile != null;
    }

    static Observable<List<Briefcase>> mapProfileBriefcase(BriefcaseHelper briefcaseHelper, Profile profile) {
        return Observable.just(Collections.<Briefcase>emptyList())
                .concatWith(briefcaseHelper.getBriefcaseObservable().sample(1L, TimeUnit.MINUTES));
    }

    static Observable<List<Briefcase>> mapListBriefcase(BriefcaseHelper briefcaseHelper, List<Briefcase> list) {
        return briefcaseHelper.sync();
    }

    static void onListLoaded(List<Briefcase> list) {
        timber.log.Timber.d("Briefcase synced, numbers of breifcases = %d", list.size());
    }

    static void onLoadError(Throwable error) {
        timber.log.Timber.e(error, "Silent briefcase sync error");
    }

    static Observable<List<Message>> mapChatId(ChatReactiveDataset chatDataset, Long tick) {
        return chatDataset.update(null, null, 30);
    }

    static void onListRefreshed(List<Message> list) {
        timber.log.Timber.d("chat updated");
    }

    static void onRefreshError(Throwable error) {
        timber.log.Timber.e(error, "chat update error");
    }
}
