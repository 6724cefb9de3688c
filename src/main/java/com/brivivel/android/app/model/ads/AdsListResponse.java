/*
 * Wraps the list of ads that a response carries, in items.
 */
package com.brivivel.android.app.model.ads;

import java.util.List;

public class AdsListResponse {
    public List<Advertisement> items;
}
