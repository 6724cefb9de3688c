/*
 * Shows a zoomable exhibit map image whose URL comes from the fragment arguments. onCreate reads
 * the URL; onViewCreated checks connectivity and the URL, then derives a cache file from the URL
 * and either reuses it or downloads it through downloadImage on the io scheduler. The resulting
 * file path reaches showExhibitMap on the main thread, while any error reaches
 * showExhibitMapError. Both move mProgressLayout from progress to its content or error state, and
 * onDestroyView cancels tagged Picasso requests.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseQueryFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import java.io.File;
import java.io.IOException;

public class ExhibitMapQueryFragment extends BaseQueryFragment implements AppStageInjectable {
    public static final String PICASSO_TAG = "exhibit_map_loading_tag";

    @BindView(R.id.query_exhibit_map_layout_container)
    FrameLayout mFrameLayout;

    @Inject OkHttpClient httpClient;

    private String mUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_query_exhibit_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing value leaves mUrl null, which TextUtils.isEmpty in onViewCreated treats as
        // empty, so the error state is shown instead of a request.
        mUrl = getArguments().getString("BaseQueryFragment.PARAM_ARG");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressLayout.setHideMode(ProgressLayout.HideMode.INVISIBLE);
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // Connectivity is checked before the cache, so with no network the error shows even when
        // the map file is already on disk.
        if (!Utils.isNetworkAvailable(getActivity())) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.no_internet_connection));
        } else if (TextUtils.isEmpty(mUrl)) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
        } else {

            // getExternalFilesDir returns null when shared storage is unavailable, in which case
            // the map is kept in internal app storage instead.
            File dir = getActivity().getExternalFilesDir(null);
            if (dir == null) {
                dir = getActivity().getFilesDir();
            }

            // the cached map file is named after the encoded url, or after its digest past 127
            // bytes, as the hex would pass the 255-byte name limit
            ByteString url = ByteString.encodeUtf8(mUrl);
            // For example, a 127-byte URL gives a 254-character hex name, while a 128-byte URL is
            // hashed to 16 MD5 bytes, a 32-character name. The same URL always yields the same
            // name, which is what lets a later view find the file.
            String fileName = (url.size() > 127 ? url.md5() : url).hex();
            final File destFile = new File(dir, fileName);

            // A file already present is reused without any request; only a missing file triggers a
            // download.
            Observable<String> stringObservable =
                    destFile.exists() ?
                            Observable.just(destFile.getPath()) :
                            loadImageToDisc(mUrl, destFile);

            // The download runs on the io scheduler, so results are moved to the main thread
            // before any view is touched.
            addSubscription(
                    stringObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::showExhibitMap,
                            this::showExhibitMapError
                    )
            );
        }
    }

    @SuppressWarnings("unused")
    void showExhibitMap(String filePath) {
            // A fresh image view is built on each call; clearing the container first keeps exactly
            // one map view in it.
            SubsamplingScaleImageView exhibitImageView = new SubsamplingScaleImageView(getActivity());
            exhibitImageView.setMinimumDpi(80);
            mFrameLayout.removeAllViews();
            mFrameLayout.addView(exhibitImageView);
            exhibitImageView.setImage(ImageSource.uri(filePath));
            mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    @SuppressWarnings("unused")
    void showExhibitMapError(Throwable throwable) {
        Timber.e(throwable, "can not save and load exhibit map %s", mUrl);
        mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.exhibit_map_loading_failed));
    }

    @Override
    public void onDestroyView() {
        // Cancels every Picasso request tagged with PICASSO_TAG, so none of them completes against
        // a destroyed view.
        Picasso.with(getActivity()).cancelTag((Object) PICASSO_TAG);

        super.onDestroyView();
    }

    /**
     * Hands downloadImage to RxUtils.async on Schedulers.io(); the path downloadImage returns is
     * what showExhibitMap receives.
     */
    private Observable<String> loadImageToDisc(final String url, final File destFile) {
        return RxUtils.async(
                () -> downloadImage(url, destFile),
                Schedulers.io()
        );
    }

    String downloadImage(String url, final File destFile) {
        final Call call = httpClient.newCall(new Request.Builder()
                .url(url)
                .build()
        );
        final Response execute;
        try {
            execute = call.execute();
            // A non-success status throws before the destination file is opened, so this case
            // leaves no file behind and is not caught by the IOException handler.
            if (!execute.isSuccessful()) {
                throw new RuntimeException("UnSuccessful response");
            }
            final BufferedSource source = execute.body().source();
            // The target file is created before any bytes arrive, so a failure partway through
            // deletes it below; otherwise later runs would take the partial file as a complete map.
            final BufferedSink sink = Okio.buffer(Okio.sink(destFile));
            source.readAll(sink);
            source.close();
            sink.close();
            return destFile.getPath();
        } catch (IOException e) {
            destFile.delete();
            // The IOException is wrapped in an unchecked exception so it can leave the method, and
            // the lambda in loadImageToDisc, without a throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onQuerySelected(KeenHelper keenHelper1, String data) {
        // Passes data as both the first and fourth argument, takes type and id from the fragment
        // arguments, and uses the fixed category "feature".
        keenHelper1.reportObjectDetails(data, getArguments().getString("BaseQueryFragment.PARAM_TYPE"),
                getArguments().getString("BaseQueryFragment.PARAM_ID"), data, "feature");
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        // httpClient stays null until this has run, and downloadImage depends on it.
        appStageComponent.inject(this);
    }
}
