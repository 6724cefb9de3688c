/*
 * Shows the user's own attendee barcode as an image loaded with Picasso from the attendee's
 * barcode URL. onViewCreated waits for the first non-null attendee from MyAttendeeDataset and
 * switches to the main thread. It then either loads the image into the barcode view or shows the
 * error message in an alert. The subscription is registered to end with the view.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;
import timber.log.Timber;
import rx.android.schedulers.AndroidSchedulers;

public class ContactScanFragment extends BaseAppFragment implements AppStageInjectable {

    public static ContactScanFragment newInstance() {
        return new ContactScanFragment();
    }

    @BindView(R.id.barcode_view) ImageView mBarcodeView;
    MyAttendeeDataset myAttendeeDataset;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_scan;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addOnDestroyViewSubscription(
                myAttendeeDataset.getUpdates()
                        .filter(ContactScanFragment::hasAttendee)
                        .first()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showBarcode, this::showError)
        );
    }

    /**
     * Filters out null emissions so that first() waits for a real attendee. If the stream
     * completes without one, first() errors and showError runs.
     */
    static Boolean hasAttendee(Attendee attendee) {
        return attendee != null;
    }

    static Uri barcodeUri(Attendee attendee) {
        return Uri.parse(attendee.barcodeUrl);
    }

    final void showBarcode(Attendee attendee) {
        // barcodeUri is evaluated through Utils.nullSafe, and the resulting Uri is logged and
        // passed to Picasso as it is.
        Uri uri = Utils.nullSafe(() -> barcodeUri(attendee));
        Timber.d("Barcode URI " + uri);
        Picasso.with(getActivity())
                .load(uri)
                .into(mBarcodeView);
    }

    final void showError(Throwable throwable) {
        // The alert text is the throwable's own message.
        Utils.showAlert(getActivity(), throwable.getMessage());
    }

    @Override public boolean startInModalMode() {
        return true;
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.contact_scan);
    }

    @Override public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }
}
