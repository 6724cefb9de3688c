/*
 * Declares an interface with three getters that hand out a HoustonProvider, a ReactiveDataFacade
 * and a SessionReminderController, plus 88 methods all named inject, each taking one target type.
 * Because the inject methods share a name, Java picks among them by the static type of the
 * argument at compile time, so a class calls inject(this) and gets the overload for its own
 * declared type. A class with no overload here can call inject only when typed as a listed
 * supertype, and a type with no overload in its hierarchy does not compile at all. Adding a new
 * target means adding an import and a matching overload.
 */
package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.DetailsGuideActivity;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.SingleActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.EventCardFragment;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.SocialButtonsFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.eventbrite.BarcodeScannerFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.InsightsActivity;
import com.brivivel.android.app.widget.controller.SessionReminderController;

@AppStageScope
public interface AppStageComponent {

    /**
     * Lets code that already holds this component, but is not one of the inject targets, obtain a
     * HoustonProvider directly.
     */
    HoustonProvider getHoustonProvider();

    /**
     * Same direct access for ReactiveDataFacade; the caller must already have the component, so
     * this cannot be reached before it exists.
     */
    ReactiveDataFacade getReactiveDataFacade();

    /**
     * Same direct access for SessionReminderController.
     */
    SessionReminderController getSessionReminderController();

    /**
     * The activity targets start here, listed in import order; for example, inject(this) written
     * inside DetailsActivity resolves to this overload because this has the static type
     * DetailsActivity.
     */
    void inject(DetailsActivity detailsActivity);

    /**
     * Kept separate from the DetailsActivity overload; if one of these types extended the other
     * and its own line were removed, inject(this) would still compile but would bind to the
     * supertype's overload.
     */
    void inject(DetailsGuideActivity detailsGuideActivity);

    void inject(FullScreenActivity fullScreenActivity);

    void inject(GuideActivity guideActivity);

    void inject(LogoutActivity logoutActivity);

    void inject(MainActivity mainActivity);

    void inject(ModalActivity modalActivity);

    void inject(ModalEventActivity modalEventActivity);

    void inject(SingleActivity singleActivity);

    void inject(SplashActivity splashActivity);

    /**
     * Adapters are targets as well, so an inject target need not be a screen; any type with an
     * overload here can call inject.
     */
    void inject(AttendeeAdapter attendeeAdapter);

    void inject(FeatureBriefcaseAdapter featureBriefcaseAdapter);

    void inject(TimeLineAdapter timeLineAdapter);

    /**
     * The fragment targets run from here through SearchFragment; their order follows the imports
     * and has no effect on which overload is chosen.
     */
    void inject(AccessCodeFragment accessCodeFragment);

    void inject(AdsGalleryFragment adsGalleryFragment);

    void inject(AttendeeFragment attendeeFragment);

    void inject(ChatFragment chatFragment);

    void inject(ContactScanFragment contactScanFragment);

    /**
     * The parameter type must match the class name exactly as it is spelled, so renaming that
     * class means changing this overload and its import together.
     */
    void inject(ConverstationsFragment converstationsFragment);

    void inject(EventCardFragment eventCardFragment);

    void inject(EventCodeFragment eventCodeFragment);

    void inject(EventsListFragment eventsListFragment);

    void inject(FavoritesNotesByEventFragment favoritesNotesByEventFragment);

    void inject(LikesListFragment likesListFragment);

    void inject(MentionsFragment mentionsFragment);

    void inject(PhotoDetailsFragment photoDetailsFragment);

    void inject(PostDetailsFragment postDetailsFragment);

    void inject(PoweredByBrivivelFragment poweredByBrivivelFragment);

    void inject(RatingFragment ratingFragment);

    void inject(SocialButtonsFragment socialButtonsFragment);

    void inject(TimeLineFragment timeLineFragment);

    void inject(WebViewFeatureFragment webViewFeatureFragment);

    /**
     * Bookmark targets from the bookmarks package.
     */
    void inject(FavoritesFragment favoritesFragment);

    void inject(FavoritesNotesPagerFragment favoritesNotesPagerFragment);

    /**
     * Post-composition targets from the create_post package; editing and sending are separate
     * types, so each needs its own overload.
     */
    void inject(EditMessageFragment editMessageFragment);

    void inject(SendMessageFragment sendMessageFragment);

    /**
     * Targets from the eventbrite package; they share only the method name with the others, not
     * any parameter type.
     */
    void inject(BarcodeScannerFragment barcodeScannerFragment);

