package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Like ModalActivity, but opened for a given app and event from outside that event's screens
 * (notifications, favourites of another event, the splash). Fragments it pushes on its back stack
 * get a back arrow; at the bottom of the stack a closeable modal shows the close button.
 */
public class ModalEventActivity extends BaseAppActivity {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Set once the application colour arrives for a closeable modal. Until then, the bottom of the
     * stack shows no icon.
     */
    private boolean mCloseButton;

    public static Intent intent(Context context, String appId, String eventId, Fragment fragment) {
        return intent(context, appId, eventId, fragment, true);
    }

    public static Intent intent(Context context, String appId, String eventId, Fragment fragment,
                                boolean closeable) {
        return ModalActivity.putFragment(new Intent(context, ModalEventActivity.class), appId,
                eventId, fragment, closeable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every push or pop updates the title, the toolbar and the navigation icon for the
        // fragment now on top.
        fragmentManager.addOnBackStackChangedListener(ModalEventCallback.create(this, fragmentManager));

        if (ModalActivity.isCloseable(getIntent())) {
            addDestroySubscription(applicationColor
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ModalEventCreateAction.create(this)));
        } else {
            // Not closeable: mCloseButton stays false, so the bottom of the stack never gets an
            // icon.
            mToolbar.setNavigationIcon(null);
        }

        // A restored activity already holds its fragments.
        if (savedInstanceState == null) {
            BaseFragment fragment = ModalActivity.instantiateFragment(this, getIntent());
            fragmentManager.beginTransaction()
                    .replace(R.id.content_frame, fragment)
                    .commit();
            // Done here because the commit has not run yet, so updateBackStack could not find the
            // fragment.
            setupTitle(fragment);
            mToolbar.setVisibility(fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    final void setupCloseButton(Integer color) {
        // Must be set before updateBackStack so that the close icon is chosen at the bottom of the
        // stack.
        mCloseButton = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Utils.getStatusBarColor(color, this));
        }
        // Redoes the icon choice now that a close button is allowed.
        updateBackStack(getSupportFragmentManager());
    }

    /**
     * Follows the fragment on top: its title and toolbar, and back arrow or close button. Both
     * buttons act as back, which pops the stack or, at its bottom, finishes.
     */
    final void updateBackStack(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        if (fragment instanceof BaseFragment) {
            setupTitle((BaseFragment) fragment);
            mToolbar.setVisibility(((BaseFragment) fragment).hideSystemToolbar()
                    ? View.GONE : View.VISIBLE);
        }
        // Any stacked fragment gets the back arrow, even in a closeable modal; the close icon
        // appears only at the bottom of the stack.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            mToolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        } else if (mCloseButton) {
            mToolbar.setNavigationIcon(R.drawable.ic_close);
        } else {
            mToolbar.setNavigationIcon(null);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
