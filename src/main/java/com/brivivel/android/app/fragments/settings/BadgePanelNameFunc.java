/*
 * One shared, stateless Func1 that passes each emitted String to BadgePanelFragment.isAvatarSet
 * and returns the result.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelNameFunc implements rx.functions.Func1 {
    /**
     * A single instance is enough because call() keeps no state.
     */
    private static final BadgePanelNameFunc INSTANCE = new BadgePanelNameFunc();

    private BadgePanelNameFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BadgePanelFragment.isAvatarSet((String) value);
    }
}
