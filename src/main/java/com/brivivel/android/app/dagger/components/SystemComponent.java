package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.os.Handler;

import com.brivivel.android.app.dagger.SystemModule;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Singleton;

import dagger.Component;
import okhttp3.OkHttpClient;

/**
 * The application-wide component. Every AppStageComponent is built on top of it and takes these
 * four objects from it.
 */
@Singleton
@Component(modules = SystemModule.class)
public interface SystemComponent {

    Context getAppContext();

    ObjectMapper getObjectMapper();

    OkHttpClient getOkHttpClient();

    Handler getCommitHandler();
}
