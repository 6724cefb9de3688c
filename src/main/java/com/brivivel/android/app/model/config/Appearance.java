package com.brivivel.android.app.model.config;

/**
 * Look of an app: its label, icon and main color (a color string such as "#1e88e5").
 */
public class Appearance {
    public String label;
    public Image icon;
    /**
     * Kept as text; nothing here checks its format.
     */
    public String color;
}
