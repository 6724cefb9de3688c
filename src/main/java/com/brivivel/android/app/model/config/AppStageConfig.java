package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A configuration snapshot of the app or event ("hub.snapshot.fetch", or the shipped config.json):
 * data holds the app or event details and features, snapshot is the snapshot version, settings
 * are the request settings the snapshot was fetched with.
 */
public class AppStageConfig {
    public int snapshot;
    public Settings settings;
    public ConfigDetails data;

    // Call after every parse, before data is used.
    public void postParseValidate() {
        // A snapshot parsed without data throws NullPointerException here, so data must be
        // present.
        data.postParseValidate();
    }

    /**
     * What the client asks the snapshot for; a change of these makes the client fetch a full
     * snapshot again.
     */
    public static class Settings {
        public Scope scope;

        /**
         * Built through this creator, so scope is passed in rather than set later. A missing scope
         * arrives as null.
         */
        @JsonCreator
        public Settings(@JsonProperty("scope") Scope scope) {
            this.scope = scope;
        }
    }

    /**
     * The part of the hub the snapshot covers; the default scope is the whole app or event.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Scope {
    }
}
