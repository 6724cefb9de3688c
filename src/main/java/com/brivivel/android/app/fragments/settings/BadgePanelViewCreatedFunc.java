package com.brivivel.android.app.fragments.settings;

import rx.functions.Func1;

/**
 * Stateless singleton; input must be an rx.Observable or the cast throws.
 */
final class BadgePanelViewCreatedFunc implements Func1 {
    private static final BadgePanelViewCreatedFunc INSTANCE = new BadgePanelViewCreatedFunc();

    private BadgePanelViewCreatedFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return BadgePanelFragment.withErrorHandling((rx.Observable) o);
    }
}
