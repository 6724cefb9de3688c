/*
 * Lists the sections of an about feature in a RecyclerView, one title per row, and reports a
 * tapped section to an optional listener. It also implements AdapterAdapter.ItemAdapter. That
 * interface's setOnItemClickListener forwards to setOnClicklListener, so both entry points set the
 * same listener. The sections are copied once in the constructor and are never replaced.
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
import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Sections of an about feature, one row with the title each.
 */
public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder>
        implements AdapterAdapter.ItemAdapter<AboutSection> {

    private final Context context;
    private final List<AboutSection> items;
    private Action1<AboutSection> clickListener;

    public AboutAdapter(Context context, List<AboutSection> items) {
        this.context = context;
        // The copy is taken once and a null list throws here; no method replaces the items later.
        this.items = new ArrayList<>(items);
    }

    public void setOnClicklListener(Action1<AboutSection> listener) {
        this.clickListener = listener;
        // Bound rows read this field only when tapped, so the new listener applies to them at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(Action1<AboutSection> listener) {
        setOnClicklListener(listener);
    }

    @Override
    public AboutSection getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AboutViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(AboutViewHolder holder, int position) {
        final AboutSection section = getItem(position);
        holder.title.setText(section.title);
        // The section is captured at bind time, and a recycled holder is rebound with its new
        // section. With no listener, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.call(section);
            }
        });
    }

    public static class AboutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon) ImageView icon;
        @BindView(R.id.item_title) TextView title;
        @BindView(R.id.item_subtitle) TextView subtitle;
        @BindView(R.id.item_bookmark) ImageView bookmark;

        AboutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A section has only a title.
            icon.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
            bookmark.setVisibility(View.GONE);
        }
    }
}
