/*
 * Shows one Speaker through GuideItemDetailsFragment, supplying its bio as the description and
 * handing itself to AppStageComponent for injection.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.features.items.Speaker;

/**
 * Detail page of one speaker: name, position, company and bio.
 */
public class SpeakerDetailsFragment extends GuideItemDetailsFragment<Speaker> {

    public static SpeakerDetailsFragment newInstance(Speaker speaker) {
        return withItem(new SpeakerDetailsFragment(), speaker);
    }

    @Override
    protected String getDescription(Speaker speaker) {
        return speaker.bio;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Overload resolution on this static type selects the component's SpeakerDetailsFragment
        // overload.
        component.inject(this);
    }
}
