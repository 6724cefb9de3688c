/*
 * Wraps another Picasso Downloader and reports each URI's download progress in percent to a
 * listener. load delegates the request, then either reports 100 at once when there is no stream,
 * or swaps the stream for a counting FilterInputStream. That stream's read overrides feed byte
 * counts into count, which turns them into a percentage. count calls the listener only when the
 * percentage changes.
 */
package com.brivivel.android.app.utils;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picasso downloader that tells the listener how far each image download is, in percent: as the
 * body is read when its length is known, and 100 once it is all read.
 */
public class ProgressDownloader implements Downloader {

    public interface ProgressListener {
        void onProgress(Uri uri, Integer progress);
    }

    private final Downloader delegate;
    private final ProgressListener listener;

    public ProgressDownloader(Downloader delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        Response response = delegate.load(uri, networkPolicy);
        InputStream stream = response.getInputStream();
        if (stream == null) {
            // a decoded bitmap is complete already
            listener.onProgress(uri, 100);
            return response;
        }
        long length = response.getContentLength();
        // The rebuilt Response is marked as not loaded from cache (false) and keeps the delegate's
        // content length, which may be 0 or less when unknown.
        return new Response(new ProgressInputStream(stream, uri, length), false, length);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    private class ProgressInputStream extends FilterInputStream {
        private final Uri uri;
        private final long length;
        private long read;
        /**
         * Starts at -1 so that the first computed value, even 0, is reported.
         */
        private int lastProgress = -1;

        ProgressInputStream(InputStream in, Uri uri, long length) {
            super(in);
            this.uri = uri;
            this.length = length;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            count(b < 0 ? -1 : 1);
            return b;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) throws IOException {
            int n = super.read(buffer, offset, count);
            count(n);
            return n;
        }

        private void count(int n) {
            int progress;
            // End of stream (-1) means the whole body was read, so 100 is reported even when the
            // length was unknown.
            if (n < 0) {
                progress = 100;
            } else {
                read += n;
                if (length <= 0) {
                    return;
                }
                // For example, 3,000 of 12,000 bytes read gives 3000*100/12000 = 25; min caps the
                // value at 100 if more bytes arrive than were announced.
                progress = (int) Math.min(100, read * 100 / length);
            }
            if (progress != lastProgress) {
                lastProgress = progress;
                listener.onProgress(uri, progress);
            }
        }
    }
}
