/*
 * Fills the injected fields of a MyScheduleFragment: the supertype injector runs first for the
 * base class fields, then the reminder controller is taken from its provider and stored on the
 * fragment. create only forwards to the constructor.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyScheduleFragment_MembersInjector
    implements MembersInjector<MyScheduleFragment> {
  private final MembersInjector<? super MyScheduleFragment> supertypeInjector;
  private final Provider<SessionReminderController> sessionReminderControllerProvider;

  public MyScheduleFragment_MembersInjector(
      MembersInjector<? super MyScheduleFragment> supertypeInjector,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    // These checks run only when assertions are enabled; without them a null provider is noticed
    // only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sessionReminderControllerProvider != null;
    this.sessionReminderControllerProvider = sessionReminderControllerProvider;
  }

  @Override
  public void injectMembers(MyScheduleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two fragments share one controller depends on
    // how the provider is scoped.
    instance.sessionReminderController = sessionReminderControllerProvider.get();
  }

  public static MembersInjector<MyScheduleFragment> create(
      MembersInjector<? super MyScheduleFragment> supertypeInjector,
      Provider<SessionReminderController> sessionReminderControllerProvider) {
    return new MyScheduleFragment_MembersInjector(
        supertypeInjector,
        sessionReminderControllerProvider);
  }
}
