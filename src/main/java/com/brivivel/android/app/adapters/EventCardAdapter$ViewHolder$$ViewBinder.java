/*
 * Butter Knife binder for EventCardAdapter.ViewHolder's seven view fields. bind assigns each field
 * by looking up its id in source through the finder and returns an InnerUnbinder holding the
 * target. unbind nulls the same fields and then drops the target, so it works only once.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

// Generated code from Butter Knife. Do not modify!
public class EventCardAdapter$ViewHolder$$ViewBinder<T extends EventCardAdapter.ViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // The first four fields pass through a second finder.a call with the same id and description;
    // the three badge views use a single call.
    target.icon = finder.a((View) finder.a(source, R.id.icon_image_view, "field 'icon'"), R.id.icon_image_view, "field 'icon'");
    target.name = finder.a((View) finder.a(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.date = finder.a((View) finder.a(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    target.location = finder.a((View) finder.a(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
    target.checkinedImageView = finder.a(source, R.id.checkined_image_view, "field 'checkinedImageView'");
    target.unlockedImageView = finder.a(source, R.id.unlocked_image_view, "field 'unlockedImageView'");
    target.eventbriteImageView = finder.a(source, R.id.eventbrite_image_view, "field 'eventbriteImageView'");
    return innerUnbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.adapters.EventCardAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.icon = null;
      target.name = null;
      target.date = null;
      target.location = null;
      target.checkinedImageView = null;
      target.unlockedImageView = null;
      target.eventbriteImageView = null;
    }
  }
}
