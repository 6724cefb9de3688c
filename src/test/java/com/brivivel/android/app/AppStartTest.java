package com.brivivel.android.app;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.model.features.base.Feature;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    @Test
    public void splashGoesOnToTheHomeScreenWithTheDrawersFeatures() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the home screen", () -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ListView menu = (ListView) main.findViewById(R.id.menu_list_view);
        waitFor("the drawer's features", () -> !featureNames(menu).isEmpty());
        List<String> names = featureNames(menu);
        System.out.println("Home screen " + main.getClass().getSimpleName() + ", drawer: " + names);
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList(
                "Schedule", "Speakers", "Sponsors", "Exhibitors", "About", "Venue")));
    }

    static List<String> featureNames(ListView menu) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Feature) {
                names.add(((Feature) item).name);
            }
        }
        return names;
    }
}
