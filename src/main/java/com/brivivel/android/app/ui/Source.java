package com.brivivel.android.app.ui;

/**
 * Where a content switch was asked from: a screen, or the left menu (whose drawer is closed
 * before the switch).
 */
public enum Source {
    FRAGMENT, LEFT_MENU
}
