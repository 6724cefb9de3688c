package com.brivivel.android.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment;

/**
 * Home screen of social apps: the drawer with the left menu, and the events list or the timeline
 * as content. Leaving the app from here takes a second back press.
 */
public class MainActivity extends BaseNavigationDrawerActivity {

    /**
     * Milliseconds in which a second back press leaves the app.
     */
    private static final long EXIT_CONFIRM_DELAY = 2000L;

    /**
     * Created on the main thread, so it posts to the main looper; it closes the exit window.
     */
    private final Handler mExitHandler = new Handler();
    private boolean mCanExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored activity gets its left menu back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.left_menu_container, new LeftMenuFragment())
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected BaseAppFragment createRootFragment(boolean isEventOrSingleEvent) {
        return createHomeFragment(isEventOrSingleEvent);
    }

    /**
     * Only the last screen of the task asks for a second press, and only when no fragment is left
     * on the back stack; the first press shows a hint and opens the exit window.
     */
    @Override
    protected boolean canExit() {
        // With a screen beneath this one or a stacked fragment, back behaves normally without a
        // hint.
        if (mCanExit || !isTaskRoot()
                || getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return true;
        }
        mCanExit = true;
        Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
        // Delayed by EXIT_CONFIRM_DELAY (2000 ms). A second press within that time finds mCanExit
        // still set and leaves.
        mExitHandler.postDelayed(MainCanExitRunnable.create(this), EXIT_CONFIRM_DELAY);
        return false;
    }

    final void resetCanExit() {
        mCanExit = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending reset so that it cannot run after the activity is gone.
        mExitHandler.removeCallbacksAndMessages(null);
    }
}
