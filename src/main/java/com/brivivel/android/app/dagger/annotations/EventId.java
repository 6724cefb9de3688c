package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The id of the event of this stage (a String); "s_" plus the app id for a single-event app, null for the app itself.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface EventId {
}
