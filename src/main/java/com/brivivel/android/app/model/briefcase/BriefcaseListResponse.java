package com.brivivel.android.app.model.briefcase;

import java.util.List;

/**
 * One page of "briefcase.sync": the records changed after the given rev.
 */
public class BriefcaseListResponse {
    /**
     * An entry is null when its type is not one of Briefcase's listed subtypes.
     */
    public List<Briefcase> items;
}
