package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.hannesdorfmann.fragmentargs.FragmentArgs;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Root of the app's fragments: what the hosting activity asks of a screen (title, modal start,
 * toolbar, back handling) and subscriptions tied to the fragment's lifecycle.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set only when onCreateView inflates getLayoutId's layout, and nulled after unbinding, so
     * onDestroyView checks it.
     */
    private Unbinder mUnbinder;

    /**
     * Never replaced: it is unsubscribed once in onDestroy, and a CompositeSubscription
     * unsubscribes anything added to it after that at once.
     */
    private final CompositeSubscription mDestroySubscriptions = new CompositeSubscription();
    /**
     * Swapped for a fresh one after each onDestroyView, so a recreated view can register
     * subscriptions again.
     */
    private CompositeSubscription mDestroyViewSubscriptions = new CompositeSubscription();
    private CompositeSubscription mPauseSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Arg fields of fragments made by a FragmentArgs builder; a no-op for the rest.
        FragmentArgs.inject(this);
    }

    /**
     * Title the activity shows while this fragment is its content; null keeps the application
     * name.
     */
    public String getTitle(Context context) {
        return null;
    }

    /**
     * True for screens that open in their own modal activity instead of the details activity.
     */
    public boolean startInModalMode() {
        return false;
    }

    /**
     * Gives the fragment the back press first; true means it was handled here.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * True for screens that bring their own toolbar, so the activity's toolbar is hidden.
     */
    public boolean hideSystemToolbar() {
        return false;
    }

    /**
     * True for screens whose content starts under the toolbar rather than below it.
     */
    public boolean isBelowToolbar() {
        return false;
    }

    /**
     * Guide apps reach favourites and notes from the guide activity itself, so screens it hosts
     * hide their own favourites button.
     */
    protected boolean isFabHidden() {
        // False while detached, since getActivity is then null.
        return getActivity() instanceof GuideActivity;
    }

    public BaseActivity getBaseActivity() {
        // Null while detached; a host that is not a BaseActivity throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    /**
     * Layout inflated and bound when a subclass does not build its view another way; 0 means none.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager adds the view to container
            // itself.
            View view = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, view);
            return view;
        }
        // Fragment's default returns null, so without a layout id or an override the fragment has
        // no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Leaves this screen: pops it when it was pushed on the back stack, otherwise finishes the
     * activity that shows it.
     */
    public void closeFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // popBackStack removes the top entry of this manager's back stack, whichever fragment that
        // is.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Same as {@link #unsubscribeOnDestroyView}: the subscription lives as long as the view.
     */
    protected void addSubscription(Subscription subscription) {
        unsubscribeOnDestroyView(subscription);
    }

    protected void unsubscribeOnDestroy(Subscription subscription) {
        mDestroySubscriptions.add(subscription);
    }

    protected void unsubscribeOnDestroyView(Subscription subscription) {
        mDestroyViewSubscriptions.add(subscription);
    }

    /**
     * Only meant between onResume and onPause; a subscription added after onPause lives until the
     * next pause.
     */
    protected void unsubscribeOnPause(Subscription subscription) {
        mPauseSubscriptions.add(subscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A CompositeSubscription refuses new members once unsubscribed, so a fresh one is made.
        mPauseSubscriptions.unsubscribe();
        mPauseSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed before replacing, so nothing tied to the old view outlives it.
        mDestroyViewSubscriptions.unsubscribe();
        mDestroyViewSubscriptions = new CompositeSubscription();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Not replaced, since nothing should be added after onDestroy.
        mDestroySubscriptions.unsubscribe();
    }
}
