package com.brivivel.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivivel.confq2skvb";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "builderAppProductionProd";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "v2.7.4.2";
  public static final String PERSONAL_CALENDAR_URL = "https://calendars.eventapp.example";
  public static final String SERVER_URL = "https://api.eventapp.example/v4/";
  public static final boolean IS_STUDIO = false;
  public static final String FLAVOR_buildType = "prod";
  public static final String FLAVOR_appType = "builderApp";
  public static final String FLAVOR_endpoint = "production";
}
