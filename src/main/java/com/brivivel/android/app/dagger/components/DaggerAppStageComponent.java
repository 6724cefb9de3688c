/*
 * Builds and holds the object graph for one app stage as a Dagger component. It turns an
 * AppStageModule, a RestApiModule and a parent SystemComponent into a web of Provider and
 * MembersInjector fields, then fills the fields of activities, fragments, adapters and services on
 * request. The Builder collects the inputs, and the private constructor runs initialize,
 * initialize1 and initialize2 in that order; each step wires a field from fields already set, so
 * later bindings read earlier ones. Providers wrapped in DoubleCheck hand out one cached instance
 * per component, while the rest fetch or build a value on every get(). Each inject method forwards
 * its argument to the matching injector, and three getters expose objects from the same graph.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.BaseMainActivity_MembersInjector;
import com.brivivel.android.app.activities.BaseMainWtfActivity;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.DetailsGuideActivity;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.GuideActivity_MembersInjector;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.LogoutActivity_MembersInjector;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.SingleActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.SplashActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity_MembersInjector;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity_MembersInjector;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter_MembersInjector;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter_MembersInjector;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter_MembersInjector;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.AppStageModule_ProvideApiKeyFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideAppIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideAppSharedPrefsFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideAppStageIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideBriefcaseEventIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideEventIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideIsSingleFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvidePreferencesFactory;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.AccessCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.fragments.AdsGalleryFragment_MembersInjector;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.AttendeeFragment_MembersInjector;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.ChatFragment_MembersInjector;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ContactScanFragment_MembersInjector;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventCardFragment;
import com.brivivel.android.app.fragments.EventCardFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventCodeFragment;
import com.brivivel.android.app.fragments.EventCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsListFragment;
import com.brivivel.android.app.fragments.EventsListFragment_MembersInjector;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment_MembersInjector;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragment_MembersInjector;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.MentionsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment;
import com.brivivel.android.app.fragments.PoweredByBrivivelFragment_MembersInjector;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.RatingFragment_MembersInjector;
import com.brivivel.android.app.fragments.SocialButtonsFragment;
import com.brivivel.android.app.fragments.SocialButtonsFragment_MembersInjector;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.TimeLineFragment_MembersInjector;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.fragments.WebViewFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseLoginFragment;
import com.brivivel.android.app.fragments.base.BaseLoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment_MembersInjector;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.BasePostFragment;
import com.brivivel.android.app.fragments.create_post.BasePostFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.eventbrite.BarcodeScannerFragment;
import com.brivivel.android.app.fragments.eventbrite.BarcodeScannerFragment_MembersInjector;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment;
import com.brivivel.android.app.fragments.eventbrite.EventbriteLoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.fragments.guide.BaseDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.note.AddTagFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.NotesFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController_Factory;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController_Factory;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController_MembersInjector;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment;
import com.brivivel.android.app.fragments.schedule.MyScheduleFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment;
import com.brivivel.android.app.fragments.settings.BadgePanelFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment;
import com.brivivel.android.app.fragments.settings.SocialPanelFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.gcm.GcmIntentService_MembersInjector;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.keen.KeenHelper_Factory;
import com.brivivel.android.app.keen.KeenHelper_MembersInjector;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper_Factory;
import com.brivivel.android.app.persistance.PersistenceManager;
import com.brivivel.android.app.persistance.PersistenceManager_Factory;
import com.brivivel.android.app.providers.AccessManager;
import com.brivivel.android.app.providers.AccessManager_Factory;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.ChatController_Factory;
import com.brivivel.android.app.providers.ChatController_MembersInjector;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.HoustonProvider_Factory;
import com.brivivel.android.app.providers.HoustonProvider_MembersInjector;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.ReactiveDataFacade_Factory;
import com.brivivel.android.app.providers.ReactiveDataFacade_MembersInjector;
import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.brivivel.android.app.providers.ReactivePersistenceEngine_Factory;
import com.brivivel.android.app.providers.ReactivePersistenceEngine_MembersInjector;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.ReminderHelper_Factory;
import com.brivivel.android.app.providers.ReminderHelper_MembersInjector;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.SocialProvider_Factory;
import com.brivivel.android.app.providers.SocialProvider_MembersInjector;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset_MembersInjector;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset_MembersInjector;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset_MembersInjector;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset_Factory;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset_MembersInjector;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset_Factory;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset_MembersInjector;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset_Factory;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager_Factory;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager_MembersInjector;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider_MembersInjector;
import com.brivivel.android.app.rest.RestApiModule;
import com.brivivel.android.app.rest.RestApiModule_ProvideClientFactory;
import com.brivivel.android.app.rest.RestApiModule_ProvideRssClientFactory;
import com.brivivel.android.app.rest.RestClient;
import com.brivivel.android.app.rest.RssClient;
import com.brivivel.android.app.rpc.AsyncHttpClient;
import com.brivivel.android.app.rpc.AsyncHttpClient_Factory;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcApiClient_Factory;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppMetadataHelper_Factory;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.FlowUtils_Factory;
import com.brivivel.android.app.utils.InsightsActivity;
import com.brivivel.android.app.utils.InsightsActivity_MembersInjector;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.BookmarkController_Factory;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.GuideActionFabController_Factory;
import com.brivivel.android.app.widget.controller.GuideActionFabController_MembersInjector;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.RatingPanelController_Factory;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.controller.SessionReminderController_Factory;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppStageComponent. Every field below is private and assigned only inside the three
 * initialize methods, so after construction the graph is fixed and only read. Objects cached by
 * DoubleCheck are shared by everything injected through the same instance of this class. Building
 * a second component creates a second, separate set of those cached objects.
 */
public final class DaggerAppStageComponent implements AppStageComponent {
  /**
   * Supplies the application Context by asking the parent SystemComponent on every get(). It is
   * not cached here, and it throws NullPointerException if the parent returns null.
   */
  private Provider<Context> getAppContextProvider;

  /**
   * Reads the API key from AppStageModule. It is not wrapped in DoubleCheck, so every get() calls
   * back into the module's factory.
   */
  private Provider<String> provideApiKeyProvider;

  /**
   * Reads the app id from AppStageModule on each get(). It feeds most other bindings: metadata,
   * event id, app stage id, both SharedPreferences and several injectors.
   */
  private Provider<String> provideAppIdProvider;

  /**
   * Supplies the ObjectMapper from the parent component on each get(), with the same null check as
   * the Context provider. It is passed to nearly every dataset, client and injector in this graph.
   */
  private Provider<ObjectMapper> getObjectMapperProvider;

  /**
   * Not cached, so every get() constructs a new AppMetadataHelper from the context, app id and
   * ObjectMapper providers.
   */
  private Provider<AppMetadataHelper> appMetadataHelperProvider;

  /**
   * Yields the isSingle flag from AppStageModule using an AppMetadataHelper. Because neither
   * binding is cached, each get() builds a fresh helper and recomputes the flag.
   */
  private Provider<Boolean> provideIsSingleProvider;

  /**
   * Cached event id. It is derived once from isSingle and the app id on first request and then
   * kept for the component's lifetime, so later gets do not consult isSingle again.
   */
  private Provider<String> provideEventIdProvider;

  /**
   * Cached app stage id, computed once from the app id and used by the RestClient and the
   * briefcase event id.
   */
  private Provider<String> provideAppStageIdProvider;

  /**
   * Cached RestClient built by RestApiModule from the ObjectMapper and the app stage id.
   */
  private Provider<RestClient> provideClientProvider;

  /**
   * Cached AccessManager, built once from the application Context.
   */
  private Provider<AccessManager> accessManagerProvider;

  /**
   * Cached SharedPreferences returned by AppStageModule's app-prefs method.
   */
  private Provider<SharedPreferences> provideAppSharedPrefsProvider;

  /**
   * A second cached SharedPreferences from a different AppStageModule method, built from the same
   * context and app id inputs. Consumers are wired to one or the other specifically, so the two
   * fields must not be swapped.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  /**
   * Not cached: each get() builds a PersistenceManager over the two SharedPreferences bindings.
   * Those preferences are themselves cached, so every PersistenceManager sees the same stores.
   */
  private Provider<PersistenceManager> persistenceManagerProvider;

  /**
   * Fills HoustonProvider's injected members. It is handed to HoustonProvider_Factory, which
   * constructs the object and then runs this injector on it.
   */
  private MembersInjector<HoustonProvider> houstonProviderMembersInjector;

  /**
   * Cached HoustonProvider. It is the instance returned by getHoustonProvider and shared by every
   * fragment and activity below that lists houstonProvider.
   */
  private Provider<HoustonProvider> houstonProvider;

  /**
   * Fills SocialProvider's members with the access manager, mapper and context after the factory
   * has constructed it.
   */
  private MembersInjector<SocialProvider> socialProviderMembersInjector;

  /**
   * Supplies the OkHttpClient from the parent component on each get(), throwing
   * NullPointerException on a null result.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Not cached: each get() builds an AsyncHttpClient over the parent's OkHttpClient and the
   * ObjectMapper.
   */
  private Provider<AsyncHttpClient> asyncHttpClientProvider;

  /**
   * Not cached. Each RpcApiClient gets its own AsyncHttpClient, because that binding is unscoped
   * too.
   */
  private Provider<RpcApiClient> rpcApiClientProvider;

  /**
   * Cached SocialProvider. Its first get() builds it from app id, API key, event id, isSingle, a
   * new RpcApiClient and a new PersistenceManager, and those choices are then fixed.
   */
  private Provider<SocialProvider> socialProvider;

  /**
   * Cached BriefcaseHelper built from the app SharedPreferences, the mapper and the shared
   * SocialProvider.
   */
  private Provider<BriefcaseHelper> briefcaseHelperProvider;

  /**
   * Cached briefcase event id, computed once by the module from app stage id, app id and isSingle.
   */
  private Provider<String> provideBriefcaseEventIdProvider;

  /**
   * Not cached: each get() builds a BookmarkController. All of them share the single
   * BriefcaseHelper and briefcase event id.
   */
  private Provider<BookmarkController> bookmarkControllerProvider;

  /**
   * Fills the dataset's SocialProvider member. Its first argument is a noOp injector, so there are
   * no superclass members to fill.
   */
  private MembersInjector<HubSettingsReactiveDataset> hubSettingsReactiveDatasetMembersInjector;

  /**
   * Supplies the parent's commit Handler on each get(). Every reactive dataset factory below takes
   * it as a constructor argument.
   */
  private Provider<Handler> getCommitHandlerProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() constructs a new HubSettingsReactiveDataset and
   * injects its SocialProvider. The injectors that list it therefore each receive their own
   * instance.
   */
  private Provider<HubSettingsReactiveDataset> hubSettingsReactiveDatasetProvider;

  /**
   * The four AbstractFeatureFragment injectors differ only in type argument (AboutFeature here,
   * then SpeakersFeature, SponsorsFeature and ExhibitorsFeature as 1, 2 and 3). All four receive
   * the same houston, bookmark, briefcase event id and hub settings providers.
   */
  private MembersInjector<AbstractFeatureFragment<AboutFeature>>
      abstractFeatureFragmentMembersInjector;

  private MembersInjector<SearchableFeatureFragment<AboutSection, AboutFeature>>
      searchableFeatureFragmentMembersInjector;

  /**
   * Reached by inject(AboutListFragment); it resolves through two delegations to the AboutFeature
   * AbstractFeatureFragment injector.
   */
  private MembersInjector<AboutListFragment> aboutListFragmentMembersInjector;

  private MembersInjector<AttendeeAdapter> attendeeAdapterMembersInjector;

  /**
   * Fills MyAttendeeDataset's SocialProvider after construction; used only by the cached provider
   * that follows.
   */
  private MembersInjector<MyAttendeeDataset> myAttendeeDatasetMembersInjector;

  /**
   * Cached MyAttendeeDataset, shared by the left menu, login, timeline, profile and contact scan
   * injectors.
   */
  private Provider<MyAttendeeDataset> myAttendeeDatasetProvider;

