package com.brivivel.android.app.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.BitmapUtils;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a photo as a file of the app's own, for a post or an avatar. Without extras it takes one
 * with the device's camera app; with PARAM_CROP it takes the picture at PARAM_CROP_URI and stores
 * it upright. The result carries the file's path under RESULT_IMAGE_PATH.
 */
public class PhotoActivity extends AppCompatActivity {

    /**
     * Set to true to take the picture at PARAM_CROP_URI instead of opening the camera.
     */
    public static final String PARAM_CROP = "PhotoActivity.PARAM_CROP";
    public static final String PARAM_CROP_URI = "PhotoActivity.PARAM_CROP_URI";
    public static final String RESULT_IMAGE_PATH = "PhotoActivity.RESULT_IMAGE_PATH";

    private static final String STATE_PHOTO_PATH = "PhotoActivity.STATE_PHOTO_PATH";
    private static final String STATE_COPY_URI = "PhotoActivity.STATE_COPY_URI";
    private static final int REQUEST_CAPTURE = 1;

    /**
     * File the camera app writes into; kept across a restart of this activity.
     */
    private String mPhotoPath;
    private Subscription mCopySubscription;
    /**
     * Picture being copied; kept across a restart of this activity so the copy starts again.
     */
    private Uri mCopyUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen shows only a spinner while the camera app or the copy runs; it ends on its
        // own with a result.
        setContentView(new ProgressBar(this));

        // After a restart the camera path comes back for onActivityResult, and a copy that was
        // under way starts again, since onDestroy stopped the old one.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            Uri copyUri = savedInstanceState.getParcelable(STATE_COPY_URI);
            if (copyUri != null) {
                storeUpright(copyUri);
            }
        } else if (getIntent().getBooleanExtra(PARAM_CROP, false)) {
            storeUpright((Uri) getIntent().getParcelableExtra(PARAM_CROP_URI));
        } else {
            capture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, mPhotoPath);
        outState.putParcelable(STATE_COPY_URI, mCopyUri);
    }

    private void capture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No camera app means no photo; the caller sees a cancel.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finishWithoutPhoto();
            return;
        }
        try {
            // The path is kept before the camera starts because the result is read from this file,
            // not from the returned intent.
            File file = Utils.cretateTmpFile(this);
            mPhotoPath = file.getPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (IOException e) {
            // A temp file that cannot be made ends like a failed copy: an error, then a cancel.
            onCopyError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // Without a saved path there is no file to read, so a successful capture still ends as
            // a cancel.
            if (resultCode == Activity.RESULT_OK && mPhotoPath != null) {
                storeUpright(Uri.fromFile(new File(mPhotoPath)));
            } else {
                finishWithoutPhoto();
            }
        }
    }

    /**
     * Copies the picture into a new file of the app, turned upright when its EXIF says so. Runs
     * off the main thread.
     */
    private void storeUpright(Uri uri) {
        mCopyUri = uri;
        // The copy runs on the io scheduler and its result comes back on the main thread. The
        // subscription is kept so onDestroy can stop delivery to a finished screen.
        mCopySubscription = Observable.fromCallable(() -> copyUpright(uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishWithPhoto, this::onCopyError);
    }

    /**
     * Writes a new temp file and returns its path; the source picture is left unchanged. Throws
     * IOException when the resolver gives no stream.
     */
    final String copyUpright(Uri uri) throws IOException {
        byte[] bytes;
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("can not open " + uri);
        }
        try {
            // The whole picture is read into memory, because BitmapUtils.rotateIfNeed works on
            // bytes.
            bytes = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        } finally {
            in.close();
        }
        File file = Utils.cretateTmpFile(this);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(BitmapUtils.rotateIfNeed(bytes));
        } finally {
            out.close();
        }
        return file.getPath();
    }

    /**
     * The caller sees a cancel once the user has read the error.
     */
    final void onCopyError(Throwable throwable) {
        // The error is shown first; only dismissing it sets the cancel result and finishes.
        Utils.userError(this, throwable, getString(R.string.sorry_image_processing_error),
                "can not store photo", (DialogInterface.OnDismissListener) dialog -> finishWithoutPhoto());
    }

    final void finishWithPhoto(String path) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_IMAGE_PATH, path));
        finish();
    }

    private void finishWithoutPhoto() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCopySubscription != null) {
            // Stops the callbacks from reaching a destroyed activity; a restarted one copies again
            // from mCopyUri.
            mCopySubscription.unsubscribe();
        }
    }
}
