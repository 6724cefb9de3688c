/*
 * Resolves a feature's icon name to a drawable resource id. A few fixed names map straight to
 * named drawables; any other name is first translated through OLD_ICONS and then looked up by name
 * as icon_<id>, or large_<id> for the large variant. Empty names and failed small-icon lookups
 * fall back to icon_31 or large_31.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class FeaturesUtils {

    /**
     * Translates icon names to the id text placed after the icon_ or large_ prefix. Values are
     * used verbatim, so map_3 yields icon_02 while key 02 yields icon_2; several keys, such as all
     * twitter_ entries, share one value.
     */
    private static final Map<String, String> OLD_ICONS = new HashMap<>();
    static {
        OLD_ICONS.put("about_1", "26");
        OLD_ICONS.put("about_2", "95");
        OLD_ICONS.put("about_3", "36");
        OLD_ICONS.put("about_4", "34");

        OLD_ICONS.put("custom_1", "66");

        OLD_ICONS.put("01", "1");
        OLD_ICONS.put("02", "2");
        OLD_ICONS.put("03", "3");
        OLD_ICONS.put("04", "4");
        OLD_ICONS.put("05", "5");
        OLD_ICONS.put("06", "6");
        OLD_ICONS.put("07", "7");
        OLD_ICONS.put("08", "8");
        OLD_ICONS.put("09", "9");

        OLD_ICONS.put("exhibitmap_1", "50");
        OLD_ICONS.put("exhibitmap_2", "46");
        OLD_ICONS.put("exhibitmap_3", "52");
        OLD_ICONS.put("exhibitmap_4", "44");

        OLD_ICONS.put("exhibitmaps_1", "50");
        OLD_ICONS.put("exhibitmaps_2", "46");
        OLD_ICONS.put("exhibitmaps_3", "52");
        OLD_ICONS.put("exhibitmaps_4", "44");

        OLD_ICONS.put("exhibitors_1", "41");
        OLD_ICONS.put("exhibitors_2", "81");
        OLD_ICONS.put("exhibitors_3", "63");
        OLD_ICONS.put("exhibitors_4", "94");

        OLD_ICONS.put("map_1", "48");
        OLD_ICONS.put("map_2", "45");
        OLD_ICONS.put("map_3", "02");
        OLD_ICONS.put("map_4", "98");

        OLD_ICONS.put("news_1", "32");
        OLD_ICONS.put("news_2", "78");
        OLD_ICONS.put("news_3", "33");
        OLD_ICONS.put("news_4", "81");

        OLD_ICONS.put("schedule_1", "13");
        OLD_ICONS.put("schedule_2", "15");
        OLD_ICONS.put("schedule_3", "14");
        OLD_ICONS.put("schedule_4", "12");

        OLD_ICONS.put("speakers_1", "69");
        OLD_ICONS.put("speakers_2", "97");
        OLD_ICONS.put("speakers_3", "72");
        OLD_ICONS.put("speakers_4", "70");

        OLD_ICONS.put("sponsors_1", "87");
        OLD_ICONS.put("sponsors_2", "96");
        OLD_ICONS.put("sponsors_3", "60");
        OLD_ICONS.put("sponsors_4", "86");

        OLD_ICONS.put("twitter_1", "100");
        OLD_ICONS.put("twitter_2", "100");
        OLD_ICONS.put("twitter_3", "100");
        OLD_ICONS.put("twitter_4", "100");
    }

    /**
     * Holds only static helpers and is never instantiated.
     */
    private FeaturesUtils() {
    }

    public static int getIconResource(Context context, Feature feature) {
        return getIconResource(context, feature.icon);
    }

    public static int getIconResource(Context context, String iconName) {
        int res;

        // Null or empty names get the default drawable without any lookup.
        if (TextUtils.isEmpty(iconName)) {
            res = R.drawable.icon_31;
        } else {
            // These names bypass OLD_ICONS and the lookup by name; they are special only for the
            // small icon.
            switch (iconName) {
                case "attendee":
                    res = R.drawable.ic_attendees;
                    break;

                case "timeline":
                    res = R.drawable.ic_timeline;
                    break;

                case "events":
                    res = R.drawable.icon_14;
                    break;

                case "eventcode":
                    res = R.drawable.ic_calendar_24;
                    break;

                case "eventbrite":
                    res = R.drawable.icon_99;
                    break;

                case "contact_scan":
                    res = R.drawable.ic_contact_scan;
                    break;

                case "favorites_notes":
                    res = R.drawable.ic_star_favorites_notes;
                    break;

                default:
                    // Names missing from the table pass through unchanged: sponsors_2 becomes 96
                    // and looks up icon_96, while star looks up icon_star.
                    String iconId = OLD_ICONS.containsKey(iconName) ? OLD_ICONS.get(iconName) : iconName;

                    try {
                        res = context.getResources().getIdentifier("icon_" + iconId,
                                "drawable", context.getPackageName());

                        // getIdentifier returns 0 rather than throwing when no drawable has that
                        // name, so this check is what supplies the default on an ordinary miss.
                        if (res == 0) {
                            res = R.drawable.icon_31;
                            Timber.d("can't get icon for: " + iconName);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                        res = R.drawable.icon_31;
                        Timber.d("can't get icon for: " + iconName);
                    }
                    break;
            }
        }

        return res;
    }

    public static int getLargeIconResource(Context context, Feature feature) {
        return getLargeIconResource(context, feature.icon);
    }

    public static int getLargeIconResource(Context context, String iconName) {
        int res;

        if (TextUtils.isEmpty(iconName)) {
            res = R.drawable.large_31;
        } else {
            // Same translation as for small icons, but the fixed names of getIconResource are not
            // special here, so timeline looks up large_timeline.
            String iconId = OLD_ICONS.containsKey(iconName) ? OLD_ICONS.get(iconName) : iconName;

            try {
                // When no drawable named large_<id> exists, getIdentifier returns 0 and that 0 is
                // returned; the large_31 default applies only on an empty name or a thrown
                // NotFoundException.
                res = context.getResources().getIdentifier("large_" + iconId,
                        "drawable", context.getPackageName());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                res = R.drawable.large_31;
                Timber.d("can't get icon for: " + iconId);
            }
        }

        return res;
    }
}
