/*
 * These tests drive the app's account screens under Robolectric, starting from the launcher each
 * time. They type into fields and click buttons through the AppTestBase helpers, then check what
 * the user would see: field errors, dialog messages, the next activity and the result code. They
 * then check what the server actually stored by making JSON-RPC calls from a newly registered
 * device (serverLogin, serverSessions). The server is a static field shared by every test in the
 * class, so each test uses an e-mail of its own. Tests that change the server's access code, or
 * the person set on d_2, put it back in a finally block.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.a_2;
import com.androidsocialnetworks.lib.d_2;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-up, log-in and the account, from the launcher against the stand-in server. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void signUpRefusesWhatTheFormChecksThenCreatesTheAccount() {
        // openSignup goes from the splash to the home screen, taps the drawer header and asserts
        // that the content is a SignupFragment. The form starts in sign-up mode; log-in needs a
        // click on loginController.
        ModalActivity signup = openSignup(home());
        // The error is read straight after the click, whose waitFor only idles the main looper
        // once. So this refusal has to come from the form itself and not from a server answer.
        type(signup, R.id.emailEditText, "dora@example");
        type(signup, R.id.passwordEditText, "secret1");
        click(signup, R.id.signupBtn);
        assertEquals(signup.getString(R.string.email_is_invalid), errorOf(signup, R.id.emailEditText));

        // type also calls setError(null) on a FloatLabelEditText, so the e-mail error from the
        // previous submit does not linger into the next check.
        type(signup, R.id.emailEditText, "dora@example.com");
        // Worked bound: "short" has 5 characters and is refused here. "secret" has 6 characters
        // and passes this check in the duplicate-e-mail test, so the limit the tests imply is 6.
        type(signup, R.id.passwordEditText, "short");
        click(signup, R.id.signupBtn);
        assertEquals(signup.getString(R.string.password_is_too_short), errorOf(signup, R.id.passwordEditText));

        type(signup, R.id.passwordEditText, "secret1");
        click(signup, R.id.signupBtn);
        // waitFor polls for up to 15 seconds, idling the main looper between checks, before
        // failing with "timed out waiting for the sign-up".
        waitFor("the sign-up", signup::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signup).getResultCode());
        // serverLogin registers a new device and logs in from it. "login" is the result's action
        // on success, so this proves the account exists with that password.
        assertEquals("login", serverLogin("dora@example.com", "secret1"));
    }

    @Test
    public void aTakenEmailShowsTheDuplicateDialogWhoseLogInLogsIn() {
        ModalActivity signup = openSignup(home());
        type(signup, R.id.emailEditText, "ben@example.com");
        type(signup, R.id.passwordEditText, "secret");
        click(signup, R.id.signupBtn);
        // waitForDialog calls ShadowDialog.reset after taking the dialog, so a later waitForDialog
        // only sees a dialog shown after this one.
        AlertDialog dialog = waitForDialog();
        assertEquals(signup.getString(R.string.this_email_is_already_used_error), messageOf(dialog));

        // The test expects the positive button to log in with the credentials already typed, which
        // closes the screen with RESULT_OK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the log-in", signup::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signup).getResultCode());
        // switchActionTextView now offers sign-up, which shows the form has switched into log-in
        // mode.
        assertEquals(signup.getString(R.string.sign_up), text(signup, R.id.switchActionTextView));
    }

    @Test
    public void logInWithAWrongPasswordShowsItsError() {
        ModalActivity signup = openSignup(home());
        // Log-in mode reuses the same fields and the same signupBtn submit button.
        click(signup, R.id.loginController);
        type(signup, R.id.emailEditText, "anna@example.com");
        type(signup, R.id.passwordEditText, "not-her-password");
        click(signup, R.id.signupBtn);
        // This message comes from the server, so it arrives in a dialog rather than as a field
        // error.
        assertEquals(signup.getString(R.string.email_or_password_is_invalid), messageOf(waitForDialog()));
        // On a refused log-in the screen must stay open.
        assertFalse(signup.isFinishing());
    }

    @Test
    public void anUnverifiedAccountOpensTheVerificationWhichResendsTheEmail() {
        ModalActivity signup = openSignup(home());
        click(signup, R.id.loginController);
        type(signup, R.id.emailEditText, "eve@example.com");
        type(signup, R.id.passwordEditText, "secret");
        click(signup, R.id.signupBtn);
        // next skips any started intents of other classes until it finds a ModalActivity, then
        // builds it with setup.
        ModalActivity verification = next(signup, ModalActivity.class);
        assertTrue(content(verification) instanceof ProfileVerificationFragment);
        // The message is formatted with the e-mail typed on the log-in form.
        assertEquals(verification.getString(R.string.email_verification_message, "eve@example.com"),
                text(verification, R.id.verify_email_message));

        click(verification, R.id.resend_text_view);
        assertEquals(verification.getString(R.string.email_verification_resend_message, "eve@example.com"),
                messageOf(waitForDialog()));
    }

    @Test
    public void resetPasswordSendsTheLinkAndRefusesAnUnknownEmail() {
        ModalActivity signup = openSignup(home());
        click(signup, R.id.loginController);
        type(signup, R.id.emailEditText, "nobody@example.com");
        // The forgot-password link is a ClickableSpan inside the text view's text. clickSpan calls
        // the first span's onClick directly, because performClick on the view would not reach it.
        clickSpan((TextView) signup.findViewById(R.id.forgot_password_tv));
        // The step-one screen is started for a result. The intent is kept so that it can be handed
        // back to the sign-up screen with receiveResult further down.
        Intent step1Intent = Shadows.shadowOf(signup).getNextStartedActivityForResult().intent;
        // The screen is built by hand here, not with next, because the intent itself is needed
        // later.
        ModalActivity step1 = Robolectric.buildActivity(ModalActivity.class, step1Intent).setup().get();
        assertTrue(content(step1) instanceof ResetPasswordStep1Fragment);
        // Nothing is typed on step one before this click, so the refusal is for the e-mail the
        // screen was opened with.
        click(step1, R.id.resetButton);
        assertEquals(step1.getString(R.string.reset_password_email_not_found), messageOf(waitForDialog()));

        type(step1, R.id.emailEditText, "anna@example.com");
        click(step1, R.id.resetButton);
        // Step one finishes once the server accepts the e-mail, then starts step two as a
        // DetailsActivity.
        waitFor("the reset link", step1::isFinishing);
        DetailsActivity step2 = next(step1, DetailsActivity.class);
        assertTrue(content(step2) instanceof ResetPasswordStep2Fragment);
        assertEquals(step2.getString(R.string.password_recovery_step2_message, "anna@example.com"),
                text(step2, R.id.verifyMessage));
        click(step2, R.id.resendTextView);
        assertEquals(step2.getString(R.string.password_recovery_resent, "anna@example.com"), messageOf(waitForDialog()));

        // The sign-up screen gets the e-mail back and switches to log-in.
        Shadows.shadowOf(signup).receiveResult(step1Intent, Shadows.shadowOf(step1).getResultCode(),
                Shadows.shadowOf(step1).getResultIntent());
        // The result intent carries the e-mail back to the sign-up screen, which puts it into its
        // field.
        assertEquals("anna@example.com", ((FloatLabelEditText) signup.findViewById(R.id.emailEditText)).getText().toString());
        assertEquals(signup.getString(R.string.sign_up), text(signup, R.id.switchActionTextView));
    }

    @Test
    public void changePasswordRefusesAWrongCurrentPasswordThenChangesIt() {
        // signUp leaves the app logged in on the returned MainActivity. The helper then picks the
        // change-password item from the settings dialog.
        ModalActivity change = chooseInEmailPasswordDialog(signUp("fay@example.com", "secret1"), R.string.change_password);
        assertTrue(content(change) instanceof ChangePasswordFragment);
        type(change, R.id.password, "wrong-one");
        type(change, R.id.new_password, "better1");
        click(change, R.id.continue_action);
        // The wrong current password is caught by the server, not the form, so the test waits for
        // the error instead of reading it at once.
        waitFor("the refusal", () -> errorOf(change, R.id.password) != null);
        assertEquals(change.getString(R.string.password_current_is_invalid), errorOf(change, R.id.password));

        type(change, R.id.password, "secret1");
        click(change, R.id.continue_action);
        waitFor("the change", change::isFinishing);
        // The new password logs in, and the old one now gets the server's "wrong_email_pass" error
        // message.
        assertEquals("login", serverLogin("fay@example.com", "better1"));
        assertEquals("wrong_email_pass", serverLogin("fay@example.com", "secret1"));
    }

    @Test
    public void changePasswordWithoutTheAccessCodeOpensOnlyTheAccessCodeScreen() {
        ModalActivity change = chooseInEmailPasswordDialog(signUp("lea@example.com", "secret1"), R.string.change_password);
        type(change, R.id.password, "secret1");
        type(change, R.id.new_password, "better1");
        // The code is demanded only after the form is filled, so only the change request meets it.
        // The finally block clears it, because later tests share the same server.
        server.setAccessCode("1234");
        try {
            click(change, R.id.continue_action);
            // next fails by timing out if no AccessCodeActivity is started.
            next(change, AccessCodeActivity.class);
        } finally {
            server.setAccessCode(null);
        }
        // No dialog may be shown alongside the access-code screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void changeEmailRefusesATakenEmailThenChangesIt() {
        ModalActivity change = chooseInEmailPasswordDialog(signUp("gus@example.com", "secret1"), R.string.change_email);
        assertTrue(content(change) instanceof ChangeEmailFragment);
        type(change, R.id.email, "anna@example.com");
        type(change, R.id.password, "secret1");
        click(change, R.id.continue_action);
        // A taken e-mail gets the generic could-not-proceed message here, not a field error.
        assertEquals(change.getString(R.string.could_not_proceed_at_the_moment_error), messageOf(waitForDialog()));

        // The password field still holds "secret1", so only the e-mail is retyped.
        type(change, R.id.email, "gus.new@example.com");
        click(change, R.id.continue_action);
        waitFor("the change", change::isFinishing);
        assertEquals("login", serverLogin("gus.new@example.com", "secret1"));
        // After the change, the old address is unknown to the server.
        assertEquals("Email not found", serverLogin("gus@example.com", "secret1"));
    }

    @Test
    public void theDevicesListLogsOutOneDeviceThenAllOthers() {
        // device.register returns the new device id as the result. Calling it with a null device
        // means the request carries no device yet.
        String phone = rpc(null, "device.register", "android", "1", "1").path("result").asText();
        // The profile is created from this device, which makes it the first session.
        rpc(phone, "device.createOrAcceptProfile", "brivivel", "hal@example.com", "secret1");
        String tablet = serverDeviceLoggedIn("hal@example.com", "secret1");
        // The app's own log-in adds a third session, and that one is "this device" in the list.
        MainActivity main = logIn("hal@example.com", "secret1");
        ModalActivity devices = open(main, new DevicesManageFragment(), ModalActivity.class);
        RecyclerView list = (RecyclerView) devices.findViewById(R.id.recycler_view);
        // header, this device, blank header, two others
        waitFor("the devices", () -> list.getAdapter().getItemCount() == 5);
        // Without a measure and layout, RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        assertEquals(devices.getString(R.string.current_device), rowText(list, 0, R.id.header_text_view));

        // Position 3 is the first row under the blank header. Going by the login order, that row
        // is the phone.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.logout).performClick();
        waitFor("one device less", () -> list.getAdapter().getItemCount() == 4);
        layOut(list);
        // After the layout, one row per adapter item is on screen: four rows.
        assertEquals(4, list.getChildCount());
        // the others come by token, i.e. in the order they logged in
        assertEquals(-1, serverSessions(phone));
        assertEquals(2, serverSessions(tablet));

        // This button logs out every device except the app's, so both server-side devices are
        // expected to end with -1.
        click(devices, R.id.logout_all_button);
        waitFor("the other devices logged out",
                () -> serverSessions(phone) < 0 && serverSessions(tablet) < 0);
    }

    @Test
    public void logOutAsksFirstThenLeavesThisDeviceAndStartsAgain() throws Exception {
        MainActivity main = signUp("ida@example.com", "secret1");
        // open calls switchContent with the fragment, then starts the ModalActivity the app asked
        // for.
        ModalActivity settings = open(main, GeneralSettingsFragment.newInstance(null), ModalActivity.class);
        click(settings, R.id.logout);
        AlertDialog dialog = waitForDialog();
        assertEquals(settings.getString(R.string.are_you_sure_you_want_to_log_out), messageOf(dialog));
        // Confirming the dialog starts the LogoutActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Clearing the preferences tells their listeners of a null key: nothing may crash the app then.
        java.util.List<Throwable> crashes = crashesDuring(() -> {
            // The steps run inside crashesDuring, so an exception on a background thread is
            // recorded in the list instead of being lost.
            LogoutActivity logout = next(settings, LogoutActivity.class);
            waitFor("the restart", () -> Shadows.shadowOf(logout).peekNextStartedActivity() != null);
            assertEquals(SplashActivity.class.getName(),
                    Shadows.shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        });
        // An empty list prints as "[]", and the printed form names any crash in the failure
        // message.
        assertEquals("[]", crashes.toString());
        String probe = serverDeviceLoggedIn("ida@example.com", "secret1");
        // A new device that logs in is the only session left, which shows the app's own session
        // ended on the server.
        assertEquals(1, serverSessions(probe));
    }

    @Test
    public void theCompleteProfileScreenConnectsATwitterAccount() {
        ModalActivity signup = openSignup(home());
        type(signup, R.id.emailEditText, "jo@example.com");
        type(signup, R.id.passwordEditText, "secret1");
        click(signup, R.id.signupBtn);
        ModalActivity profile = next(signup, ModalActivity.class);
        View twitter = profile.findViewById(R.id.twitter);
        // The social panel loads after the screen opens, so the test waits until the button is
        // both shown and clickable.
        waitFor("the social panel", () -> twitter.isShown() && twitter.hasOnClickListeners());

        twitter.performClick(); // no Twitter account on this device yet
        assertEquals("SN connect/disconnect error", messageOf(waitForDialog()));

        SocialPerson person = new SocialPerson();
        person.a = "tw-jo";
        person.b = "Jo";
        person.c = "Lee";
        person.h = "jolee";
        // The person is set only around the click and put back to nulls in a finally block,
        // whether or not the checks pass.
        d_2.setPerson(d_2.TWITTER, person, new a_2("tok-jo", "secret"));
        try {
            twitter.performClick();
            String probe = serverDeviceLoggedIn("jo@example.com", "secret1");
            // The link reaches the server asynchronously, so the test polls profile.me until
            // social holds the key.
            waitFor("the link", () -> rpc(probe, "profile.me").path("result").path("social").has("twitter"));
            // The stored value equals the string passed first to a_2.
            assertEquals("tok-jo", rpc(probe, "profile.me").path("result").path("social").path("twitter").asText());
        } finally {
            d_2.setPerson(d_2.TWITTER, null, null);
        }
    }

    @Test
    public void aNewSocialSignInOnTheLogInScreenGoesOnToAddAnEmail() {
        ModalActivity signup = openSignup(home());
        View twitter = signup.findViewById(R.id.twitter_button);
        waitFor("the social buttons", twitter::isShown);
        twitter.performClick(); // no Twitter account on this device yet
        assertEquals("SN connect/disconnect error", messageOf(waitForDialog()));

        // An empty SocialPerson is enough here; the test only relies on the value passed first to
        // a_2.
        d_2.setPerson(d_2.TWITTER, new SocialPerson(), new a_2("tw-kim", "secret"));
        try {
            twitter.performClick();
        } finally {
            d_2.setPerson(d_2.TWITTER, null, null);
        }
        // The test expects an account the server does not know to lead on to a screen that adds an
        // e-mail.
        ModalActivity add = next(signup, ModalActivity.class);
        assertTrue(content(add) instanceof com.brivivel.android.app.fragments.profile.AddEmailFragment);
        // This address has no "@", so the form refuses it.
        type(add, R.id.email, "kim.example.com");
        type(add, R.id.password, "secret1");
        click(add, R.id.continue_action);
        assertEquals(add.getString(R.string.email_is_invalid), errorOf(add, R.id.email));

        type(add, R.id.email, "kim@example.com");
        click(add, R.id.continue_action);
        waitFor("the e-mail added", add::isFinishing);
        String probe = serverDeviceLoggedIn("kim@example.com", "secret1");
        // The new profile carries the social id given to a_2 before the sign-in.
        assertEquals("tw-kim", rpc(probe, "profile.me").path("result").path("social").path("twitter").asText());
    }

    @Test
    public void aKnownSocialSignInOnTheLogInScreenLogsIn() {
        // The profile and its linked social id are set up directly over RPC, so the app's sign-in
        // matches an account that already exists.
        String phone = rpc(null, "device.register", "android", "1", "1").path("result").asText();
        rpc(phone, "device.createOrAcceptProfile", "brivivel", "lou@example.com", "secret1");
        rpc(phone, "profile.connect", "linkedin", "li-lou");
        ModalActivity signup = openSignup(home());
        View linkedIn = signup.findViewById(R.id.linked_in_button);
        waitFor("the social buttons", linkedIn::isShown);

        d_2.setPerson(d_2.LINKEDIN, new SocialPerson(), new a_2("li-lou", "secret"));
        try {
            linkedIn.performClick();
        } finally {
            d_2.setPerson(d_2.LINKEDIN, null, null);
        }
        waitFor("the log-in", signup::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signup).getResultCode());
        // Two sessions remain: the device that created the profile and the app.
        assertEquals(2, serverSessions(phone));
    }

    // ---- the app's screens

    /** Settings, the e-mail and password entry, then one item of its dialog. */
    private static ModalActivity chooseInEmailPasswordDialog(MainActivity main, int item) {
        // open starts settings as a ModalActivity.
        ModalActivity settings = open(main, GeneralSettingsFragment.newInstance(null), ModalActivity.class);
        TextView entry = (TextView) settings.findViewById(R.id.profile_email_pswd_edit_settings);
        // The entry only shows this text once the profile has loaded, so clicking it earlier could
        // miss the dialog.
        waitFor("the profile", () -> settings.getString(R.string.profile_email_pswd_edit).contentEquals(entry.getText()));
        entry.performClick();
        AlertDialog dialog = waitForDialog();
        android.widget.ListView items = dialog.getListView();
        // The dialog's items are matched by their text against the string resource. If nothing
        // matches, the next call times out.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (settings.getString(item).equals(items.getAdapter().getItem(i).toString())) {
                Shadows.shadowOf(items).performItemClick(i);
            }
        }
        return next(settings, ModalActivity.class);
    }

    private static void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        // The first ClickableSpan is used. A text with no span throws
        // ArrayIndexOutOfBoundsException here.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    private static void layOut(RecyclerView list) {
        // A fixed 480 by 1600 area is measured with EXACTLY, which is enough room to lay out every
        // row of the short lists used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // This needs layOut first, or the view holder is null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    // ---- what the server stored, asked as another device would

    /** "login", or the server's error, for a log-in with these credentials from a new device. */
    private static String serverLogin(String email, String password) {
        // The inner call registers a fresh device. Its id is then used to log in, so the app's own
        // session is never touched.
        JsonNode answer = rpc(rpc(null, "device.register", "android", "1", "1").path("result").asText(),
                "device.loginIntoProfile", "brivivel", email, password);
        // The error message is returned when the answer has an error, and otherwise the result's
        // action.
        return answer.has("error") ? answer.path("error").path("message").asText() : answer.path("result").path("action").asText();
    }

    /** How many devices the device's profile is logged in on; -1 when it is logged out. */
    private static int serverSessions(String device) {
        JsonNode answer = rpc(device, "profile.me");
        // activeSessions is counted with Jackson's path, which gives size 0 when the key is
        // missing.
        return answer.has("error") ? -1 : answer.path("result").path("activeSessions").size();
    }
}
