/*
 * Base class for the parsed app configuration; Jackson picks AppConfigDetails or
 * EventConfigDetails from the JSON "type" property ("application" or "event"). The features list
 * is filtered and sorted by priority as it is set. Lookups by id or by class search that sorted
 * list.
 */
package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonSubTypes({
        @JsonSubTypes.Type(
                name = "application",
                value = AppConfigDetails.class
        ),
        @JsonSubTypes.Type(
                name = "event",
                value = EventConfigDetails.class
        )
})
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type"
)
public abstract class ConfigDetails {

    public enum AppStageType {
        event, application
    }

    public String id;
    public List<Feature> features;

    @JsonProperty("features")
    public void setFeatures(List<Feature> featuresToSet) {
        // The stored list is the null-filtered one, and it is sorted by priority.
        features = Utils.filterNotNull(featuresToSet);

        Collections.sort(features, new DataUtils.PriorityComparator());
    }

    public <T extends Feature> T getFeatureById(String id) {
        // Linear scan that returns the first feature with an equal id, or null. The cast is
        // unchecked, so the type the caller asks for must match the feature found.
        Feature feature = null;

        for (Feature f : features) {
            if (id.equals(f.id)) {
                feature = f;
                break;
            }
        }

        return (T) feature;
    }

    public abstract AppStageType getType();

    public abstract boolean isSingle();

    public abstract String getEventIcon();

    public <T extends Feature> List<T> getFeaturesByClass(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        // A config whose features were never set yields an empty list here. Matches keep the
        // priority order of the list.
        if (features != null) {
            for (Feature feature : features) {
                if (clazz.isInstance(feature)) {
                    result.add((T) feature);
                }
            }
        }
        return result;
    }

    public void postParseValidate() {
        for (Feature feature : features) {
            feature.postParseValidate();
        }
    }

    public boolean isEventOrSingleEvent() {
        // True for an event config, or for any config whose isSingle returns true, such as an
        // application with single capacity.
        return getType() == AppStageType.event || isSingle();
    }

    public boolean hasEventbrite() {
        // An application config has Eventbrite when it has ticketing settings. Any other subclass
        // is cast to EventConfigDetails and asks its card.
        if (this instanceof AppConfigDetails) {
            return ((AppConfigDetails) this).ticketing != null;
        } else {
            return ((EventConfigDetails) this).card.hasEventbrite();
        }
    }
}