  private MembersInjector<BadgeReactiveDataset> badgeReactiveDatasetMembersInjector;

  /**
   * Unlike the profile and attendee datasets, this one is not cached: each get() builds and
   * injects a new BadgeReactiveDataset.
   */
  private Provider<BadgeReactiveDataset> badgeReactiveDatasetProvider;

  private MembersInjector<ProfileReactiveDataset> profileReactiveDatasetMembersInjector;

  /**
   * Cached ProfileReactiveDataset. It reads the app SharedPreferences, whereas the badge and
   * attendee datasets read the other preference binding.
   */
  private Provider<ProfileReactiveDataset> profileReactiveDatasetProvider;

  private MembersInjector<ReactiveDataFacade> reactiveDataFacadeMembersInjector;

  private MembersInjector<ReactivePersistenceEngine> reactivePersistenceEngineMembersInjector;

  private Provider<ReactivePersistenceEngine> reactivePersistenceEngineProvider;

  /**
   * Cached ReactiveDataFacade, also returned by getReactiveDataFacade. It is built from the social
   * and houston singletons, the mapper and a new ReactivePersistenceEngine.
   */
  private Provider<ReactiveDataFacade> reactiveDataFacadeProvider;

  /**
   * Cached ChatReactiveDataset, shared by chat, conversations, the left menu, the chat controller
   * and the GCM service.
   */
  private Provider<ChatReactiveDataset> chatReactiveDatasetProvider;

  private MembersInjector<KeenHelper> keenHelperMembersInjector;

  /**
   * Cached KeenHelper: one instance per component, built from the app id and then injected with
   * event id and both preference stores.
   */
  private Provider<KeenHelper> keenHelperProvider;

  /**
   * Not cached: each get() builds a FlowUtils, so consumers each hold their own.
   */
  private Provider<FlowUtils> flowUtilsProvider;

  /**
   * Cached PersonalSchedulesDataset, shared by login, timeline, notes, schedule and map injectors.
   */
  private Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  private MembersInjector<LeftMenuFragment> leftMenuFragmentMembersInjector;

  /**
   * Root of the activity injector chain. MainActivity, DetailsActivity, GuideActivity,
   * ModalActivity, SingleActivity, FullScreenActivity, ModalEventActivity and LogoutActivity all
   * end up running it.
   */
  private MembersInjector<BaseAppActivity> baseAppActivityMembersInjector;

  private MembersInjector<BaseMainWtfActivity> baseMainWtfActivityMembersInjector;

  /**
   * Injects BaseMainActivity's own members after first running the BaseMainWtfActivity injector,
   * which is the BaseAppActivity injector.
   */
  private MembersInjector<BaseMainActivity> baseMainActivityMembersInjector;

  /**
   * Adds metadata, event id and app id on top of the BaseMainActivity chain. MainActivity and
   * DetailsActivity delegate straight to it.
   */
  private MembersInjector<BaseNavigationDrawerActivity> baseNavigationDrawerActivityMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

  private MembersInjector<ReminderHelper> reminderHelperMembersInjector;

  /**
   * Not cached: each get() builds a ReminderHelper and injects it.
   */
  private Provider<ReminderHelper> reminderHelperProvider;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<DetailsGuideActivity> detailsGuideActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * SpeakersFeature variant of the feature fragment injector, feeding the Speaker searchable
   * injector and then SpeakersFragment.
   */
  private MembersInjector<AbstractFeatureFragment<SpeakersFeature>>
      abstractFeatureFragmentMembersInjector1;

  private MembersInjector<SearchableFeatureFragment<Speaker, SpeakersFeature>>
      searchableFeatureFragmentMembersInjector1;

  private MembersInjector<SpeakersFragment> speakersFragmentMembersInjector;

  /**
   * SponsorsFeature variant, feeding the Sponsor searchable injector and then SponsorsFragment.
   */
  private MembersInjector<AbstractFeatureFragment<SponsorsFeature>>
      abstractFeatureFragmentMembersInjector2;

  private MembersInjector<SearchableFeatureFragment<Sponsor, SponsorsFeature>>
      searchableFeatureFragmentMembersInjector2;

  private MembersInjector<SponsorsFragment> sponsorsFragmentMembersInjector;

  private MembersInjector<EventsListFragment> eventsListFragmentMembersInjector;

  /**
   * Cached BadgeTagsReactiveDataset, built from app preferences, social provider, mapper and
   * commit handler.
   */
  private Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider;

  private MembersInjector<BadgePanelFragment> badgePanelFragmentMembersInjector;

  private MembersInjector<EventCardFragment> eventCardFragmentMembersInjector;

  private MembersInjector<LeaderboardReactiveDataset> leaderboardReactiveDatasetMembersInjector;

  /**
   * Cached LeaderboardReactiveDataset, shared by AttendeeFragment and AttendeeInfoController.
   */
  private Provider<LeaderboardReactiveDataset> leaderboardReactiveDatasetProvider;

  private MembersInjector<AttendeeFragment> attendeeFragmentMembersInjector;

  private MembersInjector<ChatController> chatControllerMembersInjector;

  /**
   * Not cached: each get() builds a ChatController over the shared social provider and chat
   * dataset.
   */
  private Provider<ChatController> chatControllerProvider;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  private MembersInjector<ConverstationsFragment> converstationsFragmentMembersInjector;

  private MembersInjector<BasePostFragment> basePostFragmentMembersInjector;

  /**
   * Cached LocalTimelineManager. It is assigned at the end of initialize, and initialize1 reads it
   * for the send and edit message, photo and timeline bindings.
   */
  private Provider<LocalTimelineManager> localTimelineManagerProvider;

  private MembersInjector<LocalTimelineManager> localTimelineManagerMembersInjector;

  private MembersInjector<SendMessageFragment> sendMessageFragmentMembersInjector;

  private MembersInjector<BaseLoginFragment> baseLoginFragmentMembersInjector;

  private MembersInjector<SignupFragment> signupFragmentMembersInjector;

  private MembersInjector<ProfileVerificationFragment> profileVerificationFragmentMembersInjector;

  /**
   * Not cached: each get() builds and injects a TimeLineCustomItemsProvider. The cached
   * TimeLineAgregator takes one on its first build.
   */
  private Provider<TimeLineCustomItemsProvider> timeLineCustomItemsProvider;

  private MembersInjector<TimeLineCustomItemsProvider> timeLineCustomItemsProviderMembersInjector;

  private Provider<TimelinePollsReactiveDataset> timelinePollsReactiveDatasetProvider;

  /**
   * Cached TimeLineAgregator, the largest single binding here; it depends on ten providers that
   * must all be set before it is built.
   */
  private Provider<TimeLineAgregator> timeLineAgregatorProvider;

  private MembersInjector<TimeLineFragment> timeLineFragmentMembersInjector;

  private MembersInjector<PostDetailsFragment> postDetailsFragmentMembersInjector;

  private MembersInjector<PhotoDetailsFragment> photoDetailsFragmentMembersInjector;

  /**
   * Unscoped RssClient from RestApiModule, used only by NewsQueryFragment.
   */
  private Provider<RssClient> provideRssClientProvider;

  private MembersInjector<NewsQueryFragment> newsQueryFragmentMembersInjector;

  private MembersInjector<NotificationCenterFragment> notificationCenterFragmentMembersInjector;

  /**
   * ExhibitorsFeature variant of the feature fragment injector, feeding the Exhibitor searchable
   * injector and then ExhibitorsFragment.
   */
  private MembersInjector<AbstractFeatureFragment<ExhibitorsFeature>>
      abstractFeatureFragmentMembersInjector3;

  private MembersInjector<SearchableFeatureFragment<Exhibitor, ExhibitorsFeature>>
      searchableFeatureFragmentMembersInjector3;

  private MembersInjector<ExhibitorsFragment> exhibitorsFragmentMembersInjector;

  private MembersInjector<ModalEventActivity> modalEventActivityMembersInjector;

  private MembersInjector<PoweredByBrivivelFragment> poweredByBrivivelFragmentMembersInjector;

  private MembersInjector<BaseLogoutFragment> baseLogoutFragmentMembersInjector;

  private MembersInjector<GeneralSettingsFragment> generalSettingsFragmentMembersInjector;

  private MembersInjector<DevicesManageFragment> devicesManageFragmentMembersInjector;

  private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

  private MembersInjector<SocialPanelFragment> socialPanelFragmentMembersInjector;

  private MembersInjector<FavoritesNotesPagerFragment> favoritesNotesPagerFragmentMembersInjector;

  /**
   * Not cached: each get() builds a SessionReminderController. It is returned by
   * getSessionReminderController and injected into favorites, search, schedule, detail, tag and
   * day fragments.
   */
  private Provider<SessionReminderController> sessionReminderControllerProvider;

  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

  private MembersInjector<FavoritesNotesByEventFragment>
      favoritesNotesByEventFragmentMembersInjector;

  private MembersInjector<NotesFragment> notesFragmentMembersInjector;

  private MembersInjector<MapListFragment> mapListFragmentMembersInjector;

  private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

  private MembersInjector<EventBadgeSettingsFragment> eventBadgeSettingsFragmentMembersInjector;

  private MembersInjector<GuideDashboardFragment> guideDashboardFragmentMembersInjector;

  private MembersInjector<GuideDashboardGridFragment> guideDashboardGridFragmentMembersInjector;

  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  private MembersInjector<WebViewFeatureFragment> webViewFeatureFragmentMembersInjector;

  private MembersInjector<BarcodeScannerFragment> barcodeScannerFragmentMembersInjector;

  private MembersInjector<EventCodeFragment> eventCodeFragmentMembersInjector;

  private MembersInjector<GuideDashboardListFragment> guideDashboardListFragmentMembersInjector;

  private MembersInjector<ResetPasswordStep1Fragment> resetPasswordStep1FragmentMembersInjector;

  private MembersInjector<ResetPasswordStep2Fragment> resetPasswordStep2FragmentMembersInjector;

  private MembersInjector<EventbriteLoginFragment> eventbriteLoginFragmentMembersInjector;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private MembersInjector<ScheduleFilteredListFragment> scheduleFilteredListFragmentMembersInjector;

  /**
   * Not cached: each get() builds a RatingPanelController from seven providers.
   */
  private Provider<RatingPanelController> ratingPanelControllerProvider;

  private MembersInjector<GuideActionFabController> guideActionFabControllerMembersInjector;

  /**
   * Not cached: each get() builds a GuideActionFabController and injects its bookmark, reminder,
   * briefcase and context members.
   */
  private Provider<GuideActionFabController> guideActionFabControllerProvider;

  /**
   * Exhibitor variant of the details injector. The Speaker and Sponsor variants (1 and 2) take
   * identical dependencies.
   */
  private MembersInjector<BaseDetailsFragment<Exhibitor>> baseDetailsFragmentMembersInjector;

  private MembersInjector<ExhibitorDetailsFragment> exhibitorDetailsFragmentMembersInjector;

  private MembersInjector<ExhibitMapQueryFragment> exhibitMapQueryFragmentMembersInjector;

  private MembersInjector<EditMessageFragment> editMessageFragmentMembersInjector;

  private MembersInjector<SocialButtonsFragment> socialButtonsFragmentMembersInjector;

  private MembersInjector<LikesListFragment> likesListFragmentMembersInjector;

  private MembersInjector<SessionPollsFragment> sessionPollsFragmentMembersInjector;

  private MembersInjector<BaseSocialContentAdapter> baseSocialContentAdapterMembersInjector;

  private MembersInjector<TimeLineAdapter> timeLineAdapterMembersInjector;

  private MembersInjector<MentionsFragment> mentionsFragmentMembersInjector;

  private MembersInjector<TwitterQueryFragment> twitterQueryFragmentMembersInjector;

  private MembersInjector<AdsGalleryFragment> adsGalleryFragmentMembersInjector;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

  private MembersInjector<AttendeeInfoController> attendeeInfoControllerMembersInjector;

