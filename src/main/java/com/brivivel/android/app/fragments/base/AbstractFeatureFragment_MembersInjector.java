/*
 * Generic members injector for an AbstractFeatureFragment of any Feature type T: it delegates to
 * the supertype injector, then sets four fields from providers held since construction. The
 * injected values do not depend on T, so create builds an injector for whichever T the caller's
 * context needs.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFeatureFragment_MembersInjector<T extends Feature>
    implements MembersInjector<AbstractFeatureFragment<T>> {
  private final MembersInjector<? super AbstractFeatureFragment<T>> supertypeInjector;
  private final Provider<HoustonProvider> houstonProviderProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  /**
   * Typed only as String, so the compiler cannot tell it apart from any other String binding; the
   * right one must be chosen where the injector is built.
   */
  private final Provider<String> briefcaseEventIdProvider;
  private final Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider;

  public AbstractFeatureFragment_MembersInjector(
      MembersInjector<? super AbstractFeatureFragment<T>> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    // Assertions run only when enabled, so with them off a null provider is kept and fails at
    // get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert houstonProviderProvider != null;
    this.houstonProviderProvider = houstonProviderProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    assert hubSettingsDatasetProvider != null;
    this.hubSettingsDatasetProvider = hubSettingsDatasetProvider;
  }

  @Override
  public void injectMembers(AbstractFeatureFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called before the four assignments so inherited fields are set first; an exception from it
    // leaves all four unset.
    supertypeInjector.injectMembers(instance);
    instance.houstonProvider = houstonProviderProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
    instance.hubSettingsDataset = hubSettingsDatasetProvider.get();
  }

  /**
   * T is inferred from the call site and only affects the type of the returned injector.
   */
  public static <T extends Feature> MembersInjector<AbstractFeatureFragment<T>> create(
      MembersInjector<? super AbstractFeatureFragment<T>> supertypeInjector,
      Provider<HoustonProvider> houstonProviderProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<String> briefcaseEventIdProvider,
      Provider<HubSettingsReactiveDataset> hubSettingsDatasetProvider) {
    return new AbstractFeatureFragment_MembersInjector<T>(
        supertypeInjector,
        houstonProviderProvider,
        bookmarkControllerProvider,
        briefcaseEventIdProvider,
        hubSettingsDatasetProvider);
  }
}
