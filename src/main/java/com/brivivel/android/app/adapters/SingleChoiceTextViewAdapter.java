/*
 * Backs a single-choice dialog list. Each row is a CheckedTextView from the platform's
 * single-choice layout. Its text comes from titleFunc applied to the item, and it is checked only
 * when its position equals selectedIndex. A tap passes the row's position to the listener. The
 * items are copied once and the selection is fixed, so showing another selection needs a new
 * adapter.
 */
package com.brivivel.android.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Single-choice list of items shown by their titles, for a dialog list: the row at selectedIndex
 * is checked, and a tap reports the row's position.
 */
public class SingleChoiceTextViewAdapter<T> extends BaseAdapter {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<T> items;
    private final OnItemSelectedListener listener;
    private final Func1<T, String> titleFunc;
    private final int selectedIndex;

    /**
     * selectedIndex -1 (or any index outside the list) checks no row.
     */
    public SingleChoiceTextViewAdapter(List<T> items, OnItemSelectedListener listener,
                                       Func1<T, String> titleFunc, int selectedIndex) {
        // The copy keeps later changes to the caller's list from altering the count or rows; a
        // null list throws here.
        this.items = new ArrayList<>(items);
        this.listener = listener;
        this.titleFunc = titleFunc;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused row is cast straight to CheckedTextView, so any convertView handed back must be
        // a row this adapter inflated.
        CheckedTextView view = (CheckedTextView) (convertView != null
                ? convertView
                : LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(titleFunc.call(getItem(position)));
        view.setChecked(position == selectedIndex);
        // The listener is set again on every bind so a recycled row reports its current position,
        // not the one it was first bound to. With a null listener, taps do nothing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
        return view;
    }
}
