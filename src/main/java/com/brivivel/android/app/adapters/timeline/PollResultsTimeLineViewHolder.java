/*
 * Timeline row that shows a quick poll's results, built on PollViewHolder. The constructor wraps
 * the results layout in the superclass's container, and binding runs the superclass's binding
 * before filling the results group. Each answer row shows its option text, its rounded share of
 * the entry's votes as text and on a progress bar, and bold type when it is the user's own answer.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

/**
 * The results of a public quick poll the user has answered: each answer with its share of the
 * votes; the user's own answer is in bold.
 */
public class PollResultsTimeLineViewHolder extends PollViewHolder {

    @BindView(R.id.poll_results) ViewGroup mResults;

    protected PollResultsTimeLineViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        // createView must be static because it runs inside the super(...) call, before the
        // instance exists.
        super(adapter, createView(parent));
    }

    private static View createView(ViewGroup parent) {
        final ViewGroup container = createContainer(parent);
        // With attachToRoot true, the results layout goes into the container, and the container
        // becomes the holder's root view.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_poll_results, container, true);
        return container;
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        bindPollItems((QuickPollTimeLineItem) item, context, mResults);
    }

    @Override
    protected View createPollItemView() {
        // The row is not attached to mResults here; that parent only supplies the layout
        // parameters.
        return mInflater.inflate(R.layout.adapter_item_poll_result, mResults, false);
    }

    @Override
    protected void bindPollItemView(View view, QuickPollEntry entry, int index) {
        final TextView answer = (TextView) view.findViewById(R.id.item_title);
        final TextView percentage = (TextView) view.findViewById(R.id.item_count);
        final ProgressBar bar = (ProgressBar) view.findViewById(R.id.item_progress);

        // stat and voted count answers from 1.
        final Integer answerVotes = entry.stat == null ? null : entry.stat.get(index + 1);
        // Float division keeps the fraction before rounding: 3 of 8 votes gives 37.5, which rounds
        // to 38. When there are no votes or no count for this answer, the result is 0 instead of a
        // division by zero.
        final int percent = entry.votes <= 0 || answerVotes == null ? 0 : Math.round(100f * answerVotes / entry.votes);

        answer.setText(letters[index] + ". " + entry.options.get(index));
        // Bold only for the answer the user voted for, compared one-based like the stat keys.
        answer.setTypeface(null, entry.voted == index + 1 ? Typeface.BOLD : Typeface.NORMAL);
        percentage.setText(percent + "%");
        bar.setProgress(percent);
    }
}
