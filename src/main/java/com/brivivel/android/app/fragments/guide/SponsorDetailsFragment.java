package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.features.items.Sponsor;

/**
 * Detail page of one sponsor: name, level, web site (opens in the browser) and description.
 */
public class SponsorDetailsFragment extends GuideItemDetailsFragment<Sponsor> {

    public static SponsorDetailsFragment newInstance(Sponsor sponsor) {
        return withItem(new SponsorDetailsFragment(), sponsor);
    }

    @Override
    protected String getDescription(Sponsor sponsor) {
        // The sponsor's description becomes the page body.
        return sponsor.description;
    }

    @Override
    protected String getLink(Sponsor sponsor) {
        // The sponsor url is returned as the page link.
        return sponsor.url;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Overridden per subclass so the call binds to the component's inject method for this
        // exact type.
        component.inject(this);
    }
}
