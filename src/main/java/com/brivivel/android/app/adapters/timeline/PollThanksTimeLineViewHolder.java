package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.widget.QuickPollButton;

/**
 * A quick poll the user has just answered while its results are not public: the answers, with the
 * user's one checked, and thanks.
 */
public class PollThanksTimeLineViewHolder extends PollViewHolder {

    /**
     * Holds one answer button per answer; bindPollItems keeps its child count equal to the number
     * of answers.
     */
    @BindView(R.id.poll_answers) ViewGroup mAnswers;

    protected PollThanksTimeLineViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        super(adapter, createView(parent));
    }

    private static View createView(ViewGroup parent) {
        final ViewGroup container = createContainer(parent);
        LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_poll_thanks, container, true);
        return container;
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        // The answers go into mAnswers, below the header with the question.
        bindPollItems((QuickPollTimeLineItem) item, context, mAnswers);
    }

    @Override
    protected View createPollItemView() {
        // The view is inflated with mAnswers as parent only for its layout params, and left
        // unattached for bindPollItems to add.
        return mInflater.inflate(R.layout.adapter_item_poll_question, mAnswers, false);
    }

    /**
     * The answers only show the pick; they take no clicks.
     */
    @Override
    protected void bindPollItemView(View view, QuickPollEntry entry, int index) {
        // The root of adapter_item_poll_question must be a QuickPollButton, or this cast throws.
        final QuickPollButton button = (QuickPollButton) view;
        button.setText(entry.options.get(index));
        button.setLetter(String.valueOf(letters[index]));
        // voted is 1-based.
        button.setChecked(entry.voted == index + 1);
        // This is set on every bind, so a button never takes taps while it shows a finished poll.
        button.setClickable(false);
    }
}
