package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

import java.util.concurrent.TimeUnit;

/**
 * A screen that stands in for the whole app until it is done, such as the sign-up the app
 * insists on before anything else. Leaving it leaves the app: back takes a second press within
 * the exit window, and the close button leaves at once.
 */
public class SingleActivity extends ModalActivity {

    /**
     * Milliseconds in which a second back press leaves the app.
     */
    private static final long EXIT_CONFIRM_DELAY = 2000L;

    /**
     * One event for each back press outside the exit window.
     */
    private final PublishSubject<Void> mExitRequests = PublishSubject.create();
    /**
     * Set only from showToast on the main thread; canExit reads it there too.
     */
    private boolean mCanExit;

    public static Intent intent(BaseAppActivity activity, BaseFragment fragment, boolean closeable) {
        return intent(activity, activity.appId, activity.eventId, fragment, closeable);
    }

    public static Intent intent(Context context, String appId, String eventId,
                                BaseFragment fragment, boolean closeable) {
        return putFragment(new Intent(context, SingleActivity.class), appId, eventId, fragment,
                closeable);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each back press that does not leave opens a new exit window: true at once (the hint
        // shows), false when the window closes (the hint goes). A newer press replaces the window.
        Toast toast = Toast.makeText(this, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
        // switchMap drops the older timer, so a press at 0 ms and another at 1500 ms keep the
        // window open until 3500 ms.
        addDestroySubscription(mExitRequests
                .switchMap(SingleActivityFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowToastAction.create(this, toast)));
        // Cancels the hint when the screen's subscriptions are dropped, so it does not stay up
        // after the screen.
        addDestroySubscription(Subscriptions.create(ToastCancelAction.create(toast)));
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Emits true at once and false after EXIT_CONFIRM_DELAY; a press at 0 ms gives true at 0 and
     * false at 2000.
     */
    static Observable<Boolean> onInitialized(Void exitRequest) {
        return Observable.timer(EXIT_CONFIRM_DELAY, TimeUnit.MILLISECONDS)
                .map(SingleActivityLongFunc.getInstance())
                .startWith(Boolean.TRUE);
    }

    /**
     * The timer's tick closes the exit window.
     */
    static Boolean mapToBoolean(Long tick) {
        return Boolean.FALSE;
    }

    final void showToast(Toast toast, Boolean canExit) {
        mCanExit = canExit;
        if (canExit) {
            toast.show();
        } else {
            toast.cancel();
        }
    }

    /**
     * Inside the exit window back leaves the app; outside it back only opens the window.
     */
    @Override
    protected boolean canExit() {
        if (mCanExit) {
            exitApp();
        } else {
            mExitRequests.onNext(null);
        }
        // Back is always consumed here; leaving goes only through exitApp.
        return false;
    }

    @Override
    void exitActivity(View sender) {
        // The close button skips the exit window.
        exitApp();
    }

    /**
     * Finishes this screen together with every screen under it in the task.
     */
    private void exitApp() {
        finishAffinity();
    }
}
