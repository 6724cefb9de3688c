/*
 * Shows one session and keeps it current. onCreate starts from initialSession; onViewCreated binds
 * it at once, then searches each config emission with findSession across every schedule feature
 * and, on a match, bindSession fills the views and replaces the rating and action-button
 * subscriptions. Polls are fetched separately by sessionId and, when there are any, a
 * SessionPollsFragment child is placed in the polls container. sessionId and initialSession come
 * from SessionFragmentBuilder.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.github.clans.fab.FloatingActionMenu;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Details of one session: title, time, tracks, description and files, its rating panel, the
 * favourite/reminder and notes buttons, and its quick polls when it has any. The session shown is
 * the one with sessionId in the current config; initialSession, when given, shows until the
 * config arrives.
 */
public class SessionFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * The start reads as abbreviated weekday, month and day followed by 24-hour time; the end uses
     * only hours and minutes, since formatTime appends it after the start.
     */
    private static final DateTimeFormatter DAY_TIME_FORMAT = DateTimeFormatter.ofPattern("EEE, MMM d, HH:mm");
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm");

    String sessionId;
    Session initialSession;

    KeenHelper keenHelper;
    SocialProvider socialProvider;
    HoustonProvider houstonProvider;
    BookmarkController bookmarkController;
    RatingPanelController ratingPanelController;
    GuideActionFabController guideActionFabController;

    @BindView(R.id.title) TextView mTitleTextView;
    @BindView(R.id.time_text_view) TextView mTimeTextView;
    @BindView(R.id.tracks_text_view) TextView mTracksTextView;
    @BindView(R.id.rating_panel) View mRatingPanel;
    @BindView(R.id.description) TextView mDescriptionTextView;
    @BindView(R.id.files_container) ViewGroup mFilesContainer;
    @BindView(R.id.polls_container) View mPollsContainer;
    @BindView(R.id.fam) FloatingActionMenu mActionsFam;

    /**
     * The session on screen: initialSession at first, then the last one bound; getTitle reads it.
     */
    private Session mSession;

    /**
     * The subscriptions of the current binding (rating panel, notes button), replaced on rebind.
     */
    private Subscription mRatingSubscription;
    private Subscription mFabSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_session;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through view recreation, since onCreate does not run again, so a new view rebinds
        // the last session right away.
        mSession = initialSession;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden until polls arrive or a restored polls fragment is found below.
        mPollsContainer.setVisibility(View.GONE);
        if (mSession != null) {
            bindSession(mSession);
        }

        // findSession yields null when the id is in no schedule feature; the filter drops that so
        // bindSession never gets null, and every later config rebinds. Errors are only logged,
        // leaving the last binding on screen.
        addOnDestroyViewSubscription(houstonProvider.getApplicationConfig()
                .map(this::findSession)
                .filter(session -> session != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindSession,
                        error -> timber.log.Timber.e(error, "can not load session %s", sessionId)));

        // The polls part is added only when the session has polls; a restored view already
        // holds it.
        if (getChildFragmentManager().findFragmentById(R.id.polls_container) == null) {
            addOnDestroyViewSubscription(socialProvider.pollsForSession(sessionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPollsLoaded,
                            error -> timber.log.Timber.e(error, "can not load polls of session %s", sessionId)));
        } else {
            // The restored child is already in place, but the container was hidden above.
            mPollsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The session with sessionId in any schedule feature of the config, or null.
     */
    final Session findSession(AppStageConfig config) {
        // Features, days and sessions are scanned in order and the first id match is returned;
        // null days or sessions lists pass through Utils.emptyIfNull. sessionId must not be null
        // here, while sessions with a null id never match.
        for (ScheduleFeature feature : config.data.getFeaturesByClass(ScheduleFeature.class)) {
            for (Day day : Utils.emptyIfNull(feature.days)) {
                for (Session session : Utils.emptyIfNull(day.sessions)) {
                    if (sessionId.equals(session.id)) {
                        return session;
                    }
                }
            }
        }
        return null;
    }

    final void bindSession(Session session) {
        mSession = session;
        // Makes the activity read getTitle again, now with this session's feature name.
        getBaseActivity().setupTitle(this);

        mTitleTextView.setText(session.title);
        Utils.setValueOrHide(formatTime(session), mTimeTextView);

        List<String> trackTitles = new ArrayList<>();
        if (session.hasTracks()) {
            for (Track track : session.getTrackList(getActivity())) {
                trackTitles.add(track.title);
            }
        }
        Utils.setValueOrHide(TextUtils.join(", ", trackTitles), mTracksTextView);

        if (TextUtils.isEmpty(session.description)) {
            mDescriptionTextView.setVisibility(View.GONE);
        } else {
            mDescriptionTextView.setVisibility(View.VISIBLE);
            mDescriptionTextView.setText(Html.fromHtml(session.description));
        }

        bindFiles(session);

        // Ratings are asked for the session type, from the schedule feature it belongs to.
        if (mRatingSubscription != null) {
            // Ends the previous session's rating binding so rebinds do not stack; the new one is
            // also registered to end with the view.
            mRatingSubscription.unsubscribe();
        }
        mRatingSubscription = ratingPanelController.bind(mRatingPanel, session.id, session.type,
                session.type, session.featureId, getBaseActivity());
        addOnDestroyViewSubscription(mRatingSubscription);

        if (mFabSubscription != null) {
            mFabSubscription.unsubscribe();
        }
        // The bookmark and notes buttons get whether the session is still upcoming, recomputed on
        // each bind.
        mFabSubscription = guideActionFabController.bindBookmarkAndNotesButton(session,
                isUpcoming(session), mActionsFam, getBaseActivity());
        addOnDestroyViewSubscription(mFabSubscription);
    }

    private void bindFiles(Session session) {
        // Cleared first so a rebind does not append a second set of file links.
        mFilesContainer.removeAllViews();
        if (session.files == null) {
            return;
        }
        for (Session.SessionFile file : session.files) {
            TextView fileView = new TextView(getActivity());
            // The name, or the url when the name is empty, is HTML-encoded before being wrapped in
            // underline tags, so characters such as < show as text.
            fileView.setText(Html.fromHtml("<u>" + TextUtils.htmlEncode(
                    TextUtils.isEmpty(file.name) ? file.url : file.name) + "</u>"));
            fileView.setPadding(0, Utils.dipToPixels(getActivity(), 4), 0, Utils.dipToPixels(getActivity(), 4));
            fileView.setOnClickListener(v -> IntentUtils.openBrowser(getActivity(), file.url));
            mFilesContainer.addView(fileView);
        }
    }

    /**
     * Reminders can only be set for a session that has not ended yet.
     */
    static boolean isUpcoming(Session session) {
        // No end time counts as upcoming.
        if (session.endTime == null) {
            return true;
        }
        // Now is taken in the session's zone when it has one, so the end time is compared as local
        // time there; with the end at 18:00 and 17:30 there, the result is true.
        LocalDateTime now = session.zoneId != null ? LocalDateTime.now(session.zoneId) : LocalDateTime.now();
        return session.endTime.isAfter(now);
    }

    static String formatTime(Session session) {
        // Null when there is no start time; with start 09:00 and end 10:30 the text ends "09:00 -
        // 10:30", and without an end only the start part is shown.
        if (session.startTime == null) {
            return null;
        }
        String text = DAY_TIME_FORMAT.format(session.startTime);
        if (session.endTime != null) {
            text += " - " + TIME_FORMAT.format(session.endTime);
        }
        return text;
    }

    final void onPollsLoaded(PollsListResponse response) {
        // Does nothing for a missing or empty poll list, or once the fragment is no longer
        // attached.
        if (response == null || response.items == null || response.items.isEmpty() || !isAdded()) {
            return;
        }
        mPollsContainer.setVisibility(View.VISIBLE);
        // replace keeps at most one polls fragment in the container; commitAllowingStateLoss lets
        // the commit go through even after the state was saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.polls_container, SessionPollsFragment.newInstance(sessionId))
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites may have changed on another screen.
        bookmarkController.updateBookmarks();
    }

    @Override
    public String getTitle(Context context) {
        // Falls back to the generic details string until a session with a feature name is bound.
        return mSession != null && !TextUtils.isEmpty(mSession.featureName)
                ? mSession.featureName : context.getString(R.string.details);
    }
}
