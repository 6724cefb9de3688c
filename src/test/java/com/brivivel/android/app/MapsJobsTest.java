package com.brivivel.android.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brivivel.android.app.activities.MainActivity;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static com.brivivel.android.app.GuideItemsJobsTest.content;
import static com.brivivel.android.app.GuideItemsJobsTest.home;
import static com.brivivel.android.app.GuideItemsJobsTest.next;
import static com.brivivel.android.app.GuideItemsJobsTest.openFromDrawer;
import static com.brivivel.android.app.GuideItemsJobsTest.texts;

/** Issue 21: maps, from the program's start. */
public class MapsJobsTest extends AppTestBase {

    @Before
    public void resetButterKnifeDebounce() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    @After
    public void dropProcessWideSingletons() throws Exception {
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        rx.plugins.RxJavaPlugins.getInstance().reset();
    }

    @Test
    public void explore() {
        MainActivity main = home();
        for (String name : new String[]{"Venue", "Floor plan", "Exhibit map"}) {
            try {
                FragmentActivity screen = openFromDrawer(main, name);
                Fragment f = content(screen);
                waitFor("x", () -> true);
                System.out.println("SCREEN " + name + " " + f.getClass().getSimpleName() + " " + texts(f.getView()));
                dump(f, "  ");
            } catch (Throwable t) {
                System.out.println("FAILED " + name + " " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    private static void dump(Fragment f, String indent) {
        if (f.getChildFragmentManager().getFragments() == null) return;
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            if (c == null) continue;
            System.out.println(indent + c.getClass().getSimpleName() + " view=" + (c.getView() != null) + " " + (c.getView() == null ? "" : texts(c.getView())));
            if (c instanceof SupportMapFragment) System.out.println(indent + "markers " + ((SupportMapFragment) c).getMap().getMarkers().size());
            dump(c, indent + "  ");
        }
    }
}
