package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * A "feature-staff" feature; the app shows no content of its own for it.
 */
public class StaffFeature extends Feature {
}
