/*
 * These tests cover what happens when the app starts, from SplashActivity onward, each one driven
 * under Robolectric. They cover the normal path to the home screen and its drawer, a password
 * dialog switched on by swapping the Application's Resources, and the retry dialog when the server
 * is stopped. Two tests cover the server demanding an access code, for a wrong code and a right
 * one, and for the check failing with an HTTP error. Any test that stops the shared static server,
 * or changes its access code or the hub's answer, restores it in a finally block so later tests
 * start from the usual state.
 */
package com.brivivel.android.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    @Test
    public void splashGoesOnToTheHomeScreenWithTheDrawersFeatures() {
        // setup runs create, start and resume, and the splash then starts the next screen on its
        // own.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // The home screen is built from the splash's own intent, so it gets the same extras
        // Android would pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        // The drawer fills asynchronously; featureNames returns an empty list until the adapter
        // holds Feature items.
        waitFor("the drawer's features", () -> !featureNames(menu).isEmpty());
        List<String> names = featureNames(menu);
        System.out.println("Home screen " + main.getClass().getSimpleName() + ", drawer: " + names);
        // containsAll allows other features too. The list is passed as the message so a failure
        // shows what the drawer actually held.
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList(
                "Schedule", "Speakers", "Sponsors", "Exhibitors", "About", "Venue")));
    }

    @Test
    @Config(application = PasswordProtectedApp.class)
    public void theAppsPasswordRefusesAWrongOneAndTheRightOneGoesOn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With protection on, the splash shows a dialog instead of starting the next screen.
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // editText searches the dialog's whole view tree for the first EditText.
        EditText password = editText(dialog.getWindow().getDecorView());
        password.setText("wrong");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        System.out.println("Password dialog, a wrong password: " + ShadowToast.getTextOfLatestToast());
        assertEquals(splash.getString(R.string.toast_login_failed_psw), ShadowToast.getTextOfLatestToast());
        // A wrong password only shows the toast and starts nothing.
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());

        // builder_password reads as the hash of this text, and typing the plain text is expected
        // to get through.
        password.setText(PasswordProtectedApp.PASSWORD);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheSplashAsksToRetry() throws Exception {
        // The shared server is stopped, so every request the splash makes fails.
        server.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor("the retry dialog", () -> ShadowDialog.getLatestDialog() != null);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
            System.out.println("Server down, splash dialog: " + message
                    + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
            assertEquals(splash.getString(R.string.internet_connection_required), message.toString());
            assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        } finally {
            // A new server on a free port is put back into the static field, so later tests and
            // stopServer use it.
            server = StandInServer.start(0);
            server.pointAppHere();
        }
    }

    @Test
    public void whenTheHubAsksForAnAccessCodeOnlyTheRightOneLetsTheAppOpen() {
        // With a code set, the splash opens the access-code screen instead of the home screen.
        server.setAccessCode("1234");
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the access-code screen", () -> Shadows.shadowOf(splash.get()).peekNextStartedActivity() != null);
            Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(AccessCodeActivity.class.getName(), next.getComponent().getClassName());
            // The splash is paused and stopped as if it were in the background while the other
            // screen is in front.
            splash.pause().stop();

            AccessCodeActivity screen = Robolectric.buildActivity(AccessCodeActivity.class, next).setup().get();
            waitFor("the code field", () -> screen.findViewById(R.id.access_code) != null);
            FloatLabelEditText code = (FloatLabelEditText) screen.findViewById(R.id.access_code);
            // The error text is the last child of the FloatLabelEditText, just as errorOf reads
            // it.
            TextView error = (TextView) code.getChildAt(code.getChildCount() - 1);
            code.setText("0000");
            screen.findViewById(R.id.check_in_button).performClick();
            waitFor("the code refused", () -> error.getVisibility() == View.VISIBLE);
            System.out.println("Access-code screen, a wrong code: " + error.getText());
            assertEquals(screen.getString(R.string.access_code_event_is_invalid), error.getText().toString());

            code.setText("1234");
            screen.findViewById(R.id.check_in_button).performClick();
            waitFor("the code taken", screen::isFinishing);
            // Bringing the splash back to the front lets it go on, now that the code has been
            // accepted.
            splash.start().resume();
            waitFor("the home screen", () -> Shadows.shadowOf(splash.get()).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.setAccessCode(null);
        }
    }

    /** An access-code check the hub answers with an HTTP error shows the error and gives the form back. */
    @Test
    public void anAccessCodeCheckTheHubFailsShowsAnErrorAndGivesTheFormBack() {
        server.setAccessCode("1234");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            AccessCodeActivity screen = next(splash, AccessCodeActivity.class);
            waitFor("the code field", () -> screen.findViewById(R.id.access_code) != null);
            FloatLabelEditText code = (FloatLabelEditText) screen.findViewById(R.id.access_code);
            // answerHubWith(500) makes the server answer the hub's check with that HTTP status. It
            // is reset with 0 in the finally block.
            server.answerHubWith(500);
            code.setText("1234");
            screen.findViewById(R.id.check_in_button).performClick();
            assertEquals(screen.getString(R.string.unknown_error), messageOf(waitForDialog()));
            // The form is still shown and the screen stays open, so the user can try again.
            assertTrue(code.isShown());
            assertFalse(screen.isFinishing());
        } finally {
            server.answerHubWith(0);
            server.setAccessCode(null);
        }
    }

    /** The app as built with password protection on (the builder's resources). */
    public static class PasswordProtectedApp extends TestBrivivelApplication {
        static final String PASSWORD = "open sesame";
        /**
         * The wrapped Resources is built once and then reused for every later call.
         */
        private Resources resources;

        @Override public Resources getResources() {
            Resources real = super.getResources();
            // Until the real Resources exists it is returned as it is, and the wrapper is built on
            // a later call.
            if (resources == null && real != null) {
                // The wrapper is built from the real assets, display metrics and configuration, so
                // every other lookup behaves as normal.
                resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override public boolean getBoolean(int id) {
                        // Only the protection flag is forced on; every other boolean comes from
                        // the real resources.
                        return id == R.bool.builder_password_protection || super.getBoolean(id);
                    }

                    @Override public String getString(int id) {
                        // The password resource is swapped for the hash of PASSWORD.
                        return id == R.string.builder_password ? Utils.hashPassword(PASSWORD) : super.getString(id);
                    }
                };
            }
            return resources != null ? resources : real;
        }
    }

    static EditText editText(View view) {
        // The search is depth-first and checks the children before the view itself. The loop does
        // not run for a view that is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null when no EditText is found anywhere in the tree.
        return view instanceof EditText ? (EditText) view : null;
    }
}
