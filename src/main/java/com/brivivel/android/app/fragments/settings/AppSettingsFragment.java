/*
 * Settings screen fragment that supplies its layout and title, and on first creation adds the
 * social panel and general settings panel as child fragments of its own container views.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

public class AppSettingsFragment extends BaseAppFragment {

    public static AppSettingsFragment newInstance() {
        return new AppSettingsFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_app_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On restore the child fragment manager re-creates earlier children itself, so adding them
        // again here would duplicate the panels.
        if (savedInstanceState == null) {
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            Bundle args = getArguments();

            BadgePanelFragment badgePanelFragment = new BadgePanelFragment();
            badgePanelFragment.setArguments(args);
            transaction.add(R.id.social_panel_container, SocialPanelFragment.newInstance());
            transaction.add(R.id.general_settings_panel, GeneralSettingsFragment.newInstance(null));

            // Commit schedules the transaction, so the panels attach after this method returns.
            transaction.commit();
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }
}
