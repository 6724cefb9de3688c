/*
 * Turns incoming push messages into status-bar notifications and a local broadcast. Each message
 * goes through three checks in turn: story notifications under the "notify" key, chat under "chat"
 * and announcements under "announcement". Each check acts only when its key is present, so one
 * push can raise more than one notification. Every check injects the service's dependencies
 * through the app-stage component before using them, since onCreate sets up only the ringtone, the
 * broadcast manager and the notification manager. The checks wait on Rx streams with toBlocking
 * and a three-minute timeout, so all work runs on the thread that delivers the message, and
 * password-protected apps route taps to the splash screen.
 */
package com.brivivel.android.app.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment;
import com.brivivel.android.app.model.AppInfo;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.MentionStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.transformation.CropSquareTransformation;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.LettersAvatar;
import com.google.android.gms.gcm.GcmListenerService;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import timber.log.Timber;

public class GcmIntentService extends GcmListenerService {

    /**
     * Action of the local broadcast that carries the pushed item id under ITEM_ID; it is sent as
     * soon as a "notify" push arrives.
     */
    public static final String ACTION_NOTIFICATION = "COM.BRIVIVEL.LIKE_REPLY_UPDATE";
    public static final String ITEM_ID = "itemId";
    /**
     * Announcements and story notifications share this id, and chat uses its own. The tag passed
     * to notify tells notifications with the same id apart, so each tag keeps one entry that later
     * pushes replace.
     */
    public static final int ANNOUNCEMENT_NOTIFICATION_ID = 98;
    public static final int CHAT_NOTIFICATION_ID = 99;

    /**
     * These fields stay null until a check method calls inject(this); checkProtected and
     * showSimpleNotification rely on that having happened first.
     */
    @Inject ChatReactiveDataset chatReactiveDataset;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject AppMetadataHelper appMetadataHelper;

    @Inject @ForApplication SharedPreferences appSharedPrefs;

    /**
     * Points at the app's bundled notify sound, which is used only while the sound setting is on.
     */
    private Uri ringtoneUri;
    NotificationManager notificationManager;
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();

        ringtoneUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notify);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Timber.d("GCM message received from %s", from);
        String message = data.getString("message");
        Timber.d("message = %s", data.getString("message"));
        Timber.d("extra = %s", data);

        // All three checks run for every message, whatever the others find; their return values
        // are ignored here.
        checkNotifications(data, message);
        checkChat(data, message);
        checkAnnouncement(data, message);
    }

    /**
     * Returns true only when the app settings turn on password protection and the password saved
     * under "password_for_app" differs from the one in the settings. With no settings, or with
     * protection off, it returns false, and callers then open the item itself instead of
     * SplashActivity.
     */
    private boolean checkProtected() {
        AppInfo.Settings settings = appMetadataHelper.getAppSettings();
        if (settings != null && settings.passwordProtection) {
            String savedPassword = appSharedPrefs.getString("password_for_app", "");
            return !TextUtils.equals(settings.password, savedPassword);
        }
        return false;
    }

    private void checkAnnouncement(Bundle data, String message) {
        String announcement = data.getString("announcement");
        if (announcement != null) {
            // Injection has to come before checkProtected and showSimpleNotification, because both
            // read the injected helper and preferences.
            BaseBrivivelApplication.getApp(this)
                    .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                    .inject(this);

            String title = appMetadataHelper.getApplicationName();
            Intent intent;
            // A protected app opens the splash screen with CLEAR_TOP. Otherwise the main or guide
            // activity opens, depending on whether the app is social, and REORDER_TO_FRONT brings
            // an existing instance forward.
            if (checkProtected()) {
                intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent = new Intent(this,
                        appMetadataHelper.isSocial() ? MainActivity.class : GuideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            BaseAppActivity.putArgs(intent, getString(R.string.builder_app_id), null);
            // The announcement text itself is the tag, so a repeat of the same announcement
            // replaces the earlier one while different announcements stack.
            showSimpleNotification(R.drawable.ic_announcement_statusbar, title, message,
                    intent, announcement);
            // Refreshes the notification list and blocks for up to three minutes. firstOrDefault
            // keeps an empty stream from throwing, and any failure, the timeout included, is only
            // logged because the notification has already been shown.
            try {
                reactiveDataFacade.updateNotifications()
                        .timeout(3L, TimeUnit.MINUTES)
                        .toBlocking()
                        .firstOrDefault((List<Notification>)null);
            } catch (Exception ex) {
                Timber.e(ex, "fail to update notifications");
            }
        }
    }

    /**
     * Posts a notification that is dismissed on tap, with vibration, lights and, when the sound
     * setting (on by default) allows, the bundled ringtone. The big-text style shows the whole
     * message when expanded. The tag must not be null, as its hash is taken.
     */
    private void showSimpleNotification(int small_icon,
                                        String title,
                                        String message,
                                        Intent intent,
                                        String tag) {
        boolean soundEnabled = appSharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);
        // The request code follows the tag, so FLAG_UPDATE_CURRENT replaces the extras only of
        // this tag's earlier notification and each notification opens its own item.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, tag.hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.Notification notification = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(small_icon)
                .setAutoCancel(true)
                .setDefaults(android.app.Notification.DEFAULT_VIBRATE
                        | android.app.Notification.DEFAULT_LIGHTS)
                .setSound(soundEnabled ? ringtoneUri : null)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .notify(tag, ANNOUNCEMENT_NOTIFICATION_ID, notification);
    }

    /**
     * Handles a "notify" push. It broadcasts the item id first, so listeners refresh even if the
     * lookup below fails, then refreshes the notification list and looks for the story the id
     * refers to. The result is true whenever the key is present, even after a caught exception,
     * because handled is set before any work starts.
     */
    private boolean checkNotifications(Bundle data, String message) {
        boolean handled = false;

        try {
            String itemId = data.getString("notify");
            handled = itemId != null;
            if (itemId != null) {
                BaseBrivivelApplication.getApp(this)
                        .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                        .inject(this);

                Intent intent = new Intent(ACTION_NOTIFICATION);
                intent.putExtra(ITEM_ID, itemId);
                localBroadcastManager.sendBroadcast(intent);

                // Find the story that the pushed item id refers to
                AbstractStory story = reactiveDataFacade.updateNotifications()
                        .flatMap(storyList -> Observable.from(storyList)
                                .ofType(AbstractStory.class)
                                .filter(status -> {
                                    // Mentions match on the entry's target; every other story
                                    // matches on the entry's object.
                                    if (status instanceof MentionStory) {
                                        return itemId.equals(status.entry.target.id);
                                    }
                                    return itemId.equals(status.entry.object.id);
                                }))
                        .defaultIfEmpty((AbstractStory) null)
                        .timeout(3L, TimeUnit.MINUTES)
                        .toBlocking()
                        .last();
                // defaultIfEmpty gives null when no story matches, and last() keeps the final
                // match across all emitted lists. With null, no notification is shown.
                if (story != null) {
                    // The like icon is the default, with the comment icon for replies and the
                    // mention icon for mentions.
                    int icon = R.drawable.ic_like_statusbar;
                    if (story instanceof ReplyStory) {
                        icon = R.drawable.ic_comment_statusbar;
                    } else if (story instanceof MentionStory) {
                        icon = R.drawable.ic_mention_statusbar;
                    }

                    Intent clickIntent;
                    if (checkProtected()) {
                        clickIntent = new Intent(this, SplashActivity.class);
                        clickIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        BaseAppActivity.putArgs(clickIntent, getString(R.string.builder_app_id), null);
                    } else {
                        // Without protection, the tap opens the story itself through the
                        // notification center's click handling.
                        clickIntent = NotificationCenterFragment.handleAbstractStoryClick(this, story, getString(R.string.builder_app_id));
                    }

                    // Here the push text becomes the title and the app name the body. The item id
                    // is the tag, so each item gets its own notification and pending intent.
                    showSimpleNotification(icon, message, appMetadataHelper.getApplicationName(),
                            clickIntent, itemId);
                }
                handled = true;
            }
        } catch (Exception ex) {
            Timber.e(ex, "error while processing push (notifications)");
        }
        return handled;
    }

    /**
     * Handles a "chat" push from the badge given under "f". Unless the profile disables messaging,
     * it loads up to six messages newer than the last read one and shows them as one inbox-style
     * notification per badge. It returns false only when messaging is disabled; otherwise it
     * returns whether the key was non-empty.
     */
    private boolean checkChat(Bundle data, String message) {
        String messageId = data.getString("chat");
        if (!TextUtils.isEmpty(messageId)) {
            String badgeId = data.getString("f");
            // Splits the text at the first ": " to get the author and the content. For example
            // "Ann: hi: there" gives the author "Ann" and the content "hi: there". With no separator the
            // whole text becomes the author and the content is empty. A null message throws here,
            // outside the try block.
            String[] split = message.split(": ", 2);
            String author = split[0];

            String content;
            if (split.length > 1) {
                content = split[1];
            } else {
                content = "";
            }

            BaseBrivivelApplication.getApp(this)
                    .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                    .inject(this);

            Timber.d("message Id = %s", messageId);
            try {
                // Reads the first profile emission. A missing, unparsable or failing setting
                // counts as not disabled, because parseBoolean, the inner catch and onErrorReturn
                // all end at false. Only the text "true", in any case, blocks the notification.
                Boolean blockedDisplayingNotifications = reactiveDataFacade.getProfileUpdates()
                        .map((Profile profile) -> {
                            boolean disableMessaging;
                            try {
                                disableMessaging = Boolean.parseBoolean(
                                        profile.settings.get("disable_messaging"));
                            } catch (Exception ex) {
                                disableMessaging = false;
                            }
                            return disableMessaging;
                        })
                        .onErrorReturn(throwable -> false)
                        .timeout(3L, TimeUnit.MINUTES)
                        .toBlocking()
                        .first();
                if (blockedDisplayingNotifications) {
                    return false;
                }

                // Refreshes the chat list, then takes the first snapshot of this badge's
                // conversation and the first briefcase list. The last-read id comes from this
                // badge's ChatReadBriefcase, or is "0" when there is none, and kept messages must
                // sort after it as Strings. take(6) caps the result, so with ten newer messages
                // only the first six emitted are shown.
                List<Message> messages = chatReactiveDataset.update(null, null, 20)
                        .flatMap(someArg -> chatReactiveDataset.getConversationUpdates(badgeId).first())
                        .flatMap(conversationMessages -> briefcaseHelper.getBriefcaseObservable()
                                .first()
                                .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                                .ofType(ChatReadBriefcase.class)
                                .filter(briefcase -> ((ChatReadBriefcase.ChatReadAttrs)briefcase.attrs).badge.equals(badgeId))
                                .map(briefcase -> ((ChatReadBriefcase.ChatReadAttrs)briefcase.attrs).last)
                                .defaultIfEmpty("0")
                                // Keep only messages newer than the last one marked as read
                                .flatMap(lastId -> Observable.from(conversationMessages)
                                        .filter(chatMessage -> lastId.compareTo(chatMessage.id) < 0)))
                        .take(6)
                        .toList()
                        .timeout(3L, TimeUnit.MINUTES)
                        .toBlocking()
                        .last();

                Timber.d("Chat notificaiton loaded, count = %d", messages.size());

                // After the reversal, index 0 holds the last of the taken messages, which is
                // treated as the latest.
                Collections.reverse(messages);

                // With nothing newer there is nothing to show, but the push still counts as
                // handled.
                if (messages.size() == 0) {
                    return true;
                }

                Message latestMessage = messages.get(0);

                // Prefer a message sent by the badge from the push
                if (!latestMessage.entry.fromBadge.id.equals(badgeId)) {
                    for (Message candidate : messages) {
                        if (candidate.entry.fromBadge.id.equals(badgeId)) {
                            latestMessage = candidate;
                            break;
                        }
                    }
                }

                // If none of the loaded messages came from the pushing badge, no notification is
                // shown.
                if (!latestMessage.entry.fromBadge.id.equals(badgeId)) {
                    return true;
                }

                boolean singleMessage = messages.size() == 1;
                Bitmap avatarBitmap;
                // An empty icon string becomes null before loading.
                String url = Utils.nullIfEmptyString(latestMessage.entry.fromBadge.attrs.icon);
                try {
                    // Picasso's get() loads synchronously on this thread. The image is cropped
                    // square, rounded with a radius of half the large-icon width (32 px for a 64
                    // px icon) and resized to that width.
                    avatarBitmap = Picasso.with(this)
                            .load(url)
                            .transform(new CropSquareTransformation())
                            .transform(new RoundedTransformation(
                                    (int) (getResources()
                                            .getDimensionPixelSize(android.R.dimen.notification_large_icon_width) / 2), 0))
                            .resizeDimen(android.R.dimen.notification_large_icon_width,
                                    android.R.dimen.notification_large_icon_width)
                            .get();
                } catch (IOException ex) {
                    Timber.e(ex, "fail to load avatar");
                    avatarBitmap = null;
                }
                // When loading fails or yields nothing, a letters avatar of the same size is built
                // from the sender badge instead.
                if (avatarBitmap == null) {
                    LettersAvatar lettersAvatar = AvatarUtils.getDefaultAvatarForBadge(this,
                            latestMessage.entry.fromBadge);
                    lettersAvatar.setSize(getResources()
                            .getDimensionPixelSize(android.R.dimen.notification_large_icon_width));
                    lettersAvatar.setShape(1);
                    avatarBitmap = Utils.drawableToBitmap(lettersAvatar);
                }
                Timber.d("icon loaded");
                // The title carries the count; for example, three messages pick the plural form
                // and insert 3.
                String notificationTitle = getResources().getQuantityString(R.plurals.d_new_messages,
                        messages.size(), messages.size());

                NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

                // Adds one inbox line per message, in list order.
                for (Message m : messages) {
                    inboxStyle.addLine(m.entry.text);
                }
                inboxStyle.setBigContentTitle(notificationTitle);

                boolean soundEnabled = appSharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);

                Intent intent;
                if (checkProtected()) {
                    intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    BaseAppActivity.putArgs(intent, getString(R.string.builder_app_id), null);
                } else {
                    // Without protection, the tap opens the chat between the message's recipient
                    // and its sender in a modal activity.
                    intent = ModalEventActivity.intent(
                            this,
                            getString(R.string.builder_app_id),
                            null,
                            ChatFragment.newInstance(latestMessage.entry.toBadge.id, latestMessage.entry.fromBadge)
                    );
                }
                // The badge id is both the request code and the notification tag. A new push for
                // the same conversation therefore updates the extras and replaces the
                // notification, while other conversations keep their own. A null badge id throws
                // here, and the catch below logs it.
                PendingIntent pendingIntent = PendingIntent
                        .getActivity(this, badgeId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                Timber.d("cooking notification");
                // The title is the author taken from the push text. A single message shows the
                // text after the author, several show the count title, and the avatar becomes the
                // large icon.
                android.app.Notification notification = new NotificationCompat.Builder(this)
                        .setContentTitle(author)
                        .setLargeIcon(avatarBitmap)
                        .setSmallIcon(R.drawable.ic_message_statusbar)
                        .setContentText(singleMessage ? content : notificationTitle)
                        .setStyle(inboxStyle)
                        .setDefaults(android.app.Notification.DEFAULT_VIBRATE
                                | android.app.Notification.DEFAULT_LIGHTS)
                        .setSound(soundEnabled ? ringtoneUri : null)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .build();

                notificationManager.notify(badgeId, CHAT_NOTIFICATION_ID, notification);
                Timber.d("Chat notificaiton for %s", messages.toString());
            } catch (Exception ex) {
                Timber.e(ex, "message push processing failed");
            }
        }
        // This is also reached after a caught failure, so any non-empty chat key counts as
        // handled.
        return !TextUtils.isEmpty(messageId);
    }
}
