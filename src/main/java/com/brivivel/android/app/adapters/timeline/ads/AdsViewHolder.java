/*
 * Binds one timeline ad to a card whose media kind is fixed when the holder is built: gallery
 * entries show a pager fed by one reused AdsGalleryPagerAdapter, other entries a single image, and
 * session entries also a session row. On each bind the ad's view is reported once per ad id
 * through the adapter's custom store, bindTarget fills the sponsor header, and the image, session
 * row and button get click handlers that open the link, the gallery or the session. Link taps go
 * through openLink, which reports the action before opening the browser.
 */
package com.brivivel.android.app.adapters.timeline.ads;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.adapters.timeline.TimelineViewHolder;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.model.config.Image;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;
import com.squareup.picasso.Picasso;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import java.util.List;

/**
 * A sponsor ad in the timeline. The header shows the sponsor (speaker, sponsor or exhibitor) and
 * opens its details; below it a simple ad shows its picture, a gallery ad a swipeable row of
 * pictures and a session ad the session it promotes; the button opens the ad's link.
 */
public class AdsViewHolder extends TimelineViewHolder {

    @BindView(R.id.ads_target) View targetView;
    @BindView(R.id.item_icon) ImageView targetIcon;
    @BindView(R.id.item_title) TextView targetTitle;
    @BindView(R.id.item_subtitle) TextView targetSubtitle;
    @BindView(R.id.ads_image) ImageView image;
    @BindView(R.id.ads_gallery) PagerContainer gallery;
    @BindView(R.id.ads_gallery_pager) ViewPager galleryPager;
    @BindView(R.id.ads_session) TextView sessionView;
    @BindView(R.id.ads_button) TextView button;

    /**
     * Set once per holder and read both by the constructor's visibility choices and by each bind's
     * branching, so this holder is only bound to ads of this entry type.
     */
    private final TimeLineItem.EntryType type;
    /**
     * Lives as long as the holder and is handed the newly bound ad's pictures on each bind, so the
     * pager keeps the same adapter across recycling.
     */
    private final AdsGalleryPagerAdapter galleryAdapter = new AdsGalleryPagerAdapter();

    public AdsViewHolder(TimeLineAdapter adapter, ViewGroup parent, TimeLineItem.EntryType type) {
        super(adapter, createView(parent));
        this.type = type;
        galleryPager.setAdapter(galleryAdapter);
        // Only one kind of media shows, fixed by the holder's type.
        image.setVisibility(type == TimeLineItem.EntryType.SPONSOR_ADS_GALLERY ? View.GONE : View.VISIBLE);
        gallery.setVisibility(type == TimeLineItem.EntryType.SPONSOR_ADS_GALLERY ? View.VISIBLE : View.GONE);
        sessionView.setVisibility(type == TimeLineItem.EntryType.SPONSOR_ADS_SESSION ? View.VISIBLE : View.GONE);
    }

