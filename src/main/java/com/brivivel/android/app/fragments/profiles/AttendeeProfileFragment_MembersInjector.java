/*
 * Injects the dependencies of an AttendeeProfileFragment for Dagger. The supertype injector runs
 * first for fields declared higher in the class hierarchy. Then ten fields are assigned from their
 * Providers: the social and Houston providers, the reactive data facade, three datasets, the
 * KeenHelper, the guide action FAB controller and the two attendee controllers. The two controller
 * types have Factory classes in this package that construct and inject them in turn.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.widget.controller.GuideActionFabController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendeeProfileFragment_MembersInjector
    implements MembersInjector<AttendeeProfileFragment> {
  /**
   * Fills the fields that AttendeeProfileFragment inherits; the wildcard type lets an injector
   * written for any supertype be reused here.
   */
  private final MembersInjector<? super AttendeeProfileFragment> supertypeInjector;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<ReactiveDataFacade> reactiveDataFacadeProvider;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<GuideActionFabController> guideActionFabControllerProvider;
  private final Provider<AttendeeInfoController> attendeeInfoControllerProvider;
  private final Provider<AttendeeSocialController> attendeeSocialControllerProvider;

  public AttendeeProfileFragment_MembersInjector(
      MembersInjector<? super AttendeeProfileFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider,
      Provider<AttendeeInfoController> attendeeInfoControllerProvider,
      Provider<AttendeeSocialController> attendeeSocialControllerProvider) {
    // Provider checks run only with Java assertions enabled; when they are disabled, a null is
    // stored and the failure shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert reactiveDataFacadeProvider != null;
    this.reactiveDataFacadeProvider = reactiveDataFacadeProvider;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert guideActionFabControllerProvider != null;
    this.guideActionFabControllerProvider = guideActionFabControllerProvider;
    assert attendeeInfoControllerProvider != null;
    this.attendeeInfoControllerProvider = attendeeInfoControllerProvider;
    assert attendeeSocialControllerProvider != null;
    this.attendeeSocialControllerProvider = attendeeSocialControllerProvider;
  }

  @Override
  public void injectMembers(AttendeeProfileFragment instance) {
    // Fails fast on a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the fragment's own assignments, so inherited dependencies are already set when
    // the ten fields below are filled; keep this order when adding fields.
    supertypeInjector.injectMembers(instance);
    // Each field below gets one get call per injection. Whether two fragments receive the same
    // object is decided by the Provider's binding scope, not by this class.
    instance.socialProvider = socialProviderProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.reactiveDataFacade = reactiveDataFacadeProvider.get();
    instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.guideActionFabController = guideActionFabControllerProvider.get();
    // AttendeeInfoController_Factory and AttendeeSocialController_Factory build these two types by
    // constructing a controller and running its members injector. If they back these providers,
    // each get returns a newly injected controller rather than a shared one.
    instance.attendeeInfoController = attendeeInfoControllerProvider.get();
    instance.attendeeSocialController = attendeeSocialControllerProvider.get();
  }

  /**
   * Static entry point taking the same eleven arguments, in the same order, as the constructor it
   * calls.
   */
  public static MembersInjector<AttendeeProfileFragment> create(
      MembersInjector<? super AttendeeProfileFragment> supertypeInjector,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<ReactiveDataFacade> reactiveDataFacadeProvider,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider,
      Provider<AttendeeInfoController> attendeeInfoControllerProvider,
      Provider<AttendeeSocialController> attendeeSocialControllerProvider) {
    return new AttendeeProfileFragment_MembersInjector(
        supertypeInjector,
        socialProviderProvider,
        houstonProviderProvider,
        reactiveDataFacadeProvider,
        myAttendeeDatasetProvider,
        badgeTagsDatasetProvider,
        hubSettingsDatasetProvider,
        keenHelperProvider,
        guideActionFabControllerProvider,
        attendeeInfoControllerProvider,
        attendeeSocialControllerProvider);
  }
}
