package com.brivivel.android.app.utils;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.Scrollable;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

import butterknife.ButterKnife;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Static helpers shared by the whole app: null- and error-safe calls, matching and sorting,
 * the protection of the saved configuration, network, social network, date, dialog and view
 * helpers. Lambdas whose bodies live here as _lambda$ members are run by the small classes of this
 * package named after them.
 */
public final class Utils {

    /**
     * Every text-to-bytes conversion here uses this one charset, so encrypt, decrypt and the
     * hashes agree on the bytes.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Utils() {
    }

    //region null-safe and error-safe calls

    /**
     * Runs f and returns its result, or null when f hits a null on the way (a
     * NullPointerException), so chains like a.b.c can be read without checks.
     */
    public static <T> T nullSafe(Func0<T> f) {
        // Every NullPointerException thrown inside f is caught, not only one from the chain being
        // read.
        try {
            return f.call();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /** Runs f; a NullPointerException on the way is ignored. */
    public static void nullSafe(Action0 f) {
        try {
            f.call();
        } catch (NullPointerException e) {
            // Logged at debug level only.
            Timber.d(e, "null skipped");
        }
    }

    /** Runs f and returns its result, or dflt when f hits a null on the way. */
    public static <T> T nullSafe(Func0<T> f, T dflt) {
        try {
            return f.call();
        } catch (NullPointerException e) {
            return dflt;
        }
    }

    /** Like nullSafe(f, dflt), but a null result also gives dflt. */
    public static <T> T nullSafeResult(Func0<T> f, T dflt) {
        // dflt covers a thrown NullPointerException; the check below covers a chain that ends in
        // null.
        T result = nullSafe(f, dflt);
        return result == null ? dflt : result;
    }

    /** Runs f and returns its result, or fallback when f throws anything. */
    public static <T> T errorSafeResult(Func0<T> f, T fallback) {
        // Only Exceptions are caught; Errors such as OutOfMemoryError still go up.
        try {
            return f.call();
        } catch (Exception e) {
            Timber.w(e, "fallback used");
            return fallback;
        }
    }

    /** Runs f and returns its result, or null when it throws; the failure is only logged. */
    public static <T> T swallowExceptions(Callable<T> f) {
        // Unlike errorSafeResult, this takes a Callable, which may throw checked exceptions, and
        // logs as an error.
        try {
            return f.call();
        } catch (Exception e) {
            Timber.e(e, "swallowed exception");
            return null;
        }
    }

    /** Throws t without declaring it: checked exceptions are wrapped in a RuntimeException. */
    public static void throwUnchecked(Throwable t) {
        // propagate rethrows unchecked exceptions and Errors as they are; the method never returns
        // normally.
        throw Exceptions.propagate(t);
    }

    //endregion

    //region collections, comparing and matching

    public static <T> List<T> emptyIfNull(List<T> list) {
        // A null list gives a new list on each call, which callers may add to; a given list is
        // returned itself, not copied.
        return list == null ? new ArrayList<T>() : list;
    }

    /** Removes the null elements in place and returns the same list; null gives an empty list. */
    public static <T> List<T> filterNotNull(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Every null is removed, not only the first; the list must allow removal, or this throws.
        list.removeAll(Collections.singleton(null));
        return list;
    }

    public static String nullIfEmptyString(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    /** Orders items by the key picked out of each; null keys come first. */
    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> compareBy(Func1<? super T, ? extends Comparable> key) {
        return ComparatorByKey.create(key);
    }

    /** compareBy as a Func2, for the Rx operators that sort with one. */
    @SuppressWarnings("unchecked")
    public static <T> Func2<T, T, Integer> compareFuncBy(Func1<? super T, ? extends Comparable> key) {
        return KeyedComparatorFunc.create(key);
    }

    @SuppressWarnings("unchecked")
    static int _lambda$compareBy$15(Func1 key, Object lhs, Object rhs) {
        // The key is computed for each side on each comparison.
        Comparable left = (Comparable) key.call(lhs);
        Comparable right = (Comparable) key.call(rhs);
        if (left == null || right == null) {
            // Nulls sort first: (null, "a") gives -1, ("a", null) gives 1 and (null, null) gives
            // 0.
            return left == right ? 0 : left == null ? -1 : 1;
        }
        return left.compareTo(right);
    }

    /**
     * Boxed to Integer because Func2 returns an object.
     */
    static Integer _lambda$compareFuncBy$16(Func1 key, Object lhs, Object rhs) {
        return _lambda$compareBy$15(key, lhs, rhs);
    }

    /**
     * Whether text contains the query, ignoring case and the query's surrounding spaces. An empty
     * query matches everything, a null text nothing.
     */
    public static boolean match(String query, String text) {
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            return true;
        }
        // Both sides are lower-cased in the device's locale, so "  Ann " matches "Joanne".
        return text != null && text.toLowerCase(Locale.getDefault())
                .contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    /** Whether any of the item's search texts contains the query. */
    public static boolean match(String query, SearchableItem item) {
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            return true;
        }
        // An item without search texts matches no query that has text.
        if (item == null || item.searchBy() == null) {
            return false;
        }
        for (String text : item.searchBy()) {
            if (match(query, text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean match(String query, Attendee attendee) {
        // The cast selects the SearchableItem overload; without it this method would call itself
        // forever.
        return match(query, (SearchableItem) attendee);
    }

    /** A tagged object matches through its search texts; other objects never match a query. */
    public static boolean match(String query, Taggable taggable) {
        if (taggable instanceof SearchableItem) {
            return match(query, (SearchableItem) taggable);
        }
        // An empty query still matches, as in the other overloads.
        return TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim());
    }

    public static Bundle fromStringPair(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    //endregion

    //region protection of the saved configuration

    // The configuration and its settings are kept in the preferences encrypted with AES; the key
    // is the app's own, so this hides them from a casual reader of the device's files only. An
    // encrypted text is the prefix followed by the Base64 of the IV and the cipher text.
    private static final String ENCRYPTED_PREFIX = "aes1:";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    /**
     * This is the AES block size: the first 16 bytes of the decoded data are the IV.
     */
    private static final int IV_LENGTH = 16;
    /**
     * The seed is only hashed into the key in configKey. Changing it makes every text already
     * saved by encrypt unreadable.
     */
    private static final String KEY_SEED = "com.brivivel.android.app.config";

    public static boolean isEncrypted(String text) {
        // The prefix marks texts made by encrypt, so plain texts pass through decrypt unchanged.
        return text != null && text.startsWith(ENCRYPTED_PREFIX);
    }

    public static String encrypt(String text) {
        try {
            byte[] data = text.getBytes(UTF_8);
            // A fresh Cipher is taken on each call, because a Cipher holds state and is not
            // thread-safe.
            return (String) EncryptCallFunc.create(data, CIPHER_ALGORITHM)
                    .call(Cipher.getInstance(CIPHER_ALGORITHM));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt", e);
        }
    }

    /** Decrypts a text made by encrypt; a text without the prefix is returned as it is. */
    public static String decrypt(String text) {
        if (!isEncrypted(text)) {
            return text;
        }
        try {
            // After the prefix comes the Base64 of the IV followed by the cipher text.
            byte[] data = android.util.Base64.decode(text.substring(ENCRYPTED_PREFIX.length()),
                    android.util.Base64.NO_WRAP);
            return (String) DecryptCipherFunc.of(data).call(Cipher.getInstance(CIPHER_ALGORITHM));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot decrypt", e);
        }
    }

    static String _lambda$encrypt$2(byte[] data, String algorithm, Cipher cipher) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new random IV on every call makes the same text encrypt differently each time;
            // decrypt reads the IV back from the front.
            new SecureRandom().nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, configKey(algorithm), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            // Layout: 16 IV bytes, then the cipher text. A 20-byte text pads to 32 cipher bytes,
            // 48 in all, which is 64 Base64 characters plus the 5-character prefix.
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return ENCRYPTED_PREFIX + android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt", e);
        }
    }

    static String _lambda$decrypt$3(byte[] data, Cipher cipher) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, configKey(CIPHER_ALGORITHM),
                    new IvParameterSpec(data, 0, IV_LENGTH));
            // Damaged data or a different key usually fails the padding check in doFinal and comes
            // out as IllegalStateException.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot decrypt", e);
        }
    }

    private static SecretKeySpec configKey(String algorithm) throws GeneralSecurityException {
        // The key is the first 16 bytes of the SHA-256 of the seed, so AES-128, and it is the same
        // on every install.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_SEED.getBytes(UTF_8));
        byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, key.length);
        // The key's algorithm is the part before the first '/': "AES/CBC/PKCS5Padding" gives
        // "AES".
        return new SecretKeySpec(key, algorithm.substring(0, algorithm.indexOf('/')));
    }

