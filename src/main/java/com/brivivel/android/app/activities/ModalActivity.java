package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * Shows one fragment on its own, over the screen that opened it. A closeable modal gets a close
 * button in its toolbar; one that must not be left that way (a login the app insists on) gets
 * none. Fragments hand results back with setResult and finish.
 */
public class ModalActivity extends BaseAppActivity {

    /**
     * The keys carry the class name to keep them apart from the app and event extras in the same
     * intent.
     */
    private static final String FRAGMENT_NAME = "ModalActivity.PARAM_FRAGMENT_NAME";
    private static final String FRAGMENT_ARGS = "ModalActivity.PARAM_FRAGMENT_ARGS";
    private static final String CLOSEABLE = "ModalActivity.PARAM_CLOSEABLE";

    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Closeable unless the caller says otherwise.
     */
    public static Intent intent(BaseAppActivity activity, BaseFragment fragment) {
        return intent(activity, fragment, true);
    }

    public static Intent intent(BaseAppActivity activity, BaseFragment fragment, boolean closeable) {
        return intent(activity, activity.appId, activity.eventId, fragment, closeable);
    }

    public static Intent intent(Context context, String appId, String eventId, BaseFragment fragment) {
        return intent(context, appId, eventId, fragment, true);
    }

    static Intent intent(Context context, String appId, String eventId, BaseFragment fragment,
                         boolean closeable) {
        return putFragment(new Intent(context, ModalActivity.class), appId, eventId, fragment,
                closeable);
    }

    /**
     * The fragment travels as its class name plus arguments and is built again on arrival; any
     * state outside its arguments is lost.
     */
    static Intent putFragment(Intent intent, String appId, String eventId, Fragment fragment,
                              boolean closeable) {
        BaseAppActivity.putArgs(intent, appId, eventId);
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName());
        // The arguments may be null; Fragment.instantiate then builds the fragment without
        // arguments.
        intent.putExtra(FRAGMENT_ARGS, fragment.getArguments());
        intent.putExtra(CLOSEABLE, closeable);
        return intent;
    }

    /**
     * The fragment an intent made by putFragment carries.
     */
    static BaseFragment instantiateFragment(Context context, Intent intent) {
        // The class needs a public no-argument constructor and must be a BaseFragment, or this
        // cast throws.
        return (BaseFragment) Fragment.instantiate(context, intent.getStringExtra(FRAGMENT_NAME),
                intent.getBundleExtra(FRAGMENT_ARGS));
    }

    static boolean isCloseable(Intent intent) {
        // An intent without the extra counts as closeable.
        return intent.getBooleanExtra(CLOSEABLE, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modal);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        // The close button comes with the application colour, which also tints the status bar.
        if (isCloseable(getIntent())) {
            addDestroySubscription(applicationColor
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ModalCreateAction.create(this)));
        }

        // A restored activity already holds its fragment.
        if (savedInstanceState == null) {
            showFragment(instantiateFragment(this, getIntent()));
        }
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    protected void showFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
        // The title and toolbar follow the fragment straight away, even though the commit itself
        // runs later.
        setupTitle(fragment);
        mToolbar.setVisibility(fragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
    }

    final void setupCloseButton(Integer color) {
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(ModalClickListener.create(this));
        // setStatusBarColor needs Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Utils.getStatusBarColor(color, this));
        }
    }

    /**
     * The close button leaves the modal without a result.
     */
    void exitActivity(View sender) {
        finish();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
