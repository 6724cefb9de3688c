package com.brivivel.android.app;

/**
 * The app's application for the tests (robolectric.properties names it). Each test starts the
 * application again in the same process, so what the previous one registered process-wide
 * (Picasso's singleton, the Rx error handler, Timber's trees) is forgotten first, as a new process
 * would have it; then the app's own start runs unchanged.
 */
public class TestBrivivelApplication extends BrivivelApplication {

    @Override
    protected void initPicasso() {
        try {
            // Picasso keeps its singleton in a private static field with no reset, so clearing it
            // gives the app's start no instance left from the previous test.
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field can't be found or set, the test stops here rather than running on with
            // the old singleton.
            throw new AssertionError(e);
        }
        super.initPicasso();
    }

    @Override
    protected void initLogger() {
        timber.log.Timber.uprootAll();
        super.initLogger();
    }

    @Override
    protected void initRxErrorHandler() {
        rx.plugins.RxJavaPlugins.getInstance().reset();
        super.initRxErrorHandler();
    }
}
