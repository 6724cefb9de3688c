/*
 * Forwards a click on a view to the recent-attendees view holder's _lambda$bindPage$0, together
 * with the Attendee captured when the listener was created. A separate instance per attendee lets
 * the holder handle every click in one method.
 */
package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.model.attendee.Attendee;

final class AttendeeClickListener implements View.OnClickListener {
  private final RecentAttendeesViewHolder recentAttendeesViewHolder;
  private final Attendee attendee;

  private AttendeeClickListener( RecentAttendeesViewHolder recentAttendeesViewHolder,  Attendee attendee) {
    this.recentAttendeesViewHolder = recentAttendeesViewHolder;
    this.attendee = attendee;
  }

  public static View.OnClickListener create( RecentAttendeesViewHolder recentAttendeesViewHolder,  Attendee attendee) {
    return new AttendeeClickListener(recentAttendeesViewHolder, attendee);
  }

  @Override public void onClick( View v) {
    recentAttendeesViewHolder._lambda$bindPage$0(attendee, v);
  }
}
