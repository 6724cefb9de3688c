package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The api key the backend knows the app by (a String).
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface ApiKey {
}
