package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.features.items.Exhibitor;

/**
 * Detail page of one exhibitor: name, booth and description.
 */
public class ExhibitorDetailsFragment extends GuideItemDetailsFragment<Exhibitor> {

    /**
     * The exhibitor travels in the arguments, so it survives fragment recreation.
     */
    public static ExhibitorDetailsFragment newInstance(Exhibitor exhibitor) {
        return withItem(new ExhibitorDetailsFragment(), exhibitor);
    }

    @Override
    protected String getDescription(Exhibitor exhibitor) {
        // This may be null, and the shared page then hides the description.
        return exhibitor.description;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
