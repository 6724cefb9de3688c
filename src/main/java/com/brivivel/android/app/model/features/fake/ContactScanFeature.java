package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * Menu entry of the contact (badge barcode) scanner; made by the app, not read from the config.
 */
public class ContactScanFeature extends Feature {

    /**
     * Needs a Context only for the localized name. id, type and priority stay at their defaults.
     */
    public ContactScanFeature(Context context) {
        name = context.getString(R.string.contact_scan);
        icon = "contact_scan";
    }
}
