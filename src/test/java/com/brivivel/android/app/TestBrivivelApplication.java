package com.brivivel.android.app;

/**
 * The app's application for tests. Android creates it once per process, Robolectric once per test
 * in the same process: Picasso's instance and RxJava's error handler, which it sets for the whole
 * process, are forgotten first, so each test's application can set them again.
 */
public class TestBrivivelApplication extends BrivivelApplication {

    @Override
    protected void initPicasso() {
        try {
            java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.initPicasso();
    }

    @Override
    protected void initRxErrorHandler() {
        rx.plugins.RxJavaPlugins.getInstance().reset();
        super.initRxErrorHandler();
    }
}
