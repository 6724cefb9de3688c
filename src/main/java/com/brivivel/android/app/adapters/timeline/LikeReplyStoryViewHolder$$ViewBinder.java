/*
 * Binds a LikeReplyStoryViewHolder's content and time text views by id. It assigns the two icon
 * drawables from Utils.c using the context's resources, theme and drawable id. It returns an
 * unbinder that clears the text views once; a second unbind throws.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.brivivel.android.app.utils.Utils;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class LikeReplyStoryViewHolder$$ViewBinder<T extends com.brivivel.android.app.adapters.timeline.LikeReplyStoryViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.text, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.text, "field 'mContentTextView'");
    view = finder.a(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    // The context, resources and theme come from the source once and are reused for both
    // drawables.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mLikeIcon = Utils.c(res, theme, R.drawable.ic_heart_active);
    target.mReplyIcon = Utils.c(res, theme, R.drawable.ic_comments_active);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.brivivel.android.app.adapters.timeline.LikeReplyStoryViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only the view fields are cleared; mLikeIcon and mReplyIcon keep their drawables after
     * unbind.
     */
    protected void clearFields(T target) {
      target.mContentTextView = null;
      target.mTimeTextView = null;
    }
  }
}
