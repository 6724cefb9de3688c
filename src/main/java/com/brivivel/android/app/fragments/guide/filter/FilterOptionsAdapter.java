/*
 * Shows a filter screen's options as a checkable RecyclerView list. The screen supplies each
 * option's text, its check state and its tap handling as functions. The adapter keeps no selection
 * of its own: onBindViewHolder asks isSelected every time a row binds. So after onClick changes
 * the selection, the screen must notify the adapter for the check marks to refresh.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Check list of the options of a filter screen; an option's check state is read from the screen's
 * filter data, and a tap hands the option back to the screen to toggle it.
 */
class FilterOptionsAdapter<T> extends RecyclerView.Adapter<FilterOptionsAdapter.OptionViewHolder> {

    /**
     * Holds the CheckedTextView with id android.R.id.text1 from the platform's
     * simple_list_item_multiple_choice layout.
     */
    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        OptionViewHolder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }

    /**
     * Filled by copying the constructor's list, so later changes to the caller's list are not
     * seen; positions index into this copy.
     */
    private final List<T> options = new ArrayList<>();
    private final Func1<T, String> title;
    private final Func1<T, Boolean> isSelected;
    private final Action1<T> onClick;

    FilterOptionsAdapter(List<T> options, Func1<T, String> title, Func1<T, Boolean> isSelected,
                         Action1<T> onClick) {
        this.options.addAll(options);
        this.title = title;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        final T option = options.get(position);
        holder.text.setText(title.call(option));
        // A null from isSelected would throw here when it is unboxed for setChecked.
        holder.text.setChecked(isSelected.call(option));
        // The listener is replaced on every bind and captures this row's option, so a recycled
        // view reports the option it was last bound to.
        holder.itemView.setOnClickListener(v -> onClick.call(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
