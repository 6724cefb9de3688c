/*
 * Provides the shared lifecycle of the app's fragments: member injection on attach, setup of the
 * activity's social network manager, optional layout inflation with view binding, and three groups
 * of Rx subscriptions that are cancelled on pause, on destroy view and on destroy. Each group is
 * created in the matching start callback (onResume, onViewCreated, onCreate), so subscriptions can
 * only be added after that callback has run. The host must be a BaseAppActivity, because
 * getBaseActivity casts to it and the social manager and injection component come from it.
 * Instance state and activity results are passed to the social manager before the framework
 * handles them.
 */
package com.brivivel.android.app.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidsocialnetworks.lib.SocialNetworkManager;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base fragment that holds social network manager instance.
 */
public abstract class BaseAppFragment extends BaseFragment
        implements SocialNetworkManager.OnInitializationCompleteListener {

    /**
     * Bundle argument which is used to indicate whether the fragment was launched from the guide.
     */
    public static final String PARAM_IS_LAUNCHED_FROM_GUIDE = "BaseAppFragment.PARAM_IS_LAUNCHED_FROM_GUIDE";

    /**
     * Set only when this class inflates the layout; subclasses that build their own view leave it
     * null.
     */
    private Unbinder mUnbinder;

    protected SocialNetworkManager socialNetworkManager;
    /**
     * Created in onCreate and cancelled in onDestroy; adding before onCreate throws a
     * NullPointerException.
     */
    private CompositeSubscription removeOnDestroy;
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so it is rebuilt for each new view.
     */
    private CompositeSubscription removeOnDestroyView;
    /**
     * Recreated on every onResume and cancelled on every onPause; in RxJava 1 a subscription added
     * to a cancelled composite is cancelled at once, so additions made while paused do not keep
     * running.
     */
    private CompositeSubscription removeOnPause;

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Injection happens before onCreate, so @Inject fields of AppStageInjectable subclasses
        // are ready in every later callback.
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    protected void addOnDestroySubscription(Subscription subscription) {
        removeOnDestroy.add(subscription);
    }

    /**
     * Adds subscription which will be removed on onDestroyView.
     */
    public void addOnDestroyViewSubscription(Subscription subscription) {
        removeOnDestroyView.add(subscription);
    }

    protected void addOnPauseSubscription(Subscription subscription) {
        removeOnPause.add(subscription);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        removeOnDestroy = new CompositeSubscription();

        socialNetworkManager = getBaseActivity().getSocialNetworkManager();
        socialNetworkManager.a((SocialNetworkManager.OnInitializationCompleteListener) this);
        socialNetworkManager.a(savedInstanceState);

        // A nested fragment passes its parent to the manager instead of itself.
        Fragment fragment = (getParentFragment() != null)
                ? getParentFragment() : this;
        socialNetworkManager.a(fragment);
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
    }

    /**
     * -1 means "no layout"; onCreateView then falls back to the framework behavior.
     */
    protected int getLayoutResId() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutResId();
        if (layoutId != -1) {
            View view = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, view);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        removeOnDestroyView = new CompositeSubscription();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // Cancels a composite left over if onPause was skipped, before replacing it.
        if (null != removeOnPause && !removeOnPause.isUnsubscribed()) {
            removeOnPause.unsubscribe();
        }

        removeOnPause = new CompositeSubscription();
    }

    protected boolean shouldHideSoftInputOnPause() {
        return true;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard through the focused view's window token; nothing happens when no view
        // has focus or that view is not attached to a window.
        if (shouldHideSoftInputOnPause()) {
            View view = getBaseActivity().getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getBaseActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        removeOnPause.unsubscribe();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The manager is called before the destroy-scoped subscriptions are cancelled.
        socialNetworkManager.a();

        if (null != removeOnDestroy) {
            removeOnDestroy.unsubscribe();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != removeOnDestroyView) {
            removeOnDestroyView.unsubscribe();
        }

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The manager writes its state before the framework saves the fragment's own state.
        socialNetworkManager.b(outState);

        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        socialNetworkManager.a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) super.getBaseActivity();
    }

    /**
     * Throws a NullPointerException when the fragment has no arguments, which is why it is called
     * only through isLaunchedFromGuide.
     */
    final Boolean isLaunchedFromGuideValue() {
        Bundle arguments = getArguments();
        return arguments.getBoolean(PARAM_IS_LAUNCHED_FROM_GUIDE, false);
    }

    /**
     * Checks whether the fragment was launched from the guide.
     *
     * @return the {@link #PARAM_IS_LAUNCHED_FROM_GUIDE} argument, or false when it can't be read
     */
    protected boolean isLaunchedFromGuide() {
        return (Boolean) Utils.nullSafe(this::isLaunchedFromGuideValue, false);
    }

}
