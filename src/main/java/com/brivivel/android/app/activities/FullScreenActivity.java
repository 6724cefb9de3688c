package com.brivivel.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

/**
 * Shows one fragment over the whole screen, without toolbar or status bar (the photo viewer).
 */
public class FullScreenActivity extends BaseAppActivity {

    /**
     * The closeable flag is required by putFragment but is never read back here; only the fragment
     * and its arguments are.
     */
    public static Intent intent(BaseAppActivity activity, BaseFragment fragment) {
        return ModalActivity.putFragment(new Intent(activity, FullScreenActivity.class),
                activity.appId, activity.eventId, fragment, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window only; the screen under it keeps its own.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The content frame is the whole view; the fragment brings everything else.
        FrameLayout contentFrame = new FrameLayout(this);
        // The fragment transaction below targets R.id.content_frame, so the frame must carry this
        // id.
        contentFrame.setId(R.id.content_frame);
        setContentView(contentFrame);

        // A restored activity already holds its fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, ModalActivity.instantiateFragment(this, getIntent()))
                    .commit();
        }
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
