package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactScanFragment_MembersInjector
    implements MembersInjector<ContactScanFragment> {
  private final MembersInjector<? super ContactScanFragment> supertypeInjector;
  private final Provider<MyAttendeeDataset> myAttendeeDatasetProvider;

  public ContactScanFragment_MembersInjector(
      MembersInjector<? super ContactScanFragment> supertypeInjector,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert myAttendeeDatasetProvider != null;
    this.myAttendeeDatasetProvider = myAttendeeDatasetProvider;
  }

  @Override
  public void injectMembers(ContactScanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.myAttendeeDataset = myAttendeeDatasetProvider.get();
  }

  public static MembersInjector<ContactScanFragment> create(
      MembersInjector<? super ContactScanFragment> supertypeInjector,
      Provider<MyAttendeeDataset> myAttendeeDatasetProvider) {
    return new ContactScanFragment_MembersInjector(supertypeInjector, myAttendeeDatasetProvider);
  }
}
