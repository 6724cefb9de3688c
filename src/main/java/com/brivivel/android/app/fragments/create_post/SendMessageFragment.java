package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.androidsocialnetworks.lib.d_2;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a new timeline post, a text or a photo with its caption, and shares it to the social
 * networks ticked below it. The post is queued with the local timeline manager, which shows it at
 * once and sends it; the screen closes right away.
 */
public class SendMessageFragment extends BasePostFragment {

    /**
     * The share check boxes of the layout, in their order (twitter, facebook, linkedin): the
     * network each one shares to.
     */
    private static final SocialNetwork[] SHARE_NETWORKS = {
            SocialNetwork.twitter, SocialNetwork.facebook, SocialNetwork.linkedin};
    /**
     * Parallel to SHARE_NETWORKS and to the check box order in the layout; index i in all three
     * must name the same network.
     */
    private static final int[] SHARE_NETWORK_IDS = {d_2.TWITTER, d_2.FACEBOOK, d_2.LINKEDIN};

    SocialProvider socialProvider;
    ObjectMapper objectMapper;
    FlowUtils flowUtils;
    LocalTimelineManager localTimelineManager;
    HubSettingsReactiveDataset hubSettingsDataset;

    /**
     * @param photoUri the photo to post, or null for a text post
     */
    public static SendMessageFragment newInstance(Uri photoUri) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PHOTO_URI, photoUri);
        SendMessageFragment fragment = new SendMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        // The title follows whether a photo is attached; the composer also passes it to the
        // mention picker.
        return context.getString(c != null ? R.string.photo : R.string.send_message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_send_message, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // c was read from the arguments in onCreate, which runs before this.
        if (c == null) {
            mPhotoImageView.setVisibility(View.GONE);
        } else {
            mPhotoImageView.setVisibility(View.VISIBLE);
            // The corner radius is reduced by the border width so the image fits inside the
            // border, as on the edit screen.
            Picasso.with(getActivity())
                    .load(c)
                    .placeholder(R.drawable.placeholder_event)
                    .fit()
                    .transform(new RoundedTransformation(
                            getResources().getDimensionPixelSize(R.dimen.round_radius) -
                                    getResources().getDimensionPixelSize(R.dimen.event_icon_border),
                            getResources().getDimensionPixelSize(R.dimen.event_icon_border)))
                    .into(mPhotoImageView);
        }

        // A network can be shared to only when the user has connected it.
        for (int i = 0; i < mSocialCheckboxes.size(); i++) {
            CheckBox checkBox = mSocialCheckboxes.get(i);
            // Check boxes are matched to SHARE_NETWORK_IDS by position, so the list cannot hold
            // more boxes than the array has ids.
            checkBox.setVisibility(findNetwork(SHARE_NETWORK_IDS[i]) != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The connected network with this id, or null.
     */
    private d_2 findNetwork(int networkId) {
        for (d_2 network : socialNetworkManager.g()) {
            if (network.m() == networkId && network.j()) {
                return network;
            }
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.send_send_send) {
            sendMessage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void sendMessage() {
        final String message = mEditText.getText().toString();
        // A photo may go without a caption; a text post needs text.
        if (c == null && TextUtils.isEmpty(message.trim())) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
        } else if (a) {
            // Cleared before anything is queued so a second tap while sending does nothing; this
            // class never sets it back.
            a = false;
            // Mentions come from the spans of the Editable, since the message string copy carries
            // no spans.
            final ArrayList mentions = new ArrayList<>(MentionsHelper.findMentions(mEditText.getText()));

            List<d_2> networks = new ArrayList<>();
            Map<String, Boolean> sharedTo = new HashMap<>();
            for (int i = 0; i < mSocialCheckboxes.size(); i++) {
                CheckBox checkBox = mSocialCheckboxes.get(i);
                // A hidden box counts as not shared even if it is checked.
                boolean share = checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
                // sharedTo records every network, true or false, by SocialNetwork name; networks
                // lists only those found.
                sharedTo.put(SHARE_NETWORKS[i].name(), share);
                // The lookup runs again at send time, so a ticked box whose network is no longer
                // found adds nothing to networks while sharedTo still says true.
                d_2 network = share ? findNetwork(SHARE_NETWORK_IDS[i]) : null;
                if (network != null) {
                    networks.add(network);
                }
            }

            Toast.makeText(getActivity(), getString(R.string.sending), Toast.LENGTH_SHORT).show();
            // A photo post goes with its caption, which may be empty; only text posts were checked
            // for content above.
            if (c != null) {
                localTimelineManager.createPhoto(message, c, mentions, networks, sharedTo);
            } else {
                localTimelineManager.createPost(message, mentions, networks, sharedTo);
            }
            // The manager shows the post and sends it; the screen does not wait for the result.
            closeFragment();
        }
    }
}
