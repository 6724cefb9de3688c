package com.brivivel.android.app.data;

import java.util.List;

/**
 * One page of a cursor-paged server list. The cursor names the next page; "0" marks the last one.
 */
public interface Streamable<I> {
    String getCursor();

    List<I> getItems();
}
