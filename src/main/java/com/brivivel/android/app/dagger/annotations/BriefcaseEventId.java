package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The event id that the briefcases (bookmarks, notes, ratings, reminders) of this stage are stored under (a String).
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface BriefcaseEventId {
}
