/*
 * Dagger members injector for AddTagFragment: it keeps one provider per injected field and, on
 * each injectMembers call, fills the fragment's five fields from them. Injection first runs the
 * supertype injector, so the base classes' members are set before this class's own. Each provider
 * is then called once per injection, in field order. Since the fields are assigned directly, the
 * fragment must keep them visible within this package. The static create method only forwards to
 * the constructor.
 */
package com.brivivel.android.app.fragments.note;

import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagFragment_MembersInjector implements MembersInjector<AddTagFragment> {
  private final MembersInjector<? super AddTagFragment> supertypeInjector;
  private final Provider<String> briefcaseEventIdProvider;
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;
  private final Provider<ReactiveDataFacade> dataFacadeProvider;
  private final Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider;

  public AddTagFragment_MembersInjector(
      MembersInjector<? super AddTagFragment> supertypeInjector,
      Provider<String> briefcaseEventIdProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and fails later, with a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    assert dataFacadeProvider != null;
    this.dataFacadeProvider = dataFacadeProvider;
    assert personalSchedulesDatasetProvider != null;
    this.personalSchedulesDatasetProvider = personalSchedulesDatasetProvider;
  }

  @Override
  public void injectMembers(AddTagFragment instance) {
    // A null fragment is refused before anything runs, so neither the supertype injector nor any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the own fields so the base class's members are ready. The assignments below
    // call their providers in exactly this order.
    supertypeInjector.injectMembers(instance);
    instance.briefcaseEventId = briefcaseEventIdProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.sessionReminderController = sessionReminderControllerProvider.get();
    instance.dataFacade = dataFacadeProvider.get();
    instance.personalSchedulesDataset = personalSchedulesDatasetProvider.get();
  }

  /**
   * Same as the constructor. The arguments are stored by position, so their order must match the
   * constructor's.
   */
  public static MembersInjector<AddTagFragment> create(
      MembersInjector<? super AddTagFragment> supertypeInjector,
      Provider<String> briefcaseEventIdProvider,
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<ReactiveDataFacade> dataFacadeProvider,
      Provider<PersonalSchedulesDataset> personalSchedulesDatasetProvider) {
    return new AddTagFragment_MembersInjector(
        supertypeInjector,
        briefcaseEventIdProvider,
        bookmarkControllerProvider,
        sessionReminderControllerProvider,
        dataFacadeProvider,
        personalSchedulesDatasetProvider);
  }
}
