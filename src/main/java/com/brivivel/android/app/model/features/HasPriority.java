package com.brivivel.android.app.model.features;

/**
 * Something ordered by the priority the config gives it; DataUtils.PriorityComparator sorts by it.
 */
public interface HasPriority {
    /**
     * The implementations shown return an int field, which is 0 when the config omits it.
     */
    int getPriority();
}