  /**
   * Not cached; one AttendeeInfoController is built and injected per get(), for
   * AttendeeProfileFragment.
   */
  private Provider<AttendeeInfoController> attendeeInfoControllerProvider;

  private MembersInjector<AttendeeSocialController> attendeeSocialControllerMembersInjector;

  /**
   * Not cached; one AttendeeSocialController is built and injected per get(), for
   * AttendeeProfileFragment.
   */
  private Provider<AttendeeSocialController> attendeeSocialControllerProvider;

  private MembersInjector<AttendeeProfileFragment> attendeeProfileFragmentMembersInjector;

  private MembersInjector<AddTagFragment> addTagFragmentMembersInjector;

  private MembersInjector<NewNoteFragment> newNoteFragmentMembersInjector;

  private MembersInjector<ViewNoteFragment> viewNoteFragmentMembersInjector;

  private MembersInjector<LogoutActivity> logoutActivityMembersInjector;

  private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

  private MembersInjector<AddEmailFragment> addEmailFragmentMembersInjector;

  private MembersInjector<RatingFragment> ratingFragmentMembersInjector;

  private MembersInjector<SessionFragment> sessionFragmentMembersInjector;

  private MembersInjector<DayFragment> dayFragmentMembersInjector;

  private MembersInjector<BaseDetailsFragment<Speaker>> baseDetailsFragmentMembersInjector1;

  private MembersInjector<SpeakerDetailsFragment> speakerDetailsFragmentMembersInjector;

  private MembersInjector<BaseDetailsFragment<Sponsor>> baseDetailsFragmentMembersInjector2;

  private MembersInjector<SponsorDetailsFragment> sponsorDetailsFragmentMembersInjector;

  private MembersInjector<MyScheduleFragment> myScheduleFragmentMembersInjector;

  private MembersInjector<AttendeeFilteredListFragment> attendeeFilteredListFragmentMembersInjector;

  private MembersInjector<ModalActivity> modalActivityMembersInjector;

  private MembersInjector<MapsFilteredListFragment> mapsFilteredListFragmentMembersInjector;

  private MembersInjector<SchedulePagerFragment> schedulePagerFragmentMembersInjector;

  private MembersInjector<PlaceFragment> placeFragmentMembersInjector;

  private MembersInjector<FullScreenActivity> fullScreenActivityMembersInjector;

  private MembersInjector<InteractiveMapFragment> interactiveMapFragmentMembersInjector;

  private MembersInjector<AccessCodeFragment> accessCodeFragmentMembersInjector;

  private MembersInjector<SingleActivity> singleActivityMembersInjector;

  private MembersInjector<ContactScanFragment> contactScanFragmentMembersInjector;

  private MembersInjector<FeatureBriefcaseAdapter> featureBriefcaseAdapterMembersInjector;

  private MembersInjector<TweetDetailsFragment> tweetDetailsFragmentMembersInjector;

  private MembersInjector<InteractiveMapFeatureFragment> interactiveMapFeatureFragmentMembersInjector;

  private MembersInjector<InsightsActivity> insightsActivityMembersInjector;

