package com.brivivel.android.app;

/**
 * The application class the manifest names. Everything it does (components per app stage,
 * Picasso, logging, crash reporting, the network receiver) is in {@link BaseBrivivelApplication};
 * callers reach the shared instance through the inherited static {@code getApp(Context)}.
 */
public class BrivivelApplication extends BaseBrivivelApplication {
}
