package com.brivivel.android.app.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a fixed list. Each row is inflated from one layout and gets a view holder of
 * class VH: a plain class with Butter Knife fields and a no-argument constructor, made by
 * reflection, bound to the row and kept as the row's tag.
 */
public abstract class ImmutableListCustomViewAdapter<T, VH> extends AbstractCustomViewAdapter<T> {

    private final Context context;
    private final int layoutResId;
    private final List<T> items;
    private final Class<VH> holderClass;
    private final LayoutInflater inflater;

    /**
     * A null items list shows an empty list.
     */
    public ImmutableListCustomViewAdapter(Context context, int layoutResId, List<T> items, Class<VH> holderClass) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A copy, so later changes to the caller's list do not reach the adapter.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.holderClass = holderClass;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Called on every getView with the holder taken from the row's tag, so it must set every field
     * it uses. A recycled row otherwise keeps the previous item's values.
     */
    protected abstract void bindView(VH holder, T item, int position, View convertView, ViewGroup parent);

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VH holder;
        // Only rows inflated here carry a holder tag. A convertView from another layout or adapter
        // would fail the cast.
        if (view == null) {
            view = inflater.inflate(layoutResId, parent, false);
            holder = createHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        // getItem is asked, not the list, so a subclass that reorders through getItem binds the
        // item it shows.
        bindView(holder, getItem(position), position, view, parent);
        // setOnClickListener, even with null, makes a view clickable. That is why
        // setClickable(false) follows, so a recycled row neither keeps an old listener nor
        // swallows taps.
        if (itemClickListener != null) {
            // The lambda captures this bind's position, so it is replaced on every bind.
            view.setOnClickListener(v -> onItemClicked(position));
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }

    private VH createHolder() {
        try {
            // Holders are often package-private nested classes, so the constructor is opened first.
            Constructor<VH> constructor = holderClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can't create view holder " + holderClass.getName(), e);
        }
    }
}
