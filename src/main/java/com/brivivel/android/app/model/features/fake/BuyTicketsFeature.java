/*
 * Synthetic feature for a ticket-buying entry that carries an Eventbrite event id, with its title
 * taken from string resources.
 */
package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

public class BuyTicketsFeature extends Feature {

    public final String mEventbriteEventId;

    public BuyTicketsFeature(String eventbriteEventId, Context context) {
        mEventbriteEventId = eventbriteEventId;
        name = context.getString(R.string.buy_ticket);
        // Icon is the fixed key "eventbrite".
        icon = "eventbrite";
    }
}
