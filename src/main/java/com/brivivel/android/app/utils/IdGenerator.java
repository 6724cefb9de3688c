package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out a stable long id per key, for adapters with stable ids whose items are keyed by
 * strings: the first key seen gets 1, the next new key 2, and a key seen before gets its old id.
 */
public class IdGenerator<T> {
    /**
     * Ids are never removed, so the map's size is always the highest id given so far.
     */
    private final Map<T, Long> ids = new HashMap<>();

    public synchronized long getId(T key) {
        Long id = ids.get(key);
        if (id == null) {
            // The next id is size + 1: after keys a and b, a new key c gets 3. The first key ever
            // gets 1, never 0.
            id = (long) ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }
}