    void inject(EventbriteLoginFragment eventbriteLoginFragment);

    /**
     * Guide targets, the largest group, run from AboutListFragment through TwitterQueryFragment.
     */
    void inject(AboutListFragment aboutListFragment);

    void inject(ExhibitMapQueryFragment exhibitMapQueryFragment);

    void inject(ExhibitorDetailsFragment exhibitorDetailsFragment);

    void inject(ExhibitorsFragment exhibitorsFragment);

    /**
     * GuideDashboardFragment and its Grid and List variants each have an overload; if a variant
     * extends the dashboard fragment, its own overload is picked because Java chooses the most
     * specific parameter type.
     */
    void inject(GuideDashboardFragment guideDashboardFragment);

    void inject(GuideDashboardGridFragment guideDashboardGridFragment);

    void inject(GuideDashboardListFragment guideDashboardListFragment);

    void inject(InteractiveMapFeatureFragment interactiveMapFeatureFragment);

    void inject(InteractiveMapFragment interactiveMapFragment);

    void inject(MapListFragment mapListFragment);

    void inject(NewsQueryFragment newsQueryFragment);

    void inject(PlaceFragment placeFragment);

    void inject(SpeakerDetailsFragment speakerDetailsFragment);

    void inject(SpeakersFragment speakersFragment);

    void inject(SponsorDetailsFragment sponsorDetailsFragment);

    void inject(SponsorsFragment sponsorsFragment);

    void inject(TweetDetailsFragment tweetDetailsFragment);

    void inject(TwitterQueryFragment twitterQueryFragment);

    /**
     * Filter screens from the guide.filter package.
     */
    void inject(AttendeeFilterFragment attendeeFilterFragment);

    void inject(AttendeeFilteredListFragment attendeeFilteredListFragment);

    void inject(MapsFilteredListFragment mapsFilteredListFragment);

    void inject(ScheduleFilteredListFragment scheduleFilteredListFragment);

    /**
     * Note targets, covering tagging, creating, listing and viewing as four separate types.
     */
    void inject(AddTagFragment addTagFragment);

    void inject(NewNoteFragment newNoteFragment);

    void inject(NotesFragment notesFragment);

    void inject(ViewNoteFragment viewNoteFragment);

    /**
     * Profile targets from the profile package; the two password-reset steps are distinct types,
     * so each has its own line.
     */
    void inject(AddEmailFragment addEmailFragment);

    void inject(ChangeEmailFragment changeEmailFragment);

    void inject(ChangePasswordFragment changePasswordFragment);

    void inject(ProfileVerificationFragment profileVerificationFragment);

    void inject(ResetPasswordStep1Fragment resetPasswordStep1Fragment);

    void inject(ResetPasswordStep2Fragment resetPasswordStep2Fragment);

    void inject(SignupFragment signupFragment);

    /**
     * Comes from the profiles package, which is distinct from the profile package just above, so
     * the two imports must not be swapped when targets are added.
     */
    void inject(AttendeeProfileFragment attendeeProfileFragment);

    /**
     * Schedule targets, from the single day view to polls within a session.
     */
    void inject(DayFragment dayFragment);

    void inject(MyScheduleFragment myScheduleFragment);

    void inject(SchedulePagerFragment schedulePagerFragment);

    void inject(SessionFragment sessionFragment);

    void inject(SessionPollsFragment sessionPollsFragment);

    /**
     * Settings targets from the settings package.
     */
    void inject(BadgePanelFragment badgePanelFragment);

    void inject(DevicesManageFragment devicesManageFragment);

    void inject(EventBadgeSettingsFragment eventBadgeSettingsFragment);

    void inject(GeneralSettingsFragment generalSettingsFragment);

    void inject(NotificationSettingsFragment notificationSettingsFragment);

    void inject(SocialPanelFragment socialPanelFragment);

    /**
     * Sliding-menu targets: the left menu, the notification center and search.
     */
    void inject(LeftMenuFragment leftMenuFragment);

    void inject(NotificationCenterFragment notificationCenterFragment);

    void inject(SearchFragment searchFragment);

    /**
     * An intent service can be a target too; it passes itself in like the others, and its own type
     * selects this overload.
     */
    void inject(GcmIntentService gcmIntentService);

    /**
     * InsightsActivity is imported from the utils package rather than the activities package, so
     * it sits at the end instead of among the activity overloads above.
     */
    void inject(InsightsActivity insightsActivity);
}
