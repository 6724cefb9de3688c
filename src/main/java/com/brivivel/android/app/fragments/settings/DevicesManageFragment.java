/*
 * Shows the profile's sessions as a list with section headers and lets the user log out of one
 * session or all of them. onViewCreated builds the adapter and gives it a logout callback. It adds
 * a swipe-to-refresh listener and subscribes to profileDataset updates, which are mapped, observed
 * on the main thread and handed to an action created with the adapter. Logging out of a
 * non-current session is chained into profileDataset.update() through profileUpdate. That call and
 * a manual refresh both collapse their outcome into a single Notification. applySortedSessions
 * orders sessions with compareSessions, and setSessions turns that order into rows with section
 * headers.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import timber.log.Timber;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DevicesManageFragment extends BaseLogoutFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The logout callback is set before the adapter is attached. onBindViewHolder only wires
        // the logout button when a callback exists.
        ProfileSessionsAdapter adapter = new ProfileSessionsAdapter(getBaseActivity());
        adapter.setLogoutCallback(DevicesManageProfileSessionAction.create(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                1
        ));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
        mSwipeRefreshLayout.setOnRefreshListener(DevicesManageRefreshListener.create(this));

        // Observing on the main thread is needed because the subscriber is built around the
        // adapter, and the adapter changes RecyclerView state.
        addOnDestroyViewSubscription(
                profileDataset.getUpdates()
                        .map(DevicesManageProfileMapFunc.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DevicesManageSessionsAction.create(adapter)));

    }

    final void onLogoutSession(ProfileSession profileSession) {

        // Logging out of the current session is registered with addOnDestroySubscription, not the
        // view-scoped helper, and its result is discarded through RxUtils.nop.
        if (profileSession.current) {
            addOnDestroySubscription(socialProvider.logoutFrom(profileSession.token).subscribe(RxUtils.nop()));
        } else {
            // materialize().first() turns the first event into one Notification: a value, an error
            // or a bare completion. The subscriber therefore runs exactly once and never receives
            // onError, even if the logout or the following update fails.
            addOnDestroyViewSubscription(socialProvider.logoutFrom(profileSession.token)

                    .flatMap(DevicesManageResponseMapFunc.create(this))

                    .materialize()
                    .first()
                    .subscribe(DevicesManageRevokeAction.create(profileSession)));
        }
    }

    /**
     * The response is ignored. The parameter only lets this method serve as the flatMap step after
     * a logout, which re-requests the profile so the session list reloads.
     */
    final Observable profileUpdate(ProfileSessionListResponse response) {
        return profileDataset.update();
    }

    static void logSessionLogout(ProfileSession profileSession, Notification notification) {
        // isOnNext is true only if the first materialized event was a value. An error or an empty
        // completion logs false.
        Timber.d("Logout from: %s success %s", profileSession.token, notification.isOnNext());
    }

    final void refreshProfileSessions() {
        // Uses the same materialize().first() pattern, so the subscriber gets exactly one
        // Notification whether the update emits, fails or completes empty.
        addOnDestroyViewSubscription(
                profileDataset.update()
                        .observeOn(AndroidSchedulers.mainThread())
                        .materialize()
                        .first()
                        .subscribe(DevicesManageSessionsLoadedAction.create(this)));
    }

    final void onRefreshComplete(Notification notification) {
        // The notification's kind is ignored, so the refresh spinner is cleared after success and
        // after failure alike.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    static List activeSessionsOf(Profile profile) {
        // Returns the profile's own list object, not a new list.
        return profile.activeSessions;
    }

    static void applySortedSessions(ProfileSessionsAdapter adapter, List sessions) {
        // Collections.sort reorders the given list in place, so any other holder of that same list
        // sees the new order. The result must put the current session first for setSessions to
        // produce one shared header.
        Collections.sort(sessions, DevicesManageSessionComparator.getInstance());
        adapter.setSessions(sessions);
    }

    // The current session goes first, the others are ordered by token.
    static int compareSessions(ProfileSession one, ProfileSession two) {
        // Example: a non-current "b1" against "a9" gives a positive value, so "a9" comes first. A
        // current session on either side wins before tokens are compared. A non-current session
        // with a null token throws NullPointerException when it is the left operand.
        return one.current ? -1
                : two.current ? 1
                : one.token.compareTo(two.token);
    }

    @OnClick(R.id.logout_all_button)
    protected void logoutAll() {
        addOnDestroySubscription(socialProvider.logoutFromAll().subscribe(RxUtils.nop()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_devices;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.manage_devices);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    /**
     * Items are mixed. Strings are header rows and ProfileSession objects are session rows.
     * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that split.
     */
    static class ProfileSessionsAdapter extends ListRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

        private IdGenerator<String> sessionIdGenerator = new IdGenerator<>();
        private Context context;
        private Action1<ProfileSession> logoutCallback;

        public ProfileSessionsAdapter(Context context) {
            this.context = context;
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 inflates a session row. Any other value inflates a header row.
            return viewType == 0 ?
                    new SessionHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_profile_session, parent, false)) :
                    new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.guide_section_header, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = getItem(position);
            // Any item that is not a ProfileSession is cast to String. setSessions only ever
            // inserts those two kinds.
            if (item instanceof ProfileSession) {
                ProfileSession profileSession = (ProfileSession) item;
                SessionHolder sessionHolder = (SessionHolder) holder;
                String lastActive = Utils.aLongTimeAgoIn(
                        Utils.nullSafe(DevicesManageAdapterCallable.create(profileSession)),
                        context
                );
                sessionHolder.mLastActive.setText(context.getString(R.string.last_active, lastActive));
                // Example: name "Pixel" with platform "android" shows "Pixel, android". A null
                // name is formatted as "null".
                sessionHolder.mDeviceName.setText(String.format("%s, %s",
                        profileSession.name, profileSession.platform));
                if (logoutCallback != null) {
                    sessionHolder.mLogout.setOnClickListener(ProfileSessionClickListener.create(this, profileSession));
                }
            } else {
                String header = (String) item;
                ((HeaderHolder) holder).mHeader.setText(header);
            }
        }

        // Last activity of the session in the device's time zone.
        static LocalDateTime latestActivityOf(ProfileSession profileSession) {
            // latestActivity is read as epoch milliseconds and converted with the device's current
            // default zone. The same stored value can therefore show differently after a zone
            // change.
            return Instant.ofEpochMilli(profileSession.latestActivity).atZone(ZoneId.systemDefault()).toLocalDateTime();
        }

        final void onLogoutClicked(ProfileSession profileSession, View v) {
            // There is no null check here, and the View argument is unused. The click listeners
            // that reach this method are only attached when logoutCallback is non-null.
            logoutCallback.call(profileSession);
        }

        // The current session gets its own header, the others share one empty header.
        public void setSessions(List<ProfileSession> sessions) {
            // Example: sessions [current A, B, C] become [current-device text, A, "", B, C].
            // Sessions [B, C] become ["", B, C]. Each current session gets its own header, but
            // only the first non-current session gets the empty one, so the input must already be
            // sorted current-first.
            boolean notTitleAdded = true;
            List<Object> items = new ArrayList<>();
            for (ProfileSession session : sessions) {
                if (session.current) {
                    items.add(context.getString(R.string.current_device));
                } else if (notTitleAdded) {
                    items.add("");
                    notTitleAdded = false;
                }
                items.add(session);
            }

            super.swap(items);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from sessionIdGenerator, keyed by token for session rows and by text for
            // header rows. This backs the stable ids enabled in the constructor.
            Object obj = getItem(position);

            return obj instanceof ProfileSession
                    ? sessionIdGenerator.getId(((ProfileSession) obj).token)
                    : sessionIdGenerator.getId(obj.toString());
        }

        @Override
        public int getItemViewType(int position) {
            Object obj = getItem(position);
            // Must match onCreateViewHolder's view types. onBindViewHolder casts the holder by
            // item kind, so a mismatch throws ClassCastException.
            return obj instanceof ProfileSession ? 0 : 1;
        }

        public void setLogoutCallback(Action1<ProfileSession> logoutCallback) {
            this.logoutCallback = logoutCallback;
        }

        static class SessionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.device_name)
            TextView mDeviceName;

            @BindView(R.id.last_active)
            TextView mLastActive;

            @BindView(R.id.logout)
            View mLogout;

            public SessionHolder(View view) {
                super(view);
                // ButterKnife fills the @BindView fields from the inflated row. This must happen
                // before onBindViewHolder sets any text.
                ButterKnife.bind(this, view);
            }
        }

        static class HeaderHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.header_text_view)
            TextView mHeader;

            public HeaderHolder(View view) {
                super(view);
                // Binds mHeader from the header layout. onBindViewHolder writes the header string,
                // including the empty one, into it.
                ButterKnife.bind(this, view);
            }
        }
    }
}
