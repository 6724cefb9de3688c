/*
 * Shows one switch per social network and lets the user link or unlink each account. Profile and
 * HubSettings updates are combined, and once a profile exists updateSocialState shows the switches
 * the hub enables, fills in linked account names and wires each switch to socialButtonAction.
 * Unlinking calls socialProvider and then reloads the profile. Linking relies on callbacks from
 * socialNetworkManager, which onSocialNetworkManagerInitialized registers this fragment for, and
 * ends in onRequestSocialPersonSuccess. That method connects the person, reloads the profile and
 * prefills a parent BadgePanelFragment. Progress is shown by hiding the button layout.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.ProfileDataBundle;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.SocialSwitch;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SocialPanelFragment extends BaseAppFragment implements com.androidsocialnetworks.lib.c.b_2,
        com.androidsocialnetworks.lib.c.f_2 {

    /**
     * The order is significant: entry i lines up with configGroups[i] in updateSocialState and
     * with SocialNetwork.values()[i + 1].
     */
    @BindViews({R.id.twitter, R.id.facebook, R.id.google, R.id.linkedin, R.id.chatter}) List<SocialSwitch> mSocialSwitches;
    @BindView(R.id.buttons_layout) ViewGroup mButtonsLayout;

    /**
     * All injected fields are filled by inject() in onAttach and are not usable before that runs.
     */
    @Inject SocialProvider socialProvider;
    @Inject ObjectMapper objectMapper;
    @Inject ProfileReactiveDataset profileDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject ReactiveDataFacade dataFacade;

    public static SocialPanelFragment newInstance() {
        return new SocialPanelFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseAppActivity or this cast throws; onAttach runs before
        // onViewCreated, which reads the injected datasets.
        final BaseAppActivity baseAppActivity = (BaseAppActivity) getActivity();
        baseAppActivity
                .getAppStageComponent()
                .inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_panel, container, false);

        // Binds mSocialSwitches and mButtonsLayout, which setProgress already needs in
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setProgress(true);

        // combineLatest emits nothing until both datasets have produced a value, then emits a
        // fresh pair whenever either changes, so the switches are rebuilt on every profile or
        // settings update.
        Observable<Pair<Profile, HubSettings>> zipped = Observable.combineLatest(
                profileDataset.getUpdates(),
                hubSettingsDataset.getUpdates(),
                Pair::create);

        // Pairs with a null profile are dropped, so the buttons stay hidden until a real profile
        // arrives; observeOn puts all of this work on the main thread.
        addOnDestroyViewSubscription(
                zipped.observeOn(AndroidSchedulers.mainThread())

                // skip until a profile is present
                .filter(SocialPanelFragment::isProfileSet)
                .subscribe(this::updateSocialState));
    }

    /**
     * Only the profile side of the pair is tested.
     */
    static Boolean isProfileSet(Pair<Profile, HubSettings> pair) {
        return pair.first != null;
    }

    /**
     * Runs again on every emission, so it sets each switch's visibility afresh rather than relying
     * on an earlier pass.
     */
    final void updateSocialState(Pair<Profile, HubSettings> pair) {
        setProgress(false);

        Profile profile = pair.first;
        HubSettings hubSettings = pair.second;

        // One hub flag per switch, in mSocialSwitches order; a false flag hides that switch (GONE)
        // and skips all other work for it.
        final boolean[] configGroups = {
                hubSettings.twitterLogin,
                hubSettings.facebookLogin,
                hubSettings.googleLogin,
                hubSettings.linkedinLogin,
                hubSettings.chatterSharing,
        };

        // Maps SocialNetwork names to linked account ids; an empty or missing id is treated as not
        // linked.
        Map<String, String> mySocialMapping = profile.social;

        // Stays false only when every hub flag is off, and in that case the whole button layout is
        // hidden at the end.
        boolean atLeastOnePresented = false;
        for (int index = 0; index != mSocialSwitches.size(); ++index) {
            if (configGroups[index]) {
                mSocialSwitches.get(index).setVisibility(View.VISIBLE);

                // Offset by one: switch 0 uses values()[1] and switch 4 uses values()[5], so the
                // first enum constant never gets a switch here.
                final SocialNetwork currentSn = SocialNetwork.values()[index + 1];
                SocialSwitch sw = mSocialSwitches.get(index);
                String socialNetworkName = currentSn.name();
                String accountId = mySocialMapping.get(socialNetworkName);

                // the Brivivel switch gets no connect listener
                if (socialNetworkName.equals(SocialNetwork.brivivel.name())) {
                    // The Brivivel switch still counts as shown, but its active state and account
                    // name are left as they were.
                    atLeastOnePresented = true;
                } else {
                    if (!TextUtils.isEmpty(accountId)) {
                        String name = null;

                        try {
                            // The metadata is a JSON string in profile.settings under the key
                            // "<name>_metadata", read as a flat String-to-String map.
                            Map<String, String> map = objectMapper
                                    .readValue(
                                        profile.settings.get(socialNetworkName + "_metadata"),
                                        objectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));

                            // The nickname wins; without one, first_name F and last_name L are
                            // joined as "F L".
                            name = map.get("nickname");
                            if (TextUtils.isEmpty(name)) {
                                name = map.get("first_name") + " " + map.get("last_name");
                            }
                        } catch (Exception e) {
                            // A failure here is only logged, and name keeps whatever was set
                            // before the exception.
                            timber.log.Timber.e(e, "Error while parsing social values");
                        }

                        // Falls back to the label from Utils.getSocialNetworkName when no person
                        // name could be built.
                        if (TextUtils.isEmpty(name)) {
                            name = Utils.getSocialNetworkName(socialNetworkName);
                        }

                        sw.setAccountName(name);
                        sw.setActive(true);
                    } else {
                        sw.setActive(false);
                    }
                    // Linked and unlinked switches both get this listener. accountId is captured
                    // now, so a tap acts on the link state from this update until the next
                    // emission replaces the listener.
                    sw.setConnectOnClickListener(_sw -> socialButtonAction(
                            currentSn,
                            accountId));

                    atLeastOnePresented = true;
                }
            } else {
                mSocialSwitches.get(index).setVisibility(View.GONE);
            }
        }

        // Replaces the INVISIBLE progress state: the layout becomes VISIBLE if any switch is
        // shown, else GONE.
        mButtonsLayout.setVisibility(atLeastOnePresented ? View.VISIBLE : View.GONE);
    }

    /**
     * true uses INVISIBLE, which keeps the layout's space, and false shows the buttons.
     */
    private void setProgress(boolean mode) {
        mButtonsLayout.setVisibility(mode ? View.INVISIBLE : View.VISIBLE);
    }



    /**
     * An empty accountId starts a link through the network object. Otherwise the server unlinks
     * the account: explainDisconnectError rewrites errors, onDisconnectSuccess runs on the
     * emitting thread before the profile reload, and results arrive on the main thread. finallyDo
     * clears progress on both success and error.
     */
    void socialButtonAction(SocialNetwork socialNetwork, String accountId) {
        final com.androidsocialnetworks.lib.d_2 sn =
                Utils.getSocialNetworkByBrivivelSn(
                        socialNetworkManager, socialNetwork);

        // lock on Brivivel button toggle
        if (socialNetwork == SocialNetwork.brivivel) {
            return;
        }

        // Which pair of calls runs depends on j(); the b() then n() pair is the same one
        // onLoginSuccess runs.
        if (TextUtils.isEmpty(accountId)) {
            // SN disconnected

            if (!sn.j()) {
                sn.a();
                sn.k();
            } else {
                sn.b();
                sn.n();
            }
        } else {
            // SN connected
            addOnDestroyViewSubscription(
                socialProvider
                    .profileDisconnect(socialNetwork, accountId)
                    .lift(RxUtils.mapError(SocialPanelFragment::explainDisconnectError))
                    .doOnNext(socialNetwork1 -> onDisconnectSuccess(sn, socialNetwork1))
                    .flatMap(saved -> updateProfileAfterDisconnect(saved))

                    .observeOn(AndroidSchedulers.mainThread())

                    .finallyDo(() -> onDisconnectFinished())

                    .subscribe(
                            this::showProfileUpdated,
                            this::showSocialError
                    ));
        }

    }

    /**
     * Example: an RPC message "Permission denied" becomes an ExplainedException with the original
     * as cause, while "permission denied" (the match is case-sensitive) or any non-RPC error
     * passes through unchanged.
     */
    static Throwable explainDisconnectError(Throwable e) {
        if (e instanceof JsonRpcException) {
            JsonRpcException jsonRpcException = (JsonRpcException) e;

            if (jsonRpcException.mRpcError.message.contains("Permission")) {
                return new ExplainedException("Can not disconnect last Social Network.", e);
            } else {
                return e;
            }
        } else {
            return e;
        }
    }

    /**
     * A null network is skipped, and the accountId argument is not read.
     */
    static void onDisconnectSuccess(com.androidsocialnetworks.lib.d_2 socialNetwork,
                                            String accountId) {
        if (socialNetwork != null) {
            socialNetwork.l();
        }
    }

    /**
     * The id is unused; this step swaps the disconnect result for the Observable from
     * profileDataset.update().
     */
    Observable<Profile> updateProfileAfterDisconnect(String accountId) {
        return profileDataset
                .update();
    }

    void onDisconnectFinished() {
        setProgress(false);
    }

    void showProfileUpdated(Profile __profile) {
        Toast.makeText(
            getActivity(),
            getString(R.string.profile_updated),
            Toast.LENGTH_SHORT)
        .show();
    }

    void showSocialError(Throwable error) {
        Utils.userError(getActivity(), error,
                getString(R.string.can_not_login), "SN connect/disconnect error");
    }

    /**
     * Registers this fragment on each network returned by g(), once under each of its two callback
     * interfaces.
     */
    @Override public void onSocialNetworkManagerInitialized() {
        //get and set listeners for all social networks
        for (com.androidsocialnetworks.lib.d_2 socialNetwork : socialNetworkManager.g()) {
            // The casts choose which overload of b() applies; because this class implements both
            // interfaces, an uncast call would be ambiguous under Java's overload rules.
            socialNetwork.b((com.androidsocialnetworks.lib.c.b_2) this);
            socialNetwork.b((com.androidsocialnetworks.lib.c.f_2) this);
        }

    }

    /**
     * Runs b() then n() on the network that logged in, the same pair socialButtonAction uses when
     * j() is true.
     */
    @Override
    public void onLoginSuccess(int networkId) {
        com.androidsocialnetworks.lib.d_2 sn = socialNetworkManager.a(networkId);
        sn.b();
        sn.n();
    }

    @Override
    public void onError(int networkId, String action, String errorMessage, Object data) {
        // Does nothing when socialNetworkManager is null; otherwise it calls l() on the network
        // and ends progress.
        if (socialNetworkManager != null) {
            com.androidsocialnetworks.lib.d_2 sn = socialNetworkManager.a(networkId);
            sn.l();
            setProgress(false);
            // No alert is shown for an empty message or one containing "cancel" in any case, such
            // as "Login Cancelled"; the alert shows fixed text, not errorMessage.
            if (!TextUtils.isEmpty(errorMessage) && !errorMessage.toLowerCase().contains("cancel")) {
                Utils.showAlert(
                        getActivity(),
                        getString(R.string.can_not_login),
                        "SN connect/disconnect error");
            }
        }
    }

    //------------------------
    // social person request callback
    //------------------------

    @Override
    public void onRequestSocialPersonSuccess(int networkId, SocialPerson socialPerson) {
        // doOnError sits before the profile reload, so onConnectError sees failures from
        // connecting and from RxUtils.explainRpcErrors but not a failed reload; finallyDo clears
        // progress either way.
        addOnDestroyViewSubscription(
            Observable
                .just(socialPerson)
                .flatMap(sp -> connectSocialPerson(networkId, sp))
                .lift(RxUtils.explainRpcErrors(
                        "Social network is linked to another account",
                        "This Social Network is linked to another account"
                ))
                .doOnError(profile1 -> onConnectError(networkId, profile1))
                .flatMap(result -> updateProfileAfterConnect(result))
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(() -> onConnectFinished())

                .subscribe(
                        prof -> onConnectSuccess(socialPerson, prof),
                        this::showConnectError
                )
        );
    }

    /**
     * The String result only feeds updateProfileAfterConnect, which does not read it.
     */
    Observable<String> connectSocialPerson(int networkId, SocialPerson socialPerson) {
        return Utils.profileConnectAndFill(
                socialPerson,
                socialNetworkManager.a(networkId),
                socialProvider,
                objectMapper);
    }

    /**
     * Runs on the thread that emitted the error, since it sits before observeOn, and calls l() on
     * the network whose connect failed.
     */
    void onConnectError(int networkId, Throwable __) {
        socialNetworkManager
                .a(networkId)
                .l();
    }

    Observable<Profile> updateProfileAfterConnect(String result) {
        return profileDataset
                .update();
    }

    void onConnectFinished() {
        setProgress(false);
    }

    /**
     * Only a parent BadgePanelFragment is prefilled from the SocialPerson; with any other parent
     * or none, the user just sees the toast.
     */
    void onConnectSuccess(SocialPerson socialPerson, Profile prof) {
        Toast.makeText(getActivity(), R.string.profile_updated, Toast.LENGTH_SHORT)
                .show();

        //update app badge
        Fragment fragment = getParentFragment();
        if (fragment instanceof BadgePanelFragment) {
            BadgePanelFragment badgePanelFragment = (BadgePanelFragment) fragment;
            ProfileDataBundle socialBundle = ProfileDataBundle.fromSocialPerson(socialPerson);
            badgePanelFragment.prefillFromBundle(socialBundle);
        }
    }

    void showConnectError(Throwable error) {
        Utils.userError(getActivity(), error,
                getString(R.string.can_not_login), "SN connect/disconnect error");
    }
}
