package com.brivivel.android.app.model.briefcase;

/**
 * An ad the attendee hid for themselves; targetId is the ad id.
 */
public class AdsHideBriefcase extends Briefcase {
    public static final String ADS_HIDE = "ads.hide";

    public final String type = ADS_HIDE;
    public AdsHideAttrs attrs;

    protected AdsHideBriefcase() {}

    public AdsHideBriefcase(String targetId) {
        // The id is "ads.hide:" plus the ad id, so hiding the same ad twice gives the same id, and
        // therefore one record.
        super(ADS_HIDE + ":" + targetId);
        attrs = new AdsHideAttrs();
        attrs.targetId = targetId;
    }

    public static class AdsHideAttrs {
        public String targetId;
    }
}
