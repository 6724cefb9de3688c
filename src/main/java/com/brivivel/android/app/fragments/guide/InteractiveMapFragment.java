/*
 * Shows a zoomable map image with its booths and a sliding card that lists what is linked to the
 * selected booth. When the view is created, the image URL is mapped to a cache file. That file is
 * downloaded with OkHttp only if it is absent, then handed to the map view. Download percentages
 * pass through a BehaviorSubject to the progress layout on the main thread. Booth taps from the
 * map view arrive in onBoothClick, which fills the card and anchors the panel, and panel state
 * changes recenter the map above the card. When both a fixed item and a fixed booth are set, the
 * fragment shows only that booth: one list entry, no item clicks, and a collapsed rather than
 * hidden resting card.
 */
package com.brivivel.android.app.fragments.guide;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.BoothContentAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.InteractiveMapView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class InteractiveMapFragment extends BaseAppFragment implements
    AppStageInjectable, InteractiveMapView.BoothSelectionListener {

    /**
     * Bundle key for the selected booth; the next key stores the card's list so it can be restored
     * when the parent supplies nothing.
     */
    private static final String SELECTED_BOOTH_KEY = "SELECTED_BOOTH_KEY";

    private static final String SELECTED_BOOTH_CONTENT_KEY = "SELECTED_BOOTH_CONTENT_KEY";

    /**
     * Parallax never drops below 2% of the sliding layout's height; see onSlidingCardLayoutChange.
     */
    private static final float MIN_PARALLAX_FACTOR = 0.02f;
    /**
     * Anchor point outside fixed mode; with 0.6 the parallax works out to 40% of the layout
     * height.
     */
    private static final float ANCHOR_POINT = 0.6f;

    // Used if this fragment was opened to show fixed booth
    private static final float ANCHOR_POINT_FIXED = 1f;

    @BindView(R.id.sliding_up_layout)
    SlidingUpPanelLayout mSlidingUpLayout;

    @BindView(R.id.sliding_card)
    ViewGroup mSlidingCard;

    @BindView(R.id.interactive_map)
    InteractiveMapView mMapView;

    @BindView(R.id.booth_number)
    TextView mBoothNumber;

    @BindView(R.id.booth_name)
    TextView mBoothName;

    @BindView(R.id.booth_content_list)
    ListView mBoothContentContainer;

    @BindView(R.id.exhibit_map_progress_layout)
    ProgressLayout mProgressLayout;

    @Inject
    okhttp3.OkHttpClient httpClient;

    @Inject
    KeenHelper keenHelper;

    /**
     * This fields is set when this fragment used to open single fixed booth
     */
    Parcelable fixedItem;

    /**
     * When non-null, onBoothClick replaces any tapped booth with this one.
     */
    Booth fixedBooth;

    /**
     * Booth whose content fills the card; null until a booth is picked and again after the
     * selection is cancelled.
     */
    Booth mSelectedBooth;

    /**
     * Supplies the image URL and the booths; it must be set before onViewCreated reads it.
     */
    InteractiveMap interactiveMap;

    private BoothContentAdapter mBoothAdapter;
    /**
     * Chosen once in onViewCreated and reused by every parallax computation.
     */
    private float mAnchorPoint;

    /**
     * Tints the sliding layout with the average colour of a small copy of the map image. Picasso
     * holds targets only weakly, so keeping it in a field keeps it alive and lets
     * cancelBackgroundColorLoad cancel this same target.
     */
    private final Target bgColorTarget = new Target() {
        @Override
        public void onPrepareLoad(Drawable drawable) {

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            if (mSlidingUpLayout != null) {
                int averageColor = Utils.getAverageColor(bitmap);
                // A bitmap from Picasso's memory cache is applied at once; one from disk or
                // network fades in from white.
                if (from == Picasso.LoadedFrom.MEMORY) {
                    mSlidingUpLayout.setBackgroundColor(averageColor);
                } else {
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(),
                        Color.WHITE, averageColor);
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            // Checked again on each frame because the animation can outlive the
                            // check made before it started.
                            if (mSlidingUpLayout != null) {
                                mSlidingUpLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
                            }
                        }

                    });
                    colorAnimation.start();
                }
            }
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {

        }
    };

    /**
     * Fed from the thread reading the download in writeResponseToFile; as a BehaviorSubject it
     * hands the latest percentage to a new subscriber.
     */
    private rx.subjects.BehaviorSubject<Integer> mProgress = rx.subjects.BehaviorSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_interactive_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnchorPoint = isInFixedMode() ? ANCHOR_POINT_FIXED : ANCHOR_POINT;
        // A lower minimum DPI lets the image be zoomed in further.
        mMapView.setMinimumDpi(80);

        final String fileLink = interactiveMap.getImageUrl();

        // Without an image URL only the error state is shown: no adapter, listeners or download
        // are set up.
        if (TextUtils.isEmpty(fileLink)) {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
        } else {
            mBoothAdapter = new BoothContentAdapter(getActivity());
            mBoothContentContainer.setAdapter(mBoothAdapter);
            // List items open details only outside fixed mode; in fixed mode a transparent
            // selector hides the tap highlight.
            if (fixedItem == null) {
                mBoothContentContainer.setOnItemClickListener(this::onBoothContentItemClick);
            } else {
                mBoothContentContainer.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }

            mSlidingUpLayout.setAnchorPoint(mAnchorPoint);
            mSlidingUpLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                                SlidingUpPanelLayout.PanelState newState) {
                    // Any state change ends the focus kept while sliding; the map then recenters
                    // above the card's new top edge.
                    mMapView.clearKeepFocusOnBooth();
                    switch (newState) {
                        case HIDDEN:
                        case DRAGGING:
                            break;
                        case ANCHORED:
                            mMapView.centerOnBooth(mSelectedBooth, mSlidingCard.getTop());
                            break;
                        // Expansion recenters only the fixed booth; outside fixed mode, expanding
                        // leaves the map where it is.
                        case EXPANDED:
                            if (isInFixedMode()) {
                                mMapView.centerOnBooth(fixedBooth, mSlidingCard.getTop());
                            }
                            break;
                        case COLLAPSED:
                            if (!isInFixedMode()) {
                                mMapView.centerOnBooth(mSelectedBooth, mSlidingCard.getTop());
                            }
                            break;
                    }
                }

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    // While the panel moves, the map keeps its focus on the booth.
                    mMapView.setKeepFocusOnBooth();
                }
            });

            mSlidingUpLayout.addOnLayoutChangeListener(this::onSlidingCardLayoutChange);

            // Fixed mode always selects the fixed booth; otherwise a saved booth is replayed
            // through onBoothClick, which asks the parent for its content again.
            if (isInFixedMode()) {
                mMapView.setFixedBooth(fixedBooth.id);
                onBoothClick(fixedBooth);
            } else if(savedInstanceState != null) {
                onBoothClick((Booth) savedInstanceState.getParcelable(SELECTED_BOOTH_KEY));

                // If the parent supplied nothing for the restored booth, the list saved in
                // onSaveInstanceState is used instead.
                if (mBoothAdapter.getItems() == null || mBoothAdapter.getItems().isEmpty()) {
                    ArrayList<Parcelable> savedLinks = savedInstanceState.getParcelableArrayList(SELECTED_BOOTH_CONTENT_KEY);
                    mBoothAdapter.swap(savedLinks);
                }
            }

            addOnDestroyViewSubscription(rx.subscriptions.Subscriptions.create(this::cancelBackgroundColorLoad));

            // onBackpressureLatest drops in-between percentages if the main thread falls behind,
            // and observeOn moves updates onto it before they touch the view.
            addOnDestroyViewSubscription(mProgress.asObservable().onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProgressLayout::setProgress));

            // The load starts last, after listeners and restore, so onReady can center on a booth
            // that is already selected.
            loadInteractiveMapImage(fileLink);
        }
    }

    /**
     * Reports the tap against the selected booth, then opens the details screen for the item's
     * type; anything not a speaker, exhibitor or sponsor is cast to a session.
     */
    final void onBoothContentItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = mBoothAdapter.getItem(position);
        if (object instanceof Speaker) {
            Speaker speaker = (Speaker) object;
            keenHelper.reportObjectDetails(speaker.featureId, speaker.type, speaker.id,
                mSelectedBooth.id, "object");
            getBaseActivity().switchContent(SpeakerDetailsFragment.newInstance(speaker));
        } else if (object instanceof Exhibitor) {
            Exhibitor exhibitor = (Exhibitor) object;
            keenHelper.reportObjectDetails(exhibitor.featureId, exhibitor.type, exhibitor.id,
                mSelectedBooth.id, "object");
            getBaseActivity().switchContent(ExhibitorDetailsFragment.newInstance(exhibitor));
        } else if (object instanceof Sponsor) {
            Sponsor sponsor = (Sponsor) object;
            keenHelper.reportObjectDetails(sponsor.featureId, sponsor.type, sponsor.id,
                mSelectedBooth.id, "object");
            getBaseActivity().switchContent(SponsorDetailsFragment.newInstance(sponsor));
        } else {
            Session session = (Session) object;
            keenHelper.reportObjectDetails(session.featureId, session.type, session.id,
                mSelectedBooth.id, "object");
            getBaseActivity().switchContent(new SessionFragmentBuilder(session.id).initialSession(session)
                .build());
        }
    }


    /**
     * Runs on every layout pass of the sliding layout.
     */
    final void onSlidingCardLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        ViewGroup.LayoutParams layoutParams = mSlidingCard.getLayoutParams();
        // In fixed mode the card is made to wrap its content; the check avoids calling
        // setLayoutParams again once it already wraps, since that would request another layout.
        if (isInFixedMode() && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSlidingCard.setLayoutParams(layoutParams);
        }
        // parallax follows the space above the anchor point, but never drops below the minimum factor
        int parallax = (int) Math.max(mSlidingUpLayout.getHeight() * MIN_PARALLAX_FACTOR,
            mSlidingUpLayout.getHeight() * (1 - mAnchorPoint));

        // For example, with a 2000 px layout, normal mode gives max(40, 800) = 800 px, while fixed
        // mode's anchor of 1 gives max(40, 0) = 40 px.
        mSlidingUpLayout.setParallaxOffset(parallax);

    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.location_booth);
    }

    final void cancelBackgroundColorLoad() {
        Picasso.with(getActivity())
            .cancelRequest(bgColorTarget);
    }


    /**
     * Back first closes an open card, by cancelling the map selection in normal mode or by
     * collapsing the panel in fixed mode. Only when the card is already at rest does back reach
     * the base class.
     */
    @Override
    public boolean onBackPressed() {
        SlidingUpPanelLayout.PanelState collapsedState = getCollapsedState();
        if (mSlidingUpLayout.getPanelState() != collapsedState) {
            if (!isInFixedMode()) {
                mMapView.cancelSelection();
            } else {
                mSlidingUpLayout.setPanelState(collapsedState);
            }
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mSelectedBooth != null) {
            outState.putParcelable(SELECTED_BOOTH_KEY, mSelectedBooth);
            // The card's list is saved with the booth so a restore still has content if the parent
            // cannot rebuild it.
            outState.putParcelableArrayList(SELECTED_BOOTH_CONTENT_KEY, new ArrayList<>(mBoothAdapter.getItems()));
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the map view's image before the base class tears the view down.
        mMapView.recycle();
        super.onDestroyView();
    }

    @Override
    public void onCancelSelection() {
        // Puts the card into its resting state: hidden normally, collapsed in fixed mode.
        mSelectedBooth = null;
        mSlidingUpLayout.setPanelState(getCollapsedState());
    }

    @Override
    public void onBoothClick(Booth booth) {
        if (booth != null) {
            if (fixedBooth != null) {
                booth = fixedBooth;
            }
            if (mSelectedBooth != booth) {
                mSelectedBooth = booth;
                mBoothName.setText(booth.name);
                mBoothNumber.setText(booth.number);
                mBoothAdapter.swap(getLinks(booth));
            }
            final SlidingUpPanelLayout.PanelState panelState = mSlidingUpLayout.getPanelState();
            if (panelState != SlidingUpPanelLayout.PanelState.ANCHORED) {
                mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            } else {
                mMapView.centerOnBooth(mSelectedBooth, mSlidingCard.getTop());
            }
        }
    }

    /**
     * Clears any old retry listener and shows progress. getImageFile runs right away on the
     * calling thread, because just() takes a ready value. The subscription ends with the view, so
     * a late result never reaches a destroyed view.
     */
    final void loadInteractiveMapImage(final String fileLink) {
        mProgressLayout.setOnRetryClickListener(null);
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        final Observable<File> showInteractiveMapObservable =
            Observable
                .just(getImageFile(fileLink))
                .flatMap(file -> resolveImageFile(fileLink, file))
                .observeOn(AndroidSchedulers.mainThread());
        addOnDestroyViewSubscription(
            showInteractiveMapObservable.subscribe(file -> showInteractiveMap(fileLink, file),
                throwable -> showLoadError(fileLink, throwable)));
    }

    /**
     * An existing cache file is used as it is; otherwise the image is downloaded to that path.
     */
    final Observable<File> resolveImageFile(String fileLink, File exhibitMapFile) {
        return exhibitMapFile.exists()
            ? Observable.just(exhibitMapFile)
            : loadImageToDisc(fileLink, exhibitMapFile);
    }

    /**
     * The content state is shown before the image decodes. Later, onReady centers on the fixed or
     * selected booth, and a decode error deletes the cached file so that retry downloads it again.
     */
    final void showInteractiveMap(String fileLink, File exhibitMapFile) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        mMapView.setOnImageEventListener(new SubsamplingScaleImageView.DefaultOnImageEventListener() {

            @Override
            public void onReady() {
                if (isInFixedMode()) {
                    mMapView.centerOnBooth(fixedBooth, mSlidingCard.getTop());
                } else {
                    if (mSelectedBooth != null) {
                        mMapView.centerOnBooth(mSelectedBooth, mSlidingCard.getTop());
                    }
                }
            }

            @Override
            public void onImageLoadError(Exception e) {
                Timber.e(e, "Can not open map image try to reload.");
                // Can not open file, try to reload.
                exhibitMapFile.delete();
                mProgressLayout.setEmptyDrawable(getResources().getDrawable(R.drawable.ic_restart));
                mProgressLayout.switchState(ProgressLayout.State.ERROR,
                    getString(R.string.sorry_image_processing_error));
                mProgressLayout
                    .setOnRetryClickListener(view -> loadInteractiveMapImage(fileLink));
            }
        });
        mMapView.setImage(ImageSource.uri(exhibitMapFile.getPath()));
        mMapView.setBooths(interactiveMap.booths);
        mMapView.setBoothSelectionListener(this);

        // A 100x100 copy is enough to compute the average colour.
        Picasso.with(getActivity())
            .load(exhibitMapFile)
            .resize(100, 100)
            .into(bgColorTarget);
    }

    /**
     * Download and write failures end here; retry repeats the whole load, including the cache
     * check.
     */
    final void showLoadError(String fileLink, Throwable throwable) {
        Timber.e(throwable, "Can not save and load exhibit map %s", fileLink);

        mProgressLayout.setEmptyDrawable(getResources().getDrawable(R.drawable.ic_restart));
        mProgressLayout.switchState(ProgressLayout.State.ERROR, getString(R.string.connection_failed));
        mProgressLayout.setOnRetryClickListener(view -> onRetryClick(fileLink, view));
    }

    final void onRetryClick(String fileLink, View view) {
        loadInteractiveMapImage(fileLink);
    }

    /**
     * External app storage is used when it is available, otherwise internal app storage. For
     * example, a 30-byte URL gives a 60-character name, while a 200-byte URL gives the
     * 32-character MD5 hex.
     */
    private File getImageFile(String mapImageLink) {
        File externalFilesDir = getActivity().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = getActivity().getFilesDir();
        }
        // The file name is derived from the URL's bytes, so each distinct URL gets its own cache
        // file; past 127 bytes their digest is used, as the hex would pass the 255-byte name limit.
        ByteString link = ByteString.encodeUtf8(mapImageLink);
        String filename = (link.size() > 127 ? link.md5() : link).hex();
        return new File(externalFilesDir, filename);
    }

    /**
     * Maps the OkHttp response to the written file; an exception thrown while writing reaches the
     * error handler in loadInteractiveMapImage.
     */
    private Observable<File> loadImageToDisc(String fileLink, File folder) {
        final okhttp3.Request request =
            new okhttp3.Request.Builder().url(fileLink).build();
        final Observable<okhttp3.Response> call = RxUtils.fromOkCall(httpClient.newCall(request));
        return call
            .map(response -> writeResponseToFile(folder, response));
    }

    final File writeResponseToFile(File destinationFile, okhttp3.Response response) {
        // if we can't write to file or something write exception
        // try to remove this file so we can redownload it next time
        try {
            // Non-2xx responses become an exception, so they take the same delete-and-rethrow path
            // as write errors.
            if (!response.isSuccessful()) {
                throw new RuntimeException("UnSuccessful response");
            }
            // Read response to File
            final okhttp3.ResponseBody body = response.body();
            final long contentLength = body.contentLength();
            final BufferedSource bodySource = body.source();
            // Counts bytes as readAll pulls them and emits a percentage on each read.
            final BufferedSource bodySourceProxy = Okio.buffer(new ForwardingSource(bodySource) {

                long bytesRead = 0;


                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    final long read = super.read(sink, byteCount);
                    bytesRead += Math.max(read, 0);
                    // When the server sends no length, contentLength is -1 and the wheel keeps
                    // spinning. At end of stream read returns -1, which is not counted.
                    if (contentLength > 0) {
                        // For example, 512000 of 2048000 bytes gives 100*512000/2048000 = 25;
                        // multiplying first keeps the integer division from truncating to 0.
                        mProgress.onNext((int) (100 * bytesRead / contentLength));
                    }
                    return read;
                }
            });
            final BufferedSink dest = Okio.buffer(Okio.sink(destinationFile));
            bodySourceProxy.readAll(dest);

            bodySourceProxy.close();
            dest.close();

            return destinationFile;
        } catch (Exception e) {
            destinationFile.delete();
            throw new RuntimeException(e);
        }
    }

    /**
     * Fixed mode lists only the fixed item. Otherwise the booth's link ids are resolved by the
     * parent fragment, which must implement ItemsProvider for the cast to succeed.
     */
    private List<Parcelable> getLinks(Booth booth) {
        if (isInFixedMode()) {
            return Collections.singletonList(fixedItem);
        } else {
            return ((ItemsProvider)getParentFragment()).getItemsById(booth.links);
        }
    }

    /**
     * Both fields are needed; a fixed booth alone still overrides taps in onBoothClick but keeps
     * the normal panel behaviour.
     */
    final boolean isInFixedMode() {
        return fixedItem != null && fixedBooth != null;
    }

    /**
     * Implemented by the parent fragment to turn booth link ids into list items.
     */
    interface ItemsProvider {

        List<Parcelable> getItemsById(List<String> ids);

    }

    private SlidingUpPanelLayout.PanelState getCollapsedState() {
        return isInFixedMode() ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN;
    }
}
