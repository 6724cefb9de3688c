package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

/**
 * Card of a quick poll: the question, then one view per answer, made and bound by the subclass
 * (the answers to pick from, the answer picked, or the results).
 */
public abstract class PollViewHolder extends TimelineViewHolder {

    /**
     * Letters of the answers: the first answer is A.
     */
    protected static final char[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * The question at the top of every poll card, from timeline_poll_header.
     */
    @BindView(R.id.poll_question_text) TextView mQuestion;

    protected final LayoutInflater mInflater;

    protected PollViewHolder(BaseSocialContentAdapter adapter, View itemView) {
        super(adapter, itemView);
        // Answer views are inflated with the item view's context, the same one the card was
        // inflated with.
        mInflater = LayoutInflater.from(itemView.getContext());
    }

    /**
     * The card with the question on top; the subclass's layout goes below it.
     */
    protected static ViewGroup createContainer(ViewGroup parent) {
        // The header is attached first, so a subclass that inflates into the returned container
        // places its layout below the question.
        final ViewGroup container = inflateTimelineItem(parent);
        LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_poll_header, container, true);
        return container;
    }

    /**
     * This must return a detached view; bindPollItems adds it to the container.
     */
    protected abstract View createPollItemView();

    /**
     * index is 0-based into entry.options; voted and stat count answers from 1.
     */
    protected abstract void bindPollItemView(View view, QuickPollEntry entry, int index);

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        // Subclasses that call bindPollItems set the question again there.
        mQuestion.setText(((QuickPollTimeLineItem) item).entry.question);
    }

    /**
     * Shows the poll's question and one item view per answer in the container; item views left
     * from an earlier poll are reused.
     */
    protected void bindPollItems(QuickPollTimeLineItem item, Context context, ViewGroup container) {
        final QuickPollEntry entry = item.entry;
        mQuestion.setText(entry.question);
        // Null options count as no answers, which empties the container.
        final int count = entry.options == null ? 0 : entry.options.size();
        // Extra rows are dropped from the end and missing ones added, so the views that are kept
        // stay in order and only the difference is inflated.
        while (container.getChildCount() > count) {
            container.removeViewAt(container.getChildCount() - 1);
        }
        while (container.getChildCount() < count) {
            container.addView(createPollItemView());
        }
        for (int i = 0; i < count; i++) {
            // Every child is bound again, so a reused view shows an earlier poll's state only
            // where bindPollItemView leaves it unset.
            bindPollItemView(container.getChildAt(i), entry, i);
        }
    }
}