    /** The access code as the server checks it: the lower-case hex SHA-256 of its UTF-8 bytes. */
    public static String hashAccessCode(String accessCode) {
        // The result must match the server's own hash exactly; any change of encoding or letter
        // case breaks the comparison.
        return sha256Hex(accessCode);
    }

    /** The app password as the builder stores it: the lower-case hex SHA-256 of its UTF-8 bytes. */
    public static String hashPassword(String password) {
        return sha256Hex(password);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x keeps leading zeros and prints bytes as unsigned: 0x0a gives "0a" and -1
                // gives "ff". A 32-byte digest gives 64 characters.
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    //endregion

    //region network and files

    /**
     * The HTTP client the app's calls are built on. Android before 5.0 has TLS 1.2 but leaves it
     * off, so there sockets are made with TLS 1.2 switched on.
     */
    public static OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Only API 16 to 20 get the TLS 1.2 socket factory; from 5.0 on, TLS 1.2 is on by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null key managers, trust managers and random source mean the system defaults are
                // used.
                sslContext.init(null, null, null);
                builder.sslSocketFactory(new TlsSocketFactory(sslContext.getSocketFactory()));
            } catch (GeneralSecurityException e) {
                // On failure the client is still built, with the default sockets.
                Timber.e(e, "cannot enable TLS 1.2");
            }
        }
        return builder.build();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as offline; a network must be
        // connected, not just present.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Saves the image at url in the pictures folder, under the app's name, through the system's
     * download manager, which shows the progress and the result.
     */
    public static void downloadImgFileUrl(String url, BaseAppActivity activity, AppMetadataHelper appMetadataHelper) {
        Uri uri = Uri.parse(url);
        // A url ending in "/" has no last segment; then a timestamped name such as
        // "image_1493800000000.jpg" is used.
        String name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        String folder = appMetadataHelper.getApplicationName();
        // The file goes to Pictures/<app name>/<name>, or straight into Pictures when the app has
        // no name.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                        (TextUtils.isEmpty(folder) ? "" : folder + File.separator) + name);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /**
     * Loads a timeline image into view on subscription; emits once (null) when it is shown and
     * errors when it cannot be loaded. Unsubscribing cancels the load.
     */
    public static Observable<Void> loadTimelineImageObservable(Context context, Uri uri, ImageView view) {
        // The transparent placeholder clears the old image while the new one loads.
        Drawable placeholder = new ColorDrawable(Color.TRANSPARENT);
        return Observable.create(TimelineImageLoader.create(context, view, uri, placeholder));
    }

    static void _lambda$loadTimelineImageObservable$1(Context context, ImageView view, Uri uri,
                                                       Drawable placeholder, Subscriber subscriber) {
        // The cancel is registered before the load starts, so an early unsubscribe also stops the
        // load.
        subscriber.add(Subscriptions.create(ContextImageViewAction.of(context, view)));
        com.squareup.picasso.Picasso.with(context)
                .load(uri)
                .placeholder(placeholder)
                .into(view, new com.squareup.picasso.Callback() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess() {
                        // Picasso may call back after unsubscription; nothing is emitted then.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new IOException("image not loaded: " + uri));
                        }
                    }
                });
    }

    static void _lambda$null$0(Context context, ImageView view) {
        com.squareup.picasso.Picasso.with(context).cancelRequest(view);
    }

    /** A new empty file in the app's cache folder. */
    public static File cretateTmpFile(Context context) throws IOException {
        // The file gets a unique name and already exists when returned; it is not deleted
        // automatically.
        return File.createTempFile("tmp", ".tmp", context.getCacheDir());
    }

    /** The text of an asset, or null when it cannot be read. */
    public static String loadAssetTextAsString(Context context, String asset) {
        // try-with-resources closes the asset stream also when reading fails.
        try (InputStream in = context.getAssets().open(asset)) {
            return okio.Okio.buffer(okio.Okio.source(in)).readString(UTF_8);
        } catch (IOException e) {
            Timber.e(e, "cannot read asset %s", asset);
            return null;
        }
    }

    //endregion

    //region social networks and profile

    /**
     * The network of a social network library id (Twitter 1, LinkedIn 2, Google+ 3, Facebook 4,
     * Salesforce Chatter 5), or null for another id.
     */
    public static SocialNetwork getBrivivelSocialNetworkById(int socialNetworkId) {
        // Callers must handle the null that any other id gives.
        switch (socialNetworkId) {
            case com.androidsocialnetworks.lib.d_2.TWITTER:
                return SocialNetwork.twitter;
            case com.androidsocialnetworks.lib.d_2.LINKEDIN:
                return SocialNetwork.linkedin;
            case com.androidsocialnetworks.lib.d_2.GOOGLE_PLUS:
                return SocialNetwork.google;
            case com.androidsocialnetworks.lib.d_2.FACEBOOK:
                return SocialNetwork.facebook;
            case com.androidsocialnetworks.lib.d_2.SALESFORCE_CHATTER:
                return SocialNetwork.chatter;
            default:
                return null;
        }
    }

    /** The social network library's network for a network, or null for the app's own accounts. */
    public static com.androidsocialnetworks.lib.d_2 getSocialNetworkByBrivivelSn(
            com.androidsocialnetworks.lib.g_2 socialNetworkManager, SocialNetwork socialNetwork) {
        int id = socialNetworkId(socialNetwork);
        // The manager is asked only for a known network; 0 gives null without calling it.
        return id == 0 ? null : socialNetworkManager.a(id);
    }

    private static int socialNetworkId(SocialNetwork socialNetwork) {
        // A switch on a null enum throws NullPointerException.
        switch (socialNetwork) {
            case twitter:
                return com.androidsocialnetworks.lib.d_2.TWITTER;
            case linkedin:
                return com.androidsocialnetworks.lib.d_2.LINKEDIN;
            case google:
                return com.androidsocialnetworks.lib.d_2.GOOGLE_PLUS;
            case facebook:
                return com.androidsocialnetworks.lib.d_2.FACEBOOK;
            case chatter:
                return com.androidsocialnetworks.lib.d_2.SALESFORCE_CHATTER;
            default:
                return 0;
        }
    }

    /** The display name of a network, given by its key (the SocialNetwork name). */
    public static String getSocialNetworkName(String key) {
        // A null key throws NullPointerException in the switch; an unknown key is returned as its
        // own name.
        switch (key) {
            case "twitter":
                return "Twitter";
            case "facebook":
                return "Facebook";
            case "google":
                return "Google+";
            case "linkedin":
                return "LinkedIn";
            case "chatter":
                return "Chatter";
            default:
                return key;
        }
    }

    /** The icon of a network, given by its key; 0 for a network without one. */
    public static int getSocialNetworkIconResource(String key) {
        // Chatter has no icon here, so it gets 0 like an unknown key.
        switch (key) {
            case "twitter":
                return R.drawable.ic_social_twitter;
            case "facebook":
                return R.drawable.ic_social_facebook;
            case "google":
                return R.drawable.ic_social_google;
            case "linkedin":
                return R.drawable.ic_social_linkedin;
            default:
                return 0;
        }
    }

    /**
     * The public page of an account: idOrNick is a Twitter nickname (with or without "@") or the
     * account id on the other networks; a full link is returned as it is.
     */
    public static String getValidSocialNetworkLink(SocialNetwork socialNetwork, String idOrNick) {
        if (idOrNick == null) {
            return null;
        }
        String value = idOrNick.trim();
        // A full link in either scheme is returned trimmed.
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        switch (socialNetwork) {
            case twitter:
                return "https://twitter.com/" + (value.startsWith("@") ? value.substring(1) : value);
            case facebook:
                return "https://www.facebook.com/" + value;
            case google:
                return "https://plus.google.com/" + value;
            case linkedin:
                // Only the LinkedIn id is URL-encoded, since it goes into a query parameter; the
                // others are appended as they are.
                return "https://www.linkedin.com/profile/view?id=" + Uri.encode(value);
            default:
                // Any other network gets the value itself, which need not be a link.
                return value;
        }
    }

    /** Whether the hub lets attendees connect with each other on the network. */
    public static boolean isSocialNetworkConnectionsEnabled(SocialNetwork socialNetwork, HubSettings hubSettings) {
        // Networks without a hub setting never allow connections.
        switch (socialNetwork) {
            case twitter:
                return hubSettings.twitterConnections;
            case facebook:
                return hubSettings.facebookConnections;
            case google:
                return hubSettings.googleConnections;
            case linkedin:
                return hubSettings.linkedinConnections;
            default:
                return false;
        }
    }

    /**
     * Links the signed-in social account to the profile, then stores the account's details (the
     * network's metadata) in the profile. Emits the server's answer to the link.
     */
    public static Observable<String> profileConnectAndFill(SocialPerson socialPerson,
                                                           com.androidsocialnetworks.lib.d_2 socialNetwork,
                                                           SocialProvider socialProvider,
                                                           ObjectMapper objectMapper) {
        // defer reads the access token when subscribed to, not when the Observable is built.
        return Observable.defer(() -> {
            com.androidsocialnetworks.lib.a_2 accessToken = socialNetwork.p();
            String token = accessToken != null && !TextUtils.isEmpty(accessToken.a) ? accessToken.a : socialPerson.i;
            return Observable.just(token);
        }).flatMap(SocialProfileConnector.of(socialPerson, socialNetwork, socialProvider, objectMapper));
    }

    static Observable<String> _lambda$profileConnectAndFill$9(SocialPerson socialPerson,
                                                              com.androidsocialnetworks.lib.d_2 socialNetwork,
                                                              SocialProvider socialProvider,
                                                              ObjectMapper objectMapper,
                                                              String token) {
        // The id is read once, so the link and the metadata save use the same network.
        final int networkId = socialNetwork.m();
        // The metadata is saved only after the link succeeds, and the link's answer is passed on,
        // not the save's.
        return socialProvider.profileConnect(getBrivivelSocialNetworkById(networkId), token)
                .flatMap(result -> RxUtils.saveSocialMetadata(socialPerson, networkId, socialProvider, objectMapper)
                        .map(saved -> result));
    }

    /** Whether the profile's "verified" value says the e-mail was verified: any value but "false". */
    public static boolean isVerified(String verified) {
        // "true", "yes" and "1" count as verified; null, "" and "FALSE" do not.
        return !TextUtils.isEmpty(verified) && !"false".equalsIgnoreCase(verified);
    }

    /** A profile the organizer made and invited its owner to, not yet taken over by the owner. */
    public static boolean isPrecreatedProfile(String inviteStatus) {
        // Exact, case-sensitive comparison.
        return "invited".equals(inviteStatus);
    }

    // Placeholders a web feature's link may hold, filled with the signed-in attendee's details.
    private static final String PLACEHOLDER_NAME = "{name}";
    private static final String PLACEHOLDER_FIRST_NAME = "{first_name}";
    private static final String PLACEHOLDER_LAST_NAME = "{last_name}";
    private static final String PLACEHOLDER_EMAIL = "{email}";
    private static final String PLACEHOLDER_COMPANY = "{company}";
    private static final String PLACEHOLDER_POSITION = "{position}";
    /**
     * areFeaturePlaceholdersPresent looks only for the placeholders in this list.
     */
    private static final String[] PLACEHOLDERS = {PLACEHOLDER_NAME, PLACEHOLDER_FIRST_NAME,
            PLACEHOLDER_LAST_NAME, PLACEHOLDER_EMAIL, PLACEHOLDER_COMPANY, PLACEHOLDER_POSITION};

    public static boolean areFeaturePlaceholdersPresent(Uri uri) {
        String url = uri.toString();
        for (String placeholder : PLACEHOLDERS) {
            if (url.contains(placeholder)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the placeholders of the link with the badge's details and the profile's e-mail, each
     * URL-encoded; a detail that is missing becomes empty.
     */
    public static String replaceUrlParamsWithContactInfo(Profile profile, Badge badge, Uri uri) {
        String url = uri.toString();
        // Each value is read null-safely, so a badge or profile with missing parts empties its
        // placeholder instead of throwing.
        url = replacePlaceholder(url, PLACEHOLDER_NAME, ContactInfoUrlFunc.create(badge));
        url = replacePlaceholder(url, PLACEHOLDER_FIRST_NAME, ReplaceUrlParamsBadgeOne.of(badge));
        url = replacePlaceholder(url, PLACEHOLDER_LAST_NAME, ReplaceUrlParamsBadgeTwo.of(badge));
        url = replacePlaceholder(url, PLACEHOLDER_EMAIL, ReplaceUrlParamsProfile.of(profile));
        url = replacePlaceholder(url, PLACEHOLDER_COMPANY, ReplaceUrlParamsBadgeThree.of(badge));
        url = replacePlaceholder(url, PLACEHOLDER_POSITION, ReplaceUrlParamsBadgeFour.of(badge));
        return url;
    }

    @SuppressWarnings("unchecked")
    private static String replacePlaceholder(String url, String placeholder, Func0 value) {
        String text = (String) nullSafe(value);
        // Every occurrence is replaced and the value URL-encoded: "Ann Lee" becomes "Ann%20Lee".
        return url.replace(placeholder, text == null ? "" : Uri.encode(text));
    }

    static String _lambda$replaceUrlParamsWithContactInfo$23(Badge badge) {
        return badge.attrs.name;
    }

    static String _lambda$replaceUrlParamsWithContactInfo$24(Badge badge) {
        return badge.attrs.firstName;
    }

    static String _lambda$replaceUrlParamsWithContactInfo$25(Badge badge) {
        return badge.attrs.lastName;
    }

    // The profile's own account is its e-mail.
    static String _lambda$replaceUrlParamsWithContactInfo$26(Profile profile) {
        return profile.social.get(SocialNetwork.brivivel.name());
    }

    static String _lambda$replaceUrlParamsWithContactInfo$27(Badge badge) {
        return badge.attrs.company;
    }

    static String _lambda$replaceUrlParamsWithContactInfo$28(Badge badge) {
        return badge.attrs.position;
    }

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[A-Z0-9._%+'-]+@[A-Z0-9.-]+\\.[A-Z]{2,}", Pattern.CASE_INSENSITIVE);

    public static boolean isValidEmail(String email) {
        // Spaces around the address are ignored.
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    //endregion

    //region features and navigation

    /**
     * The features of the app or event as one stream of features per config, the attendees list
     * (as a feature) last.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Observable<Feature>> getFeaturesWithItems(HoustonProvider houstonProvider,
                                                                       ReactiveDataFacade reactiveDataFacade,
                                                                       Context context) {
        // A failed attendee load turns into an empty list, so combineLatest still emits the config
        // features.
        Observable<FakeAttnedeeFeature> attendeesFeature = reactiveDataFacade.getAttendeeAllUpdates()
                .onErrorReturn(FeaturesErrorHandler.getInstance())
                .map(FeatureItemsMapper.of(context));
        Observable<Observable<Feature>> configFeatures = houstonProvider.getApplicationConfig()
                .map(AppStageConfigMapper.getInstance());
        // combineLatest emits only once both sources have emitted, then again on every new
        // attendee list or config.
        return Observable.combineLatest(attendeesFeature, configFeatures, FakeFeatureItemsCombiner.getInstance());
    }

    static FakeAttnedeeFeature _lambda$getFeaturesWithItems$4(Context context, List attendees) {
        return new FakeAttnedeeFeature(emptyIfNull((List<Attendee>) attendees), context);
    }

    static Observable<Feature> _lambda$getFeaturesWithItems$5(AppStageConfig config) {
        return RxUtils.safeFrom(config.data.features);
    }

    static Observable<Feature> _lambda$getFeaturesWithItems$6(FakeAttnedeeFeature attendeesFeature,
                                                              Observable features) {
        // concatWith puts the attendees feature after all config features; it is emitted only once
        // the config stream completes.
        return ((Observable<Feature>) features).concatWith(Observable.<Feature>just(attendeesFeature));
    }

    // Attendees that cannot be read leave the attendees feature empty.
    static List<Attendee> _lambda$getFeaturesWithItems$7(Throwable throwable) {
        Timber.e(throwable, "attendees not loaded");
        return Collections.emptyList();
    }

    /**
     * The details screen of a guide item, or null when the item has none. featureName is the
     * title of the feature the item is shown in.
     */
    public static BaseAppFragment getItemDetailsFragment(String featureName, Object item) {
        if (item instanceof Speaker) {
            return SpeakerDetailsFragment.newInstance((Speaker) item);
        } else if (item instanceof Sponsor) {
            return SponsorDetailsFragment.newInstance((Sponsor) item);
        } else if (item instanceof Exhibitor) {
            return ExhibitorDetailsFragment.newInstance((Exhibitor) item);
        } else if (item instanceof Session) {
            Session session = (Session) item;
            return new SessionFragmentBuilder(session.id).initialSession(session).build();
        } else if (item instanceof Place) {
            return PlaceFragment.newInstance((Place) item);
        } else if (item instanceof AboutSection) {
            AboutSection section = (AboutSection) item;
            return AboutDetailsFragment.newInstance(featureName, section.title, section.content);
        }
        return null;
    }

    /** The class of the features that hold such tagged objects, or null for other objects. */
    public static Class<? extends Feature> getFeauteClass(Taggable taggable) {
        if (taggable instanceof Speaker) {
            return SpeakersFeature.class;
        } else if (taggable instanceof Sponsor) {
            return SponsorsFeature.class;
        } else if (taggable instanceof Exhibitor) {
            return ExhibitorsFeature.class;
        } else if (taggable instanceof Session) {
            return ScheduleFeature.class;
        } else if (taggable instanceof Place) {
            return MapFeature.class;
        }
        return null;
    }

    /** A note tag pointing at the item in the event, or null when notes cannot be tagged with it. */
    public static ObjectTag getItemAsTag(String briefcaseEventId, Object item) {
        return item instanceof Taggable ? new ObjectTag(briefcaseEventId, (Taggable) item) : null;
    }

    // Never called: the click lambda of a bindBoothes this class does not hold, run by BoothClickHandler.
    static void _lambda$bindBoothes$10(Parcelable item, KeenHelper keenHelper, Booth booth,
                                       Action1 onItemClick, View view) {
        // Items that are not GuideItems are still passed to onItemClick, just not reported.
        if (item instanceof GuideItem) {
            GuideItem guideItem = (GuideItem) item;
            keenHelper.reportObjectDetails(guideItem.getFeatureId(), guideItem.getType(),
                    guideItem.getId(), booth.id, "object");
        }
        onItemClick.call(item);
    }

    /** Opens the Eventbrite page where tickets of the event are sold. */
    public static void openEventbriteBuyTicketsPage(Activity activity, String eventbriteEventId) {
        // The id is encoded as one path segment.
        IntentUtils.openBrowser(activity, "https://www.eventbrite.com/e/" + Uri.encode(eventbriteEventId));
    }

    private static final String EVENT_OPENED_PREFIX = "event_opened_";

    /** Notes when the event was opened, for sortEventsByLRU. */
    public static void eventOpened(String eventId, SharedPreferences preferences) {
        // The key is "event_opened_" plus the id, and the value is wall-clock milliseconds, the
        // sort key of sortEventsByLRU.
        preferences.edit().putLong(EVENT_OPENED_PREFIX + eventId, System.currentTimeMillis()).apply();
    }

    /**
     * Sorts the events in place: the most recently opened first, then those never opened, by
     * start date.
     */
    @SuppressWarnings("unchecked")
    public static void sortEventsByLRU(List<ReactiveDataFacade.EventCardTuple> events, SharedPreferences preferences) {
        // The first pass sorts by start date and the second by last opening, newest first. Events
        // opened at 100 and 200 plus two never opened give 200, 100, then the two in date order.
        Collections.sort(events, EventLruComparator.getInstance());
        // The sort is stable, so events opened at the same time (never) keep their date order.
        Collections.sort(events, Collections.reverseOrder(compareBy(EventLruSortFunc.create(preferences))));
    }

    static int _lambda$sortEventsByLRU$21(ReactiveDataFacade.EventCardTuple et1, ReactiveDataFacade.EventCardTuple et2) {
        // A missing date on either side gives 0, so the stable sort keeps such events in place.
        return (Integer) nullSafe(EventCardPairCall.of(et1, et2), 0);
    }

    static Integer _lambda$null$20(ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        return first.second.startDate.compareTo(second.second.startDate);
    }

    static Long _lambda$sortEventsByLRU$22(SharedPreferences preferences, ReactiveDataFacade.EventCardTuple tuple) {
        // 0 for an event never opened, which places it after every opened event in the reversed
        // order.
        return preferences.getLong(EVENT_OPENED_PREFIX + tuple.first.id, 0L);
    }

    /** The notes as one text to share, each with the title of what it is about. */
    public static String buildNotesShareText(Context context, List<NoteBriefcase> notes) {
        StringBuilder text = new StringBuilder(context.getString(R.string.notes));
        for (NoteBriefcase note : notes) {
            text.append("\n\n");
            // Any missing link from the note to its tagged object leaves the note without a title
            // instead of failing the share.
            String title = nullSafe(() -> noteTitle(note.attrs.tag.object));
            if (!TextUtils.isEmpty(title)) {
                text.append(title).append(":\n");
            }
            text.append(note.attrs.text);
        }
        return text.toString();
    }

    private static String noteTitle(Taggable object) {
        if (object instanceof Attendee) {
            return ((Attendee) object).badge.attrs.name;
        } else if (object instanceof SearchableItem) {
            List<String> texts = ((SearchableItem) object).searchBy();
            // The first search text serves as the title.
            return texts == null || texts.isEmpty() ? null : texts.get(0);
        }
        return null;
    }

    /**
     * Asks for the storage permission; when Android advises telling why first, a dialog tells and
     * asks (or leads to the app's settings).
     */
    public static void requestStoragePermission(Fragment fragment, int requestCode) {
        Context context = fragment.getActivity();
        // Without a rationale due (the first request, and after "don't ask again") the system's
        // request is made at once.
        if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.storage_permission_rationale)
                .setPositiveButton(android.R.string.ok, StoragePermissionRequestListener.create(fragment, requestCode))
                .setNegativeButton(android.R.string.cancel, StoragePermissionDenyListener.getInstance())
                .setNeutralButton(R.string.settings, StoragePermissionGrantListener.create(context))
                .setOnCancelListener(StoragePermissionCancelListener.create(context))
                .show();
    }

    static void _lambda$requestStoragePermission$11(Context context, DialogInterface dialog) {
        Toast.makeText(context, R.string.storage_permission_denied, Toast.LENGTH_SHORT).show();
    }

    static void _lambda$requestStoragePermission$12(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void _lambda$requestStoragePermission$13(Fragment fragment, int requestCode, DialogInterface dialog, int which) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }

    // Opens the app's page of the system settings, where the permission can be granted.
    static void _lambda$requestStoragePermission$14(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static boolean permissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void showPermissionError(Activity activity) {
        showAlert(activity, activity.getString(R.string.storage_permission_denied));
    }

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    //endregion

    //region dates

    /** How long ago or in how long the time is, e.g. "5 minutes ago", "in 2 hours". */
    public static CharSequence getRelativeTimeSpanString(long millis, Context context) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }

    /** How long ago the date was; empty for no date. */
    public static String aLongTimeAgoIn(LocalDateTime dateTime, Context context) {
        // Converted in the device's time zone.
        return dateTime == null ? "" : getRelativeTimeSpanString(
                dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), context).toString();
    }

    /** The days of an event without the year, e.g. "May 3" or "May 3 – 5". */
    public static String getDateSpan(Context context, LocalDate start, LocalDate end) {
        if (start == null) {
            return null;
        }
        long startMillis = startOfDayMillis(start);
        // The end is moved to the next midnight because formatDateRange treats the end as
        // exclusive: May 3 to 5 passes the start of May 6 and shows "May 3 – 5".
        long endMillis = end == null ? startMillis : startOfDayMillis(end.plusDays(1));
        // With no end the range is the start day alone; max keeps an end before the start from
        // giving a backwards range.
        return DateUtils.formatDateRange(context, startMillis, Math.max(startMillis, endMillis),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
    }

    private static long startOfDayMillis(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The moment of the timestamp (milliseconds) in the device's time zone. */
    public static LocalDateTime getDateTimeFromTimestamp(long timestamp) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    }

    public static String formatLocalDateTime(Context context, LocalDateTime dateTime) {
        long millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return DateUtils.formatDateTime(context, millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
    }

    //endregion

    //region dialogs and errors

    public static void showAlert(Context context, String message) {
        showAlert(context, null, message);
    }

    public static void showAlert(Context context, String title, String message) {
        showAlert(context, title, message, null);
    }

    // Nothing is shown for a context that is gone, e.g. a detached fragment's activity.
    private static void showAlert(Context context, String title, String message,
                                  DialogInterface.OnDismissListener onDismiss) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null);
        if (title != null) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        dialog.show();
    }

    /** Logs the error with logMessage and shows userMessage to the user. */
    public static void userError(Context context, Throwable throwable, String userMessage, String logMessage) {
        // The cast selects the five-argument overload instead of the varargs one.
        userError(context, throwable, userMessage, logMessage, (DialogInterface.OnDismissListener) null);
    }

    public static void userError(Context context, Throwable throwable, String userMessage, String logMessage,
                                 DialogInterface.OnDismissListener onDismiss) {
        Timber.e(throwable, logMessage);
        // An explained error (RxUtils.explainRpcErrors) carries the text meant for the user.
        showAlert(context, null, throwable instanceof com.brivivel.android.app.model.exceptions.ExplainedException
                ? throwable.getMessage() : userMessage, onDismiss);
    }

    /** Logs the error with logMessage and shows userFormat filled with args to the user. */
    public static void userError(Context context, Throwable throwable, String logMessage, String userFormat,
                                 Object... args) {
        // Here logMessage comes before userFormat, while the other overloads take userMessage
        // before logMessage.
        userError(context, throwable, String.format(userFormat, args), logMessage);
    }

    /**
     * Shows text in a bubble at the anchor (from the top left of the window) for a few seconds;
     * unsubscribing takes it away.
     */
    public static Subscription showTooltip(Activity activity, String text, Point anchor) {
        TextView textView = new TextView(activity);
        int padding = dipToPixels(activity, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // Black at 80 % opacity (0xCC of 0xFF).
        textView.setBackgroundColor(0xCC000000);

        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // A background is needed for outside touches to close the popup before Android 6.0.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView.setOnClickListener(v -> popup.dismiss());

        View root = activity.getWindow().getDecorView();
        Runnable show = () -> {
            // Posting waits for the window to be attached; showing the popup on a window without a
            // token would throw.
            if (!activity.isFinishing() && root.getWindowToken() != null) {
                popup.showAtLocation(root, Gravity.TOP | Gravity.START, anchor.x, anchor.y);
            }
        };
        root.post(show);
        // The timer ticks on a background thread, so the dismiss is moved to the main thread.
        Subscription timeout = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> popup.dismiss(), error -> Timber.e(error, "tooltip"));
        // Unsubscribing undoes all of it: a pending show, the timer and the popup.
        return Subscriptions.create(() -> {
            root.removeCallbacks(show);
            timeout.unsubscribe();
            popup.dismiss();
        });
    }

    //endregion

    //region views

    public static int dipToPixels(Context context, float dp) {
        // The cast truncates: 8dp at density 1.33 gives 10.64, so 10 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** The height of the toolbar in the context's theme (56dp when the theme does not say). */
    public static int getActionBarSize(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = attrs.getDimensionPixelSize(0, 0);
        // TypedArrays are pooled and must be recycled after use.
        attrs.recycle();
        // 56dp is the standard toolbar height.
        return size > 0 ? size : dipToPixels(context, 56);
    }

    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** An empty view as high as the toolbar, to keep content out from under it. */
    public static View createToolbarPaddingView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getActionBarSize(context)));
        return view;
    }

    /** A section title view; parent, when given, only lends its layout parameters. */
    public static View generateTitle(Context context, RecyclerView parent, String title) {
        // false keeps the view out of parent; parent may be null.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.title_text_view, parent, false);
        view.setText(title);
        return view;
    }

    /** Shows the navigation arrow on the toolbar; it acts as the back button. */
    public static void setupDefaultToolbar(BaseAppActivity activity, Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        toolbar.setNavigationOnClickListener(ToolbarNavigationListener.create(activity));
    }

    static void _lambda$setupDefaultToolbar$17(BaseAppActivity activity, View view) {
        activity.onBackPressed();
    }

    // Never called: the layout lambda of a setupToolbarAlphaAnimation this class does not hold. The
    // toolbar fades in as the content scrolls over the height of view.
    static void _lambda$setupToolbarAlphaAnimation$18(View view, Scrollable scrollable, Toolbar toolbar) {
        // At least 1, so a view no higher than the toolbar never divides by zero. View 300 and
        // toolbar 100: scrolled 100 gives alpha 0.5.
        int height = Math.max(1, view.getHeight() - toolbar.getHeight());
        float alpha = Math.min(1f, Math.max(0f, scrollable.getCurrentScrollY() / (float) height));
        // mutate keeps the alpha from changing other users of the same background drawable.
        toolbar.getBackground().mutate().setAlpha((int) (alpha * 255));
    }

    /** Tells listener the direction of each finished scroll of scrollable. */
    public static void bindScrollListener(ScrollableContainer.ScrollListener listener, Scrollable scrollable) {
        // This replaces the scrollable's listener, unless the scrollable is a
        // MultipleListenerScrollable, which adds it to the others.
        scrollable.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // Only a finished gesture moving up or down is reported; any other state reports
                // nothing.
                if (scrollState == ScrollState.UP) {
                    listener.onScroll(ScrollableContainer.Direction.UP);
                } else if (scrollState == ScrollState.DOWN) {
                    listener.onScroll(ScrollableContainer.Direction.DOWN);
                }
            }
        });
    }

    /** Hides the menu's button while the content scrolls on, shows it when it scrolls back. */
    public static void hideFABOnScroll(FloatingActionMenu menu, Scrollable scrollable) {
        bindScrollListener(FabHideScrollListener.create(menu), scrollable);
    }

    static void _lambda$hideFABOnScroll$19(FloatingActionMenu menu, ScrollableContainer.Direction direction) {
        // UP (content moving towards the end) hides the button; DOWN shows it.
        if (direction == ScrollableContainer.Direction.UP) {
            menu.hideMenuButton(true);
        } else {
            menu.showMenuButton(true);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 closes the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the view and opens the keyboard on it once it can take it. */
    public static void requestFocusAndKeyboard(View view) {
        view.requestFocus();
        // Posted so the keyboard is asked for only after the view has taken focus and is attached.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void hideView(View view, boolean hide) {
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Shows the value in the view, or hides the view when the value is empty. */
    public static void setValueOrHide(String value, TextView view) {
        setValueOrHide(value, view, false);
    }

    /** Shows the value in the view, or hides the view when the value is empty or hide is set. */
    public static void setValueOrHide(String value, TextView view, boolean hide) {
        if (hide || TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Fills the field with the value unless something was typed in it already. */
    public static void setValueIfEmpty(String value, EditText editText) {
        if (editText != null && TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    /** Shows "no results for the query" when count is 0 and a query is set, else hides the view. */
    public static void setEmptyPlaceholderForSearch(int count, String query, TextView emptyView) {
        // A query of only spaces counts as set here, unlike in match.
        if (count == 0 && !TextUtils.isEmpty(query)) {
            emptyView.setText(emptyView.getContext().getString(R.string.no_results_found_for_s, query));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public static void setEmptyPlaceholderForSearch(List<?> results, SearchView searchView, TextView emptyView) {
        String query = searchView == null ? null : searchView.getQuery().toString();
        // A null list counts as no results.
        setEmptyPlaceholderForSearch(results == null ? 0 : results.size(), query, emptyView);
    }

    /**
     * Makes clickableText inside the view's text a link that runs listener; underline tells
     * whether the link is underlined. A text not found in the view leaves it as it is.
     */
    public static void clickify(TextView view, String clickableText, View.OnClickListener listener, boolean underline) {
        CharSequence text = view.getText();
        // Only the first occurrence becomes a link.
        int start = text.toString().indexOf(clickableText);
        if (start < 0) {
            return;
        }
        // A SpannableString already set is changed in place, so its other spans stay.
        SpannableString spannable = text instanceof SpannableString
                ? (SpannableString) text : new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(underline);
            }
        }, start, start + clickableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both the SPANNABLE buffer and LinkMovementMethod are needed for the link to take clicks.
        view.setText(spannable, TextView.BufferType.SPANNABLE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Fades in comes into view while out fades away. */
    public static void crossfade(View in, View out) {
        int duration = in.getResources().getInteger(android.R.integer.config_shortAnimTime);
        in.setAlpha(0f);
        in.setVisibility(View.VISIBLE);
        // setListener(null) clears a listener left on the animator by an earlier crossfade of the
        // same view.
        in.animate().alpha(1f).setDuration(duration).setListener(null);
        out.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.GONE);
            }
        });
    }

    /** Colours the part of the view's text. */
    public static void textTint(TextView view, String part, int color) {
        CharSequence text = view.getText();
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        // Only the first occurrence is coloured; the copy keeps the spans of the old text.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * The styled string resource filled with args, keeping its styling (bold, colours); the args
     * are taken as plain text.
     */
    public static CharSequence getText(Context context, int resId, Object... args) {
        Object[] escaped = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // Strings are HTML-escaped because the filled text goes through fromHtml: "a<b" still
            // shows as "a<b".
            escaped[i] = args[i] instanceof String ? TextUtils.htmlEncode((String) args[i]) : args[i];
        }
        // The styling is turned into HTML tags so it survives String.format, which drops spans.
        String html = Html.toHtml(new SpannedString(context.getText(resId)));
        CharSequence result = Html.fromHtml(String.format(html, escaped));
        // toHtml wraps the text in a paragraph, which comes back as trailing line breaks.
        int end = result.length();
        // Trailing whitespace only; whitespace inside the text stays.
        while (end > 0 && Character.isWhitespace(result.charAt(end - 1))) {
            end--;
        }
        return result.subSequence(0, end);
    }

    /**
     * Colour spans made from HTML may carry no alpha and then draw nothing; this makes them
     * opaque.
     */
    public static CharSequence fixSpanColor(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (ForegroundColorSpan span : builder.getSpans(0, builder.length(), ForegroundColorSpan.class)) {
            int color = span.getForegroundColor();
            if (Color.alpha(color) == 0) {
                int start = builder.getSpanStart(span);
                int end = builder.getSpanEnd(span);
                int flags = builder.getSpanFlags(span);
                builder.removeSpan(span);
                // ORing in 0xFF000000 keeps the RGB: 0x00FF0000 becomes opaque red 0xFFFF0000. The
                // span gets back its old range and flags.
                builder.setSpan(new ForegroundColorSpan(color | 0xFF000000), start, end, flags);
            }
        }
        return builder;
    }

    /** Sets the background while keeping the view's padding, which a new background resets. */
    public static void setBackgroundSavePadding(View view, Drawable background) {
        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        view.setBackgroundDrawable(background);
        view.setPadding(left, top, right, bottom);
    }

    /** An action for ButterKnife.apply that gives every view the visibility. */
    @SuppressWarnings("unchecked")
    public static ButterKnife.Action<View> visibilityAction(int visibility) {
        return VisibilityAction.of(visibility);
    }

    static void _lambda$visibilityAction$8(int visibility, View view, int index) {
        view.setVisibility(visibility);
    }

    /** Fades the view to alpha, then shows or hides it as visible says. */
    public static void runHidingAnimation(View view, Float alpha, Boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
        // This listener replaces any earlier one on the view's animator.
        view.animate().alpha(alpha).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Makes the like, reply and more buttons white, for use over a photo. */
    public static void setWhiteTintForLikeReplyMoreButtons(CheckedTextView like, CheckedTextView reply, ImageView more) {
        for (CheckedTextView button : new CheckedTextView[]{like, reply}) {
            button.setTextColor(Color.WHITE);
            // The array is in relative order: start, top, end, bottom.
            Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(button);
            for (int i = 0; i < drawables.length; i++) {
                if (drawables[i] != null) {
                    // mutate and wrap keep the tint from reaching the same drawable on other
                    // buttons.
                    drawables[i] = DrawableCompat.wrap(drawables[i].mutate());
                    DrawableCompat.setTint(drawables[i], Color.WHITE);
                }
            }
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(button,
                    drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        setImageViewOverrideColor(more, Color.WHITE);
    }

    public static void setFabColor(FloatingActionButton fab, int color) {
        fab.setColorNormal(color);
        fab.setColorPressed(darkerColor(color));
        fab.setColorRipple(darkerColor(color));
    }

    public static void setFamColor(FloatingActionMenu menu, int color) {
        menu.setMenuButtonColorNormal(color);
        menu.setMenuButtonColorPressed(darkerColor(color));
        menu.setMenuButtonColorRipple(darkerColor(color));
    }

    /** Draws the image in the one colour (an ARGB value). */
    public static void setImageViewOverrideColor(ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
            view.setImageDrawable(drawable);
        }
    }

    //endregion

    //region colours and bitmaps

    /** The colour a fifth darker, as for pressed states. */
    public static int darkerColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the value (brightness) changes, and the alpha is kept: value 1.0 becomes 0.8.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** The colour with its alpha set to the fraction (0 to 1). */
    public static int applyAplhaToColor(int color, float alpha) {
        // alpha must be 0 to 1: 0xFF0000 with 0.5 gives 0x80FF0000.
        return (Math.round(alpha * 255) << 24) | (color & 0x00FFFFFF);
    }

    public static Drawable getRoundedColoredDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** The colour of a "#RRGGBB" or "RRGGBB" text, or -1 when it cannot be read. */
    public static int getColor(Context context, String color) {
        if (TextUtils.isEmpty(color)) {
            // The failure value -1 is the same int as opaque white.
            return -1;
        }
        try {
            // Eight-digit AARRGGBB texts are read too.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            Timber.w("not a colour: %s", color);
            return -1;
        }
    }

    /** The status bar's colour for a toolbar of the colour: a darker shade, as Material does. */
    public static int getStatusBarColor(int color, Context context) {
        return darkerColor(color);
    }

    /** The average colour of the image's pixels. */
    public static int getAverageColor(Bitmap bitmap) {
        // Every pixel is summed.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The sums are longs: 255 per channel over a 4096×4096 image is about 4.3 billion, more
        // than an int holds.
        long a = 0, r = 0, g = 0, b = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = bitmap.getPixel(x, y);
                a += Color.alpha(c);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
            }
        }
        // At least 1, so an empty bitmap does not divide by zero.
        long count = Math.max(1L, (long) width * height);
        return Color.argb((int) (a / count), (int) (r / count), (int) (g / count), (int) (b / count));
    }

    /** The leaderboard badge of a place (1 to 10); places other than 1 to 3 share one. */
    public static int getPlaceIconRes(Integer place) {
        if (place == null) {
            return R.drawable.ic_leaderboard_place;
        }
        switch (place) {
            case 1:
                return R.drawable.ic_leaderboard_place_1;
            case 2:
                return R.drawable.ic_leaderboard_place_2;
            case 3:
                return R.drawable.ic_leaderboard_place_3;
            default:
                return R.drawable.ic_leaderboard_place;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, not a copy; drawing on it changes the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size (intrinsic -1, e.g. a plain colour) get 1×1 pixels, since
        // createBitmap throws for 0 or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    //endregion
}
