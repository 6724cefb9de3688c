package com.brivivel.android.app.model.ads;

import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * The guide item an ad promotes. The item's own "type" property ("speaker", "sponsor" or
 * "exhibitor") picks the class, so every such item carries it in its JSON.
 */
@JsonSubTypes({
        // The type names come from each class's TYPE constant, so changing a constant changes the
        // JSON value that is expected. Because visible is true, the "type" value is also handed to
        // the target object.
        @JsonSubTypes.Type(name = Speaker.TYPE, value = Speaker.class),
        @JsonSubTypes.Type(name = Sponsor.TYPE, value = Sponsor.class),
        @JsonSubTypes.Type(name = Exhibitor.TYPE, value = Exhibitor.class)
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        visible = true
)
public interface AdsTarget {
    String getId();

    String getTitle();

    String getSubtitle();

    String getSubsubtitle();

    String getIconUrl();
}
