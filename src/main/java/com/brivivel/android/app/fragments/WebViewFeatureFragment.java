/*
 * Reuses the parent web view screen with the URL path always on, and adds one subscription that
 * recolours the progress bar whenever a colour arrives.
 */
package com.brivivel.android.app.fragments;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.utils.AppStageInjectable;

/**
 * A web page configured as an app feature and opened from the left menu; its loading bar takes
 * the application colour.
 */
public class WebViewFeatureFragment extends WebViewFragment implements AppStageInjectable {

    /**
     * Null until injectMembers runs; onViewCreated dereferences it, so injection must happen
     * before the view is created.
     */
    HoustonProvider houstonProvider;

    // Set by WebViewFeatureFragment_MembersInjector (@ForApplication preferences).
    SharedPreferences sharedPreferences;

    public static WebViewFeatureFragment newInstance(String name, String url) {
        WebViewFeatureFragment fragment = new WebViewFeatureFragment();
        // Passing true sends the url down the URL branch of the parent's onViewCreated, including
        // placeholder filling when the datasets are injected.
        fragment.setArguments(createArgs(name, url, true));
        return fragment;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addOnDestroyViewSubscription(houstonProvider.getApplicationColor()
                .subscribe(WebViewFeatureIntConsumer.of(this)));
    }

    final void _lambda$onViewCreated$0(Integer color) {
        // A null colour leaves the bar's current tint unchanged; SRC_IN keeps the drawable's shape
        // and replaces its colour.
        if (color != null) {
            mProgressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
