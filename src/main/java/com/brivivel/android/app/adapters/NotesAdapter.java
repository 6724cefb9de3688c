/*
 * Shows notes in a sectioned adapter with a multi-select mode. Selected positions live in a
 * SparseBooleanArray keyed by adapter position, and while any is set every note row shows a
 * selection icon and changes its layout. Clicks and long clicks are passed to an optional
 * OnNoteClickListener with the row's position. toggleSelection and removeSelection change the
 * selection set and trigger the rebinds that redraw the rows.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.adapters.note.TagsAdapter;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class NotesAdapter extends BaseGuideSectionedAdapter<NoteBriefcase> {

    private Context context;
    private int selectionColor;
    private LayoutInflater inflater;

    private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

    private OnNoteClickListener mOnNoteClickListener;

    /**
     * The selection color is resolved once here and reused for every selected row.
     */
    public NotesAdapter(BaseAppActivity context) {
        super(context, null);
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        selectionColor = context.getResources().getColor(R.color.dark_blue_sky);
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parentView) {
        return new NoteViewHolder(inflater.inflate(R.layout.adapter_item_note, parentView, false));
    }

    @Override
    protected SectionHeaderViewHolder createSectionHeaderViewHolder(ViewGroup parentView) {
        View view = inflater.inflate(R.layout.title_text_view, parentView, false);
        // Section headers reuse the title text view layout with a divider background.
        view.setBackgroundResource(R.drawable.bg_title_with_dividers);
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, final int position) {
        // Only note rows are bound here; holders of other types are left untouched.
        if (holder instanceof NoteViewHolder) {
            NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
            NoteBriefcase note = getItem(position);
            if (isInSelectionMode()) {
                noteViewHolder.selectionIcon.setVisibility(View.VISIBLE);
                // A selected row gets the ic_note_selected layers with layer 0 tinted in
                // selectionColor; an unselected row shows the plain unselected icon.
                if (mSelectedItemsIds.get(position)) {
                    LayerDrawable selectedNote = (LayerDrawable) context.getResources().getDrawable(
                            R.drawable.ic_note_selected);
                    ((GradientDrawable) selectedNote.getDrawable(0)).setColor(selectionColor);
                    noteViewHolder.selectionIcon.setImageDrawable(selectedNote);
                } else {
                    noteViewHolder.selectionIcon.setImageResource(R.drawable.ic_note_selection_unselected);
                }
            } else {
                noteViewHolder.selectionIcon.setVisibility(View.GONE);
            }

            // The description is capped at two lines whatever its length.
            noteViewHolder.description.setMaxLines(2);
            noteViewHolder.description.setText(note.attrs.text);

            // The note's timestamp becomes a LocalDateTime and is then formatted for display.
            org.threeten.bp.LocalDateTime time = Utils.getDateTimeFromTimestamp(note.timestamp);
            String displayTime = Utils.formatLocalDateTime(context, time);
            noteViewHolder.timeView.setText(displayTime);

            // The tag container is emptied on every bind, or a recycled holder would keep the
            // previous note's tag views.
            noteViewHolder.tagsView.removeAllViews();
            // A note without a tag in selection mode stretches its content and description to full
            // height and centers the text vertically. Outside selection mode it wraps and sits
            // top-left, and forceLayout asks for the layout to be redone.
            if (note.attrs.tag == null) {
                noteViewHolder.tagsView.setVisibility(View.GONE);
                if (isInSelectionMode()) {
                    noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    noteViewHolder.description.setGravity(Gravity.CENTER_VERTICAL);
                    noteViewHolder.content.forceLayout();
                } else {
                    noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noteViewHolder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                    noteViewHolder.content.forceLayout();
                }
            } else {
                // Tagged notes in selection mode go back to wrap-content, top-left text, undoing
                // the stretched layout a recycled holder might carry.
                if (isInSelectionMode()) {
                    noteViewHolder.content.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noteViewHolder.description.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noteViewHolder.description.setGravity(Gravity.TOP | Gravity.LEFT);
                    noteViewHolder.content.forceLayout();
                }
                noteViewHolder.tagsView.setVisibility(View.VISIBLE);
                ObjectTag objectTag = note.attrs.tag;
                // The single ObjectTag gets a holder from TagsAdapter, is bound, and its view is
                // added to the tag container.
                TagsAdapter.TagViewHolder tagViewHolder = TagsAdapter.createTagHolder(context, noteViewHolder.tagsView);
                TagsAdapter.bindTagHolder(tagViewHolder, objectTag);
                View tagItemView = tagViewHolder.itemView;
                noteViewHolder.tagsView.addView(tagItemView);
            }
            // Listeners capture the position at bind time, so it stays correct only until the next
            // rebind of that row.
            noteViewHolder.itemView.setOnClickListener(v -> handleNoteClick(position, v));
            noteViewHolder.itemView.setOnLongClickListener(v -> handleNoteLongClick(position, v));
        }
    }

    final void handleNoteClick(int position, View v) {
        if (this.mOnNoteClickListener != null) {
            this.mOnNoteClickListener.onNoteClick(position);
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary click fires after it.
     */
    final boolean handleNoteLongClick(int position, View v) {
        if (mOnNoteClickListener != null) {
            mOnNoteClickListener.onNoteLongClick(position);
        }
        return true;
    }

    public void setOnNoteClickListener(OnNoteClickListener listener) {
        mOnNoteClickListener = listener;
    }

    public void toggleSelection(int position) {
        // For example, an unselected position 3 is stored as true, and a selected one is removed.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void removeSelection() {
        // A fresh array plus a full refresh clears every selection icon at once.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private boolean isInSelectionMode() {
        boolean isInSelectionMode = false;
        // Scans positions 0 to getItemCount() minus 1, so the scan is linear and runs on every
        // note bind; stored keys beyond that range are ignored.
        for (int i = 0; i < getItemCount(); i++)
            if (mSelectedItemsIds.get(i)) {
                isInSelectionMode = true;
                break;
            }
        return isInSelectionMode;
    }

    private void selectView(int position, boolean value) {
        // Read before the change: when the set was empty every row must switch to selection mode,
        // so the whole list rebinds; otherwise only the toggled row is refreshed.
        boolean isFirstSelected = (mSelectedItemsIds.size() == 0);

        // False is never stored, only deleted, so the array holds selected positions only.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        if (isFirstSelected) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }

    public int getSelectedCount() {
        // Equals the number of selected positions because only true entries are kept.
        return mSelectedItemsIds.size();
    }

    public List<Object> getItems() {
        return items;
    }

    public SparseBooleanArray getSelectedIds() {
        // Returns the live array, which removeSelection later replaces instead of clearing.
        return mSelectedItemsIds;
    }

    public interface OnNoteClickListener {
        void onNoteClick(int position);

        void onNoteLongClick(int position);
    }

    /**
     * Binds the row's views with Butter Knife after the base holder is built from itemView.
     */
    public static class NoteViewHolder extends BaseGuideSectionedAdapter.BaseGuideViewHolder {
        @BindView(R.id.content) View content;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.selection_icon) ImageView selectionIcon;
        @BindView(R.id.tags_view) ViewGroup tagsView;
        @BindView(R.id.time_view) TextView timeView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