  /**
   * Private constructor; components are created only through Builder.build, which has already
   * checked or defaulted all three inputs. The assert is active only when the runtime enables
   * assertions. The three initialize calls must keep this order, because initialize1 and
   * initialize2 read fields set by the earlier ones, such as localTimelineManagerProvider and
   * modalActivityMembersInjector.
   */
  private DaggerAppStageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. Callers must set appStageModule and systemComponent before build,
   * while restApiModule may be omitted.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the core bindings in dependency order. Each create call reads the current value of the
   * fields it is given, so moving a line above one it depends on would capture a null field and
   * fail on first use. For example, socialProvider must be set before briefcaseHelperProvider, and
   * houstonProvider before any injector that lists it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
  // Adapts the parent SystemComponent into a Provider. The component reference is captured once
  // from the builder when this Factory is created, and getAppContext is called on every get().
  this.getAppContextProvider =
       new Factory<Context>() {
       private final SystemComponent systemComponent = builder.systemComponent;
        @Override
        public Context get() {
          Context provided = systemComponent.getAppContext();
          // The parent's method is not declared nullable, so a null Context is turned into an
          // immediate NullPointerException instead of travelling into dependent objects.
          if (provided == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    this.provideApiKeyProvider =
        AppStageModule_ProvideApiKeyFactory.create(builder.appStageModule);
    this.provideAppIdProvider =
        AppStageModule_ProvideAppIdFactory.create(builder.appStageModule);
    // Same adapter pattern as the Context provider, but for the parent's ObjectMapper.
    this.getObjectMapperProvider =
       new Factory<ObjectMapper>() {
       private final SystemComponent systemComponent = builder.systemComponent;
        @Override
        public ObjectMapper get() {
          ObjectMapper provided = systemComponent.getObjectMapper();
          if (provided == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    // AppMetadataHelper needs the context, app id and mapper, so those three providers are set
    // above it.
    this.appMetadataHelperProvider =
        AppMetadataHelper_Factory.create(
            getAppContextProvider,
            provideAppIdProvider,
            getObjectMapperProvider);
    // The module decides isSingle using AppMetadataHelper; unscoped, so every request builds a
    // helper and asks again.
    this.provideIsSingleProvider =
        AppStageModule_ProvideIsSingleFactory.create(builder.appStageModule, appMetadataHelperProvider);
    // Event id depends on isSingle and the app id. DoubleCheck makes the first computed id stick
    // for this component, so callers reached later see the same value.
    this.provideEventIdProvider =
        DoubleCheck.provider(
            AppStageModule_ProvideEventIdFactory.create(
                builder.appStageModule, provideIsSingleProvider, provideAppIdProvider));
    this.provideAppStageIdProvider =
        DoubleCheck.provider(
            AppStageModule_ProvideAppStageIdFactory.create(
                builder.appStageModule, provideAppIdProvider));
    // The RestClient is cached and built from the mapper and the cached app stage id, so the app
    // stage id is fixed before the client exists.
    this.provideClientProvider =
        DoubleCheck.provider(
            RestApiModule_ProvideClientFactory.create(
                builder.restApiModule, getObjectMapperProvider, provideAppStageIdProvider));
    this.accessManagerProvider =
        DoubleCheck.provider(AccessManager_Factory.create(getAppContextProvider));
    // Both preference bindings take the same context and app id but go through separate module
    // methods. Each is cached independently, giving two stable handles.
    this.provideAppSharedPrefsProvider =
        DoubleCheck.provider(
            AppStageModule_ProvideAppSharedPrefsFactory.create(
                builder.appStageModule, getAppContextProvider, provideAppIdProvider));
    this.providePreferencesProvider =
        DoubleCheck.provider(
            AppStageModule_ProvidePreferencesFactory.create(
                builder.appStageModule, getAppContextProvider, provideAppIdProvider));
    // Unscoped, so every consumer that pulls it, such as HoustonProvider and SocialProvider, gets
    // its own PersistenceManager over the shared preference stores.
    this.persistenceManagerProvider =
        PersistenceManager_Factory.create(
            provideAppSharedPrefsProvider, providePreferencesProvider);
    // HoustonProvider is filled through member injection rather than constructor arguments, so its
    // factory takes only this injector. It receives eight providers, including the cached event id
    // and RestClient.
    this.houstonProviderMembersInjector =
        HoustonProvider_MembersInjector.create(
            getAppContextProvider,
            provideApiKeyProvider,
            provideEventIdProvider,
            getObjectMapperProvider,
            provideClientProvider,
            accessManagerProvider,
            persistenceManagerProvider,
            appMetadataHelperProvider);
    // The factory constructs HoustonProvider and runs the injector above; DoubleCheck runs both
    // only on the first get().
    this.houstonProvider =
        DoubleCheck.provider(
            HoustonProvider_Factory.create(houstonProviderMembersInjector));
    // SocialProvider is built with both constructor arguments and member injection. This injector
    // supplies access manager, mapper and context after the constructor runs.
    this.socialProviderMembersInjector =
        SocialProvider_MembersInjector.create(
            accessManagerProvider, getObjectMapperProvider, getAppContextProvider);
    // Exposes the parent's OkHttpClient; an AsyncHttpClient, the badge panel, the exhibit map
    // query, the interactive map and the local timeline manager all take it.
    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
       private final SystemComponent systemComponent = builder.systemComponent;
        @Override
        public OkHttpClient get() {
          OkHttpClient provided = systemComponent.getOkHttpClient();
          if (provided == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    // Each AsyncHttpClient is new per get(), but all of them wrap the one OkHttpClient the parent
    // returns, if the parent returns the same one each time.
    this.asyncHttpClientProvider =
        AsyncHttpClient_Factory.create(getObjectMapperProvider, getOkHttpClientProvider);
    this.rpcApiClientProvider =
        RpcApiClient_Factory.create(asyncHttpClientProvider, getObjectMapperProvider);
    // Cached SocialProvider. On first get() it pulls one RpcApiClient and one PersistenceManager
    // and keeps them for the component's lifetime.
    this.socialProvider =
        DoubleCheck.provider(
            SocialProvider_Factory.create(
                socialProviderMembersInjector,
                provideAppIdProvider,
                provideApiKeyProvider,
                provideEventIdProvider,
                provideIsSingleProvider,
                rpcApiClientProvider,
                persistenceManagerProvider));
    // BriefcaseHelper takes the cached SocialProvider, so socialProvider has to be assigned before
    // this line.
    this.briefcaseHelperProvider =
        DoubleCheck.provider(
            BriefcaseHelper_Factory.create(
                provideAppSharedPrefsProvider,
                getObjectMapperProvider,
                socialProvider));
    // The briefcase event id is computed once from app stage id, app id and isSingle,
    // independently of the event id above.
    this.provideBriefcaseEventIdProvider =
        DoubleCheck.provider(
            AppStageModule_ProvideBriefcaseEventIdFactory.create(
                builder.appStageModule,
                provideAppStageIdProvider,
                provideAppIdProvider,
                provideIsSingleProvider));
    // Unscoped; every get() yields a new BookmarkController over the cached briefcase helper and
    // briefcase event id.
    this.bookmarkControllerProvider =
        BookmarkController_Factory.create(briefcaseHelperProvider, provideBriefcaseEventIdProvider);
    // The noOp first argument means HubSettingsReactiveDataset has no inherited members to inject;
    // only its SocialProvider is filled.
    this.hubSettingsReactiveDatasetMembersInjector =
        HubSettingsReactiveDataset_MembersInjector.create(
            MembersInjectors.<HubSettingsReactiveDataset>noOp(), socialProvider);
    // Exposes the parent's commit Handler with the same null check; every reactive dataset below
    // is constructed with it.
    this.getCommitHandlerProvider =
        new Factory<Handler>() {
       private final SystemComponent systemComponent = builder.systemComponent;
        @Override
        public Handler get() {
          Handler provided = systemComponent.getCommitHandler();
          if (provided == null) {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };
    // Constructed with the second preference store, the mapper and the handler, then
    // member-injected. It is not wrapped in DoubleCheck, so each get() repeats both steps.
    this.hubSettingsReactiveDatasetProvider =
        HubSettingsReactiveDataset_Factory.create(
            hubSettingsReactiveDatasetMembersInjector,
            providePreferencesProvider,
            getObjectMapperProvider,
            getCommitHandlerProvider);
    // Injects AbstractFeatureFragment<AboutFeature> members. Its noOp first argument means the
    // chain stops here, with nothing inherited above it.
    this.abstractFeatureFragmentMembersInjector =
        AbstractFeatureFragment_MembersInjector.create(
            MembersInjectors.<AbstractFeatureFragment<AboutFeature>>noOp(),
            houstonProvider,
            bookmarkControllerProvider,
            provideBriefcaseEventIdProvider,
            hubSettingsReactiveDatasetProvider);
    // SearchableFeatureFragment contributes no injected members of its own here, so it delegates
    // unchanged to the AboutFeature base injector.
    this.searchableFeatureFragmentMembersInjector =
        MembersInjectors.<SearchableFeatureFragment<AboutSection, AboutFeature>>delegatingTo(
            abstractFeatureFragmentMembersInjector);
    // AboutListFragment likewise delegates, so inject(AboutListFragment) fills exactly the four
    // AbstractFeatureFragment members: houston, bookmark controller, briefcase event id and hub
    // settings.
    this.aboutListFragmentMembersInjector =
        MembersInjectors.<AboutListFragment>delegatingTo(searchableFeatureFragmentMembersInjector);
    // AttendeeAdapter receives only a hub settings dataset, built fresh for each injection.
    this.attendeeAdapterMembersInjector =
        AttendeeAdapter_MembersInjector.create(
            MembersInjectors.<AttendeeAdapter>noOp(), hubSettingsReactiveDatasetProvider);
    this.myAttendeeDatasetMembersInjector =
        MyAttendeeDataset_MembersInjector.create(
            MembersInjectors.<MyAttendeeDataset>noOp(), socialProvider);
    // Cached MyAttendeeDataset, built with the second preference store and then injected with
    // SocialProvider by the injector above.
    this.myAttendeeDatasetProvider =
        DoubleCheck.provider(
            MyAttendeeDataset_Factory.create(
                myAttendeeDatasetMembersInjector,
                providePreferencesProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider));
    this.badgeReactiveDatasetMembersInjector =
        BadgeReactiveDataset_MembersInjector.create(
            MembersInjectors.<BadgeReactiveDataset>noOp(), socialProvider);
    // Badge dataset left unscoped: each get() constructs one from the second preference store and
    // injects SocialProvider.
    this.badgeReactiveDatasetProvider =
        BadgeReactiveDataset_Factory.create(
            badgeReactiveDatasetMembersInjector,
            providePreferencesProvider,
            getObjectMapperProvider,
            getCommitHandlerProvider);
    this.profileReactiveDatasetMembersInjector =
        ProfileReactiveDataset_MembersInjector.create(
            MembersInjectors.<ProfileReactiveDataset>noOp(), socialProvider);
    // Cached ProfileReactiveDataset, built on the app preference store, unlike the attendee and
    // badge datasets.
    this.profileReactiveDatasetProvider =
        DoubleCheck.provider(
            ProfileReactiveDataset_Factory.create(
                profileReactiveDatasetMembersInjector,
                provideAppSharedPrefsProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider));
    // ReactiveDataFacade receives both preference stores and three datasets by member injection.
    // The profile and attendee datasets are shared singletons, while the badge one is new per
    // facade build.
    this.reactiveDataFacadeMembersInjector =
        ReactiveDataFacade_MembersInjector.create(
            provideAppSharedPrefsProvider,
            providePreferencesProvider,
            myAttendeeDatasetProvider,
            badgeReactiveDatasetProvider,
            profileReactiveDatasetProvider);
    // ReactivePersistenceEngine gets all its dependencies through member injection; its factory
    // below takes only this injector.
    this.reactivePersistenceEngineMembersInjector =
        ReactivePersistenceEngine_MembersInjector.create(
            providePreferencesProvider,
            provideAppSharedPrefsProvider,
            getObjectMapperProvider,
            getCommitHandlerProvider);
    this.reactivePersistenceEngineProvider =
        ReactivePersistenceEngine_Factory.create(reactivePersistenceEngineMembersInjector);
    // Cached facade built from the social and houston singletons, the mapper and a new persistence
    // engine, then injected as set up above. It is returned by getReactiveDataFacade.
    this.reactiveDataFacadeProvider =
        DoubleCheck.provider(
            ReactiveDataFacade_Factory.create(
                reactiveDataFacadeMembersInjector,
                socialProvider,
                houstonProvider,
                getObjectMapperProvider,
                reactivePersistenceEngineProvider));
    // Cached chat dataset. It takes the shared SocialProvider and BriefcaseHelper as constructor
    // arguments, so both must be set first.
    this.chatReactiveDatasetProvider =
        DoubleCheck.provider(
            ChatReactiveDataset_Factory.create(
                MembersInjectors.<ChatReactiveDataset>noOp(),
                provideAppSharedPrefsProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider,
                socialProvider,
                briefcaseHelperProvider));
    // KeenHelper's injected members are the cached event id and both preference stores.
    this.keenHelperMembersInjector =
        KeenHelper_MembersInjector.create(
            MembersInjectors.<KeenHelper>noOp(),
            provideEventIdProvider,
            provideAppSharedPrefsProvider,
            providePreferencesProvider);
    // Cached KeenHelper built from the app id and then injected, so the analytics helper is one
    // per component.
    this.keenHelperProvider =
        DoubleCheck.provider(
                KeenHelper_Factory.create(keenHelperMembersInjector, provideAppIdProvider));
    // Unscoped FlowUtils, constructed from eight providers including houston, three datasets,
    // isSingle and event id.
    this.flowUtilsProvider =
        FlowUtils_Factory.create(
            houstonProvider,
            myAttendeeDatasetProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            provideIsSingleProvider,
            provideEventIdProvider,
            provideAppSharedPrefsProvider,
            getObjectMapperProvider);
    // Cached PersonalSchedulesDataset; it passes a noOp members injector, so it is filled only
    // through its constructor.
    this.personalSchedulesDatasetProvider =
        DoubleCheck.provider(
            PersonalSchedulesDataset_Factory.create(
                MembersInjectors.<PersonalSchedulesDataset>noOp(),
                socialProvider,
                providePreferencesProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider));
    // LeftMenuFragment gets seventeen providers, among them the facade, chat, attendee, profile
    // and schedule singletons, plus a fresh badge dataset and hub settings dataset per injection.
    this.leftMenuFragmentMembersInjector =
        LeftMenuFragment_MembersInjector.create(
            MembersInjectors.<LeftMenuFragment>noOp(),
            provideAppIdProvider,
            provideEventIdProvider,
            houstonProvider,
            reactiveDataFacadeProvider,
            badgeReactiveDatasetProvider,
            briefcaseHelperProvider,
            chatReactiveDatasetProvider,
            myAttendeeDatasetProvider,
            profileReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            socialProvider,
            keenHelperProvider,
            flowUtilsProvider,
            appMetadataHelperProvider,
            provideAppSharedPrefsProvider,
            personalSchedulesDatasetProvider);
    // Root of the activity chain. Its noOp first argument means BaseAppActivity inherits nothing
    // to inject, and it fills nine members.
    this.baseAppActivityMembersInjector =
        BaseAppActivity_MembersInjector.create(
            MembersInjectors.<BaseAppActivity>noOp(),
            provideAppIdProvider,
            provideEventIdProvider,
            houstonProvider,
            appMetadataHelperProvider,
            briefcaseHelperProvider,
            provideBriefcaseEventIdProvider,
            keenHelperProvider,
            providePreferencesProvider,
            provideAppSharedPrefsProvider);
    // BaseMainWtfActivity adds no injected members, so it delegates unchanged to BaseAppActivity's
    // injector.
    this.baseMainWtfActivityMembersInjector =
        MembersInjectors.<BaseMainWtfActivity>delegatingTo(baseAppActivityMembersInjector);
    // Chained to the BaseMainWtfActivity injector as its first argument. Injecting a
    // BaseMainActivity subtype therefore fills BaseAppActivity's nine members plus these four.
    this.baseMainActivityMembersInjector =
        BaseMainActivity_MembersInjector.create(
            baseMainWtfActivityMembersInjector,
            appMetadataHelperProvider,
            socialProvider,
            badgeReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider);
    // Extends the chain once more with metadata, event id and app id. Trace for
    // inject(MainActivity): MainActivity delegates here, this runs BaseMainActivity's injector,
    // which runs BaseMainWtfActivity's, which is BaseAppActivity's.
    this.baseNavigationDrawerActivityMembersInjector =
        BaseNavigationDrawerActivity_MembersInjector.create(
            baseMainActivityMembersInjector,
            appMetadataHelperProvider,
            provideEventIdProvider,
            provideAppIdProvider);
    // MainActivity adds no members of its own, so it reuses the navigation drawer chain as is.
    this.mainActivityMembersInjector =
        MembersInjectors.<MainActivity>delegatingTo(baseNavigationDrawerActivityMembersInjector);
    // DetailsActivity also shares the navigation drawer chain unchanged.
    this.detailsActivityMembersInjector =
        MembersInjectors.<DetailsActivity>delegatingTo(
            baseNavigationDrawerActivityMembersInjector);
    this.reminderHelperMembersInjector =
        ReminderHelper_MembersInjector.create(
            houstonProvider,
            briefcaseHelperProvider,
            getAppContextProvider,
            provideBriefcaseEventIdProvider,
            provideAppIdProvider);
    // ReminderHelper is constructed by its factory and then member-injected. It is unscoped, so
    // GuideActivity and NotificationCenterFragment each receive a separate helper.
    this.reminderHelperProvider =
        ReminderHelper_Factory.create(reminderHelperMembersInjector);
    // GuideActivity chains to BaseMainActivity's injector, not the navigation drawer one. It
    // receives the BaseAppActivity and BaseMainActivity members plus a reminder helper and hub
    // settings, but not the drawer's three.
    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(
            baseMainActivityMembersInjector, reminderHelperProvider, hubSettingsReactiveDatasetProvider);
    // DetailsGuideActivity delegates to GuideActivity's injector, so it gets exactly
    // GuideActivity's set of members.
    this.detailsGuideActivityMembersInjector =
        MembersInjectors.<DetailsGuideActivity>delegatingTo(guideActivityMembersInjector);
    // SplashActivity's injector starts from noOp instead of the BaseAppActivity chain, so only the
    // twelve members listed here are filled.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            MembersInjectors.<SplashActivity>noOp(),
            houstonProvider,
            socialProvider,
            keenHelperProvider,
            appMetadataHelperProvider,
            hubSettingsReactiveDatasetProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            accessManagerProvider,
            provideAppSharedPrefsProvider,
            getObjectMapperProvider,
            flowUtilsProvider);
    // SpeakersFeature copy of the feature fragment injector, with dependencies identical to the
    // AboutFeature one.
    this.abstractFeatureFragmentMembersInjector1 =
        AbstractFeatureFragment_MembersInjector.create(
            MembersInjectors.<AbstractFeatureFragment<SpeakersFeature>>noOp(),
            houstonProvider,
            bookmarkControllerProvider,
            provideBriefcaseEventIdProvider,
            hubSettingsReactiveDatasetProvider);
    this.searchableFeatureFragmentMembersInjector1 =
        MembersInjectors
            .<SearchableFeatureFragment<Speaker, SpeakersFeature>>delegatingTo(
                abstractFeatureFragmentMembersInjector1);
    // SpeakersFragment runs the Speaker searchable chain, which is the base feature members, and
    // then receives its own BookmarkController. That is a second instance, separate from the one
    // the base injector set.
    this.speakersFragmentMembersInjector =
        SpeakersFragment_MembersInjector.create(
            searchableFeatureFragmentMembersInjector1, bookmarkControllerProvider);
    // SponsorsFeature copy of the base feature fragment injector.
    this.abstractFeatureFragmentMembersInjector2 =
        AbstractFeatureFragment_MembersInjector.create(
            MembersInjectors.<AbstractFeatureFragment<SponsorsFeature>>noOp(),
            houstonProvider,
            bookmarkControllerProvider,
            provideBriefcaseEventIdProvider,
            hubSettingsReactiveDatasetProvider);
    this.searchableFeatureFragmentMembersInjector2 =
        MembersInjectors
            .<SearchableFeatureFragment<Sponsor, SponsorsFeature>>delegatingTo(
                abstractFeatureFragmentMembersInjector2);
    // SponsorsFragment mirrors SpeakersFragment: the base chain plus one more BookmarkController.
    this.sponsorsFragmentMembersInjector =
        SponsorsFragment_MembersInjector.create(
            searchableFeatureFragmentMembersInjector2, bookmarkControllerProvider);
    this.eventsListFragmentMembersInjector =
        EventsListFragment_MembersInjector.create(
            MembersInjectors.<EventsListFragment>noOp(),
            provideAppIdProvider,
            houstonProvider,
            reactiveDataFacadeProvider,
            provideAppSharedPrefsProvider);
    // Cached BadgeTagsReactiveDataset built on the app preference store. It takes SocialProvider
    // as a constructor argument rather than by injection.
    this.badgeTagsReactiveDatasetProvider =
        DoubleCheck.provider(
            BadgeTagsReactiveDataset_Factory.create(
                MembersInjectors.<BadgeTagsReactiveDataset>noOp(),
                provideAppSharedPrefsProvider,
                socialProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider));
    // BadgePanelFragment gets nine providers, including the raw OkHttpClient from the parent and
    // both the cached badge tags dataset and an unscoped badge dataset.
    this.badgePanelFragmentMembersInjector =
        BadgePanelFragment_MembersInjector.create(
            MembersInjectors.<BadgePanelFragment>noOp(),
            socialProvider,
            houstonProvider,
            getOkHttpClientProvider,
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            badgeTagsReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider);
    // EventCardFragment is filled with app and event ids, app preferences, KeenHelper, social,
    // houston and the facade.
    this.eventCardFragmentMembersInjector =
        EventCardFragment_MembersInjector.create(
            MembersInjectors.<EventCardFragment>noOp(),
            provideAppIdProvider,
            provideEventIdProvider,
            provideAppSharedPrefsProvider,
            keenHelperProvider,
            socialProvider,
            houstonProvider,
            reactiveDataFacadeProvider);
    this.leaderboardReactiveDatasetMembersInjector =
        LeaderboardReactiveDataset_MembersInjector.create(
            MembersInjectors.<LeaderboardReactiveDataset>noOp(), socialProvider);
    // Cached leaderboard dataset, constructed on the second preference store and then given
    // SocialProvider by its injector.
    this.leaderboardReactiveDatasetProvider =
        DoubleCheck.provider(
            LeaderboardReactiveDataset_Factory.create(
                leaderboardReactiveDatasetMembersInjector,
                providePreferencesProvider,
                getObjectMapperProvider,
                getCommitHandlerProvider));
    // AttendeeFragment receives eight providers; FlowUtils, BookmarkController and hub settings
    // come as new instances per injection, the rest are shared singletons.
    this.attendeeFragmentMembersInjector =
        AttendeeFragment_MembersInjector.create(
            MembersInjectors.<AttendeeFragment>noOp(),
            flowUtilsProvider,
            reactiveDataFacadeProvider,
            bookmarkControllerProvider,
            badgeTagsReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            leaderboardReactiveDatasetProvider,
            providePreferencesProvider);
    this.chatControllerMembersInjector =
        ChatController_MembersInjector.create(socialProvider, chatReactiveDatasetProvider);
    // ChatController's factory takes only the injector, so its dependencies arrive as members
    // after construction.
    this.chatControllerProvider =
        ChatController_Factory.create(chatControllerMembersInjector);
    // ChatFragment gets ten providers, including a new ChatController per injection and the cached
    // chat dataset.
    this.chatFragmentMembersInjector =
        ChatFragment_MembersInjector.create(
            MembersInjectors.<ChatFragment>noOp(),
            chatReactiveDatasetProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            reactiveDataFacadeProvider,
            hubSettingsReactiveDatasetProvider,
            chatControllerProvider,
            provideEventIdProvider,
            appMetadataHelperProvider,
            provideIsSingleProvider);
    // ConverstationsFragment shares the chat and badge tags singletons with other screens.
    this.converstationsFragmentMembersInjector =
        ConverstationsFragment_MembersInjector.create(
            MembersInjectors.<ConverstationsFragment>noOp(),
            provideEventIdProvider,
            appMetadataHelperProvider,
            badgeTagsReactiveDatasetProvider,
            reactiveDataFacadeProvider,
            badgeReactiveDatasetProvider,
            chatReactiveDatasetProvider,
            flowUtilsProvider);
    // BasePostFragment's only injected member is the cached profile dataset. The send and edit
    // message injectors chain to this one.
    this.basePostFragmentMembersInjector =
        BasePostFragment_MembersInjector.create(
            MembersInjectors.<BasePostFragment>noOp(), profileReactiveDatasetProvider);
    // LocalTimelineManager receives social, facade, the parent's OkHttpClient and context by
    // member injection.
    this.localTimelineManagerMembersInjector =
        LocalTimelineManager_MembersInjector.create(
            socialProvider, reactiveDataFacadeProvider, getOkHttpClientProvider, getAppContextProvider);
    // Cached; initialize1 reads this field, which is why it is set before initialize returns.
    this.localTimelineManagerProvider =
        DoubleCheck.provider(
            LocalTimelineManager_Factory.create(localTimelineManagerMembersInjector));
  }

  /**
   * Continues wiring; it relies on every field assigned in initialize, for example socialProvider,
   * houstonProvider, reactiveDataFacadeProvider and localTimelineManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {
    // SendMessageFragment chains to BasePostFragment's injector, so it gets the profile dataset
    // first and then these five members.
    this.sendMessageFragmentMembersInjector =
        SendMessageFragment_MembersInjector.create(
            basePostFragmentMembersInjector,
            socialProvider,
            getObjectMapperProvider,
            flowUtilsProvider,
            localTimelineManagerProvider,
            hubSettingsReactiveDatasetProvider);
    // BaseLoginFragment receives thirteen providers. Its noOp first argument means nothing above
    // it in the hierarchy is filled.
    this.baseLoginFragmentMembersInjector =
        BaseLoginFragment_MembersInjector.create(
            MembersInjectors.<BaseLoginFragment>noOp(),
            socialProvider,
            hubSettingsReactiveDatasetProvider,
            houstonProvider,
            personalSchedulesDatasetProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            myAttendeeDatasetProvider,
            reactiveDataFacadeProvider,
            getObjectMapperProvider,
            appMetadataHelperProvider,
            flowUtilsProvider,
            provideAppIdProvider);
    // SignupFragment adds no members of its own, so it reuses the login injector unchanged.
    this.signupFragmentMembersInjector =
        MembersInjectors.<SignupFragment>delegatingTo(baseLoginFragmentMembersInjector);
    // ProfileVerificationFragment chains to the login injector, then adds social and profile
    // members on top.
    this.profileVerificationFragmentMembersInjector =
        ProfileVerificationFragment_MembersInjector.create(
            baseLoginFragmentMembersInjector, socialProvider, profileReactiveDatasetProvider);
    this.timeLineCustomItemsProviderMembersInjector =
        TimeLineCustomItemsProvider_MembersInjector.create(
            reactiveDataFacadeProvider, providePreferencesProvider, getObjectMapperProvider);
    // Unscoped provider; the TimeLineAgregator pulls one when it is first built and keeps it.
    this.timeLineCustomItemsProvider =
        TimeLineCustomItemsProvider_Factory.create(timeLineCustomItemsProviderMembersInjector);
    // Unscoped polls dataset; each get() constructs one with the second preference store, mapper,
    // handler and SocialProvider.
    this.timelinePollsReactiveDatasetProvider =
        TimelinePollsReactiveDataset_Factory.create(
            MembersInjectors.<TimelinePollsReactiveDataset>noOp(),
            providePreferencesProvider,
            getObjectMapperProvider,
            getCommitHandlerProvider,
            socialProvider);
    // Cached TimeLineAgregator. On first get() it pulls ten dependencies, including a new custom
    // items provider and a new polls dataset, and keeps them.
    this.timeLineAgregatorProvider =
        DoubleCheck.provider(
            TimeLineAgregator_Factory.create(
                houstonProvider,
                reactiveDataFacadeProvider,
                hubSettingsReactiveDatasetProvider,
                socialProvider,
                timeLineCustomItemsProvider,
                providePreferencesProvider,
                getObjectMapperProvider,
                briefcaseHelperProvider,
                localTimelineManagerProvider,
                timelinePollsReactiveDatasetProvider));
    // TimeLineFragment receives the shared agregator plus ten more providers; the agregator and
    // local timeline manager are the same objects other screens see.
    this.timeLineFragmentMembersInjector =
        TimeLineFragment_MembersInjector.create(
            MembersInjectors.<TimeLineFragment>noOp(),
            timeLineAgregatorProvider,
            houstonProvider,
            hubSettingsReactiveDatasetProvider,
            reactiveDataFacadeProvider,
            myAttendeeDatasetProvider,
            keenHelperProvider,
            flowUtilsProvider,
            localTimelineManagerProvider,
            provideAppSharedPrefsProvider,
            personalSchedulesDatasetProvider);
    // PostDetailsFragment gets social, facade, hub settings, KeenHelper and FlowUtils.
    this.postDetailsFragmentMembersInjector =
        PostDetailsFragment_MembersInjector.create(
            MembersInjectors.<PostDetailsFragment>noOp(),
            socialProvider,
            reactiveDataFacadeProvider,
            hubSettingsReactiveDatasetProvider,
            keenHelperProvider,
            flowUtilsProvider);
    // PhotoDetailsFragment receives context plus eight providers, including the shared
    // LocalTimelineManager.
    this.photoDetailsFragmentMembersInjector =
        PhotoDetailsFragment_MembersInjector.create(
            MembersInjectors.<PhotoDetailsFragment>noOp(),
            getAppContextProvider,
            keenHelperProvider,
            socialProvider,
            reactiveDataFacadeProvider,
            myAttendeeDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            flowUtilsProvider,
            appMetadataHelperProvider,
            localTimelineManagerProvider);
    // The RSS client comes from RestApiModule, which the Builder defaults when none was set.
    this.provideRssClientProvider =
        RestApiModule_ProvideRssClientFactory.create(builder.restApiModule, getObjectMapperProvider);
    // NewsQueryFragment's only member is an RssClient, fetched from the module for each injection.
    this.newsQueryFragmentMembersInjector =
        NewsQueryFragment_MembersInjector.create(MembersInjectors.<NewsQueryFragment>noOp(), provideRssClientProvider);
    // NotificationCenterFragment receives its own ReminderHelper per injection together with
    // shared briefcase, facade and profile singletons.
    this.notificationCenterFragmentMembersInjector =
        NotificationCenterFragment_MembersInjector.create(
            MembersInjectors.<NotificationCenterFragment>noOp(),
            provideAppIdProvider,
            reminderHelperProvider,
            briefcaseHelperProvider,
            appMetadataHelperProvider,
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider,
            badgeReactiveDatasetProvider,
            houstonProvider);
    // ExhibitorsFeature copy of the base feature fragment injector.
    this.abstractFeatureFragmentMembersInjector3 =
        AbstractFeatureFragment_MembersInjector.create(
            MembersInjectors.<AbstractFeatureFragment<ExhibitorsFeature>>noOp(),
            houstonProvider,
            bookmarkControllerProvider,
            provideBriefcaseEventIdProvider,
            hubSettingsReactiveDatasetProvider);
    this.searchableFeatureFragmentMembersInjector3 =
        MembersInjectors
            .<SearchableFeatureFragment<Exhibitor, ExhibitorsFeature>>delegatingTo(
                abstractFeatureFragmentMembersInjector3);
    // ExhibitorsFragment follows the same pattern as the speakers and sponsors fragments: the base
    // chain plus one BookmarkController.
    this.exhibitorsFragmentMembersInjector =
        ExhibitorsFragment_MembersInjector.create(
            searchableFeatureFragmentMembersInjector3, bookmarkControllerProvider);
    // ModalEventActivity adds no members and reuses BaseAppActivity's injector directly, skipping
    // the BaseMainActivity layers.
    this.modalEventActivityMembersInjector =
        MembersInjectors.<ModalEventActivity>delegatingTo(baseAppActivityMembersInjector);
    this.poweredByBrivivelFragmentMembersInjector =
        PoweredByBrivivelFragment_MembersInjector.create(
            MembersInjectors.<PoweredByBrivivelFragment>noOp(),
            houstonProvider,
            badgeReactiveDatasetProvider);
    // BaseLogoutFragment's four members are reused by GeneralSettingsFragment and
    // DevicesManageFragment through delegation.
    this.baseLogoutFragmentMembersInjector =
        BaseLogoutFragment_MembersInjector.create(
            MembersInjectors.<BaseLogoutFragment>noOp(),
            provideAppIdProvider,
            socialProvider,
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider);
    this.generalSettingsFragmentMembersInjector =
        MembersInjectors.<GeneralSettingsFragment>delegatingTo(baseLogoutFragmentMembersInjector);
    this.devicesManageFragmentMembersInjector =
        MembersInjectors.<DevicesManageFragment>delegatingTo(baseLogoutFragmentMembersInjector);
    // NotificationSettingsFragment is filled with social, facade and the app preference store.
    this.notificationSettingsFragmentMembersInjector =
        NotificationSettingsFragment_MembersInjector.create(
            MembersInjectors.<NotificationSettingsFragment>noOp(),
            socialProvider,
            reactiveDataFacadeProvider,
            provideAppSharedPrefsProvider);
    this.socialPanelFragmentMembersInjector =
        SocialPanelFragment_MembersInjector.create(
            MembersInjectors.<SocialPanelFragment>noOp(),
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            getObjectMapperProvider,
            socialProvider);
    // FavoritesNotesPagerFragment gets context, briefcase event id, metadata, briefcase, houston,
    // facade and schedules.
    this.favoritesNotesPagerFragmentMembersInjector =
        FavoritesNotesPagerFragment_MembersInjector.create(
            MembersInjectors.<FavoritesNotesPagerFragment>noOp(),
            getAppContextProvider,
            provideBriefcaseEventIdProvider,
            appMetadataHelperProvider,
            briefcaseHelperProvider,
            houstonProvider,
            reactiveDataFacadeProvider,
            personalSchedulesDatasetProvider);
    // SessionReminderController is unscoped; each get() builds one from houston, briefcase,
    // briefcase event id, KeenHelper and a new ReminderHelper.
    this.sessionReminderControllerProvider =
        SessionReminderController_Factory.create(
            houstonProvider,
            briefcaseHelperProvider,
            provideBriefcaseEventIdProvider,
            keenHelperProvider,
            reminderHelperProvider);
    // FavoritesFragment receives ten providers, including a new SessionReminderController and a
    // new BookmarkController per injection.
    this.favoritesFragmentMembersInjector =
        FavoritesFragment_MembersInjector.create(
            MembersInjectors.<FavoritesFragment>noOp(),
            keenHelperProvider,
            houstonProvider,
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            appMetadataHelperProvider,
            briefcaseHelperProvider,
            bookmarkControllerProvider,
            sessionReminderControllerProvider);
    this.favoritesNotesByEventFragmentMembersInjector =
        FavoritesNotesByEventFragment_MembersInjector.create(
            MembersInjectors.<FavoritesNotesByEventFragment>noOp(),
            provideAppIdProvider,
            provideIsSingleProvider,
            briefcaseHelperProvider,
            reactiveDataFacadeProvider,
            appMetadataHelperProvider,
            profileReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider);
    this.notesFragmentMembersInjector =
        NotesFragment_MembersInjector.create(
            MembersInjectors.<NotesFragment>noOp(),
            briefcaseHelperProvider,
            houstonProvider,
            appMetadataHelperProvider,
            reactiveDataFacadeProvider,
            profileReactiveDatasetProvider,
            personalSchedulesDatasetProvider);
    this.mapListFragmentMembersInjector =
        MapListFragment_MembersInjector.create(
            MembersInjectors.<MapListFragment>noOp(), keenHelperProvider, bookmarkControllerProvider);
    // GcmIntentService is filled with the chat and facade singletons, briefcase, metadata and the
    // app preference store.
    this.gcmIntentServiceMembersInjector =
        GcmIntentService_MembersInjector.create(
            MembersInjectors.<GcmIntentService>noOp(),
            chatReactiveDatasetProvider,
            reactiveDataFacadeProvider,
            briefcaseHelperProvider,
            appMetadataHelperProvider,
            provideAppSharedPrefsProvider);
    // EventBadgeSettingsFragment gets ten providers, among them isSingle, app id and event id.
    this.eventBadgeSettingsFragmentMembersInjector =
        EventBadgeSettingsFragment_MembersInjector.create(
            MembersInjectors.<EventBadgeSettingsFragment>noOp(),
            provideIsSingleProvider,
            socialProvider,
            provideAppIdProvider,
            provideEventIdProvider,
            provideAppSharedPrefsProvider,
            getObjectMapperProvider,
            reactiveDataFacadeProvider,
            myAttendeeDatasetProvider,
            badgeReactiveDatasetProvider);
    this.guideDashboardFragmentMembersInjector =
        GuideDashboardFragment_MembersInjector.create(
            MembersInjectors.<GuideDashboardFragment>noOp(), houstonProvider);
    this.guideDashboardGridFragmentMembersInjector =
        GuideDashboardGridFragment_MembersInjector.create(
            MembersInjectors.<GuideDashboardGridFragment>noOp(),
            houstonProvider,
            keenHelperProvider,
            appMetadataHelperProvider);
    // WebViewFragment's injector is the base for WebViewFeatureFragment, so it must be assigned
    // first.
    this.webViewFragmentMembersInjector =
        WebViewFragment_MembersInjector.create(
            MembersInjectors.<WebViewFragment>noOp(),
            badgeReactiveDatasetProvider,
            profileReactiveDatasetProvider);
    // WebViewFeatureFragment chains to WebViewFragment's injector, so it gets the badge and
    // profile datasets before houston and the app preference store.
    this.webViewFeatureFragmentMembersInjector =
        WebViewFeatureFragment_MembersInjector.create(
            webViewFragmentMembersInjector, houstonProvider, provideAppSharedPrefsProvider);
    this.barcodeScannerFragmentMembersInjector =
        BarcodeScannerFragment_MembersInjector.create(
            MembersInjectors.<BarcodeScannerFragment>noOp(), socialProvider);
    this.eventCodeFragmentMembersInjector =
        EventCodeFragment_MembersInjector.create(
            MembersInjectors.<EventCodeFragment>noOp(), reactiveDataFacadeProvider);
    this.guideDashboardListFragmentMembersInjector =
        GuideDashboardListFragment_MembersInjector.create(
            MembersInjectors.<GuideDashboardListFragment>noOp(),
            houstonProvider,
            keenHelperProvider,
            appMetadataHelperProvider);
    this.resetPasswordStep1FragmentMembersInjector =
        ResetPasswordStep1Fragment_MembersInjector.create(
            MembersInjectors.<ResetPasswordStep1Fragment>noOp(), socialProvider);
    this.resetPasswordStep2FragmentMembersInjector =
        ResetPasswordStep2Fragment_MembersInjector.create(
            MembersInjectors.<ResetPasswordStep2Fragment>noOp(), socialProvider);
    // EventbriteLoginFragment receives the app preference store, mapper, social, facade, app id,
    // event id and isSingle.
    this.eventbriteLoginFragmentMembersInjector =
        EventbriteLoginFragment_MembersInjector.create(
            MembersInjectors.<EventbriteLoginFragment>noOp(),
            provideAppSharedPrefsProvider,
            getObjectMapperProvider,
            socialProvider,
            reactiveDataFacadeProvider,
            provideAppIdProvider,
            provideEventIdProvider,
            provideIsSingleProvider);
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            MembersInjectors.<SearchFragment>noOp(),
            reactiveDataFacadeProvider,
            bookmarkControllerProvider,
            sessionReminderControllerProvider,
            hubSettingsReactiveDatasetProvider,
            keenHelperProvider);
    this.scheduleFilteredListFragmentMembersInjector =
        ScheduleFilteredListFragment_MembersInjector.create(
            MembersInjectors.<ScheduleFilteredListFragment>noOp(),
            keenHelperProvider,
            personalSchedulesDatasetProvider,
            sessionReminderControllerProvider);
    // RatingPanelController is unscoped; it is used by the three BaseDetailsFragment injectors and
    // SessionFragment, each receiving its own.
    this.ratingPanelControllerProvider =
        RatingPanelController_Factory.create(
            socialProvider,
            reactiveDataFacadeProvider,
            briefcaseHelperProvider,
            appMetadataHelperProvider,
            flowUtilsProvider,
            provideEventIdProvider,
            hubSettingsReactiveDatasetProvider);
    this.guideActionFabControllerMembersInjector =
        GuideActionFabController_MembersInjector.create(
            bookmarkControllerProvider,
            sessionReminderControllerProvider,
            briefcaseHelperProvider,
            getAppContextProvider);
    // The factory constructs a GuideActionFabController and injects the four members set up above.
    this.guideActionFabControllerProvider =
        GuideActionFabController_Factory.create(guideActionFabControllerMembersInjector);
    // Exhibitor details base injector. ExhibitorDetailsFragment delegates to it, so it receives
    // these eight controllers and datasets and nothing else.
    this.baseDetailsFragmentMembersInjector =
        BaseDetailsFragment_MembersInjector.create(
            MembersInjectors.<BaseDetailsFragment<Exhibitor>>noOp(),
            ratingPanelControllerProvider,
            sessionReminderControllerProvider,
            bookmarkControllerProvider,
            guideActionFabControllerProvider,
            houstonProvider,
            keenHelperProvider,
            hubSettingsReactiveDatasetProvider,
            personalSchedulesDatasetProvider);
    this.exhibitorDetailsFragmentMembersInjector =
        MembersInjectors
            .<ExhibitorDetailsFragment>delegatingTo(baseDetailsFragmentMembersInjector);
    // ExhibitMapQueryFragment's only member is the parent's OkHttpClient.
    this.exhibitMapQueryFragmentMembersInjector =
        ExhibitMapQueryFragment_MembersInjector.create(
            MembersInjectors.<ExhibitMapQueryFragment>noOp(), getOkHttpClientProvider);
    // EditMessageFragment chains to BasePostFragment like SendMessageFragment, then adds social,
    // facade and the local timeline manager.
    this.editMessageFragmentMembersInjector =
        EditMessageFragment_MembersInjector.create(
            basePostFragmentMembersInjector,
            socialProvider,
            reactiveDataFacadeProvider,
            localTimelineManagerProvider);
    this.socialButtonsFragmentMembersInjector =
        SocialButtonsFragment_MembersInjector.create(
            MembersInjectors.<SocialButtonsFragment>noOp(), hubSettingsReactiveDatasetProvider);
    this.likesListFragmentMembersInjector =
        LikesListFragment_MembersInjector.create(
            MembersInjectors.<LikesListFragment>noOp(),
            reactiveDataFacadeProvider,
            hubSettingsReactiveDatasetProvider,
            bookmarkControllerProvider,
            socialProvider,
            flowUtilsProvider);
    this.sessionPollsFragmentMembersInjector =
        SessionPollsFragment_MembersInjector.create(
            MembersInjectors.<SessionPollsFragment>noOp(),
            socialProvider,
            keenHelperProvider,
            hubSettingsReactiveDatasetProvider);
    // BaseSocialContentAdapter receives six providers; TimeLineAdapter delegates here, so
    // inject(TimeLineAdapter) fills this same set.
    this.baseSocialContentAdapterMembersInjector =
        BaseSocialContentAdapter_MembersInjector.create(
            MembersInjectors.<BaseSocialContentAdapter>noOp(),
            flowUtilsProvider,
            socialProvider,
            reactiveDataFacadeProvider,
            hubSettingsReactiveDatasetProvider,
            appMetadataHelperProvider,
            localTimelineManagerProvider);
    this.timeLineAdapterMembersInjector =
        MembersInjectors.<TimeLineAdapter>delegatingTo(baseSocialContentAdapterMembersInjector);
    this.mentionsFragmentMembersInjector =
        MentionsFragment_MembersInjector.create(
            MembersInjectors.<MentionsFragment>noOp(),
            reactiveDataFacadeProvider,
            hubSettingsReactiveDatasetProvider);
    this.twitterQueryFragmentMembersInjector =
        TwitterQueryFragment_MembersInjector.create(
            MembersInjectors.<TwitterQueryFragment>noOp(),
            flowUtilsProvider,
            profileReactiveDatasetProvider,
            appMetadataHelperProvider);
    this.adsGalleryFragmentMembersInjector =
        AdsGalleryFragment_MembersInjector.create(
            MembersInjectors.<AdsGalleryFragment>noOp(), getObjectMapperProvider, keenHelperProvider);
    this.changePasswordFragmentMembersInjector =
        ChangePasswordFragment_MembersInjector.create(
            MembersInjectors.<ChangePasswordFragment>noOp(), socialProvider);
    this.attendeeInfoControllerMembersInjector =
        AttendeeInfoController_MembersInjector.create(
            flowUtilsProvider,
            myAttendeeDatasetProvider,
            badgeTagsReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            leaderboardReactiveDatasetProvider);
    // AttendeeInfoController is constructed by its factory and then injected; it is unscoped.
    this.attendeeInfoControllerProvider =
        AttendeeInfoController_Factory.create(attendeeInfoControllerMembersInjector);
    this.attendeeSocialControllerMembersInjector =
        AttendeeSocialController_MembersInjector.create(
            profileReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            flowUtilsProvider,
            socialProvider,
            getObjectMapperProvider);
    this.attendeeSocialControllerProvider =
        AttendeeSocialController_Factory.create(attendeeSocialControllerMembersInjector);
    // AttendeeProfileFragment gets ten providers, including new info, social and fab controllers
    // per injection.
    this.attendeeProfileFragmentMembersInjector =
        AttendeeProfileFragment_MembersInjector.create(
            MembersInjectors.<AttendeeProfileFragment>noOp(),
            socialProvider,
            houstonProvider,
            reactiveDataFacadeProvider,
            myAttendeeDatasetProvider,
            badgeTagsReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider,
            keenHelperProvider,
            guideActionFabControllerProvider,
            attendeeInfoControllerProvider,
            attendeeSocialControllerProvider);
    this.addTagFragmentMembersInjector =
        AddTagFragment_MembersInjector.create(
            MembersInjectors.<AddTagFragment>noOp(),
            provideBriefcaseEventIdProvider,
            bookmarkControllerProvider,
            sessionReminderControllerProvider,
            reactiveDataFacadeProvider,
            personalSchedulesDatasetProvider);
    this.newNoteFragmentMembersInjector =
        NewNoteFragment_MembersInjector.create(
            MembersInjectors.<NewNoteFragment>noOp(),
            provideEventIdProvider,
            provideBriefcaseEventIdProvider,
            briefcaseHelperProvider,
            houstonProvider,
            appMetadataHelperProvider,
            reactiveDataFacadeProvider);
    this.viewNoteFragmentMembersInjector =
        ViewNoteFragment_MembersInjector.create(
            MembersInjectors.<ViewNoteFragment>noOp(),
            provideEventIdProvider,
            provideAppIdProvider,
            reactiveDataFacadeProvider,
            keenHelperProvider);
    // LogoutActivity chains to BaseAppActivity's injector and adds the app preference store.
    this.logoutActivityMembersInjector =
        LogoutActivity_MembersInjector.create(
            baseAppActivityMembersInjector, provideAppSharedPrefsProvider);
    this.changeEmailFragmentMembersInjector =
        ChangeEmailFragment_MembersInjector.create(
            MembersInjectors.<ChangeEmailFragment>noOp(),
            socialProvider,
            profileReactiveDatasetProvider);
    // AddEmailFragment adds no members and reuses ChangeEmailFragment's injector.
    this.addEmailFragmentMembersInjector =
        MembersInjectors.<AddEmailFragment>delegatingTo(changeEmailFragmentMembersInjector);
    this.ratingFragmentMembersInjector =
        RatingFragment_MembersInjector.create(
            MembersInjectors.<RatingFragment>noOp(),
            socialProvider,
            hubSettingsReactiveDatasetProvider,
            provideBriefcaseEventIdProvider);
    // SessionFragment receives KeenHelper, social, houston and three controllers built fresh per
    // injection.
    this.sessionFragmentMembersInjector =
        SessionFragment_MembersInjector.create(
            MembersInjectors.<SessionFragment>noOp(),
            keenHelperProvider,
            socialProvider,
            houstonProvider,
            bookmarkControllerProvider,
            ratingPanelControllerProvider,
            guideActionFabControllerProvider);
    this.dayFragmentMembersInjector =
        DayFragment_MembersInjector.create(
            MembersInjectors.<DayFragment>noOp(),
            personalSchedulesDatasetProvider,
            sessionReminderControllerProvider,
            keenHelperProvider);
    // Speaker variant of the details base injector, with the same eight dependencies as the
    // Exhibitor variant.
    this.baseDetailsFragmentMembersInjector1 =
        BaseDetailsFragment_MembersInjector.create(
            MembersInjectors.<BaseDetailsFragment<Speaker>>noOp(),
            ratingPanelControllerProvider,
            sessionReminderControllerProvider,
            bookmarkControllerProvider,
            guideActionFabControllerProvider,
            houstonProvider,
            keenHelperProvider,
            hubSettingsReactiveDatasetProvider,
            personalSchedulesDatasetProvider);
    this.speakerDetailsFragmentMembersInjector =
        MembersInjectors
            .<SpeakerDetailsFragment>delegatingTo(baseDetailsFragmentMembersInjector1);
    // Sponsor variant of the details base injector; SponsorDetailsFragment delegates to it.
    this.baseDetailsFragmentMembersInjector2 =
        BaseDetailsFragment_MembersInjector.create(
            MembersInjectors.<BaseDetailsFragment<Sponsor>>noOp(),
            ratingPanelControllerProvider,
            sessionReminderControllerProvider,
            bookmarkControllerProvider,
            guideActionFabControllerProvider,
            houstonProvider,
            keenHelperProvider,
            hubSettingsReactiveDatasetProvider,
            personalSchedulesDatasetProvider);
    this.sponsorDetailsFragmentMembersInjector =
        MembersInjectors
            .<SponsorDetailsFragment>delegatingTo(baseDetailsFragmentMembersInjector2);
    this.myScheduleFragmentMembersInjector =
        MyScheduleFragment_MembersInjector.create(
            MembersInjectors.<MyScheduleFragment>noOp(), sessionReminderControllerProvider);
    this.attendeeFilteredListFragmentMembersInjector =
        AttendeeFilteredListFragment_MembersInjector.create(
            MembersInjectors.<AttendeeFilteredListFragment>noOp(),
            keenHelperProvider,
            reactiveDataFacadeProvider,
            bookmarkControllerProvider,
            badgeTagsReactiveDatasetProvider,
            hubSettingsReactiveDatasetProvider);
    // ModalActivity reuses BaseAppActivity's injector. initialize2 makes SingleActivity delegate
    // to this field, so it must be set before initialize2 runs.
    this.modalActivityMembersInjector =
        MembersInjectors.<ModalActivity>delegatingTo(baseAppActivityMembersInjector);
    this.mapsFilteredListFragmentMembersInjector =
        MapsFilteredListFragment_MembersInjector.create(
            MembersInjectors.<MapsFilteredListFragment>noOp(),
            keenHelperProvider,
            reactiveDataFacadeProvider,
            bookmarkControllerProvider);
    // SchedulePagerFragment gets the second preference store, houston and the schedules dataset.
    this.schedulePagerFragmentMembersInjector =
        SchedulePagerFragment_MembersInjector.create(
            MembersInjectors.<SchedulePagerFragment>noOp(),
            providePreferencesProvider,
            houstonProvider,
            personalSchedulesDatasetProvider);
  }

  /**
   * Final wiring step. It depends on initialize1 having set modalActivityMembersInjector, and on
   * the guide fab, hub settings, schedules and other providers from earlier steps.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    this.placeFragmentMembersInjector =
        PlaceFragment_MembersInjector.create(
            MembersInjectors.<PlaceFragment>noOp(), guideActionFabControllerProvider);
    // FullScreenActivity reuses BaseAppActivity's injector unchanged.
    this.fullScreenActivityMembersInjector =
        MembersInjectors.<FullScreenActivity>delegatingTo(baseAppActivityMembersInjector);
    this.interactiveMapFragmentMembersInjector =
        InteractiveMapFragment_MembersInjector.create(
            MembersInjectors.<InteractiveMapFragment>noOp(),
            getOkHttpClientProvider,
            keenHelperProvider);
    // AccessCodeFragment is filled with app id, isSingle, houston, the app preference store and
    // hub settings.
    this.accessCodeFragmentMembersInjector =
        AccessCodeFragment_MembersInjector.create(
            MembersInjectors.<AccessCodeFragment>noOp(),
            provideAppIdProvider,
            provideIsSingleProvider,
            houstonProvider,
            provideAppSharedPrefsProvider,
            hubSettingsReactiveDatasetProvider);
    // SingleActivity delegates to ModalActivity's injector, which itself delegates to
    // BaseAppActivity's, so it gets exactly BaseAppActivity's nine members.
    this.singleActivityMembersInjector =
        MembersInjectors.<SingleActivity>delegatingTo(modalActivityMembersInjector);
    this.contactScanFragmentMembersInjector =
        ContactScanFragment_MembersInjector.create(
            MembersInjectors.<ContactScanFragment>noOp(), myAttendeeDatasetProvider);
    this.featureBriefcaseAdapterMembersInjector =
        FeatureBriefcaseAdapter_MembersInjector.create(
            MembersInjectors.<FeatureBriefcaseAdapter>noOp(), houstonProvider);
    this.tweetDetailsFragmentMembersInjector =
        TweetDetailsFragment_MembersInjector.create(
            MembersInjectors.<TweetDetailsFragment>noOp(), hubSettingsReactiveDatasetProvider);
    this.interactiveMapFeatureFragmentMembersInjector =
        InteractiveMapFeatureFragment_MembersInjector.create(
            MembersInjectors.<InteractiveMapFeatureFragment>noOp(),
            personalSchedulesDatasetProvider,
            houstonProvider);
    // InsightsActivity's injector starts from noOp and fills only app id and isSingle.
    this.insightsActivityMembersInjector =
        InsightsActivity_MembersInjector.create(
            MembersInjectors.<InsightsActivity>noOp(), provideAppIdProvider, provideIsSingleProvider);
  }

  /**
   * Each inject method passes its argument to one prebuilt injector. That injector may run a chain
   * of superclass injectors before filling the type's own fields.
   */
  @Override
  public void inject(AboutListFragment aboutListFragment) {
    aboutListFragmentMembersInjector.injectMembers(aboutListFragment);
  }

  @Override
  public void inject(LeftMenuFragment leftMenuFragment) {
    leftMenuFragmentMembersInjector.injectMembers(leftMenuFragment);
  }

  /**
   * Runs the navigation drawer, BaseMainActivity and BaseAppActivity layers in turn, as traced
   * where mainActivityMembersInjector is built.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailsActivity activity) {
    detailsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills BaseAppActivity and BaseMainActivity members plus reminder helper and hub settings, but
   * not the navigation drawer members.
   */
  @Override
  public void inject(GuideActivity activity) {
    guideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DetailsGuideActivity activity) {
    detailsGuideActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills only SplashActivity's twelve listed members; its injector is not chained to
   * BaseAppActivity's.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SpeakersFragment speakersFragment) {
    speakersFragmentMembersInjector.injectMembers(speakersFragment);
  }

  @Override
  public void inject(SponsorsFragment sponsorsFragment) {
    sponsorsFragmentMembersInjector.injectMembers(sponsorsFragment);
  }

  @Override
  public void inject(EventsListFragment eventsListFragment) {
    eventsListFragmentMembersInjector.injectMembers(eventsListFragment);
  }

  @Override
  public void inject(BadgePanelFragment badgePanelFragment) {
    badgePanelFragmentMembersInjector.injectMembers(badgePanelFragment);
  }

  @Override
  public void inject(EventCardFragment eventCardFragment) {
    eventCardFragmentMembersInjector.injectMembers(eventCardFragment);
  }

  @Override
  public void inject(AttendeeFragment attendeeFragment) {
    attendeeFragmentMembersInjector.injectMembers(attendeeFragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    chatFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConverstationsFragment converstationsFragment) {
    converstationsFragmentMembersInjector.injectMembers(converstationsFragment);
  }

  @Override
  public void inject(SendMessageFragment sendMessageFragment) {
    sendMessageFragmentMembersInjector.injectMembers(sendMessageFragment);
  }

  /**
   * Uses the login injector unchanged, so a SignupFragment gets the same thirteen members as any
   * BaseLoginFragment.
   */
  @Override
  public void inject(SignupFragment signupFragment) {
    signupFragmentMembersInjector.injectMembers(signupFragment);
  }

  @Override
  public void inject(ProfileVerificationFragment profileVerificationFragment) {
    profileVerificationFragmentMembersInjector.injectMembers(profileVerificationFragment);
  }

  @Override
  public void inject(TimeLineFragment timeLineFragment) {
    timeLineFragmentMembersInjector.injectMembers(timeLineFragment);
  }

  @Override
  public void inject(PostDetailsFragment postDetailsFragment) {
    postDetailsFragmentMembersInjector.injectMembers(postDetailsFragment);
  }

  @Override
  public void inject(PhotoDetailsFragment photoDetailsFragment) {
    photoDetailsFragmentMembersInjector.injectMembers(photoDetailsFragment);
  }

  @Override
  public void inject(NewsQueryFragment newsQueryFragment) {
    newsQueryFragmentMembersInjector.injectMembers(newsQueryFragment);
  }

  @Override
  public void inject(NotificationCenterFragment notificationCenterFragment) {
    notificationCenterFragmentMembersInjector.injectMembers(notificationCenterFragment);
  }

  @Override
  public void inject(ExhibitorsFragment exhitbitorsFragment) {
    exhibitorsFragmentMembersInjector.injectMembers(exhitbitorsFragment);
  }

  @Override
  public void inject(ModalEventActivity activity) {
    modalEventActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PoweredByBrivivelFragment poweredByBrivivelFragment) {
    poweredByBrivivelFragmentMembersInjector.injectMembers(poweredByBrivivelFragment);
  }

  @Override
  public void inject(GeneralSettingsFragment generalSettingsFragment) {
    generalSettingsFragmentMembersInjector.injectMembers(generalSettingsFragment);
  }

  @Override
  public void inject(DevicesManageFragment devicesManageFragment) {
    devicesManageFragmentMembersInjector.injectMembers(devicesManageFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    notificationSettingsFragmentMembersInjector.injectMembers(notificationSettingsFragment);
  }

  @Override
  public void inject(SocialPanelFragment socialPanelFragment) {
    socialPanelFragmentMembersInjector.injectMembers(socialPanelFragment);
  }

  @Override
  public void inject(FavoritesNotesPagerFragment favoritesNotesPagerFragment) {
    favoritesNotesPagerFragmentMembersInjector.injectMembers(favoritesNotesPagerFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    favoritesFragmentMembersInjector.injectMembers(favoritesFragment);
  }

  @Override
  public void inject(FavoritesNotesByEventFragment favoritesNotesByEventFragment) {
    favoritesNotesByEventFragmentMembersInjector.injectMembers(favoritesNotesByEventFragment);
  }

  @Override
  public void inject(NotesFragment notesFragment) {
    notesFragmentMembersInjector.injectMembers(notesFragment);
  }

  /**
   * Returns the component's single cached HoustonProvider. Repeated calls and every injected
   * consumer receive the same object, built on the first request.
   */
  @Override
  public HoustonProvider getHoustonProvider() {
    return houstonProvider.get();
  }

  /**
   * Returns the one cached ReactiveDataFacade, creating it on the first call anywhere in the
   * graph.
   */
  @Override
  public ReactiveDataFacade getReactiveDataFacade() {
    return reactiveDataFacadeProvider.get();
  }

  @Override
  public void inject(MapListFragment mapListFragment) {
    mapListFragmentMembersInjector.injectMembers(mapListFragment);
  }

  @Override
  public void inject(GcmIntentService gcmIntentService) {
    gcmIntentServiceMembersInjector.injectMembers(gcmIntentService);
  }

  @Override
  public void inject(EventBadgeSettingsFragment badgeSettingsFragment) {
    eventBadgeSettingsFragmentMembersInjector.injectMembers(badgeSettingsFragment);
  }

  @Override
  public void inject(GuideDashboardFragment fragment) {
    guideDashboardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GuideDashboardGridFragment guideDashboardGridFragment) {
    guideDashboardGridFragmentMembersInjector.injectMembers(guideDashboardGridFragment);
  }

  @Override
  public void inject(WebViewFeatureFragment webViewFeatureFragment) {
    webViewFeatureFragmentMembersInjector.injectMembers(webViewFeatureFragment);
  }

  @Override
  public void inject(BarcodeScannerFragment barcodeScannerFragment) {
    barcodeScannerFragmentMembersInjector.injectMembers(barcodeScannerFragment);
  }

  @Override
  public void inject(EventCodeFragment eventCodeFragment) {
    eventCodeFragmentMembersInjector.injectMembers(eventCodeFragment);
  }

  @Override
  public void inject(GuideDashboardListFragment guideDashboardListFragment) {
    guideDashboardListFragmentMembersInjector.injectMembers(guideDashboardListFragment);
  }

  @Override
  public void inject(ResetPasswordStep1Fragment resetPasswordStep1Fragment) {
    resetPasswordStep1FragmentMembersInjector.injectMembers(resetPasswordStep1Fragment);
  }

  @Override
  public void inject(ResetPasswordStep2Fragment resetPasswordStep2Fragment) {
    resetPasswordStep2FragmentMembersInjector.injectMembers(resetPasswordStep2Fragment);
  }

  @Override
  public void inject(EventbriteLoginFragment eventbriteLoginFragment) {
    eventbriteLoginFragmentMembersInjector.injectMembers(eventbriteLoginFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(ScheduleFilteredListFragment fragment) {
    scheduleFilteredListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the Exhibitor details base injector; the fragment adds no members of its own.
   */
  @Override
  public void inject(ExhibitorDetailsFragment fragment) {
    exhibitorDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ExhibitMapQueryFragment fragment) {
    exhibitMapQueryFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditMessageFragment fragment) {
    editMessageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SocialButtonsFragment fragment) {
    socialButtonsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LikesListFragment fragment) {
    likesListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SessionPollsFragment fragment) {
    sessionPollsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the social content adapter injector, so it fills flow utils, social, facade, hub
   * settings, metadata and the local timeline manager.
   */
  @Override
  public void inject(TimeLineAdapter adapter) {
    timeLineAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(MentionsFragment mentionsFragment) {
    mentionsFragmentMembersInjector.injectMembers(mentionsFragment);
  }

  @Override
  public void inject(TwitterQueryFragment twitterQueryFragment) {
    twitterQueryFragmentMembersInjector.injectMembers(twitterQueryFragment);
  }

  @Override
  public void inject(AdsGalleryFragment adsGalleryFragment) {
    adsGalleryFragmentMembersInjector.injectMembers(adsGalleryFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject(AttendeeProfileFragment attendeeProfileFragment) {
    attendeeProfileFragmentMembersInjector.injectMembers(attendeeProfileFragment);
  }

  @Override
  public void inject(AttendeeAdapter adapter) {
    attendeeAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(AddTagFragment addTagFragment) {
    addTagFragmentMembersInjector.injectMembers(addTagFragment);
  }

  @Override
  public void inject(NewNoteFragment newNoteFragment) {
    newNoteFragmentMembersInjector.injectMembers(newNoteFragment);
  }

  @Override
  public void inject(ViewNoteFragment viewNoteFragment) {
    viewNoteFragmentMembersInjector.injectMembers(viewNoteFragment);
  }

  @Override
  public void inject(LogoutActivity activity) {
    logoutActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddEmailFragment fragment) {
    addEmailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RatingFragment fragment) {
    ratingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SessionFragment fragment) {
    sessionFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DayFragment fragment) {
    dayFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SpeakerDetailsFragment fragment) {
    speakerDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SponsorDetailsFragment fragment) {
    sponsorDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyScheduleFragment fragment) {
    myScheduleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AttendeeFilteredListFragment fragment) {
    attendeeFilteredListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses a noOp injector, so the fragment is accepted but none of its fields are changed.
   */
  @Override
  public void inject(AttendeeFilterFragment attendeeFilterFragment) {
    MembersInjectors.<AttendeeFilterFragment>noOp().injectMembers(attendeeFilterFragment);
  }

  @Override
  public void inject(ModalActivity activity) {
    modalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapsFilteredListFragment fragment) {
    mapsFilteredListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SchedulePagerFragment fragment) {
    schedulePagerFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Not cached: every call builds a new SessionReminderController, and with it a new
   * ReminderHelper, so two calls return two distinct objects.
   */
  @Override
  public SessionReminderController getSessionReminderController() {
    return sessionReminderControllerProvider.get();
  }

  @Override
  public void inject(PlaceFragment fragment) {
    placeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ChangeEmailFragment changeEmailFragment) {
    changeEmailFragmentMembersInjector.injectMembers(changeEmailFragment);
  }

  @Override
  public void inject(FullScreenActivity activity) {
    fullScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InteractiveMapFragment interactiveMapFragment) {
    interactiveMapFragmentMembersInjector.injectMembers(interactiveMapFragment);
  }

  @Override
  public void inject(AccessCodeFragment fragment) {
    accessCodeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Runs the ModalActivity injector, which is BaseAppActivity's, so only base activity members are
   * filled.
   */
  @Override
  public void inject(SingleActivity activity) {
    singleActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ContactScanFragment fragment) {
    contactScanFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeatureBriefcaseAdapter adapter) {
    featureBriefcaseAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(TweetDetailsFragment tweetDetailsFragment) {
    tweetDetailsFragmentMembersInjector.injectMembers(tweetDetailsFragment);
  }

  @Override
  public void inject(InteractiveMapFeatureFragment fragment) {
    interactiveMapFeatureFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InsightsActivity insightsActivity) {
    insightsActivityMembersInjector.injectMembers(insightsActivity);
  }

  /**
   * Collects the three inputs for one component. A Builder can call build more than once; each
   * result gets its own cached singletons but shares the same module and parent objects.
   */
  public static final class Builder {
    private AppStageModule appStageModule;

    private RestApiModule restApiModule;

    private SystemComponent systemComponent;

    /**
     * Private, so instances come only from DaggerAppStageComponent.builder().
     */
    private Builder() {
    }

    /**
     * Validates inputs in a fixed order: a missing appStageModule is reported before a missing
     * systemComponent, and a missing restApiModule is filled in, not reported.
     */
    public AppStageComponent build() {
      if (appStageModule == null) {
        throw new IllegalStateException("appStageModule must be set");
      }
      // RestApiModule is optional: when unset, a default instance is created and stored in the
      // builder, so later builds from this builder reuse it.
      if (restApiModule == null) {
        this.restApiModule = new RestApiModule();
      }
      if (systemComponent == null) {
        throw new IllegalStateException("systemComponent must be set");
      }
      return new DaggerAppStageComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. build then only needs to check whether
     * the setter was never called.
     */
    public Builder appStageModule(AppStageModule appStageModule) {
      if (appStageModule == null) {
        throw new NullPointerException("appStageModule");
      }
      this.appStageModule = appStageModule;
      return this;
    }

    /**
     * Optional override of the default RestApiModule; null is rejected here, not defaulted.
     */
    public Builder restApiModule(RestApiModule restApiModule) {
      if (restApiModule == null) {
        throw new NullPointerException("restApiModule");
      }
      this.restApiModule = restApiModule;
      return this;
    }

    /**
     * Sets the parent component whose context, ObjectMapper, OkHttpClient and commit Handler the
     * anonymous factories call. Null is rejected, and build fails if this was never set.
     */
    public Builder systemComponent(SystemComponent systemComponent) {
      if (systemComponent == null) {
        throw new NullPointerException("systemComponent");
      }
      this.systemComponent = systemComponent;
      return this;
    }
  }
}
