package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;

import java.util.Map;

/**
 * Tells how leaderboard points are earned: one line per scored action of the hub settings, with
 * its points.
 */
public class RatingDialog extends AlertDialog {

    /**
     * leaderboard maps an action to the points it earns, as the hub settings give it.
     */
    public RatingDialog(Context context, Map<String, Integer> leaderboard) {
        super(context);
        setTitle(R.string.see_how_to_earn_points);
        final StringBuilder text = new StringBuilder();
        // A null map leaves the message empty, and the dialog still shows.
        if (leaderboard != null) {
            for (Map.Entry<String, Integer> entry : leaderboard.entrySet()) {
                // A null point value is shown as 0 instead of failing on unboxing.
                final int points = entry.getValue() == null ? 0 : entry.getValue();
                // Newlines go only between lines, never after the last one. Lines come in the
                // map's iteration order.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(entry.getKey())
                        .append(": ")
                        .append(context.getResources().getQuantityString(R.plurals.d_rating_points, points, points));
            }
        }
        setMessage(text);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
    }
}
