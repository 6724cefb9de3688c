/*
 * Applies emitted HubSettings to one ButtonsViewHolder of a SocialButtonsFragment by calling
 * bindSettings, holder first and settings second. The fragment and holder are captured together at
 * creation.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Action1;

final class SocialButtonsSettingsAction implements Action1<HubSettings> {

    private final SocialButtonsFragment fragment;
    /**
     * Fixed per instance, so settings always go to the holder given to create, even if the
     * fragment later uses another.
     */
    private final SocialButtonsFragment.ButtonsViewHolder holder;

    private SocialButtonsSettingsAction(SocialButtonsFragment fragment, SocialButtonsFragment.ButtonsViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void call(HubSettings settings) {
        fragment.bindSettings(holder, settings);
    }

    public static Action1<HubSettings> create(SocialButtonsFragment fragment, SocialButtonsFragment.ButtonsViewHolder holder) {
        return new SocialButtonsSettingsAction(fragment, holder);
    }
}
