package com.brivivel.android.app.model.config;

/**
 * An uploaded image: url is the image to show, origin.cropUrl a cropped version of the original.
 */
public class Image {
    public String url;
    public Origin origin;

    public static class Origin {
        public String cropUrl;
    }

    /**
     * Gives url only; origin.cropUrl is not used here.
     */
    public String getURL() {
        return url;
    }
}
