package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The id of the app stage: the event id, or the app id for the app itself (a String).
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface AppStageId {
}
