package com.brivivel.android.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivel.android.app.R;

import java.util.Locale;

import timber.log.Timber;

/**
 * Intents that hand things over to other apps: the browser, mail, phone, maps and sharing.
 */
public class IntentUtils {

    /** Opens the link in the browser; a link without a scheme is taken as http. */
    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String link = url.contains("://") ? url : "http://" + url;
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void sendEmail(Context context, String email) {
        // fromParts encodes the address, so special characters in it stay inside the one mailto
        // part.
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)));
    }

    public static void showDialer(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
    }

    /** Shows the address in a maps app. */
    public static void findLocationOnMap(Context context, String address) {
        // The 0,0 point together with a q lets the maps app search for the address instead of
        // centring on a fixed point.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))));
    }

    /** An intent showing the place (with its address as label) in a maps app. */
    public static Intent getGeoIntent(double lat, double lng, String address) {
        // Locale.US keeps the decimal point; a locale with decimal commas would give
        // "1,500000,2,300000", which cannot be split into a latitude and a longitude.
        String point = String.format(Locale.US, "%f,%f", lat, lng);
        String query = TextUtils.isEmpty(address) ? point : point + "(" + address + ")";
        // The query repeats the point so the pin lands there, with the address in brackets as its
        // label; without an address the bare point is the query.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + Uri.encode(query)));
    }

    /** An intent starting turn-by-turn navigation to the address. */
    public static Intent getGoogleNavigationIntent(String address) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)));
    }

    /** Lets the user pick an app to send the text with. */
    public static void shareWith(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, null));
    }

    // A missing app is reported to the user instead of crashing.
    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity needs a new task; without
        // the flag Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "no app for %s", intent);
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
