/*
 * Shows a quick poll as letter-labelled option buttons plus a submit button. bindView clears the
 * selection and disables submit, then re-applies any choice saved in the adapter's custom store
 * under "poll:" plus the entry id, so the choice survives rebinding. Tapping an option checks only
 * that button, enables submit and saves its index. Submit checks the network and runs the vote
 * behind the adapter's login step. On success it updates the entry locally and asks the adapter to
 * refresh polls; on failure it only logs and alerts.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.QuickPollButton;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class PollQuestionTimeLineViewHolder extends PollViewHolder {

    //region views
    @BindView(R.id.poll_questions)
    ViewGroup mPollQuestions;

    @BindView(R.id.submit_button)
    View mSubmitButton;
    //endregion

    //region private fields
    private QuickPollEntry mQuickPollEntry;
    /**
     * -1 means no option is chosen; submit stays disabled until itemClicked stores a real index.
     */
    private int selected = -1;
    //endregion

    //region life-cycle
    protected PollQuestionTimeLineViewHolder(BaseSocialContentAdapter adapter, ViewGroup viewGroup) {
        super(adapter, createView(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        QuickPollTimeLineItem timeLineItem = (QuickPollTimeLineItem) item;
        bindPollItems(timeLineItem, context, mPollQuestions);
        mQuickPollEntry = timeLineItem.entry;

        // Reset on every bind because the holder is reused across polls.
        selected = -1;
        mSubmitButton.setEnabled(false);

        // The cast assumes only Integers are stored under this key. A saved index past the last
        // button makes getChildAt return null, which matches no button in itemClicked.
        Integer selectedIndex = (Integer) getBaseSocialContentAdapter().getCustomStore().get("poll:" + mQuickPollEntry.id);
        if (selectedIndex != null) {
            itemClicked(mPollQuestions.getChildAt(selectedIndex), mQuickPollEntry);
        }
    }
    //endregion

    @Override
    protected void bindPollItemView(View view, QuickPollEntry entry, int i) {
        bindPollButton((QuickPollButton) view, entry, i);
    }

    @Override
    protected View createPollItemView() {
        return createPollButton();
    }

    //region key method
    protected void bindPollButton(QuickPollButton questionButton, QuickPollEntry entry, int i) {
        questionButton.setText(entry.options.get(i));
        // letters comes from the parent class, so i must be a valid index into it.
        questionButton.setLetter(String.valueOf(letters[i]));
        questionButton.setChecked(false);
        questionButton.setOnClickListener(PollEntryClickListener.create(this, entry));
    }
    //endregion

    final void onPollEntryClicked(QuickPollEntry entry, View v) {
        itemClicked(v, entry);
    }

    protected QuickPollButton createPollButton() {
        // Not attached here (attachToRoot is false); mPollQuestions is passed only for layout
        // parameters.
        return (QuickPollButton) mInflater.inflate(R.layout.adapter_item_poll_question, mPollQuestions, false);
    }

    //region private methods
    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.timeline_poll_question, createContainer(parent), true);
    }

    private void itemClicked(View v, QuickPollEntry quickPollEntry) {
        // Walks every button so at most one ends up checked. A view that isn't a child unchecks
        // all of them and leaves selected and submit unchanged.
        for (int i = 0; i < mPollQuestions.getChildCount(); i++) {
            QuickPollButton child = (QuickPollButton) mPollQuestions.getChildAt(i);
            if (v == child) {
                selected = i;
                child.setChecked(true);
                mSubmitButton.setEnabled(true);
                getBaseSocialContentAdapter().getCustomStore().put("poll:" + quickPollEntry.id, i);
            } else {
                child.setChecked(false);
            }
        }

    }
    //endregion

    //region listeners
    @OnClick(R.id.submit_button)
    protected void submit() {
        // The activity is used as context so the alert can be shown over it.
        final Context context = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        } else {
            getBaseSocialContentAdapter().loginedAction(PollSubmitResult.create(this));
        }
    }
    //endregion

    final void onLoggedIn(Attendee attendee) {

        // The entry and choice are captured so the result handlers update the poll that was
        // submitted, even if the holder is rebound before the vote returns.
        final QuickPollEntry quickPollEntry = mQuickPollEntry;
        final int selectedOption = selected;
        getBaseSocialContentAdapter().mSocialProvider.vote(mQuickPollEntry.id, selected)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PollOptionsResult.create(this, quickPollEntry, selectedOption),
                        PollSubmitError.create(this, quickPollEntry, selectedOption));
    }


    final void onVoteSucceeded(QuickPollEntry quickPollEntry, int selectedOption, String[] entries) {
        // voted is 1-based, and stat is keyed the same way. For example, choosing the second
        // button (index 1) stores 2, turns a stat of {2: 4} into {2: 5}, and raises votes from 10
        // to 11.
        quickPollEntry.voted = selectedOption + 1;
        long time = System.currentTimeMillis();
        quickPollEntry.votedAt = time;

        if (quickPollEntry.stat == null) {
            quickPollEntry.stat = new HashMap<>();
        }
        Integer i = quickPollEntry.stat.get(quickPollEntry.voted);
        if (i == null) {
            i = 0;
        }
        quickPollEntry.stat.put(quickPollEntry.voted, ++i);
        // For non-public polls only, the vote time is saved under "showCongratsFor:" plus the id
        // for later reads from the store.
        if (!quickPollEntry.isPublic) {
            getBaseSocialContentAdapter().getCustomStore().put("showCongratsFor:" + quickPollEntry.id, time);
        }
        quickPollEntry.votes++;

        // Local counts are already updated, so the refresh can redraw the polls without waiting
        // for the server.
        getBaseSocialContentAdapter().requestUpdate(BaseSocialContentAdapter.UpdateRequest.POLLS);
        Timber.d("Submited quick poll item %d for %s", selectedOption, quickPollEntry.id);
    }

    final void onVoteFailed(QuickPollEntry quickPollEntry, int selectedOption, Throwable throwable) {
        // The entry is left unchanged on failure, so the selection stays and the user can submit
        // again.
        Timber.e(throwable, "Error while voting for %s with selected item %d", quickPollEntry.id, selectedOption);
        Utils.showAlert(getBaseSocialContentAdapter().getContext(), getBaseSocialContentAdapter().getContext().getString(R.string.failed));
    }
}
