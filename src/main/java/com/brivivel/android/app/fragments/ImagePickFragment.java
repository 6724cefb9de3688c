/*
 * Shows a dialog of image sources (camera, gallery, linked social profiles, and an optional remove
 * entry) and reports the result to the parent fragment, which must implement ImagePickerReceiver.
 * A camera pick opens PhotoActivity. A gallery pick is checked to be decodable and then sent to
 * PhotoActivity for cropping, and the cropped result comes back under the camera request code. A
 * social pick logs in, fetches the person and delivers the photo URI through an Rx chain on the
 * main thread. mPhotoPath is kept in the saved state across recreation.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImagePickFragment extends Fragment {

    /**
     * Both request codes fit in seven bits, so they survive the 0x7f mask in onActivityResult.
     */
    public final static int IMAGE_PICK_REQUEST = 62;
    public final static int TAKE_PHOTO_REQUEST = 63;

    public final static String PHOTO_PATH = "photo_path";

    private String mPhotoPath;

    /**
     * Receives the social-network photo chain: an error becomes onImagePickError, and each URI
     * goes to onImageReceived.
     */
    private rx.Observer<Uri> uriObserver = new rx.Observer<Uri>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            getReceiver().onImagePickError(e);
        }

        @Override
        public void onNext(Uri uri) {
            getReceiver().onImageReceived(uri);
        }
    };

    public interface ImagePickerReceiver {
        public void onImageReceived(Uri uri);

        public void onImageDelete();

        public void onImagePickError(Throwable error);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores mPhotoPath so a pending gallery result can still use it after the fragment is
        // recreated.
        outState.putString(PHOTO_PATH, mPhotoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString(PHOTO_PATH, null);
        }
    }

    public void requestImage(Context context) {
        // Without a profile or social manager, only camera and gallery are offered.
        requestImage(null, null, context, false);
    }

    public void requestImage(
            final Profile profile,
            final com.androidsocialnetworks.lib.g_2 socialManager,
            final Context context,
            final boolean shouldShowDelete
    ) {
        showPickerDialog(context, profile, socialManager, shouldShowDelete);
    }

    protected void showPickerDialog(Context context, Profile profile, com.androidsocialnetworks.lib.g_2 socialManager, boolean shouldShowDelete) {

        // Camera and gallery always take positions 0 and 1, and onImageSourceSelected relies on
        // those fixed indexes.
        List<Pair<String, Integer>> pickOptions = new ArrayList<>();
        pickOptions.add(Pair.create(getString(R.string.camera), android.R.drawable.ic_menu_camera));
        pickOptions.add(Pair.create(getString(R.string.gallery), android.R.drawable.ic_menu_gallery));

        android.support.v4.util.SparseArrayCompat<String> socialNetworks = new android.support.v4.util.SparseArrayCompat<>();

        if (profile != null && socialManager != null) {
            Map<String, String> socials = profile.social;
            Set<String> socialSet = socials.keySet();
            for (String key : socialSet) {
                String userName = socials.get(key);
                // Skips the "brivivel" and "chatter" keys and any network without a user name.
                if (key.equals("brivivel") || key.equals("chatter") || TextUtils.isEmpty(userName)) {
                    continue;
                }
                pickOptions.add(Pair.create(Utils.getSocialNetworkName(key), Utils.getSocialNetworkIconResource(key)));
                // Records the dialog position of each social entry, so a tap can be mapped back to
                // its network key.
                socialNetworks.put(pickOptions.size() - 1, key);
            }
        }

        if (shouldShowDelete) {
            // The remove entry is always last, and it has no entry in socialNetworks.
            pickOptions.add(Pair.create(getString(R.string.remove_photo), android.R.drawable.ic_menu_delete));
        }

        new AlertDialog.Builder(context)
                .setAdapter(new ActionArrayAdapter(context, pickOptions),
                        (dialog, which) -> onImageSourceSelected(pickOptions, socialNetworks, socialManager, dialog, which))
                .setOnCancelListener(this::onPickerCancelled)
                .create()
                .show();
    }

    final void onImageSourceSelected(List pickOptions, android.support.v4.util.SparseArrayCompat socialNetworks, com.androidsocialnetworks.lib.g_2 socialManager, DialogInterface dialog, int which) {
        // With camera, gallery, one network at 2 and remove at 3, which 3 is last and has no
        // network key, so it deletes, and which 2 goes to the social branch. Without the remove
        // entry, the last item has a key and is treated as social.
        if (which == 0) {
            Intent intent = new Intent(getActivity(), PhotoActivity.class);
            startActivityForResult(intent, TAKE_PHOTO_REQUEST);
        } else if (which == 1) {
            //Let's get picture from gallery
            Intent galleryIntent = new Intent();
            // Clearing mPhotoPath makes the result handler read the URI from the returned intent
            // data.
            mPhotoPath = null;
            galleryIntent.putExtra("outputX", 2048);
            galleryIntent.putExtra("outputY", 2048);
            galleryIntent.setType("image/*");
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(galleryIntent, getString(R.string.select_picture)), IMAGE_PICK_REQUEST);
        } else if (which == pickOptions.size() - 1 && socialNetworks.get(which) == null) {
            getReceiver().onImageDelete();
        } else {
            // The stored key must match a SocialNetwork constant name, or valueOf throws here
            // before any Rx chain starts.
            com.androidsocialnetworks.lib.d_2 socialObject = Utils.getSocialNetworkByBrivivelSn(socialManager, SocialNetwork.valueOf((String) socialNetworks.get(which)));
            // Login comes first; once it emits, the person is requested and mapped to a photo URI,
            // which is delivered on the main thread.
            SocialManagerUtils.loginObservable(socialObject)
                    .flatMap(loggedIn -> personRequest(socialObject, loggedIn))
                    .map(ImagePickFragment::personPhotoUri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uriObserver);
        }
    }

    static Observable<SocialPerson> personRequest(com.androidsocialnetworks.lib.d_2 sn, Integer loggedIn) {
        return SocialManagerUtils.requestPersonObservable(sn);
    }

    static Uri personUri(SocialPerson person) {
        return Uri.parse(person.f);
    }

    static Uri personPhotoUri(SocialPerson person) {
        return (Uri) Utils.nullSafe(() -> personUri(person));
    }

    final void onPickerCancelled(DialogInterface dialog) {
        // A dismissed dialog is reported as an error, not as a separate cancel callback.
        getReceiver().onImagePickError(new RuntimeException("Canceled"));
    }

    private ImagePickerReceiver getReceiver() {
        // The parent fragment must implement ImagePickerReceiver, or this cast throws.
        return (ImagePickerReceiver) getParentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only the low seven bits of the request code are compared, so 63 still matches when
            // higher bits are set.
            if ((requestCode & 0x7f) == TAKE_PHOTO_REQUEST) {
                // The cropped gallery image also returns here, because the crop was started with
                // TAKE_PHOTO_REQUEST.
                Uri uri = Uri.fromFile(new File(data.getStringExtra("PhotoActivity.RESULT_IMAGE_PATH")));
                getReceiver().onImageReceived(uri);
                return;
            } else if ((requestCode & 0x7f) == IMAGE_PICK_REQUEST) {
                Uri uri;
                if (mPhotoPath != null) {
                    uri = Uri.fromFile(new File(mPhotoPath));
                } else {
                    uri = data.getData();
                }

                // A null URI or path ends the flow without notifying the receiver.
                if (uri != null && uri.getPath() != null) {
                    boolean isUriCorrect = isURICorrect(uri, getActivity());
                    timber.log.Timber.d("isUriCorrect: " + isUriCorrect, new Object[0]);
                    if (!isUriCorrect) {
                        Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.alert_incorrect_file_type));
                    } else {
                        Intent intent = new Intent(getActivity(), PhotoActivity.class);
                        intent.putExtra("PhotoActivity.PARAM_CROP", true);
                        intent.putExtra("PhotoActivity.PARAM_CROP_URI", uri);
                        // Reusing the camera request code sends the cropped result down the same
                        // path as a photo taken with the camera.
                        startActivityForResult(intent, TAKE_PHOTO_REQUEST);
                    }
                }
            }
        } else {
            // Any result other than OK, for either request, is reported as a cancel error.
            getReceiver().onImagePickError(new RuntimeException("Canceled"));
        }
    }

    /**
     * Counts a URI as valid when it decodes to a Drawable: content URIs are read through the
     * content resolver, with any exception returning false, and other URIs are decoded from their
     * path; null gives false.
     */
    public static boolean isURICorrect(Uri selectedImageURI, Context context) {
        boolean isUriCorrect = false;
        if (selectedImageURI != null) {
            Drawable who = null;
            if ("content".equals(selectedImageURI.getScheme())) {
                try {
                    InputStream inputStream = context.getContentResolver().openInputStream(selectedImageURI);
                    who = Drawable.createFromStream(inputStream, null);
                } catch (Exception e) {
                    return false;
                }
            } else {
                who = Drawable.createFromPath(selectedImageURI.getPath());
            }
            if (who != null) {
                isUriCorrect = true;
            }
        }
        return isUriCorrect;
    }

    private static class ActionArrayAdapter extends ArrayAdapter<Pair<String, Integer>> {

        public ActionArrayAdapter(Context context, List<Pair<String, Integer>> actions) {
            super(context, R.layout.dialog_edit_photo_item, R.id.action_text, actions);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Pair<String, Integer> action = getItem(position);
            // The superclass inflates or reuses the row, and its text and icon are then set from
            // the pair.
            View view = super.getView(position, convertView, parent);
            ((TextView) view.findViewById(R.id.action_text)).setText(action.first);
            ((ImageView) view.findViewById(R.id.action_icon)).setImageResource(action.second);
            return view;
        }
    }

}
