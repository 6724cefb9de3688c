/*
 * Builds the application's stage component for the builder app id and checks that a second request
 * returns the same instance. It then injects that component into a splash screen and checks that
 * each listed field was filled. Finally it checks that the component hands out one Houston
 * provider across calls.
 */
package com.brivivel.android.app;

import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/** The graph the application builds fills the splash screen's fields. */
public class DaggerGraphTest extends AppTestBase {

    @Test
    public void theAppStageGraphInjectsEverySplashField() throws Exception {
        BaseBrivivelApplication app = BrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        String appId = app.getString(R.string.builder_app_id);
        AppStageComponent component = app.getOrCreateAppStageComponent(appId, null);
        assertSame(component, app.getOrCreateAppStageComponent(appId, null));

        // `get()` without `setup()` gives an activity whose `onCreate` has not run, so the
        // explicit `inject` on the next line is what fills the fields.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        component.inject(splash);
        for (String name : new String[]{"houstonProvider", "socialProvider", "keenHelper", "appMetadataHelper",
                "hubSettingsDataset", "profileDataset", "badgeDataset", "accessManager", "preferences",
                "objectMapper", "flowUtils"}) {
            // The field name is the assertion message, so a failure says which injection is
            // missing.
            assertNotNull(name, field(splash, name));
        }
        // Two calls returning the same object show the Houston provider is held once per component
        // rather than built per request.
        assertSame(component.getHoustonProvider(), component.getHoustonProvider());
    }
}
