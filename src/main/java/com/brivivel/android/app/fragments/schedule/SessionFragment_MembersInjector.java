/*
 * Dagger members injector for SessionFragment. It holds one Provider per injected field, plus an
 * injector for the superclass's fields, and fills in a fragment that already exists. Callers get
 * it through create or the constructor, then call injectMembers once the fragment is built. Each
 * call asks every provider again, so whether two fragments share a KeenHelper or a controller
 * depends on how that provider is scoped, not on this class.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionFragment_MembersInjector implements MembersInjector<SessionFragment> {
  private final MembersInjector<? super SessionFragment> supertypeInjector;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<SocialProvider> socialProviderProvider;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<RatingPanelController> ratingPanelControllerProvider;
  private final Provider<GuideActionFabController> guideActionFabControllerProvider;

  /**
   * All seven arguments are required. The null checks are assert statements, which run only when
   * the JVM has assertions enabled; otherwise a null provider is stored and fails later, inside
   * injectMembers.
   */
  public SessionFragment_MembersInjector(
      MembersInjector<? super SessionFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert socialProviderProvider != null;
    this.socialProviderProvider = socialProviderProvider;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert ratingPanelControllerProvider != null;
    this.ratingPanelControllerProvider = ratingPanelControllerProvider;
    assert guideActionFabControllerProvider != null;
    this.guideActionFabControllerProvider = guideActionFabControllerProvider;
  }

  @Override
  public void injectMembers(SessionFragment instance) {
    // A null fragment is rejected before any provider is asked, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so whatever the base fragment's injector sets is in
    // place before SessionFragment's own six fields. Reordering would not change the values, only
    // the order in which the providers run.
    supertypeInjector.injectMembers(instance);
    // The fields are assigned directly, so they must stay visible within the package and cannot be
    // private. The order follows the constructor's parameters.
    instance.keenHelper = keenHelperProvider.get();
    instance.socialProvider = socialProviderProvider.get();
    instance.houstonProvider = houstonProviderProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.ratingPanelController = ratingPanelControllerProvider.get();
    instance.guideActionFabController = guideActionFabControllerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<SessionFragment> create(
      MembersInjector<? super SessionFragment> supertypeInjector,
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProviderProvider,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider) {
    return new SessionFragment_MembersInjector(
        supertypeInjector,
        keenHelperProvider,
        socialProviderProvider,
        houstonProviderProvider,
        bookmarkControllerProvider,
        ratingPanelControllerProvider,
        guideActionFabControllerProvider);
  }
}
