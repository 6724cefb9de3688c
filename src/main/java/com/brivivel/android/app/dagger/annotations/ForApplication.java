package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * The app-wide SharedPreferences, shared by every stage of one app; the unqualified SharedPreferences are those of the stage.
 */
@Qualifier
@Documented
@Retention(RUNTIME)
public @interface ForApplication {
}
