/*
 * Drives the app's settings screens under Robolectric. Each test signs up or logs in, opens a
 * screen from MainActivity, acts on its views, then waits until a second session for the same
 * account sees the change through the profile.me or badge.list RPCs. Social sign-in outcomes are
 * arranged with d_2.setPerson before the click, and d_2 keeps them in static maps for the whole
 * process. Tests share server accounts, so the photo test accepts a badge name changed by the
 * badge-editing test.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialPerson;
import com.androidsocialnetworks.lib.a_2;
import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.EventBadgeSettingsFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, notification settings, social accounts and badge editing, from the launcher. */
public class SettingsBadgesJobsTest extends AppTestBase {

    /**
     * Runs after every test: d_2 keeps accounts and connections in static maps, so Twitter left
     * connected here would still be connected in the next test.
     */
    @After
    public void signOutOfSocialNetworks() {
        // A null person makes setPerson remove the profile, the token and the connected flag;
        // Twitter is the only network given an account in these tests.
        d_2.setPerson(d_2.TWITTER, null, null);
    }

    @Test
    public void appSettingsShowTheNetworksAndStoreThePrivateMessagesSwitch() {
        MainActivity main = signUp("kim@example.com", "secret1");
        DetailsActivity settings = open(main, AppSettingsFragment.newInstance(), DetailsActivity.class);
        SwitchCompat messages = (SwitchCompat) settings.findViewById(R.id.private_messages_switch);
        // The switch becomes checked only once the profile has arrived, so its state doubles as
        // the load signal.
        waitFor("the profile", messages::isChecked);
        // Waiting for a click listener on the network rows keeps the test from clicking a row
        // before the panel is wired.
        waitFor("the social panel", () -> settings.findViewById(R.id.twitter).hasOnClickListeners());
        // the hub settings enable every network but Chatter
        for (int id : new int[]{R.id.twitter, R.id.facebook, R.id.google, R.id.linkedin}) {
            assertEquals(View.VISIBLE, settings.findViewById(id).getVisibility());
            // accountName reads the row's first child, which shows the connect text until an
            // account is linked.
            assertEquals(settings.getString(R.string.connect), accountName(settings, id));
        }
        assertEquals(View.GONE, settings.findViewById(R.id.chatter).getVisibility());

        // The probe is another logged-in session, so the waits check what the server stored rather
        // than what the screen shows.
        String probe = serverDeviceLoggedIn("kim@example.com", "secret1");
        messages.setChecked(false);
        // serverSetting returns null for a missing key, which "true".equals treats as not yet
        // stored.
        waitFor("messaging disabled", () -> "true".equals(serverSetting(probe, "disable_messaging")));
        messages.setChecked(true);
        waitFor("messaging enabled", () -> "false".equals(serverSetting(probe, "disable_messaging")));
    }

    @Test
    public void notificationSettingsKeepPushOffAndSoundOnAndOff() {
        MainActivity main = signUp("lee@example.com", "secret1");
        ModalActivity settings = open(main, GeneralSettingsFragment.newInstance(null), ModalActivity.class);
        ModalActivity notifications = openNotificationSettings(settings);
        SwitchCompat push = (SwitchCompat) notifications.findViewById(R.id.push_notifications_switch);
        SwitchCompat sound = (SwitchCompat) notifications.findViewById(R.id.enable_sounds_switch);
        waitFor("the profile", () -> push.isChecked() && sound.isChecked());
        String probe = serverDeviceLoggedIn("lee@example.com", "secret1");
        // The preferences file is named "app_" plus the activity's appId, opened in private mode
        // 0.
        android.content.SharedPreferences prefs = notifications.getSharedPreferences("app_" + notifications.appId, 0);

        push.performClick();
        waitFor("push off", () -> "true".equals(serverSetting(probe, "disable_push")));
        // The wait below reads the preference with a default of true, so an unwritten key does not
        // count as sound off.
        sound.performClick();
        // the sound switch is kept on the device too, once the profile is reloaded
        waitFor("sound off", () -> "true".equals(serverSetting(probe, "disable_sounds"))
                && !prefs.getBoolean(NotificationSettingsFragment.SETTINGS_SOUND_ENABLED, true));
        // The switch itself must also show off once the profile is reloaded.
        waitFor("sound shown off", () -> !sound.isChecked());
        sound.performClick();
        // Here the default is false, so the preference must really be written back as true.
        waitFor("sound on", () -> "false".equals(serverSetting(probe, "disable_sounds"))
                && prefs.getBoolean(NotificationSettingsFragment.SETTINGS_SOUND_ENABLED, false));
        // Push stays disabled through both sound changes, so the two settings are stored apart.
        assertEquals("true", serverSetting(probe, "disable_push"));

        // Going back and reopening from settings makes the screen load the profile again from the
        // server.
        notifications.onBackPressed();
        ModalActivity again = openNotificationSettings(settings);
        waitFor("the profile again", () -> ((SwitchCompat) again.findViewById(R.id.enable_sounds_switch)).isChecked());
        // The push switch comes back off, read from the stored setting.
        assertFalse(((SwitchCompat) again.findViewById(R.id.push_notifications_switch)).isChecked());
    }

