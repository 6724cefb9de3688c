/*
 * Gives a GuideActionFabController its dependencies by writing its fields directly after the
 * object has been built. The controller's factory calls injectMembers right after the no-argument
 * constructor, and each call asks all four providers again, so the controller gets whatever they
 * hand out at that moment.
 */
package com.brivivel.android.app.widget.controller;

import android.content.Context;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActionFabController_MembersInjector
    implements MembersInjector<GuideActionFabController> {
  private final Provider<BookmarkController> bookmarkControllerProvider;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<Context> contextProvider;

  public GuideActionFabController_MembersInjector(
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider
    // shows up later as a NullPointerException in injectMembers.
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(GuideActionFabController instance) {
    // Fails before any provider is asked, so a null target leaves no provider side effects behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain field writes, so these fields cannot be private in the controller; providers are asked
    // in this order, which matters only where a provider does work, such as a new
    // BookmarkController loading its ids.
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.sessionReminderController = sessionReminderControllerProvider.get();
    instance.briefcaseHelper = briefcaseHelperProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<GuideActionFabController> create(
      Provider<BookmarkController> bookmarkControllerProvider,
      Provider<SessionReminderController> sessionReminderControllerProvider,
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<Context> contextProvider) {
    return new GuideActionFabController_MembersInjector(
        bookmarkControllerProvider,
        sessionReminderControllerProvider,
        briefcaseHelperProvider,
        contextProvider);
  }
}
