package com.brivivel.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Bitmap helpers for downloaded images.
 */
public class BitmapUtils {

    /**
     * A JPEG whose EXIF orientation says it is turned comes back turned upright (and without
     * the orientation); any other image, or one that cannot be read, comes back as it is.
     */
    public static byte[] rotateIfNeed(byte[] jpeg) {
        int degrees = exifRotation(jpeg);
        // Checking first lets an upright image skip decoding and re-encoding.
        if (degrees == 0) {
            return jpeg;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            // Bytes that cannot be decoded come back unchanged.
            return jpeg;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the rotation. For 90 or 270 degrees the width and height swap.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bitmap.compress writes no EXIF, so the result has no orientation that could be applied a
        // second time.
        rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // createBitmap can return its input itself, so recycling only when they differ avoids
        // recycling the same bitmap twice.
        if (rotated != bitmap) {
            rotated.recycle();
        }
        bitmap.recycle();
        return out.toByteArray();
    }

    // ExifInterface of this Android version reads files only, so the bytes go through a temp file.
    private static int exifRotation(byte[] jpeg) {
        // a JPEG starts with the SOI marker
        if (jpeg == null || jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8) {
            return 0;
        }
        File file = null;
        try {
            file = File.createTempFile("exif", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            }
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            Timber.w(e, "cannot read the image orientation");
            return 0;
        } finally {
            if (file != null) {
                // The temp file is deleted on every path, failures included.
                file.delete();
            }
        }
    }
}
