/*
 * Connects a GeneralSettingsFragment to its inflated views. bind looks up each required view by
 * id, stores the three field views on the target, and routes six clickable views to fragment
 * methods through debouncing listeners. Every view that gets a listener is also recorded on an
 * InnerUnbinder, which bind returns. Calling unbind on it later clears those listeners and the
 * target's view fields, and a second unbind call throws.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class GeneralSettingsFragment$$ViewBinder<T extends GeneralSettingsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the layout lacks the
    // id, so a renamed or removed id breaks bind at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'onLogoutClick'");
    target.mLogout = view;
    unbinder.logoutView = view;
    // The debouncing listener lets one click through and drops further clicks until a re-enable
    // posted to the main thread runs, so a quick double tap calls onLogoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // castView checks the found view against the field's type (SwitchCompat here, TextView on the
    // next line) and fails with the description on a mismatch. These two views get no listener, so
    // the unbinder keeps no reference to them.
    target.privateMessagesSwitch = finder.castView(finder.findRequiredView(source, R.id.private_messages_switch, "field 'privateMessagesSwitch'"), R.id.private_messages_switch, "field 'privateMessagesSwitch'");
    target.changeEmailPasswd = finder.castView(finder.findRequiredView(source, R.id.profile_email_pswd_edit_settings, "field 'changeEmailPasswd'"), R.id.profile_email_pswd_edit_settings, "field 'changeEmailPasswd'");
    view = finder.findRequiredView(source, R.id.private_policy, "method 'openPrivatePolicy'");
    unbinder.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivatePolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.terms_of_services, "method 'openTermsOfServices'");
    unbinder.termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTermsOfServices();
      }
    });
    view = finder.findRequiredView(source, R.id.profile_edit_settings, "method 'onEditProfile'");
    unbinder.editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.device_manage, "method 'manageDevices'");
    unbinder.manageDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.manageDevices();
      }
    });
    view = finder.findRequiredView(source, R.id.notifications_settings, "method 'onEditNotifications'");
    unbinder.notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditNotifications();
      }
    });
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can return an InnerUnbinder subtype that releases more
   * views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GeneralSettingsFragment> implements Unbinder {
    private T target;

    View logoutView;

    View privacyPolicyView;

    View termsView;

    View editProfileView;

    View manageDevicesView;

    View notificationsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder already used; clearing target after releaseViews makes
      // unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // Only views recorded in bind have listeners to remove. The fields are nulled on the target
      // so the fragment holds no view after unbinding.
      logoutView.setOnClickListener(null);
      target.mLogout = null;
      target.privateMessagesSwitch = null;
      target.changeEmailPasswd = null;
      privacyPolicyView.setOnClickListener(null);
      termsView.setOnClickListener(null);
      editProfileView.setOnClickListener(null);
      manageDevicesView.setOnClickListener(null);
      notificationsView.setOnClickListener(null);
    }
  }
}
