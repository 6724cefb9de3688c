/*
 * Exercises the app's RPC layer without any screens. It builds the app stage component and injects
 * a SplashActivity that is created but never started, only to obtain its SocialProvider. With that
 * provider it makes a REST config fetch, a single call, a batch of two calls inside a transaction,
 * and a call that the server answers with an error. Results are awaited either with toBlocking or
 * with TestSubscriber.
 */
package com.brivivel.android.app;

import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** One call of each kind through the app's own client and providers, against the stand-in server. */
public class RpcCallsTest extends AppTestBase {

    @Test
    public void aRegisteredCallABatchAndAnErrorAnswer() throws Exception {
        BaseBrivivelApplication app = BrivivelApplication.getApp(RuntimeEnvironment.getApplication());
        AppStageComponent component = app.getOrCreateAppStageComponent(app.getString(R.string.builder_app_id), null);
        // buildActivity(...).get() creates the activity without running its lifecycle; it only
        // serves as an injection target.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        component.inject(splash);
        // Reads the private field that the injection filled.
        SocialProvider social = field(splash, "socialProvider");

        // the config API (REST) and a registered call (the device registers first)
        AppStageConfig config = component.getHoustonProvider().pullAndCache().toBlocking().single();
        assertTrue(config.data.isSingle());
        LoginResponse login = social.login("anna@example.com", "secret").toBlocking().single();
        assertEquals(LoginResponse.Action.login, login.action);

        // a batch: both calls go out together when the transaction ends, and each gets its answer
        TestSubscriber<Profile> profile = new TestSubscriber<>();
        TestSubscriber<HubSettings> settings = new TestSubscriber<>();
        social.inTransaction(() -> {
            social.myProfile().subscribe(profile);
            social.hubSettings().subscribe(settings);
            // Inside the transaction neither subscriber has received anything yet. A sum of 0
            // shows that the calls are held until the block returns.
            assertEquals(0, profile.getOnNextEvents().size() + settings.getOnNextEvents().size());
            return null;
        });
        // Blocks until each call completes or fails, since the batched answers arrive
        // asynchronously.
        profile.awaitTerminalEvent();
        settings.awaitTerminalEvent();
        profile.assertNoErrors();
        settings.assertNoErrors();
        assertNotNull(profile.getOnNextEvents().get(0).id);
        assertEquals("help@example.com", settings.getOnNextEvents().get(0).accessCodeHelpEmail);

        // an error answer fails the call with the server's message
        TestSubscriber<LoginResponse> wrong = new TestSubscriber<>();
        social.login("anna@example.com", "wrong").subscribe(wrong);
        wrong.awaitTerminalEvent();
        wrong.assertError(JsonRpcException.class);
        // The exception's message is the error code string the server sent back for the wrong
        // password.
        assertEquals("wrong_email_pass", wrong.getOnErrorEvents().get(0).getMessage());
    }
}
