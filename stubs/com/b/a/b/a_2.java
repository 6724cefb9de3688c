// Stand-in for MergeAdapter of CommonsWare cwac-merge (com.commonsware.cwac.merge; not served
// here; obfuscated name and members as the app writes them): one ListAdapter that shows its
// pieces, list adapters and single views, one after the other.
package com.b.a.b;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends BaseAdapter {
    private final List<ListAdapter> pieces = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    /** addAdapter */
    public void a(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    /** addView, enabled */
    public void a(View view, boolean enabled) {
        pieces.add(new ViewPiece(view, enabled));
        notifyDataSetChanged();
    }

    /** addView, not enabled */
    public void a(View view) {
        a(view, false);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.getItem(position - startOf(piece));
    }

    @Override
    public long getItemId(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.getItemId(position - startOf(piece));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListAdapter piece = pieceAt(position);
        return piece.getView(position - startOf(piece), convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    /** A piece's own type, moved past the types of the pieces before it. */
    @Override
    public int getItemViewType(int position) {
        ListAdapter piece = pieceAt(position);
        int type = piece.getItemViewType(position - startOf(piece));
        if (type < 0) {
            return type;
        }
        int offset = 0;
        for (ListAdapter before : pieces) {
            if (before == piece) {
                break;
            }
            offset += before.getViewTypeCount();
        }
        return offset + type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        ListAdapter piece = pieceAt(position);
        return piece.isEnabled(position - startOf(piece));
    }

    private ListAdapter pieceAt(int position) {
        int start = 0;
        for (ListAdapter piece : pieces) {
            int count = piece.getCount();
            if (position < start + count) {
                return piece;
            }
            start += count;
        }
        // A position past the last row throws here in this stub, unlike MergeAdapter, which gives
        // null from getItem and getView for such a position.
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    private int startOf(ListAdapter target) {
        int start = 0;
        for (ListAdapter piece : pieces) {
            if (piece == target) {
                break;
            }
            start += piece.getCount();
        }
        return start;
    }

    /** One view as a one-row adapter; the list never recycles it. */
    private static final class ViewPiece extends BaseAdapter {
        private final View view;
        private final boolean enabled;

        ViewPiece(View view, boolean enabled) {
            this.view = view;
            this.enabled = enabled;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            // Each added view opts out of recycling here, unlike MergeAdapter, whose views each
            // get their own view type.
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return enabled;
        }

        @Override
        public boolean isEnabled(int position) {
            return enabled;
        }
    }
}
