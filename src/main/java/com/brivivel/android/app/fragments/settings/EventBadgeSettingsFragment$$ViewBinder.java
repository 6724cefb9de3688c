/*
 * Connects the fragment's progress layout to the view found under R.id.progress_layout, and
 * returns an unbinder that sets that field back to null. The unbinder works once and throws
 * IllegalStateException on a second call.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

public class EventBadgeSettingsFragment$$ViewBinder<T extends EventBadgeSettingsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the view lookup, so a subclass that overrides createUnbinder
    // decides what unbind clears later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = (ProgressLayout) finder.a(view, R.id.progress_layout, "field 'mProgressLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EventBadgeSettingsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target is what makes a second unbind fail at the null check above.
      target = null;
    }

    protected void unbindViews(T target) {
      target.mProgressLayout = null;
    }
  }
}
