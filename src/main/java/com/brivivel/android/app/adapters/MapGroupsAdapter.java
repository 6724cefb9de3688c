package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.features.items.Group;

import java.util.Set;

import rx.functions.Action1;

/**
 * Place groups of the map filter, each with a check box that is checked while its id is in the
 * selected set. The set is the filter's own, read on every bind: the filter screen changes it and
 * then redraws the list.
 */
public class MapGroupsAdapter extends ListRecyclerViewAdapter<Group, MapGroupsAdapter.GroupViewHolder> {

    private final Context context;
    /**
     * The set is held, not copied, so changes the filter makes show up at the next bind.
     */
    private final Set<String> selectedGroupIds;
    private Action1<Group> itemClickListener;

    public MapGroupsAdapter(Context context, Set<String> selectedGroupIds) {
        this.context = context;
        this.selectedGroupIds = selectedGroupIds;
    }

    public void setOnItemClickListener(Action1<Group> listener) {
        // The listener is read at click time, so one set after binding still takes effect; with
        // none, clicks do nothing.
        this.itemClickListener = listener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This platform layout's root is a CheckedTextView, hence the cast.
        return new GroupViewHolder((CheckedTextView) LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final Group group = getItem(position);
        holder.checkedTextView.setText(group.name);
        // The check mark is taken from the set on every bind; after changing the set, the rows
        // must be redrawn to show it.
        holder.checkedTextView.setChecked(selectedGroupIds.contains(group.id));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.call(group);
            }
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView checkedTextView;

        GroupViewHolder(CheckedTextView itemView) {
            super(itemView);
            checkedTextView = itemView;
        }
    }
}
