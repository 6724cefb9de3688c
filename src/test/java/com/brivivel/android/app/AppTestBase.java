package com.brivivel.android.app;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.profile.SignupFragmentBuilder;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.rpc.AsyncHttpClient;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcRequest;
import com.brivivel.android.app.widget.FloatLabelEditText;

import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Runs the app under Robolectric against the stand-in server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestBrivivelApplication.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Steps of a test, which may throw. */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps against a stand-in server started from the seed as edited, then against the plain one again. */
    protected static void withSeed(java.util.function.UnaryOperator<String> edit, Steps steps) throws Exception {
        String seed = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/seed.json")), "UTF-8");
        server.stop();
        server = StandInServer.start(0, edit.apply(seed));
        try {
            server.pointAppHere();
            steps.run();
        } finally {
            server.stop();
            server = StandInServer.start(0);
            server.pointAppHere();
        }
    }

    /** Runs the steps while the app's server can't be reached, then points the app back at it. */
    protected static void withServerUnreachable(Steps steps) throws Exception {
        String serverUrl = System.getProperty("app.serverUrl");
        System.setProperty("app.serverUrl", "http://127.0.0.1:9/");
        try {
            steps.run();
        } finally {
            System.setProperty("app.serverUrl", serverUrl);
        }
    }

    /** What crashed the app (an exception no thread caught) while the steps ran. */
    protected static List<Throwable> crashesDuring(Steps steps) throws Exception {
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        return crashes;
    }

    /** Butter Knife's click debounce is process-wide and outlives a test: each test starts able to click. */
    @Before
    public void resetButterKnifeDebounce() {
        try {
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static final ObjectMapper JSON = new ObjectMapper();

    /** The activity the app started last, as Android would start it. */
    protected static Class<?> nextStartedActivity() {
        android.content.Intent intent = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher (SplashActivity) to the home screen it opens, started as Android would. */
    protected static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return (MainActivity) next(splash);
    }

    /** From the launcher (SplashActivity) to the home screen, once its drawer lists the features. */
    protected static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's features", () -> !featureNames(menu).isEmpty());
        return main;
    }

    /** The names of the features the list (the drawer, the guide's dashboard) shows. */
    protected static List<String> featureNames(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Feature) {
                names.add(((Feature) item).name);
            }
        }
        return names;
    }

    /** Logs in with the seeded password on the app's own log-in screen. */
    protected static void logIn(MainActivity main, String email) {
        ModalActivity modal = Robolectric.buildActivity(ModalActivity.class,
                ModalActivity.intent(main, new SignupFragmentBuilder().build())).setup().get();
        View form = modal.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        form.findViewById(R.id.loginController).performClick();
        ((FloatLabelEditText) form.findViewById(R.id.emailEditText)).setText(email);
        ((FloatLabelEditText) form.findViewById(R.id.passwordEditText)).setText("secret");
        form.findViewById(R.id.signupBtn).performClick();
        waitFor("the log-in", modal::isFinishing);
    }

    /** The drawer's feature of that name, or null while the drawer doesn't list it. */
    protected static Feature feature(MainActivity main, String name) {
        ListAdapter adapter = ((ListView) main.findViewById(R.id.menu_list_view)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Feature && name.equals(((Feature) adapter.getItem(i)).name)) {
                return (Feature) adapter.getItem(i);
            }
        }
        return null;
    }

    /** Taps the drawer's feature; the app then asks for its screen. */
    protected static void tapDrawer(MainActivity main, String name) {
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's " + name, () -> feature(main, name) != null);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == feature(main, name)) {
                // Now and then (under load, after other test classes) the drawer's delayed switch
                // does not run; a second tap, as a user would give, opens the screen.
                for (int attempt = 0; attempt < 3 && Shadows.shadowOf(main).peekNextStartedActivity() == null; attempt++) {
                    menu.performItemClick(menu, i, adapter.getItemId(i));
                    long end = System.currentTimeMillis() + 5000;
                    while (Shadows.shadowOf(main).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    }
                }
                return;
            }
        }
    }

    /** Taps the drawer's feature and gives the screen it opens. */
    protected static <T extends FragmentActivity> T openFeature(MainActivity main, String name) {
        tapDrawer(main, name);
        return next(main);
    }

    /** Starts the screen the activity started, as Android would. */
    protected static <T extends FragmentActivity> T next(Activity from) {
        waitFor("the next screen", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return start(Shadows.shadowOf(from).getNextStartedActivity());
    }

    /** Starts the activity the intent names, as Android would, and waits for its content. */
    @SuppressWarnings("unchecked")
    protected static <T extends FragmentActivity> T start(Intent intent) {
        T screen = (T) (FragmentActivity) Robolectric.buildActivity(classOf(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        if (screen.findViewById(R.id.content_frame) != null) {
            waitFor("its content", () -> content(screen) != null && content(screen).getView() != null);
        }
        return screen;
    }

    /** The fragment in the screen's content frame. */
    protected static Fragment content(FragmentActivity screen) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until the screen holds an added fragment of the type (its own or a child) with its view. */
    protected static <T extends Fragment> T waitForFragment(FragmentActivity screen, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), type)) != null
                && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && f.isAdded()) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts a user sees in the view and its children, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown view with this text under a view, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a recycler view holding the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row showing the text, of the list under the view. */
    protected static View row(View list, String text) {
        RecyclerView recycler = recycler(list);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a form field, or null while the screen doesn't hold it. */
    protected static String fieldText(Activity activity, int id) {
        View field = activity.findViewById(id);
        return field instanceof FloatLabelEditText ? ((FloatLabelEditText) field).getText().toString()
                : field == null ? null : ((TextView) field).getText().toString();
    }

    /** The drawer's header of a user not logged in opens the sign-up screen. */
    protected static ModalActivity openSignup(MainActivity main) {
        View avatar = main.findViewById(R.id.avatar_image_view);
        waitFor("the log-in header", avatar::hasOnClickListeners);
        avatar.performClick();
        ModalActivity signup = next(main, ModalActivity.class);
        assertTrue(content(signup) instanceof SignupFragment);
        return signup;
    }

    /** From the start, signs up on the app's own form. */
    protected static MainActivity signUp(String email, String password) {
        MainActivity main = home();
        ModalActivity signup = openSignup(main);
        type(signup, R.id.emailEditText, email);
        type(signup, R.id.passwordEditText, password);
        click(signup, R.id.signupBtn);
        waitFor("the sign-up", signup::isFinishing);
        return main;
    }

    /** From the start, logs in on the app's own form. */
    protected static MainActivity logIn(String email, String password) {
        MainActivity main = home();
        ModalActivity signup = openSignup(main);
        click(signup, R.id.loginController);
        type(signup, R.id.emailEditText, email);
        type(signup, R.id.passwordEditText, password);
        click(signup, R.id.signupBtn);
        waitFor("the log-in", signup::isFinishing);
        return main;
    }

    /** The screen of the given kind that the activity opened last, started as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent intent = Shadows.shadowOf(from).peekNextStartedActivity();
            while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                intent = Shadows.shadowOf(from).peekNextStartedActivity();
            }
            return intent != null;
        });
        return Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Opens the fragment the way the app opens a screen, and starts the screen of that kind. */
    protected static <T extends Activity> T open(BaseAppActivity from, BaseFragment fragment, Class<T> type) {
        from.switchContent(fragment);
        return next(from, type);
    }

    protected static void type(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        if (field instanceof FloatLabelEditText) {
            ((FloatLabelEditText) field).setText(text);
            ((FloatLabelEditText) field).setError(null);
        } else {
            ((TextView) field).setText(text);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor("the click", () -> true);
    }

    /** The error shown under a form field, or null. */
    protected static String errorOf(Activity activity, int id) {
        FloatLabelEditText field = (FloatLabelEditText) activity.findViewById(id);
        TextView error = (TextView) field.getChildAt(field.getChildCount() - 1);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    protected static AlertDialog waitForDialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return (AlertDialog) dialog;
    }

    protected static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A new device logged into the profile; its id. */
    protected static String serverDeviceLoggedIn(String email, String password) {
        String device = rpc(null, "device.register", "android", "1", "1").path("result").asText();
        assertEquals("login", rpc(device, "device.loginIntoProfile", "brivivel", email, password)
                .path("result").path("action").asText());
        return device;
    }

    /** The user on a device of their own: a plain RPC client of the app's, as anyone's app would be. */
    protected static final class OtherDevice {
        final ObjectMapper mapper = new ObjectMapper();
        final RpcApiClient rpc = new RpcApiClient(new AsyncHttpClient(mapper, new OkHttpClient()), mapper);
        final String device;

        OtherDevice(String email) {
            device = rpc.call(new RpcRequest("device.register", "android", "1", "1"), "confq2skvb", null, null,
                    String.class, null, null).toBlocking().first();
            call("device.loginIntoProfile", "brivivel", email, "secret");
        }

        JsonNode call(String method, Object... params) {
            return rpc.call(new RpcRequest(method, params), "confq2skvb", null, device, JsonNode.class, null, null)
                    .toBlocking().first();
        }
    }

    /** The stand-in server's answer to a JSON-RPC call from the device (null: none yet). */
    protected static JsonNode rpc(String device, String method, Object... params) {
        try {
            ObjectNode request = JSON.createObjectNode();
            request.put("jsonrpc", "2.0");
            request.put("id", 1);
            request.put("method", method);
            request.set("params", JSON.valueToTree(params));
            request.putObject("auth").put("deviceId", device);
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(JSON.writeValueAsBytes(request));
            }
            try (InputStream in = connection.getInputStream()) {
                return JSON.readTree(in);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the object, private ones too (the stand-in server's state). */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
