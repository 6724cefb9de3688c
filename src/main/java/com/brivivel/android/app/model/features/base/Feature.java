package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.ExhibitMapFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * One feature (menu entry) of an app or event. The "type" property picks the class and is kept
 * in type; a feature of an unknown type is read as null. Features made by the app itself (the
 * "fake" ones) have no type.
 */
@JsonSubTypes({
        // Each name must equal the "type" string in the config. A new feature class is read only
        // once it is listed here. With EXISTING_PROPERTY, the written type comes from the type
        // field, so a subclass instance with a null type writes none.
        @JsonSubTypes.Type(name = "feature-schedule", value = ScheduleFeature.class),
        @JsonSubTypes.Type(name = "feature-speakers", value = SpeakersFeature.class),
        @JsonSubTypes.Type(name = "feature-sponsors", value = SponsorsFeature.class),
        @JsonSubTypes.Type(name = "feature-staff", value = StaffFeature.class),
        @JsonSubTypes.Type(name = "feature-companies", value = CompaniesFeature.class),
        @JsonSubTypes.Type(name = "feature-exhibitors", value = ExhibitorsFeature.class),
        @JsonSubTypes.Type(name = "feature-about", value = AboutFeature.class),
        @JsonSubTypes.Type(name = "feature-maps", value = MapFeature.class),
        @JsonSubTypes.Type(name = "feature-news", value = NewsFeature.class),
        @JsonSubTypes.Type(name = "feature-twitter", value = TwitterFeature.class),
        @JsonSubTypes.Type(name = "feature-exhibitmaps", value = ExhibitMapFeature.class),
        @JsonSubTypes.Type(name = "feature-interactivemaps", value = InteractiveMapFeature.class),
        @JsonSubTypes.Type(name = "feature-webview", value = WebViewFeature.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true,
        defaultImpl = Void.class
)
public abstract class Feature implements HasPriority {
    // The app-made features shown leave this null, except FakeAttnedeeFeature, which sets its ID.
    public String id;
    // Because visible = true, Jackson fills this from "type" as well as using it to pick the
    // class. This lets code read the raw type string.
    public String type;
    public String name;
    // icon key, resolved by FeaturesUtils
    public String icon;
    // 0 when the config gives none, so unset features tie at the lowest priority.
    public int priority;
    // how the items are ordered: "manual" keeps the config order
    public String sorting;

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Called once after the config is parsed, to fill in what the JSON leaves out. Subclasses that
     * override it call this first.
     */
    public void postParseValidate() {
    }
}