    @Test
    public void aSocialNetworkConnectsAndDisconnectsAndAFailedSignInIsShown() {
        MainActivity main = signUp("max@example.com", "secret1");
        DetailsActivity settings = open(main, AppSettingsFragment.newInstance(), DetailsActivity.class);
        waitFor("the social panel", () -> settings.findViewById(R.id.twitter).hasOnClickListeners());

        // no account to sign in with on Facebook
        settings.findViewById(R.id.facebook).performClick();
        // Facebook has no account set, so d_2's requestLogin calls onError and the screen answers
        // with a dialog titled can_not_login.
        AlertDialog failed = waitForDialog();
        assertEquals(settings.getString(R.string.can_not_login),
                ((TextView) failed.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        SocialPerson person = new SocialPerson();
        person.a = "tw-max";
        person.b = "Max";
        person.c = "Moss";
        person.h = "maxmoss";
        // With a profile and token registered, the next sign-in on Twitter marks it connected and
        // calls onLoginSuccess at once.
        d_2.setPerson(d_2.TWITTER, person, new a_2("tw-token-max", "s"));
        settings.findViewById(R.id.twitter).performClick();
        // Once connected, the row's label shows the person's h value, "maxmoss".
        waitFor("connected", () -> "maxmoss".equals(accountName(settings, R.id.twitter)));
        String probe = serverDeviceLoggedIn("max@example.com", "secret1");
        // The server keeps the access token's first value under social.twitter.
        assertEquals("tw-token-max", rpc(probe, "profile.me").path("result").path("social").path("twitter").asText());

        // Clicking a connected row disconnects it: the label goes back to connect and the server
        // drops the twitter key.
        settings.findViewById(R.id.twitter).performClick();
        waitFor("disconnected", () -> settings.getString(R.string.connect).equals(accountName(settings, R.id.twitter)));
        assertFalse(rpc(probe, "profile.me").path("result").path("social").has("twitter"));
    }

    @Test
    public void editingTheBadgeRefusesAnEmptyFirstNameThenSavesFieldsAndTags() {
        MainActivity main = logIn("anna@example.com", "secret");
        ModalActivity badge = openBadgeEditing(main);
        waitFor("the badge", () -> "Anna".equals(fieldText(badge, R.id.first_name_edittext)));
        ViewGroup tags = (ViewGroup) badge.findViewById(R.id.profile_interests_tags_layout);
        // The logged-in account starts with three interest tags, Design checked and Java not.
        assertEquals(3, tags.getChildCount());
        assertTrue(tag(tags, "Design").isChecked());
        assertFalse(tag(tags, "Java").isChecked());

        // A first name of a single space counts as empty when the form is submitted.
        type(badge, R.id.first_name_edittext, " ");
        Shadows.shadowOf(badge).clickMenuItem(R.id.submit);
        waitFor("the check", () -> true);
        // errorOf reads the field's error text, which must be the required string.
        assertEquals(badge.getString(R.string.required), errorOf(badge, R.id.first_name_edittext));
        String probe = serverDeviceLoggedIn("anna@example.com", "secret");
        // The server still holds "Anna", so the refused submit stored nothing.
        assertEquals("Anna", serverBadge(probe).path("attrs").path("firstName").asText());

        type(badge, R.id.first_name_edittext, "Annie");
        type(badge, R.id.company_edittext, "Initech");
        // Checking Java adds a second tag: Design plus Java makes the two counted below.
        tag(tags, "Java").performClick();
        Shadows.shadowOf(badge).clickMenuItem(R.id.submit);
        // The activity finishing is the sign that the save went through.
        waitFor("the save", badge::isFinishing);
        JsonNode attrs = serverBadge(probe).path("attrs");
        assertEquals("Annie", attrs.path("firstName").asText());
        assertEquals("Initech", attrs.path("company").asText());
        assertEquals(2, attrs.path("tags").size());
    }

    @Test
    public void aNewUserCreatesTheBadge() {
        MainActivity main = signUp("nina@example.com", "secret1");
        ModalActivity badge = openBadgeEditing(main);
        // the form takes a submit once its panel has loaded the (missing) badge, the tags and the hub settings
        waitFor("the empty badge", () -> ((com.brivivel.android.app.fragments.settings.BadgePanelFragment) content(badge)
                .getChildFragmentManager().findFragmentById(R.id.badge_edit_panel)).isBadgeLoaded());
        // A new user has no badge, so the name field starts empty.
        assertEquals("", fieldText(badge, R.id.first_name_edittext));
        type(badge, R.id.first_name_edittext, "Nina");
        type(badge, R.id.last_name_edittext, "Ng");
        Shadows.shadowOf(badge).clickMenuItem(R.id.submit);
        waitFor("the save", badge::isFinishing);
        // A fresh session for the new account reads the badge just created.
        JsonNode attrs = serverBadge(serverDeviceLoggedIn("nina@example.com", "secret1")).path("attrs");
        assertEquals("Nina", attrs.path("firstName").asText());
        assertEquals("Ng", attrs.path("lastName").asText());
    }

    /** A picture picked for the badge still comes back stored when the screen turns while it is copied. */
    @Test
    public void aPickedBadgePhotoComesBackWhenTheScreenTurnsWhileItIsStored() throws IOException {
        MainActivity main = logIn("anna@example.com", "secret");
        ModalActivity badge = openBadgeEditing(main);
        // the badge's name may have been edited by an earlier test: any name shows it loaded
        waitFor("the badge", () -> !fieldText(badge, R.id.first_name_edittext).isEmpty());
        // Tapping the avatar opens a list dialog of photo sources.
        badge.findViewById(R.id.avatar_img_view).performClick();
        // The second list entry starts an activity for a result, picked up just below.
        waitForDialog().getListView().performItemClick(null, 1, 1);
        // A 4 by 4 PNG written to the cache directory stands for the picked picture.
        File picked = new File(badge.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick is delivered as RESULT_OK carrying a file Uri, as a picker would return it.
        Shadows.shadowOf(badge).receiveResult(Shadows.shadowOf(badge).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // the screen turns while the picture is copied: the main looper doesn't run before, so the
        // copy's result is not delivered yet
        ActivityController<PhotoActivity> photo = Robolectric.buildActivity(PhotoActivity.class,
                Shadows.shadowOf(badge).getNextStartedActivity()).create().recreate();
        // PhotoActivity, created then recreated before its copy result runs, must still finish on
        // its own.
        waitFor("the stored photo", () -> photo.get().isFinishing());
        // The result is OK and its image path extra names a file that exists on disk.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(photo.get()).getResultCode());
        assertTrue(new File(Shadows.shadowOf(photo.get()).getResultIntent()
                .getStringExtra(PhotoActivity.RESULT_IMAGE_PATH)).isFile());
    }

    /** Settings, then its profile entry: the badge editing screen. */
    private static ModalActivity openBadgeEditing(MainActivity main) {
        ModalActivity settings = open(main, GeneralSettingsFragment.newInstance(null), ModalActivity.class);
        click(settings, R.id.profile_edit_settings);
        ModalActivity badge = next(settings, ModalActivity.class);
        // Asserting the content fragment's type makes a wrong menu entry fail here rather than
        // later.
        assertTrue(content(badge) instanceof EventBadgeSettingsFragment);
        return badge;
    }

    /** Settings' notifications entry, as the user opens it. */
    private static ModalActivity openNotificationSettings(ModalActivity settings) {
        click(settings, R.id.notifications_settings);
        ModalActivity notifications = next(settings, ModalActivity.class);
        // Fails early if the notifications entry led to another screen.
        assertTrue(content(notifications) instanceof NotificationSettingsFragment);
        return notifications;
    }

    private static String accountName(Activity activity, int id) {
        // Each network row is a ViewGroup whose first child is the TextView label; another layout
        // would throw ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static CheckedTextView tag(ViewGroup tags, String name) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            CheckedTextView tag = (CheckedTextView) tags.getChildAt(i);
            // contentEquals compares the text as a CharSequence, so a styled label still matches
            // the plain name.
            if (name.contentEquals(tag.getText())) {
                return tag;
            }
        }
        // No match fails the test with the tag's name instead of returning null.
        throw new AssertionError("no tag " + name);
    }

    // ---- what the server stored, asked as another device would

    private static String serverSetting(String device, String key) {
        // asText(null) gives null for a missing setting instead of an empty string.
        return rpc(device, "profile.me").path("result").path("settings").path(key).asText(null);
    }

    private static JsonNode serverBadge(String device) {
        // Only the first item of badge.list is read; with no badge, the missing node's fields read
        // as empty text.
        return rpc(device, "badge.list").path("result").path("items").path(0);
    }
}
