package com.brivivel.android.app.fragments;

import com.brivivel.android.app.keen.KeenHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsGalleryFragment_MembersInjector
    implements MembersInjector<AdsGalleryFragment> {
  private final MembersInjector<? super AdsGalleryFragment> supertypeInjector;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<KeenHelper> keenHelperProvider;

  public AdsGalleryFragment_MembersInjector(
      MembersInjector<? super AdsGalleryFragment> supertypeInjector,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeenHelper> keenHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
  }

  @Override
  public void injectMembers(AdsGalleryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.objectMapper = objectMapperProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }

  public static MembersInjector<AdsGalleryFragment> create(
      MembersInjector<? super AdsGalleryFragment> supertypeInjector,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<KeenHelper> keenHelperProvider) {
    return new AdsGalleryFragment_MembersInjector(
        supertypeInjector,
        objectMapperProvider,
        keenHelperProvider);
  }
}
