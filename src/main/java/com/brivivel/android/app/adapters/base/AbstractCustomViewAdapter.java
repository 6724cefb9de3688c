package com.brivivel.android.app.adapters.base;

import android.widget.BaseAdapter;

import rx.functions.Action1;

/**
 * List adapter whose rows report their own clicks to one item listener, so a row keeps working
 * after its adapter is merged with others into one ListView (search results, tag picker).
 */
public abstract class AbstractCustomViewAdapter<T> extends BaseAdapter {

    /**
     * Item listener of the list adapters. It is also an Action1, so the RecyclerView adapters that
     * take an Action1 accept it too.
     */
    public interface OnItemClickListener<T> extends Action1<T> {
        void onItemClick(T item);

        @Override
        default void call(T item) {
            onItemClick(item);
        }
    }

    protected Action1<T> itemClickListener;

    /**
     * Replaces the listener; rows bound from now on report to the new one.
     */
    public void setOnItemClickListener(Action1<T> listener) {
        this.itemClickListener = listener;
        // Redraws because rows pick up the listener when they are bound.
        notifyDataSetChanged();
    }

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the items before it change.
        return position;
    }

    /**
     * Reports the item at the position to the listener, if there is one.
     */
    protected void onItemClicked(int position) {
        if (itemClickListener != null) {
            // Goes through getItem so a subclass's ordering decides which item is reported.
            itemClickListener.call(getItem(position));
        }
    }
}
