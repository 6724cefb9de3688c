package com.brivivel.android.app.activities.base;

import android.support.v7.app.AppCompatActivity;

import com.brivivel.android.app.keen.KeenHelper;

/**
 * Root of the app's activities. It holds no injected state; subclasses that belong to an app stage
 * hand out that stage's analytics helper, so fragments can report through whatever activity hosts
 * them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Fragments report through their host, so each subclass decides which helper it hands out.
     */
    public abstract KeenHelper getKeenHelper();
}
