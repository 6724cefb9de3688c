package com.brivivel.android.app.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Row of social sign-in buttons, one per network the hub allows to log in with. It is meant to sit
 * inside a login screen: BaseAppFragment registers the parent fragment with the social network
 * manager, so the parent gets the result of the sign-in a button starts.
 */
public class SocialButtonsFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Set by component.inject(this) in injectMembers. It must be in place before onViewCreated,
     * which subscribes to it.
     */
    HubSettingsReactiveDataset hubSettingsDataset;

    static class ButtonsViewHolder {
        @BindView(R.id.facebook_button) View facebookButton;
        @BindView(R.id.twitter_button) View twitterButton;
        @BindView(R.id.google_plus_button) View googlePlusButton;
        @BindView(R.id.linked_in_button) View linkedInButton;

        ButtonsViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_social_buttons;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ButtonsViewHolder holder = new ButtonsViewHolder(view);
        holder.facebookButton.setOnClickListener(v -> requestLogin(d_2.FACEBOOK));
        holder.twitterButton.setOnClickListener(v -> requestLogin(d_2.TWITTER));
        holder.googlePlusButton.setOnClickListener(v -> requestLogin(d_2.GOOGLE_PLUS));
        holder.linkedInButton.setOnClickListener(v -> requestLogin(d_2.LINKEDIN));

        // Nothing shows until the settings say which networks may log in.
        bindSettings(holder, null);
        // observeOn keeps the visibility changes on the main thread. An error is only logged, and
        // the buttons keep whatever state they last had.
        addOnDestroyViewSubscription(hubSettingsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocialButtonsSettingsAction.create(this, holder),
                        error -> timber.log.Timber.e(error, "hub settings error")));
    }

    /**
     * Null settings hide every button.
     */
    final void bindSettings(ButtonsViewHolder holder, HubSettings settings) {
        // A button shows only when the settings are non-null and that network's login flag is
        // true.
        holder.facebookButton.setVisibility(settings != null && settings.facebookLogin ? View.VISIBLE : View.GONE);
        holder.twitterButton.setVisibility(settings != null && settings.twitterLogin ? View.VISIBLE : View.GONE);
        holder.googlePlusButton.setVisibility(settings != null && settings.googleLogin ? View.VISIBLE : View.GONE);
        holder.linkedInButton.setVisibility(settings != null && settings.linkedinLogin ? View.VISIBLE : View.GONE);
    }

    private void requestLogin(int networkId) {
        // requestLogin; the result goes to the login listener the host set on the network.
        socialNetworkManager.a(networkId).k();
    }
}
