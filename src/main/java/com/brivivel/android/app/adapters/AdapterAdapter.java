package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;

import rx.functions.Action1;

/**
 * Shows a RecyclerView adapter in a ListView, so guide adapters can be merged with plain list
 * pieces (search results, tag picker). Each row keeps the RecyclerView holder it was made with as
 * its tag.
 */
public class AdapterAdapter<T> extends AbstractCustomViewAdapter<T> {

    /**
     * What a wrapped RecyclerView adapter offers besides the RecyclerView.Adapter calls.
     */
    public interface ItemAdapter<T> {
        T getItem(int position);

        void setOnItemClickListener(Action1<T> listener);
    }

    private final Context context;
    private final RecyclerView.Adapter adapter;
    private final ItemAdapter<T> itemAdapter;
    private final int viewTypeCount;

    /**
     * One view type suits wrapped adapters whose rows are all alike.
     */
    public <A extends RecyclerView.Adapter & ItemAdapter<T>> AdapterAdapter(Context context, A adapter) {
        this(context, adapter, 1);
    }

    /**
     * viewTypeCount is how many view types the wrapped adapter uses (e.g. 2 for rows with
     * headers); the ListView needs it before the first row.
     */
    public <A extends RecyclerView.Adapter & ItemAdapter<T>> AdapterAdapter(Context context, A adapter, int viewTypeCount) {
        this.context = context;
        this.adapter = adapter;
        this.itemAdapter = adapter;
        this.viewTypeCount = viewTypeCount;
        // Every change of the wrapped adapter refreshes the whole ListView; positions and counts
        // are not passed on.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * The wrapped adapter's rows handle their own clicks, so the listener is handed on to it.
     */
    @Override
    public void setOnItemClickListener(Action1<T> listener) {
        // Kept here and handed to the wrapped adapter, whose own rows take the clicks.
        super.setOnItemClickListener(listener);
        itemAdapter.setOnItemClickListener(listener);
    }

    @Override
    public int getCount() {
        return adapter.getItemCount();
    }

    @Override
    public T getItem(int position) {
        return itemAdapter.getItem(position);
    }

    @Override
    public int getViewTypeCount() {
        // The ListView needs every getItemViewType value to be from 0 to viewTypeCount - 1.
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        // A new row keeps its holder as the tag. A recycled row comes from the ListView for the
        // same view type, so its holder fits the position.
        if (convertView == null) {
            holder = adapter.onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        } else {
            holder = (RecyclerView.ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike.
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }
}
