package com.brivivel.android.app.dagger;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per app stage, i.e. per AppStageComponent (one app, or one event of it).
 */
@Scope
@Retention(RUNTIME)
public @interface AppStageScope {
}
