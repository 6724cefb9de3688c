package com.brivivel.android.app.model.timeline;

import android.net.Uri;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The content of a photo: url of the uploaded image and its title (caption).
 */
public class TimeLinePhotoContentEntry extends AbstractTimeLineContentEntry {
    /**
     * The final "photo" matches the name the base class maps to this class.
     */
    public final String type = "photo";
    public PhotoAttrs attrs;

    public static class PhotoAttrs {
        public String title;
        public String url;
        // the picked image, while a photo made on this device is not uploaded yet
        @JsonIgnore
        public Uri localImageUri;
    }
}
