/*
 * Backs a RecyclerView whose list mixes String section headers with items of T, and also indexes
 * those sections for a sticky header. The setItems overload that takes sorted data flattens each
 * group into its header followed by its items, then hands the result to the other setItems. That
 * method rebuilds the section arrays before notifying. Any String entry is treated as a header by
 * view type, binding, stable ids and section building. Subclasses create and bind item rows and
 * can use bindBookmarkAndClick for the star and row click.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGuideSectionedAdapter<T extends Identifiable>
        extends RecyclerView.Adapter<BaseGuideSectionedAdapter.BaseGuideViewHolder>
        implements AdapterAdapter.ItemAdapter<T>, StickyHeaderSectionIndexer {

    /**
     * The inflated header layout's root view must itself be the TextView, since itemView is cast
     * directly.
     */
    public static class SectionHeaderViewHolder extends BaseGuideViewHolder {
        TextView textView;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }

    public abstract static class BaseGuideViewHolder extends RecyclerView.ViewHolder {
        public BaseGuideViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A row of adapter_item_guide: icon, title, subtitle and the bookmark star.
     */
    public static class GuideItemViewHolder extends BaseGuideViewHolder {
        @BindView(R.id.item_icon) public ImageView icon;
        @BindView(R.id.item_title) public TextView title;
        @BindView(R.id.item_subtitle) public TextView subtitle;
        @BindView(R.id.item_bookmark) public ImageView bookmark;

        public GuideItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views for items at this position
     */
    protected static final int VIEW_TYPE_ITEM = 0;
    /**
     * Views for one of section headers
     */
    protected static final int VIEW_TYPE_SECTION_HEADER = 1;

    protected final Context context;
    /**
     * Header Strings and T items share this one list in display order.
     */
    protected List<Object> items = new ArrayList<>();

    /**
     * Header titles in list order, rebuilt by buildSections on every setItems.
     */
    protected String[] sections;
    /**
     * The adapter position of each header, in the same order as sections.
     */
    protected List<Integer> sectionPositions;
    /**
     * The section index for every adapter position, or -1 for positions before the first header.
     */
    protected int[] sectionForItem;

    protected rx.functions.Action1<T> itemClickListener;
    protected final BookmarkController bookmarkController;
    protected boolean showBookmarkIcon = true;

    /**
     * Turns header text and item id strings into the long values returned by getItemId.
     */
    private IdGenerator<String> mIdGenerator = new IdGenerator<>();

    public BaseGuideSectionedAdapter(Context context, BookmarkController bookmarkController) {
        this.context = context;
        this.bookmarkController = bookmarkController;
        // Stable ids let RecyclerView keep rows matched across notifyDataSetChanged calls.
        setHasStableIds(true);
    }

    @Override
    public final BaseGuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets a header holder.
        if (viewType == VIEW_TYPE_ITEM) {
            return onCreateItemViewHolder(parent);
        } else {
            return createSectionHeaderViewHolder(parent);
        }
    }

    @Override
    public final void onBindViewHolder(BaseGuideViewHolder holder, int position) {
        if (holder instanceof SectionHeaderViewHolder) {
            bindSectionHeaderViewHolder(holder, position);
        } else {
            onBindItemViewHolder(holder, position);

        }
    }

    protected SectionHeaderViewHolder createSectionHeaderViewHolder(ViewGroup parent) {
        return new SectionHeaderViewHolder(
                LayoutInflater.from(context).inflate(R.layout.guide_section_header, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected void bindSectionHeaderViewHolder(BaseGuideViewHolder holder, int position) {
        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
            // The entry here is a String, because only String entries get the header view type and
            // so a header holder.
            String header = (String) items.get(position);
            sectionHeaderViewHolder.textView.setText(header);
        }
    }

    protected abstract BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent);

    protected abstract void onBindItemViewHolder(BaseGuideViewHolder holder, int position);

    /**
     * Shows the item's bookmark star, which a tap toggles, unless bookmarks are hidden; a tap on the
     * row hands the item to the click listener.
     */
    protected void bindBookmarkAndClick(final GuideItemViewHolder holder, final T item) {
        final ImageView bookmark = holder.bookmark;
        // The star is hidden when turned off through setShowBookmarkIcon or when no controller was
        // supplied.
        if (!showBookmarkIcon || bookmarkController == null) {
            bookmark.setVisibility(View.GONE);
        } else {
            bookmark.setVisibility(View.VISIBLE);
            // Items reaching here must implement Bookmarkable, or the cast throws
            // ClassCastException.
            if (bookmarkController.isBookmared((Bookmarkable) item)) {
                bookmark.setImageResource(R.drawable.ic_star_active);
                bookmark.setColorFilter(context.getResources().getColor(R.color.dark_blue_sky));
            } else {
                bookmark.setImageResource(R.drawable.ic_star_empty);
                bookmark.clearColorFilter();
            }
            bookmark.setOnClickListener(v -> {
                bookmarkController.onBookmarkClicked((Bookmarkable) item);
                // Rebinding the same holder after the toggle re-reads the bookmark state, so the
                // star changes at once without notifying the adapter.
                bindBookmarkAndClick(holder, item);
            });
        }
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read at click time, so a click does nothing until a listener
            // is set.
            if (itemClickListener != null) {
                itemClickListener.call(item);
            }
        });
    }

    public void setShowBookmarkIcon(boolean showBookmarkIcon) {
        this.showBookmarkIcon = showBookmarkIcon;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? VIEW_TYPE_SECTION_HEADER : VIEW_TYPE_ITEM;
    }

    public void setItems(List<T> items) {
        // Clearing the sections first means stale section arrays never describe the new list.
        // buildSections must run after addAll, because it sizes sectionForItem from the filled
        // list.
        this.items.clear();
        clearSections();
        this.items.addAll(items);
        buildSections();
        notifyDataSetChanged();
    }

    public void setItems(DataUtils.SortedData<T> items) {
        // Groups keep their given order. For example, groups [A, B] with A holding [a1, a2] and B
        // holding [b1] become [A, a1, a2, B, b1].
        List sectioned = new ArrayList<Object>();
        for(String keySection: items.groups) {
            sectioned.add(keySection);
            sectioned.addAll(items.data.get(keySection));
        }
        setItems(sectioned);
    }

    @Override
    public T getItem(int position) {
        // Only item positions yield a real T; header positions hold Strings under the unchecked
        // cast.
        return (T) items.get(position);
    }

    public void setOnItemClickListener(rx.functions.Action1<T> listener) {
        this.itemClickListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        Object item = items.get(position);
        if(item instanceof String) {
            return mIdGenerator.getId((String) item);
        } else if(item instanceof Identifiable) {
            return mIdGenerator.getId(((Identifiable) item).getId());
        }
        // Entries that are neither String nor Identifiable get the default, RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    private void clearSections() {
        sections = null;
        sectionPositions = null;
        sectionForItem = null;
    }

    private void buildSections() {
        List<String> sections = new ArrayList<>();
        sectionPositions = new ArrayList<>();
        // Example: [H1, a, b, H2, c] gives sections [H1, H2], sectionPositions [0, 3] and
        // sectionForItem [0, 0, 0, 1, 1].
        sectionForItem = new int[items.size()];
        for(int i=0; i<items.size(); i++) {
            Object item = items.get(i);
            if(item instanceof String) {
                sections.add((String) item);
                sectionPositions.add(i);
            }
            // The size minus one is the index of the latest header seen, or -1 while no header has
            // appeared yet.
            sectionForItem[i] = sections.size()-1;
        }
        this.sections = new String[sections.size()];
        sections.toArray(this.sections);
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns -1 for a negative or too-large section index, or before any sections have been
        // built.
        return (section < 0 || sectionPositions == null || section >= sectionPositions.size()) ?
                -1 :
                sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if(sectionForItem == null || sectionForItem.length == 0 || position < 0) {
            return -1;
        }
        // Positions past the end clamp to the last entry; for example, position 9 in a 5-entry
        // list reads index 4.
        int pos = position > (sectionForItem.length - 1) ? sectionForItem.length - 1 : position;
        return sectionForItem[pos];
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout headerLayout, int section) {
        TextView tv = (TextView) headerLayout.findViewById(R.id.header_text_view);
        // The section must be a valid index into the current sections array.
        tv.setText(getSections()[section]);
    }
}
