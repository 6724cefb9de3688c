package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Metadata of one app of a multi-app hub, saved per api key by AppMetadataHelper.
 */
public class AppInfo {
    public String apiKey;
    public String name;
    public String splashUrl;
    public boolean isSocial;
    public boolean isMulti;
    public Settings settings;

    /**
     * Access settings of the app; stored as JSON under APP_SETTINGS.
     */
    public static class Settings {
        public boolean passwordProtection;
        public String username;
        public String password;
        public String email;

        /**
         * Jackson builds Settings through this constructor and matches JSON keys by name. A key
         * missing from the JSON gives false or null for that parameter.
         */
        @JsonCreator
        public Settings(@JsonProperty("passwordProtection") boolean passwordProtection,
                        @JsonProperty("username") String username,
                        @JsonProperty("password") String password,
                        @JsonProperty("email") String email) {
            this.passwordProtection = passwordProtection;
            this.username = username;
            this.password = password;
            this.email = email;
        }
    }
}
