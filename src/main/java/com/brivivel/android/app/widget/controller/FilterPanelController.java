package com.brivivel.android.app.widget.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;

import rx.functions.Action0;

/**
 * The panel over a filtered list that tells how many results the filters left; a tap on it clears
 * the filters. The panel view is shown and hidden by its screen.
 */
public class FilterPanelController {

    private final Context mContext;
    private final View mPanelView;

    public FilterPanelController(Context context, View panelView, final Action0 onClearFilters) {
        mContext = context;
        mPanelView = panelView;
        // onClearFilters is called on every tap and must not be null.
        mPanelView.setOnClickListener(v -> onClearFilters.call());
    }

    /**
     * The panel takes the app color, with white text on it.
     */
    public void setPanelColor(Integer color) {
        // The Integer is unboxed here, so a null color throws a NullPointerException.
        mPanelView.setBackgroundColor(color);
        // Only a text view panel gets white text; other panels keep their own colors.
        if (mPanelView instanceof TextView) {
            ((TextView) mPanelView).setTextColor(Color.WHITE);
        }
    }

    public void setFilteredResultCount(int count) {
        // The panel is a text view in the filtered-list layouts; other panels keep their own text.
        if (mPanelView instanceof TextView) {
            ((TextView) mPanelView).setText(
                    mContext.getResources().getQuantityString(R.plurals.d_filtered_results, count, count));
        }
    }
}
