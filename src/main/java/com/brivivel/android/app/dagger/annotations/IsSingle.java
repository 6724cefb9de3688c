package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Whether the app is a single-event app (a boolean).
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface IsSingle {
}
