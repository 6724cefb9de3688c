/*
 * Offers a button that opens the system add-contact screen filled from an attendee's badge.
 * bindVCardButton tints the icon and installs a click handler. The handler copies each badge field
 * that HubSettings does not hide into a ContactsContract insert intent and adds a website row.
 * When the badge has an icon, it loads the image with Picasso and attaches it as a JPEG photo row
 * before starting the activity.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.github.clans.fab.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AttendeeVCardController {

    /**
     * Holds the current Picasso target. Each click on a badge with an icon replaces it.
     */
    private com.squareup.picasso.Target targetStrongRef = null;

    /**
     * Tints the contacts icon with dark_blue_sky through DrawableCompat, then sets a click
     * listener that captures these three arguments. The contact therefore uses the badge and
     * settings given at bind time.
     */
    public void bindVCardButton(FloatingActionButton button,
                                final BadgeAttributes badgeAttributes,
                                final HubSettings hubSettings,
                                final BaseAppActivity activity) {

        Drawable d = activity.getResources().getDrawable(R.drawable.ic_contacts_black);
        int color = activity.getResources().getColor(R.color.dark_blue_sky);
        Drawable wrappedDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(d);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(wrappedDrawable, color);

        button.setImageDrawable(wrappedDrawable);

        button.setOnClickListener(v -> _lambda$bindVCardButton$0(badgeAttributes, hubSettings, activity, v));
    }

    /**
     * Builds a contacts insert intent. The name is always added; every other field is added only
     * when its hide flag is off.
     */
    final void _lambda$bindVCardButton$0(BadgeAttributes badgeAttributes, HubSettings hubSettings,
                                         BaseAppActivity activity, View v) {
        final Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        intent.putExtra(ContactsContract.Intents.Insert.NAME, badgeAttributes.name);
        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.PHONE,
                badgeAttributes.phone,
                hubSettings.hideProfilePhone);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.EMAIL,
                badgeAttributes.email,
                hubSettings.hideProfileEmail);
        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.COMPANY,
                badgeAttributes.company,
                hubSettings.hideProfileCompany);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.JOB_TITLE,
                badgeAttributes.position,
                hubSettings.hideProfilePosition);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.POSTAL,
                badgeAttributes.address,
                hubSettings.hideProfileLocation);

        putVCardExtraInIntent(intent,
                ContactsContract.Intents.Insert.NOTES,
                badgeAttributes.bio,
                hubSettings.hideProfileBio);

        // Extra data rows, the website and the photo, go into this list, which is attached as the
        // DATA extra.
        ArrayList<ContentValues> data = new ArrayList<>(4);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        // Example: a website that is set while hideProfileWebsite is true adds no row.
        if (!TextUtils.isEmpty(badgeAttributes.website) && !hubSettings.hideProfileWebsite) {
            ContentValues websiteRow = new ContentValues();
            websiteRow.put(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
            websiteRow.put(ContactsContract.CommonDataKinds.Website.URL,
                    badgeAttributes.website);
            data.add(websiteRow);
        }

        // With an icon, the contact screen opens only after Picasso reports a load or a failure.
        // On failure it opens without a photo.
        if (!TextUtils.isEmpty(badgeAttributes.icon)) {
            // kept in a field so the image loader does not lose the target before it is called
            targetStrongRef = new com.squareup.picasso.Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                    ContentValues row = new ContentValues();
                    row.put(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                    row.put(ContactsContract.CommonDataKinds.Photo.PHOTO,
                            compressBitmap(bitmap));
                    data.add(row);
                    activity.startActivity(intent);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    activity.startActivity(intent);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }

                private byte[] compressBitmap(Bitmap bMap) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Encodes the bitmap as JPEG at quality 80 into the byte array stored in the
                    // Photo row.
                    bMap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    return stream.toByteArray();
                }

            };
            com.squareup.picasso.Picasso.with(activity).load(badgeAttributes.icon).into(targetStrongRef);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * A hidden field is left out of the intent entirely rather than sent empty.
     */
    private void putVCardExtraInIntent(Intent in, String type, String value, boolean isHide) {
        if (!isHide) {
            in.putExtra(type, value);
        }
    }
}