    /**
     * The shared timeline card with the timeline_ads layout inflated into it and attached.
     */
    private static View createView(ViewGroup parent) {
        final ViewGroup container = inflateTimelineItem(parent);
        LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_ads, container, true);
        return container;
    }

    /**
     * Casts the item to Advertisement, so only ad items can reach this holder.
     */
    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        final Advertisement ad = (Advertisement) item;
        // The activity and the user's attendee id come from the adapter's container; they feed the
        // analytics reports and the navigation done by every click handler set below.
        final BaseAppActivity activity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        final String myAttendeeId = getBaseSocialContentAdapter().getMyAttendeeId();

        // One view report per ad while the timeline is shown, not one per bind.
        final String viewedKey = "adsViewed:" + ad.id;
        // The check relies on put returning null only when the key was absent, as a Map does; ad
        // 42 uses the key "adsViewed:42", so its second bind finds the key already stored and
        // sends no report.
        if (getBaseSocialContentAdapter().getCustomStore().put(viewedKey, Boolean.TRUE) == null) {
            activity.getKeenHelper().reportAdsView(ad, myAttendeeId);
        }

        bindTarget(ad, activity, context);

        final Advertisement.AdAttrs attrs = ad.attrs;
        // With no attrs, images stays null; the gallery adapter receives it as is and the
        // single-image branch treats it like an empty list.
        final List<Image> images = attrs == null ? null : attrs.images;
        if (type == TimeLineItem.EntryType.SPONSOR_ADS_GALLERY) {
            galleryAdapter.setImages(images);
            // a tapped picture opens the ad's pictures full screen, from that one
            galleryAdapter.setAdsClickListener(index -> activity.switchContent(AdsGalleryFragment.newInstance(
                    ad, myAttendeeId, index, R.drawable.placeholder_event, JsonUtils.buildObjectMapper())));
        } else {
            // A non-gallery ad shows only its first picture; a null or empty list leaves url null.
            final String url = images == null || images.isEmpty() ? null : images.get(0).getURL();
            // An empty URL is turned into null because Picasso rejects an empty path, while a null
            // one just shows the placeholder.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(url) ? null : url)
                    .placeholder(R.drawable.placeholder_event)
                    .into(image);
            // The listener is replaced on every bind, so a recycled view opens the link of the ad
            // bound last.
            image.setOnClickListener(v -> openLink(ad, activity));
        }

        // Session ads show the image too; the constructor already made the row visible, and
        // bindSession hides it again when the session is missing.
        if (type == TimeLineItem.EntryType.SPONSOR_ADS_SESSION) {
            bindSession(attrs == null ? null : attrs.session, activity);
        }

        final String buttonText = attrs == null ? null : attrs.button;
        // The listener is set even when the button has no text; openLink then does nothing for an
        // ad without a URL.
        Utils.setValueOrHide(buttonText, button);
        button.setOnClickListener(v -> openLink(ad, activity));
    }

    /**
     * An ad with no entities or no target hides the whole header and sets no new listener.
     */
    private void bindTarget(final Advertisement ad, final BaseAppActivity activity, Context context) {
        final AdsTarget target = ad.entities == null ? null : ad.entities.target;
        if (target == null) {
            targetView.setVisibility(View.GONE);
            return;
        }
        targetView.setVisibility(View.VISIBLE);
        // An empty icon URL becomes null here for the same reason as the ad picture, so the circle
        // placeholder shows instead.
        Picasso.with(context)
                .load(TextUtils.isEmpty(target.getIconUrl()) ? null : target.getIconUrl())
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(targetIcon);
        targetTitle.setText(target.getTitle());
        Utils.setValueOrHide(target.getSubtitle(), targetSubtitle);
        targetView.setOnClickListener(v -> {
            // Targets of any other type open nothing, as in the ad gallery.
            if (target instanceof Speaker) {
                final Speaker speaker = (Speaker) target;
                // Each branch reports the object's feature, type and id with the ad id and the
                // source "ad" before opening that object's details screen.
                activity.getKeenHelper().reportObjectDetails(speaker.featureId, speaker.type, speaker.id, ad.id, "ad");
                activity.switchContent(SpeakerDetailsFragment.newInstance(speaker));
            } else if (target instanceof Sponsor) {
                final Sponsor sponsor = (Sponsor) target;
                activity.getKeenHelper().reportObjectDetails(sponsor.featureId, sponsor.type, sponsor.id, ad.id, "ad");
                activity.switchContent(SponsorDetailsFragment.newInstance(sponsor));
            } else if (target instanceof Exhibitor) {
                final Exhibitor exhibitor = (Exhibitor) target;
                activity.getKeenHelper().reportObjectDetails(exhibitor.featureId, exhibitor.type, exhibitor.id, ad.id, "ad");
                activity.switchContent(ExhibitorDetailsFragment.newInstance(exhibitor));
            }
        });
    }

    /**
     * The session as "title, start"; a session the timeline could not find hides the row.
     */
    private void bindSession(final Session session, final BaseAppActivity activity) {
        if (session == null) {
            sessionView.setVisibility(View.GONE);
            return;
        }
        sessionView.setVisibility(View.VISIBLE);
        // Example: title "Keynote" with a start time shows "Keynote, " followed by the start in
        // the locale's short date-time style; a null start shows only the title.
        sessionView.setText(session.startTime == null ? session.title
                : session.title + ", " + DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).format(session.startTime));
        // Opens the session screen keyed by session.id, with the known session handed over as its
        // initial data.
        sessionView.setOnClickListener(v -> activity.switchContent(
                new SessionFragmentBuilder(session.id).initialSession(session).build()));
    }

    /**
     * Shared by the image and the button; an ad without attrs or with an empty URL is neither
     * reported nor opened, so those taps do nothing.
     */
    private void openLink(Advertisement ad, BaseAppActivity activity) {
        final String url = ad.attrs == null ? null : ad.attrs.url;
        if (!TextUtils.isEmpty(url)) {
            activity.getKeenHelper().reportAdsAction(ad, getBaseSocialContentAdapter().getMyAttendeeId());
            IntentUtils.openBrowser(activity, url);
        }
    }
}
