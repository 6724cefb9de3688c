package com.brivivel.android.app.adapters.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one list of items that is replaced as a whole by swap.
 */
public abstract class ListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Never null; it starts empty and swap keeps it non-null.
     */
    private List<T> items = new ArrayList<>();

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The list currently shown; it is the adapter's own copy, so callers must not change it.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Shows a copy of the given list (null shows nothing) and redraws everything.
     */
    public void swap(List<T> items) {
        // Copied so changes to the caller's list cannot reach the adapter without a notify.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        // Everything is redrawn, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
