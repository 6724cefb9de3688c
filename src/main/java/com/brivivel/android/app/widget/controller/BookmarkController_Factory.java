/*
 * Supplies BookmarkController objects through Dagger's Factory interface: get asks one provider
 * for the BriefcaseHelper and another for the event id, and hands both to the constructor.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkController_Factory implements Factory<BookmarkController> {
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  /**
   * Its value becomes the controller's briefcaseEventId, the event id written into each
   * FollowBriefcase the controller saves.
   */
  private final Provider<String> briefcaseEventIdProvider;

  public BookmarkController_Factory(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider) {
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
  }

  @Override
  public BookmarkController get() {
    // Each call builds a separate controller, whose constructor reads the follow briefcases again.
    return new BookmarkController(briefcaseHelperProvider.get(), briefcaseEventIdProvider.get());
  }

  public static Factory<BookmarkController> create(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider) {
    return new BookmarkController_Factory(briefcaseHelperProvider, briefcaseEventIdProvider);
  }
}
