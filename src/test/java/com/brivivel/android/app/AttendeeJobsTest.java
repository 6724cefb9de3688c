package com.brivivel.android.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ConverstationsFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.rpc.AsyncHttpClient;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcRequest;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 25: attendees, profiles, chat and contact scan, from the program's start. */
public class AttendeeJobsTest extends AppTestBase {

    @Before
    public void resetButterKnifeDebounce() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    @Test
    public void peopleListsTheSeededAttendeesWithTheirPoints() {
        Fragment people = openFromDrawer(home(), "People");
        assertTrue(people instanceof AttendeeFragment);
        View list = people.getView().findViewById(R.id.recycler_view);
        waitFor("the attendees", () -> texts(list).contains("Ben Cole"));
        System.out.println("people " + texts(list));
    }

    @Test
    public void explore() {
        MainActivity main = home();
        logIn(main, "anna@example.com");
        Fragment people = openFromDrawer(main, "People");
        View list = people.getView().findViewById(R.id.recycler_view);
        waitFor("the attendees", () -> texts(list).contains("Ben Cole"));
        Fragment profile = click(people, "Ben Cole");
        System.out.println("profile " + profile);
        waitFor("profile", () -> texts(profile.getView()).contains("Ben Cole"));
        System.out.println("profile " + texts(profile.getView()));
        profile.getView().findViewById(R.id.attendeeMessage).performClick();
        Fragment chat = follow(profile.getActivity());
        System.out.println("chat " + chat + texts(chat.getView()));
        ((EditText) chat.getView().findViewById(R.id.message_edit_text)).setText("Hello Ben");
        chat.getView().findViewById(R.id.send_button).performClick();
        Ben ben = new Ben();
        waitFor("ben gets it", () -> ben.call("chat.fetch").toString().contains("Hello Ben"));
        System.out.println("ben " + ben.call("chat.fetch"));

        Fragment scan = openFromDrawer(main, "Contact scan");
        System.out.println("scan " + scan);
        ImageView barcode = (ImageView) scan.getView().findViewById(R.id.barcode_view);
        waitFor("barcode", () -> barcode.getDrawable() != null);
    }

    /** Ben, the second attendee, on his own device: a plain RPC client as anyone's app would be. */
    static final class Ben {
        final ObjectMapper mapper = new ObjectMapper();
        final RpcApiClient rpc = new RpcApiClient(new AsyncHttpClient(mapper, new OkHttpClient()), mapper);
        final String device;

        Ben() {
            device = rpc.call(new RpcRequest("device.register", "android", "1", "1"), "confq2skvb", null, null,
                    String.class, null, null).toBlocking().first();
            call("device.loginIntoProfile", "brivivel", "ben@example.com", "secret");
        }

        JsonNode call(String method, Object... params) {
            return rpc.call(new RpcRequest(method, params), "confq2skvb", null, device, JsonNode.class, null, null)
                    .toBlocking().first();
        }
    }

    static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's features", () -> !AppStartTest.featureNames(menu).isEmpty());
        return main;
    }

    /** Logs in on the app's own log-in screen. */
    static void logIn(MainActivity main, String email) {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class,
                ModalActivity.intent(main, new SignupFragmentBuilder().build())).setup().get();
        View form = modal.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        form.findViewById(R.id.loginController).performClick();
        ((FloatLabelEditText) form.findViewById(R.id.emailEditText)).setText(email);
        ((FloatLabelEditText) form.findViewById(R.id.passwordEditText)).setText("secret");
        form.findViewById(R.id.signupBtn).performClick();
        waitFor("the log-in", modal::isFinishing);
    }

    static Fragment openFromDrawer(MainActivity main, String name) {
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's " + name, () -> AppStartTest.featureNames(menu).contains(name));
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Feature && name.equals(((Feature) adapter.getItem(i)).name)) {
                menu.performItemClick(menu.getChildAt(0), i, adapter.getItemId(i));
                break;
            }
        }
        return follow(main);
    }

    /** Clicks the list row showing the text and gives the screen it opens. */
    static Fragment click(Fragment screen, String text) {
        RecyclerView list = (RecyclerView) screen.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return follow(screen.getActivity());
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Starts the screen the app opened last, as Android would, and gives its fragment. */
    @SuppressWarnings("unchecked")
    static Fragment follow(Activity from) {
        waitFor("the next screen", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent;
        Intent last = null;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            last = intent;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(last.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        FragmentActivity next = (FragmentActivity) Robolectric.buildActivity(type, last).setup().get();
        waitFor("the screen", () -> next.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        return next.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
