/*
 * Fetches one session's quick polls from SocialProvider and fills a single LinearLayout with, for
 * each poll, a question label followed by vote buttons, percentage results or a thank-you line.
 * Loading starts in onViewCreated. The response arrives as an Rx Notification on the main thread,
 * and onPollsNotification passes an onNext value to bindPolls. Tapping an option calls vote, which
 * on success reloads the whole list so that poll is redrawn in its voted form.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The quick polls of one session, shown inside SessionFragment. An open poll offers its options;
 * once voted, a public poll shows its results and a private one thanks the user. Draft and hidden
 * polls are left out.
 */
public class SessionPollsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String PARAM_SESSION_ID = "SessionPollsFragment.PARAM_SESSION_ID";

    SocialProvider socialProvider;
    KeenHelper keenHelper;
    // Set by SessionPollsFragment_MembersInjector.
    HubSettingsReactiveDataset hubSettingsDataset;

    @BindView(R.id.poll_questions)
    LinearLayout mPollsContainer;

    /**
     * The session id lives in the arguments Bundle, which Android keeps when it recreates the
     * fragment. loadPolls reads it from there, so the fragment must be built through this method.
     */
    public static SessionPollsFragment newInstance(String sessionId) {
        Bundle args = new Bundle();
        args.putString(PARAM_SESSION_ID, sessionId);
        SessionPollsFragment fragment = new SessionPollsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_session_polls;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPolls();
    }

    private void loadPolls() {
        // materialize turns onNext, onError and onCompleted into Notification values, so a failed
        // request reaches the subscriber as data. observeOn moves delivery to the main thread,
        // where views may be changed.
        addOnDestroyViewSubscription(socialProvider.pollsForSession(getArguments().getString(PARAM_SESSION_ID))
                .materialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionPollsViewCreated.forFragment(this)));
    }

    final void onPollsNotification(Notification notification) {
        // Completion is ignored. On error the list keeps whatever it showed, and the failure is
        // only logged.
        if (notification.isOnNext()) {
            bindPolls((PollsListResponse) notification.getValue());
        } else if (notification.isOnError()) {
            timber.log.Timber.e(notification.getThrowable(), "can not load session polls");
        }
    }

    private void bindPolls(PollsListResponse response) {
        // Clearing first makes a reload after voting replace the list instead of appending to it.
        // A null response leaves the list empty.
        mPollsContainer.removeAllViews();
        if (response == null || response.items == null) {
            return;
        }
        for (QuickPollTimeLineItem item : response.items) {
            QuickPollEntry poll = item.entry;
            // Skips null entries, drafts and polls whose hidden.status is true; a null hidden
            // counts as shown.
            if (poll == null || "draft".equals(poll.status)
                    || (poll.hidden != null && poll.hidden.status)) {
                continue;
            }
            // The view is reported on every bind, so a reload after a vote reports each shown poll
            // again.
            keenHelper.reportViewQuickPoll(poll);
            bindPoll(poll);
        }
    }

    private void bindPoll(QuickPollEntry poll) {
        TextView question = new TextView(getActivity());
        question.setText(poll.question);
        question.setTextAppearance(getActivity(), android.R.style.TextAppearance_Medium);
        question.setPadding(0, Utils.dipToPixels(getActivity(), 8), 0, Utils.dipToPixels(getActivity(), 4));
        mPollsContainer.addView(question);

        if (poll.options == null) {
            return;
        }
        // voted is 0 before voting and otherwise holds the chosen 1-based option, since the bold
        // check below compares it with i + 1.
        if (poll.voted == 0) {
            for (int i = 0; i < poll.options.size(); i++) {
                // A final copy of i lets the lambda capture it; vote receives the 0-based
                // position.
                final int index = i;
                Button option = new Button(getActivity());
                option.setText(poll.options.get(i));
                option.setOnClickListener(v -> vote(poll, index));
                mPollsContainer.addView(option);
            }
        } else if (poll.isPublic) {
            // stat counts the votes per 1-based option.
            for (int i = 0; i < poll.options.size(); i++) {
                Integer count = poll.stat == null ? null : poll.stat.get(i + 1);
                int votes = count == null ? 0 : count;
                // Integer division truncates: 1 vote of 3 gives 1 * 100 / 3 = 33, so the shown
                // percentages may total less than 100. A total of 0 gives 0% instead of dividing
                // by zero.
                int percent = poll.votes > 0 ? votes * 100 / poll.votes : 0;
                TextView result = new TextView(getActivity());
                result.setText(poll.options.get(i) + ": " + percent + "%");
                if (poll.voted == i + 1) {
                    result.setTypeface(result.getTypeface(), android.graphics.Typeface.BOLD);
                }
                mPollsContainer.addView(result);
            }
        } else {
            TextView thanks = new TextView(getActivity());
            thanks.setText(R.string.thank_you);
            mPollsContainer.addView(thanks);
        }
    }

    final void vote(QuickPollEntry poll, int index) {
        // Success refetches every poll instead of patching this one locally. Failure shows the
        // generic unknown_error text.
        addOnDestroyViewSubscription(socialProvider.vote(poll.id, index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> loadPolls(),
                        error -> Utils.userError(getActivity(), error,
                                getString(R.string.unknown_error), "poll vote error")));
    }
}
