/*
 * Hosts the main layout, a toolbar plus a left-side DrawerLayout, and ties an
 * ActionBarDrawerToggle to both. MainActivity keeps the drawer indicator, and its icon follows the
 * hasNotifications stream. Every other subclass shows a back arrow that finishes the activity.
 * Content chosen from the left menu opens only after the drawer has had time to close, through a
 * Handler whose pending posts are dropped in onPause. showFragment sets the toolbar and
 * padding-view visibility from each fragment's flags; these and the drawer indicator state are
 * saved and restored with the instance state.
 */
package com.brivivel.android.app.activities.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.BaseMainActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseNavigationDrawerActivity extends BaseMainActivity {

    /**
     * Bundle keys for the saved instance state; SAVED_STATE_HIDE_TOOLBAR stores a View visibility
     * constant, not a boolean.
     */
    private static final String SAVED_STATE_IS_DRAWER_INDICATOR_ENABLED = "BaseNavigationDrawerActivity.SAVED_STATE_IS_DRAWER_INDICATOR_ENABLED";
    private static final String IS_TOOLBAR_PADDING_VISIBLE = "is_toolbar_padding_visible";
    private static final String SAVED_STATE_HIDE_TOOLBAR = "hide_toolbar";
    /**
     * Delay in milliseconds between closing the drawer and opening the fragment picked from the
     * left menu.
     */
    private static final int DELAY_BEFORE_SWITCH_CONTENT = 250;

    protected @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    protected @BindView(R.id.toolbar_padding_view) View mToolbarPaddingView;

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity, which is the main thread.
     */
    private Handler mDrawerHandler = new Handler();

    AppMetadataHelper metadataHelper;
    @AppId String appId;
    @EventId String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind so the @BindView fields can find
        // their views, and the toolbar must be the action bar before the toggle is built around
        // it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        initWithDrawerLayout();
    }

    private void initWithDrawerLayout() {
        mDrawerLayout.setDrawerShadow(R.drawable.left_menu_drawer_shadow, GravityCompat.START);

        // Passing the toolbar makes the toggle own the toolbar's navigation button, which opens
        // and closes the drawer.
        mDrawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

        // Registered as a listener so the indicator animates as the drawer slides.
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Non-main screens replace the drawer indicator with a back arrow; the click listener is
        // set after disabling the indicator so the toggle no longer handles the tap.
        if (!(this instanceof MainActivity)) {
            mDrawerToggle.setDrawerIndicatorEnabled(false);
            toolbar.setNavigationOnClickListener( this::onNavigationClick );
            toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        } else {
            // Icon updates are moved to the main thread because they touch the toolbar; the
            // subscription is handed to addDestroySubscription rather than kept here.
            addDestroySubscription(
                hasNotifications.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateNavigationIcon));
        }

    }

    final void onNavigationClick(View sender) {
        finish();
    }

    final void updateNavigationIcon(Boolean hasNotifications) {
        int icon;
        if (hasNotifications) {
            icon = R.drawable.ic_nav_drawer_notification;
        } else {
            icon = R.drawable.ic_nav_drawer;
        }

        toolbar.setNavigationIcon(icon);
    }

    @Override
    protected void updateStatusBarColor(int color) {
        super.updateStatusBarColor(color);
        // The drawer draws the status bar area, so it gets the same color, run through
        // Utils.getStatusBarColor.
        mDrawerLayout.setStatusBarBackgroundColor(
                Utils.getStatusBarColor(color, this));
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    public void closeLeftMenu() {
        mDrawerLayout.closeDrawers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears every pending post, so a left-menu content switch still waiting out its delay is
        // dropped when the activity pauses.
        mDrawerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Home acts as Back while the fragment back stack has entries; otherwise it toggles the start
     * drawer. Home always returns true, and other items return whatever the superclass returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHomeHandled = false;
        // toggle drawer
        if (item.getItemId() == android.R.id.home) {
            isHomeHandled = true;
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                onBackPressed();
            } else {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        } else {
            switch (item.getItemId()) {
                default:
                    isHomeHandled = super.onOptionsItemSelected(item);
            }
        }
        return isHomeHandled;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only reaches the superclass when the drawer is
        // already closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onRestoreInstanceState, so the indicator matches the restored drawer state.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void switchContent(BaseFragment fragment, Source source, boolean savePrevToBackStack) {
        // Only left-menu switches are delayed. Earlier pending posts are removed first, so with
        // quick taps only the last fragment opens, after the drawer has had its close delay.
        if (source == Source.LEFT_MENU) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            mDrawerHandler.removeCallbacksAndMessages(null);
            mDrawerHandler.postDelayed(() -> openFragmentDelayed(fragment, savePrevToBackStack), DELAY_BEFORE_SWITCH_CONTENT);
        } else {
            super.switchContent(fragment, source, savePrevToBackStack);
        }
    }

    final void openFragmentDelayed(BaseFragment fragment, boolean savePrevToBackStack) {
        // The activity may start finishing during the delay; the fragment is not opened then.
        if (!isFinishing()) {
            openFragment(fragment, savePrevToBackStack);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVED_STATE_IS_DRAWER_INDICATOR_ENABLED, mDrawerToggle.isDrawerIndicatorEnabled());
        outState.putBoolean(IS_TOOLBAR_PADDING_VISIBLE, mToolbarPaddingView.getVisibility() == View.VISIBLE);

        // The toolbar's visibility constant is stored with 0 passed to Utils.nullSafe as the
        // fallback, and 0 equals View.VISIBLE.
        outState.putInt(SAVED_STATE_HIDE_TOOLBAR,
                Utils.nullSafe(this::getToolbarVisibility, 0));

    }

    final Integer getToolbarVisibility() {
        return getToolbar().getVisibility();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Missing keys default to true, so the indicator is enabled and the padding view shown.
        mDrawerToggle.setDrawerIndicatorEnabled(savedInstanceState.getBoolean(SAVED_STATE_IS_DRAWER_INDICATOR_ENABLED, true));
        boolean isToolbarPaddingVisible = savedInstanceState.getBoolean(IS_TOOLBAR_PADDING_VISIBLE, true);
        mToolbarPaddingView.setVisibility(isToolbarPaddingVisible ? View.VISIBLE : View.GONE);

        Utils.nullSafe(() -> restoreToolbarVisibility(savedInstanceState));


    }

    /**
     * The stored visibility int is applied as-is, falling back to 0 (View.VISIBLE) when the key is
     * absent.
     */
    final void restoreToolbarVisibility(Bundle savedInstanceState) {
        getToolbar().setVisibility(
                savedInstanceState.getInt(SAVED_STATE_HIDE_TOOLBAR, 0));
    }



    @Override
    protected void showFragment(BaseAppFragment fragment) {
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commitAllowingStateLoss();
        setupTitle(fragment);

        boolean hideToolbar = fragment.hideSystemToolbar();
        // The padding view is hidden when the toolbar is hidden or the fragment draws beneath it.
        // For example, hideSystemToolbar false with isBelowToolbar true gives padding GONE and
        // toolbar VISIBLE, while hideSystemToolbar true hides both.
        boolean toBelowToolbar = hideToolbar || fragment.isBelowToolbar();
        mToolbarPaddingView.setVisibility(toBelowToolbar ? View.GONE : View.VISIBLE);

        Utils.nullSafe(() -> setToolbarVisibility(hideToolbar));
    }
    final void setToolbarVisibility(boolean hideToolbar) {
        getToolbar().setVisibility(hideToolbar ? View.GONE : View.VISIBLE);
    }

    @Override
    protected BaseAppFragment createFragmentForConfig(AppStageConfig config) {
        // The root fragment is built from the config's isEventOrSingleEvent flag.
        return config.data instanceof AppConfigDetails ?
                createRootFragment(config.data.isEventOrSingleEvent())
                : createRootFragment(config.data.isEventOrSingleEvent());
    }
}
