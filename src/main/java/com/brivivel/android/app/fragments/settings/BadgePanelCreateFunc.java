/*
 * One shared, stateless Func1 that tests each emitted String with BadgePanelFragment.isNotEmpty
 * and returns that result to the Rx operator.
 */
package com.brivivel.android.app.fragments.settings;


final class BadgePanelCreateFunc implements rx.functions.Func1 {
    /**
     * One instance serves every caller because call() reads no fields.
     */
    private static final BadgePanelCreateFunc INSTANCE = new BadgePanelCreateFunc();

    private BadgePanelCreateFunc() {}

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return BadgePanelFragment.isNotEmpty((String) value);
    }
}
