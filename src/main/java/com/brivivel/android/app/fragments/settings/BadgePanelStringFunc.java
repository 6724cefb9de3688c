/*
 * One shared, stateless Func1 that maps each emitted String through BadgePanelFragment.emptyToNull
 * and returns the result.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelStringFunc implements rx.functions.Func1 {
    /**
     * Shared because call() uses no instance state.
     */
    private static final BadgePanelStringFunc INSTANCE = new BadgePanelStringFunc();

    private BadgePanelStringFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BadgePanelFragment.emptyToNull((String) value);
    }
}
