package com.brivivel.android.app.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.IsSingle;

import javax.inject.Inject;

/**
 * Shows which app stage the build runs: the app id and whether it is a single-event app. Nothing
 * in the app opens it; it is there for whoever inspects a build.
 */
public class InsightsActivity extends AppCompatActivity {

    @Inject
    @AppId
    String appId;

    @Inject
    @IsSingle
    boolean isSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens after super.onCreate and before appId and isSingle are read below;
        // until then they hold null and false.
        BaseBrivivelApplication.getApp(this)
                .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                .inject(this);

        TextView text = new TextView(this);
        text.setText("app: " + appId + "\nsingle event: " + isSingle);
        setContentView(text);
    }
}
