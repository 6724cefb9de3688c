/*
 * Looks up RequestADemoFragment's views in a source by id and assigns them to its fields. It also
 * wires the submit button's click to onSubmitClick and returns an Unbinder. unbindViews clears the
 * same set of fields that bind assigns, so any field added to one has to be added to the other.
 * The unbinder keeps its own reference to the submit view, which it uses to remove the click
 * listener.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brivivel.android.app.R;

public class RequestADemoFragment$$ViewBinder<T extends RequestADemoFragment> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mFormContainer = finder.a(source, R.id.form_container, "field 'mFormContainer'");
    target.mSuccessContainer = finder.a(source, R.id.success_container, "field 'mSuccessContainer'");
    target.mProgressLayout = finder.a(finder.a(source, R.id.progress_layout, "field 'mProgressLayout'"), R.id.progress_layout, "field 'mProgressLayout'");
    View view;
    view = finder.a(source, R.id.submit_button, "field 'mSubmitButton' and method 'onSubmitClick'");
    target.mSubmitButton = view;
    unbinder.submitView = view;
    // Clicks go through a DebouncingOnClickListener, which only forwards each click to the
    // fragment's onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void a(View p0) {
        target.onSubmitClick();
      }
    });
    target.mNameEditText = finder.a(finder.a(source, R.id.name_edit_text, "field 'mNameEditText'"), R.id.name_edit_text, "field 'mNameEditText'");
    target.mEmailEditText = finder.a(finder.a(source, R.id.email_edit_text, "field 'mEmailEditText'"), R.id.email_edit_text, "field 'mEmailEditText'");
    target.mPhoneEditText = finder.a(finder.a(source, R.id.phone_edit_text, "field 'mPhoneEditText'"), R.id.phone_edit_text, "field 'mPhoneEditText'");
    return unbinder;
  }

  /** Create the {@link Unbinder} instance to bind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** The default implementation of {@link Unbinder} for the target class. */
  protected static class InnerUnbinder<T extends RequestADemoFragment> implements Unbinder {
    /**
     * unbind sets this to null, and that is how a second unbind call is detected.
     */
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding happens once: a second call throws instead of touching fields that were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mFormContainer = null;
      target.mSuccessContainer = null;
      target.mProgressLayout = null;
      // The listener is removed through the unbinder's own submitView reference before the
      // target's fields are nulled, so the button stops calling into the fragment.
      submitView.setOnClickListener(null);
      target.mSubmitButton = null;
      target.mNameEditText = null;
      target.mEmailEditText = null;
      target.mPhoneEditText = null;
    }
  }
}
