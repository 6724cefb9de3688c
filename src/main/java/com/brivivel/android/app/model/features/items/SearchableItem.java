package com.brivivel.android.app.model.features.items;

import java.util.List;

/**
 * An item the search can find: a query matches when it is found in one of these texts.
 */
public interface SearchableItem {
    /**
     * Entries may be null, because the implementations pass unset fields straight through.
     */
    List<String> searchBy();
}
