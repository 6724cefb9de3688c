// Stand-in for RecyclerViewMergeAdapter 1.0 (me.mvdw.recyclerviewmergeadapter; not served here;
// obfuscated name and members as the app writes them): one RecyclerView adapter that shows its
// pieces, adapters and single views, one after the other.
package me.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a merged position by walking the pieces and summing their item counts, then hands the
 * local position to that piece. A merged view type is handed out the first time a (piece, local
 * type) pair is seen, so onCreateViewHolder can route back to the right piece. Any change a piece
 * reports makes the whole list redraw.
 */
public class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RecyclerView.Adapter> pieces = new ArrayList<>();
    // Each merged view type is an index here: the piece and the piece's own type.
    private final List<RecyclerView.Adapter> typePieces = new ArrayList<>();
    private final List<Integer> typeLocal = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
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
    };

    public a_2(Context context) {
    }

    /** addAdapter */
    @SuppressWarnings("unchecked")
    public void a(RecyclerView.Adapter adapter) {
        pieces.add(adapter);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    /** addView */
    public void a(View view) {
        a(new ViewPiece(view));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter piece : pieces) {
            count += piece.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerView.Adapter piece = pieceAt(position);
        int local = piece.getItemViewType(position - startOf(piece));
        for (int i = 0; i < typePieces.size(); i++) {
            if (typePieces.get(i) == piece && typeLocal.get(i) == local) {
                return i;
            }
        }
        typePieces.add(piece);
        typeLocal.add(local);
        return typePieces.size() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typePieces.get(viewType).onCreateViewHolder(parent, typeLocal.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter piece = pieceAt(position);
        piece.onBindViewHolder(holder, position - startOf(piece));
    }

    private RecyclerView.Adapter pieceAt(int position) {
        int start = 0;
        for (RecyclerView.Adapter piece : pieces) {
            int count = piece.getItemCount();
            if (position < start + count) {
                return piece;
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }

    private int startOf(RecyclerView.Adapter target) {
        int start = 0;
        for (RecyclerView.Adapter piece : pieces) {
            if (piece == target) {
                break;
            }
            start += piece.getItemCount();
        }
        return start;
    }

    /** One view as a one-row adapter. */
    private static final class ViewPiece extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        ViewPiece(View view) {
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }
}
