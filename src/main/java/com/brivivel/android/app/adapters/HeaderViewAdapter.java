package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts fixed header views in front of another adapter's rows. Adapter position p of the wrapped
 * adapter shows at p + the number of headers; header i has the view type -1 - i, so it never meets
 * the wrapped adapter's own (non-negative) types.
 */
public class HeaderViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final List<View> headers;
    private final RecyclerView.Adapter<VH> adapter;

    public HeaderViewAdapter(List<View> headers, RecyclerView.Adapter<VH> adapter) {
        // The header list is copied once, so the headers are fixed from here on and every offset
        // below uses their count.
        this.headers = new ArrayList<>(headers);
        this.adapter = adapter;
        // Changes of the wrapped adapter are passed on, shifted past the headers.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, a change of wrapped items 3 to 4 is reported as positions 5 to
                // 6.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView only reports single moves, so one notification covers it.
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    private int getHeadersCount() {
        return headers.size();
    }

    private boolean isHeader(int position) {
        // Headers take positions 0 to count - 1; everything after belongs to the wrapped adapter.
        return position < headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers: position 0 gets type -1, position 1 gets -2, and position 4 asks the
        // wrapped adapter for its position 2.
        return isHeader(position) ? -1 - position : adapter.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Negative types are headers only, so the wrapped adapter must use types of 0 or more.
        if (viewType < 0) {
            // Undoes the type mapping: type -2 gives header 1.
            View header = headers.get(-1 - viewType);
            // Each header view exists once; a new holder for it takes it back from a list it was
            // shown in before (e.g. an earlier RecyclerView of a recreated screen).
            if (header.getParent() instanceof ViewGroup && header.getParent() != parent) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // A header holder is never bound; its view is shown as given.
            return new HeaderViewHolder(header);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing to bind; any other holder came from the wrapped adapter and
        // gets its position without the header offset.
        if (!(holder instanceof HeaderViewHolder)) {
            adapter.onBindViewHolder((VH) holder, position - headers.size());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The wrapped adapter only ever sees holders it created itself.
        if (!(holder instanceof HeaderViewHolder)) {
            adapter.onViewRecycled((VH) holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            adapter.onViewAttachedToWindow((VH) holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            adapter.onViewDetachedFromWindow((VH) holder);
        }
    }
}
