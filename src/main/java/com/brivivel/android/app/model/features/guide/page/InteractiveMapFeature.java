package com.brivivel.android.app.model.features.guide.page;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.InteractiveMap;

import java.util.List;

/**
 * Interactive maps (map images with booths), one tab per map.
 */
public class InteractiveMapFeature extends Feature {
    /**
     * No postParseValidate override, so this stays null when the config omits maps.
     */
    public List<InteractiveMap> maps;
}
