/*
 * Binds the views of a ContentViewHolder row to its fields and returns an unbinder that nulls them
 * again. bind looks up each field's view id through the finder, casts the view where the field is
 * a specific widget type, and stores it on the target. It also reads the small_margin dimension as
 * pixels into buttonDrawablePadding. The three @Nullable buttons are looked up with null in place
 * of a description. The returned InnerUnbinder keeps the target until unbind, which can run only
 * once.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class ContentViewHolder$$ViewBinder<T extends com.brivivel.android.app.adapters.timeline.ContentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.name_text_view, "field 'badgeName'");
    target.badgeName = finder.castView(view, R.id.name_text_view, "field 'badgeName'");
    view = finder.a(source, R.id.position_text_view, "field 'badgePosition'");
    target.badgePosition = finder.castView(view, R.id.position_text_view, "field 'badgePosition'");
    view = finder.a(source, R.id.company_text_view, "field 'badgeCompany'");
    target.badgeCompany = finder.castView(view, R.id.company_text_view, "field 'badgeCompany'");
    view = finder.a(source, R.id.time_text_view, "field 'time'");
    target.time = finder.castView(view, R.id.time_text_view, "field 'time'");
    view = finder.a(source, R.id.badge_icon, "field 'badgeIcon'");
    target.badgeIcon = finder.castView(view, R.id.badge_icon, "field 'badgeIcon'");
    view = finder.b(source, R.id.likeButton, null);
    target.likeButton = finder.castView(view, R.id.likeButton, "field 'likeButton'");
    view = finder.b(source, R.id.replyButton, null);
    target.replyButton = finder.castView(view, R.id.replyButton, "field 'replyButton'");
    view = finder.b(source, R.id.moreButton, null);
    // moreButton and badgeLayout are declared as plain View, so they are stored without castView.
    target.moreButton = view;
    view = finder.a(source, R.id.badge_layout, "field 'badgeLayout'");
    target.badgeLayout = view;
    // buttonDrawablePadding is an int read from resources, so clearFields does not reset it.
    target.buttonDrawablePadding = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.small_margin);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target only until unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends com.brivivel.android.app.adapters.timeline.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.badgeName = null;
      target.badgePosition = null;
      target.badgeCompany = null;
      target.time = null;
      target.badgeIcon = null;
      target.likeButton = null;
      target.replyButton = null;
      target.moreButton = null;
      target.badgeLayout = null;
    }
  }
}
