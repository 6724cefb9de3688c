/*
 * Wires EventbriteLoginFragment's views and click handlers from a layout source and returns an
 * unbinder that later releases them. bind looks up each required view, stores it on the target's
 * fields and attaches click listeners that call buyTickets, scan and login. It also records each
 * clicked view on the unbinder so those listeners can be removed later. The unbinder works only
 * once: unbind clears the target's fields and listeners, then drops its target.
 */
package com.brivivel.android.app.fragments.eventbrite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import com.brivivel.android.app.utils.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class EventbriteLoginFragment$$ViewBinder<T extends EventbriteLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView puts the description string into the error it raises when the id is absent,
    // so every id here must exist in the layout.
    target.mEmailEditText = finder.castView(finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmailEditText'"), R.id.email_edit_text, "field 'mEmailEditText'");
    target.mOrderIdEditText = finder.castView(finder.findRequiredView(source, R.id.order_id_edit_text, "field 'mOrderIdEditText'"), R.id.order_id_edit_text, "field 'mOrderIdEditText'");
    view = finder.findRequiredView(source, R.id.buy_tickets_button, "field 'buyTicketsButton' and method 'buyTickets'");
    target.buyTicketsButton = view;
    viewBinding.buyTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTickets();
      }
    });
    view = finder.findRequiredView(source, R.id.scan_button, "method 'scan'");
    viewBinding.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = finder.findRequiredView(source, R.id.login_button, "method 'login'");
    viewBinding.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // scan_button is looked up again here and paired with the or view, so the fragment can show or
    // hide both together.
    target.mCameraViews = Utils.listOf(finder.findRequiredView(source, R.id.scan_button, "field 'mCameraViews'"), finder.findRequiredView(source, R.id.or, "field 'mCameraViews'"));
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventbriteLoginFragment> implements Unbinder {
    private T target;

    View buyTicketsView;

    View scanView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Relies on bind having set buyTicketsView, scanView and loginView.
     */
    protected void clearFields(T target) {
      target.mEmailEditText = null;
      target.mOrderIdEditText = null;
      buyTicketsView.setOnClickListener(null);
      target.buyTicketsButton = null;
      scanView.setOnClickListener(null);
      loginView.setOnClickListener(null);
      target.mCameraViews = null;
    }
  }
}
