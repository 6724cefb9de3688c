package com.brivivel.android.app.fragments.guide;

import android.os.Parcelable;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

/**
 * Detail page of one guide item that ads can point to (an exhibitor, a speaker, a sponsor). It
 * holds what every such page works with; the subclasses inject it through their own component
 * method.
 */
public abstract class BaseDetailsFragment<T extends Identifiable & AdsTarget & Parcelable>
        extends BaseAppFragment {

    /**
     * Rating and reviews of the item.
     */
    RatingPanelController ratingPanel;
    /**
     * Reminders of the item's sessions.
     */
    SessionReminderController sessionReminder;
    /**
     * These fields are package-private so the member injectors in this package can assign them.
     * They stay null until the subclass injects itself.
     */
    BookmarkController bookmarkController;
    /**
     * The favourite and note buttons.
     */
    GuideActionFabController guideActionFab;
    HoustonProvider houston;
    KeenHelper keenHelper;
    /**
     * Subclasses may read these only after injection has run.
     */
    HubSettingsReactiveDataset hubSettingsDataset;
    /**
     * Which sessions are in the user's schedule.
     */
    PersonalSchedulesDataset personalSchedulesDataset;
}
