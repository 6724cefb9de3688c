/*
 * Binds an attendee profile layout to live data and keeps it rendered until the returned
 * subscription is unsubscribed. bindView attaches the views with ButterKnife, then wires several
 * streams into one CompositeSubscription: the message button's visibility and clicks, the
 * leaderboard place and score, and the profile details. The profile details combine the attendee,
 * shared hub settings, the set of visible tag ids and the social layout's visibility. Rendering
 * runs on the main thread and writes only into the bound views, while clicks open chat, email,
 * dialer, browser, map or a tag-filtered list through the activity. Chat subscriptions made on
 * click join the same composite, and unsubscribing it unbinds the views.
 */
package com.brivivel.android.app.fragments.profiles;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.Score;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.LeaderboardReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ExpandablePanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;

import timber.log.Timber;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class AttendeeInfoController {

    /**
     * Panel holding the info rows beyond the first two; showMoreClick expands it.
     */
    @BindView(R.id.expandableView)
    ExpandablePanel expandableLayout;
    @BindView(R.id.expandableView_showMore)
    View expandableLayoutShowMore;
    @BindView(R.id.expandableView_withShowMoreButton)
    View expandableLayoutWithShowMoreBtn;
    /**
     * Receives the third and later visible info rows on each render.
     */
    @BindView(R.id.expandableView_content)
    LinearLayout expandableLayoutContent;

    /**
     * Receives the first two visible info rows on each render.
     */
    @BindView(R.id.non_expandable_content)
    LinearLayout nonExpandableLayout;

    //region Options and settings
    @BindDimen(R.dimen.default_avatar_size)
    int avatarSize;
    @BindDimen(R.dimen.default_small_margin)
    int smallMargin;

    //region Views
    @BindView(R.id.attendeeInfoPhoto)
    ImageView photoImageView;
    @BindView(R.id.attendeeInfoName)
    TextView nameTextView;
    @BindView(R.id.attendeeInfoPlaceIcon)
    ImageView placeIcon;
    @BindView(R.id.attendeeInfoPlace)
    TextView placeTextView;
    @BindView(R.id.attendeeInfoPlaceLayout)
    View placeLayout;
    @BindView(R.id.attendeeInfoScore)
    TextView scoreTextView;
    @BindView(R.id.attendeeInfoRole)
    TextView positionTextView;
    @BindView(R.id.attendeeInfoWebsite)
    TextView websiteTextView;
    @BindView(R.id.attendeeInfoWebsite_layout)
    View websiteLayout;
    @BindView(R.id.attendeeInfoEmail)
    TextView emailTextView;
    @BindView(R.id.attendeeInfoEmail_layout)
    View emailLayout;
    @BindView(R.id.attendeeInfoPhone)
    TextView phoneTextView;
    @BindView(R.id.attendeeInfoPhone_layout)
    View phoneLayout;
    @BindView(R.id.attendeeInfoLocation)
    TextView locationTextView;
    @BindView(R.id.attendeeInfoLocation_layout)
    View locationLayout;
    @BindView(R.id.attendeeInfoBio)
    TextView bioTextView;
    @BindView(R.id.attendeeInfoBio_layout)
    View bioLayout;
    @BindView(R.id.attendeeInfoInterests_layout)
    View interestsLayout;
    @BindView(R.id.attendeeInfoInterests)
    FlowLayout interestsView;
    //endregion

    //region Clicklisteners
    @BindView(R.id.layoutProfileWebView)
    View socialLayout;
    @BindView(R.id.attendeeMessage)
    View messageTextView;

    /**
     * The five info rows, in the order renderAttendee places them; only the visible ones are moved
     * into the two containers.
     */
    @BindViews({R.id.attendeeInfoCompany_layout,
            R.id.attendeeInfoEmail_layout,
            R.id.attendeeInfoPhone_layout,
            R.id.attendeeInfoAddress_layout,
            R.id.attendeeInfoWebsite_layout})
    List<View> infoLayouts;
    //endregion

    @Inject FlowUtils flowUtils;

    //region Datasets
    @Inject LeaderboardReactiveDataset leaderboardDataset;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject BadgeTagsReactiveDataset badgeTagsDataset;
    @Inject MyAttendeeDataset myAttendeeDataset;
    //endregion

    /*package*/ AttendeeInfoController() { }

    /**
     * The caller owns the returned subscription and must unsubscribe it when the layout goes away.
     * That stops every stream started here, including the chat subscriptions added later on click,
     * and releases the ButterKnife binding.
     */
    public Subscription bindView(final View attendeeLayout,
                                 final BaseAppActivity activity,
                                 final AttendeeProfileHost host) {

        // Must run first, since every stream below reads the bound fields.
        final Unbinder unbinder = ButterKnife.bind(this, attendeeLayout);
        final Observable<Attendee> viewAttendeeO = host.getAttendeeObservable();

        // Also passed to the message handlers, which add their login and chat subscriptions to it
        // so they end with the profile.
        final CompositeSubscription subscription = new CompositeSubscription();

        // The message button is shown only while the profile is not the user's own; RxUtils.not
        // inverts each boolean before it reaches the visibility setter.
        subscription.add(host.isMe().map(RxUtils.not)
                .subscribe(RxView.visibility(messageTextView)));

        // For each attendee emission a click stream is started that maps every click on the
        // message button to that attendee, and each click starts the chat flow for it.
        subscription.add(
                viewAttendeeO
                .flatMap(new Func1<Attendee, Observable<Attendee>>() {
                    @Override public Observable<Attendee> call(Attendee attendee) {
                        return createMessageObservable(attendee);
                    }
                })
                .subscribe(new Action1<Attendee>() {
                    @Override public void call(Attendee attendee) {
                        onMessageClick(subscription, activity, attendee);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        Timber.e(throwable, "chat message click handler error");
                    }
                })
        );

        //load hub settings
        final Observable<HubSettings> hubSettingsO =
                hubSettingsDataset.getUpdates()
                        .replay(1)
                        .refCount();

        //and load leaderboard if needed
        subscription.add(
                hubSettingsO.switchMap(new Func1<HubSettings, Observable<Triple<Boolean, Integer, Integer>>>() {
                    // switchMap drops the leaderboard chain built for the previous settings
                    // whenever new settings arrive, so turning the leaderboard off replaces rank
                    // updates with a single hide signal.
                    @Override public Observable<Triple<Boolean, Integer, Integer>> call(HubSettings hubSettings) {
                        return loadLeaderboardIfShown(viewAttendeeO, hubSettings);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Triple<Boolean, Integer, Integer>>() {
                            // Runs on the main thread after observeOn, because it changes view
                            // text and visibility.
                            @Override public void call(Triple<Boolean, Integer, Integer> triple) {
                                renderScore(activity, triple);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override public void call(Throwable throwable) {
                                _lambda$bindView$16(throwable);
                            }
                        }
                )
        );

        // ids of the tags that are not hidden, recomputed for every tags update
        final Observable<Set<String>> tagIdsO =
                badgeTagsDataset.getUpdates()
                        .flatMap(new Func1<List<BadgeTag>, Observable<Set<String>>>() {
                            // Each tags update is reduced to the ids of tags not marked hidden,
                            // and that set replaces the previous one in the combine below.
                            @Override public Observable<Set<String>> call(List<BadgeTag> badgeTags) {
                                return _lambda$bindView$19(badgeTags);
                            }
                        });

        // combineLatest waits until the attendee, hub settings, tag id set and social layout
        // visibility have each emitted once, then re-renders on any change. The visibility value
        // is dropped by the combiner: it only delays the first render and triggers a new one when
        // visibility changes, with distinctUntilChanged filtering repeats. Because hubSettingsO
        // uses replay(1).refCount(), this stream and the leaderboard stream share one upstream
        // subscription, and each gets the latest settings on subscribe.
        subscription.add(
                Observable
                        .combineLatest(
                                viewAttendeeO,
                                hubSettingsO,
                                tagIdsO,
                                //wait for social webview rendering
                                RxUtils.visibilityObservable(socialLayout).distinctUntilChanged(),
                                new Func4<Attendee, HubSettings, Set<String>, Integer, Triple<Attendee, HubSettings, Set<String>>>() {
                                    @Override public Triple<Attendee, HubSettings, Set<String>> call(Attendee attendee, HubSettings settings, Set<String> tagIds, Integer visibility) {
                                        return _lambda$bindView$20(attendee, settings, tagIds, visibility);
                                    }
                                }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Action1<Triple<Attendee, HubSettings, Set<String>>>() {
                                    @Override public void call(Triple<Attendee, HubSettings, Set<String>> triple) {
                                        renderAttendee(activity, attendeeLayout, triple);
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override public void call(Throwable throwable) {
                                        _lambda$bindView$28(throwable);
                                    }
                                }
                        )
        );
        // Added to the composite, so unsubscribing it releases the ButterKnife binding.
        subscription.add(Subscriptions.create(new Action0() {
            @Override public void call() {
                _lambda$bindView$29(unbinder);
            }
        }));

        return subscription;
    }

    //region Messages
    private Observable<Attendee> createMessageObservable(final Attendee account) {
        // Subscribed on the main thread because RxView installs a click listener on the view. Each
        // click emits the account captured here, not a fresh value.
        return RxView.clicks(messageTextView)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Void, Attendee>() {
                    @Override public Attendee call(Void aVoid) {
                        return _lambda$null$0(account, aVoid);
                    }
                });
    }

    /**
     * The subscription returned for the login-gated action is kept in the shared composite, so it
     * is cancelled together with the profile.
     */
    private void onMessageClick(final CompositeSubscription subscription,
                                final BaseAppActivity activity,
                                final Attendee attendee) {
        subscription.add(
                flowUtils.loginedAction(new Action0() {
                    @Override
                    public void call() {
                        subscribeChatOpen(subscription, attendee, activity);
                    }
                }, activity)
        );
    }

    /**
     * first() takes the current value of the user's own attendee and completes, so one click opens
     * at most one chat. If the dataset completes without a value, first() fails and the error
     * handler logs it.
     */
    private void subscribeChatOpen(CompositeSubscription subscription, final Attendee attendee, final BaseAppActivity activity) {
        subscription.add(
                myAttendeeDataset.getUpdates().first()
                        .map(new Func1<Attendee, ChatFragment>() {
                            @Override
                            public ChatFragment call(Attendee myAttendee) {
                                return _lambda$null$2(attendee, myAttendee);
                            }
                        })
                        .subscribe(
                                new Action1<ChatFragment>() {
                                    @Override
                                    public void call(ChatFragment chatFragment) {
                                        _lambda$null$3(activity, chatFragment);
                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        _lambda$null$4(throwable);
                                    }
                                }
                        )
        );
    }
    //endregion

    //region Leaderboard
    private Observable<Triple<Boolean, Integer, Integer>> loadLeaderboardIfShown(
            Observable<Attendee> attendeeObservable, HubSettings settings) {
        // When the hub hides the leaderboard, a single (false, -1, -1) is emitted, which
        // renderScore reads as a signal to hide both score and place. Otherwise every attendee
        // emission starts its own leaderboard chain.
        Observable<Triple<Boolean, Integer, Integer>> attendeePlaceO = !settings.showLeaderboard
                ? Observable.just(Triple.create(false, -1, -1))
                : attendeeObservable.flatMap(new Func1<Attendee, Observable<Triple<Boolean, Integer, Integer>>>() {
            @Override
            public Observable<Triple<Boolean, Integer, Integer>> call(final Attendee attendee) {
                return _lambda$null$13(attendee);
            }
        });

        return attendeePlaceO;
    }

    /**
     * Recomputes the attendee's place and score on every leaderboard update.
     */
    final Observable<Triple<Boolean, Integer, Integer>> _lambda$null$13(final Attendee attendee) {
        return leaderboardDataset.getUpdates()
                .flatMap(new Func1<List<Score>, Observable<Triple<Boolean, Integer, Integer>>>() {
                    @Override
                    public Observable<Triple<Boolean, Integer, Integer>> call(List<Score> scores) {
                        return _lambda$null$12(attendee, scores);
                    }
                });
    }

    /**
     * Builds the (shown, place, score) triple for one leaderboard snapshot. The score is taken
     * from the first entry whose attendee id matches, or is 0 when none matches. Scores are
     * de-duplicated by value before ranking, so ties share one place and the next distinct score
     * takes the next place.
     */
    static Observable<Triple<Boolean, Integer, Integer>> _lambda$null$12(Attendee attendee, List<Score> scores) {
        int score = 0;
        for (Score s : scores) {
            if (attendee.id.equals(s.attendee)) {
                score = s.score;
                break;
            }
        }
        // Example: scores in list order 50, 50, 30, 20 and an attendee with 30 give distinct
        // values 50, 30, 20, the map {50:1, 30:2, 20:3}, and the triple (true, 2, 30). An empty
        // list gives an empty map and place -1.
        final int attendeeScore = score;

        // Ranks come from pairing each score in list order with 1..10, so
        // only the first ten scores get a rank; a score outside them has
        // no entry and gets the place -1.
        return Observable
                .zip(
                        Observable.range(1, 10), //rank
                        Observable.from(scores).distinct(new Func1<Score, Integer>() {
                            @Override
                            public Integer call(Score score) {
                                return _lambda$null$8(score);
                            }
                        }), //score
                        new Func2<Integer, Score, Pair<Integer, Score>>() {
                            @Override
                            public Pair<Integer, Score> call(Integer integer, Score s) {
                                return new Pair<>(integer, s);
                            }
                        }
                )
                // score -> rank
                .toMap(
                        new Func1<Pair<Integer, Score>, Integer>() {
                            // Keys are score values and values are ranks; the distinct step above
                            // keeps the keys unique.
                            @Override
                            public Integer call(Pair<Integer, Score> integerScorePair) {
                                return _lambda$null$9(integerScorePair);
                            }
                        },
                        new Func1<Pair<Integer, Score>, Integer>() {
                            @Override
                            public Integer call(Pair<Integer, Score> pair) {
                                return _lambda$null$10(pair);
                            }
                        }
                )
                .map(new Func1<Map<Integer, Integer>, Triple<Boolean, Integer, Integer>>() {
                    @Override
                    public Triple<Boolean, Integer, Integer> call(Map<Integer, Integer> places) {
                        return _lambda$null$11(attendeeScore, places);
                    }
                });
    }

    /**
     * The triple is read as (shown, place, score).
     */
    private void renderScore(final BaseAppActivity activity, final Triple<Boolean, Integer, Integer> championPlaceScore) {
        if (!championPlaceScore.first) {
            scoreTextView.setVisibility(View.GONE);
            placeLayout.setVisibility(View.GONE);
            return;
        }

        // The score is both the plural selector and the format argument, so, for example, 1 and 5
        // pick their matching plural forms.
        scoreTextView.setText(
                activity.getResources().getQuantityString(
                        R.plurals.d_rating_points, championPlaceScore.third, championPlaceScore.third
                )
        );

        scoreTextView.setVisibility(View.VISIBLE);
        // The place row is shown only for places 1 through 10, so -1 hides it; its text and icon
        // below are still set in that case.
        placeLayout.setVisibility(championPlaceScore.second > 0 && championPlaceScore.second <= 10 ?
                View.VISIBLE : View.GONE);

        placeTextView.setText(String.valueOf(championPlaceScore.second));
        // Places 1 and 3 get white text, and every other place gets steel.
        int color = championPlaceScore.second != 1 && championPlaceScore.second != 3 ?
                R.color.steel : android.R.color.white;
        placeTextView.setTextColor(activity.getResources().getColor(color));
        placeIcon.setImageResource(Utils.getPlaceIconRes(championPlaceScore.second));
    }
    //endregion

    //region Info and tags
    private void renderAttendee(final BaseAppActivity activity,
                                final View attendeeLayout,
                                final Triple<Attendee, HubSettings, Set<String>> tripple) {
        // The triple is (attendee, hub settings, visible tag ids).
        Attendee attendee = tripple.first;
        final BadgeAttributes attrs = attendee.badge.attrs;
        AvatarUtils.loadAvatarForAttendee(
                activity,
                attendee,
                photoImageView,
                avatarSize);
        Utils.setValueOrHide(attrs.name, nameTextView);
        // The block below then sets this same view's text and visibility again from both company
        // and position.
        Utils.setValueOrHide(attrs.position, positionTextView, tripple.second.hideProfilePosition);
        // Four cases: with company and position both shown, the text is the position-at-company
        // string; with only the company, the company; with only the position, the position; with
        // neither, the view is hidden. A value counts as shown when it is non-empty and its hide
        // flag in the hub settings is false.
        if (!TextUtils.isEmpty(attrs.company) && !tripple.second.hideProfileCompany
                || !TextUtils.isEmpty(attrs.position) && !tripple.second.hideProfilePosition) {
            positionTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(attrs.company) && !tripple.second.hideProfileCompany) {
                if (TextUtils.isEmpty(attrs.position) || tripple.second.hideProfilePosition) {
                    positionTextView.setText(attrs.company);
                } else {
                    positionTextView.setText(Utils.fixSpanColor(Utils.getText(activity,
                            R.string.position_at_company, attrs.position, attrs.company)));
                }
            } else {
                positionTextView.setText(attrs.position);
            }
        } else {
            positionTextView.setVisibility(View.GONE);
        }
        Utils.setValueOrHide(attrs.email, emailTextView, tripple.second.hideProfileEmail);
        Utils.setValueOrHide(attrs.phone, phoneTextView, tripple.second.hideProfilePhone);
        Utils.setValueOrHide(attrs.website, websiteTextView, tripple.second.hideProfileWebsite);
        Utils.setValueOrHide(attrs.address, locationTextView, tripple.second.hideProfileLocation);
        Utils.setValueOrHide(attrs.bio, bioTextView, tripple.second.hideProfileBio);

        // Each row copies the visibility its text view just got, so a row hides with its value and
        // the infoLayouts scan below sees the result.
        emailLayout.setVisibility(emailTextView.getVisibility());
        phoneLayout.setVisibility(phoneTextView.getVisibility());
        websiteLayout.setVisibility(websiteTextView.getVisibility());
        locationLayout.setVisibility(locationTextView.getVisibility());
        bioLayout.setVisibility(bioTextView.getVisibility());

        // Listeners are set again on every render and each captures this render's attrs, so a
        // click acts on the latest values.
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _lambda$null$21(attrs, v);
            }
        });
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _lambda$null$22(attrs, v);
            }
        });
        websiteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _lambda$null$23(attrs, v);
            }
        });
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _lambda$null$24(activity, attrs, v);
            }
        });

        // set tags
        List<BadgeTag> tags = attrs.tags;
        // Chips from the previous render are removed before the list is rebuilt.
        interestsView.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(attendeeLayout.getContext());
        if (tags != null) {
            // Sorts the attendee's own tag list in place by addedAt, through Utils.compareBy.
            Collections.sort(tags, Utils.compareBy(new Func1<BadgeTag, Date>() {
                @Override
                public Date call(BadgeTag tag) {
                    return _lambda$null$25(tag);
                }
            }));
            for (final BadgeTag tag : tags) {
                // Skips tags whose id is not in the visible set built from badgeTagsDataset,
                // including tags that set lacks entirely.
                if (!tripple.third.contains(tag.id)) continue;
                // Inflated against interestsView without attaching, so the params are
                // FlowLayout.LayoutParams and can be cast and edited before addView.
                TextView interest = (TextView) inflater.inflate(R.layout.attendee_info_interest, interestsView, false);
                FlowLayout.LayoutParams params = (FlowLayout.LayoutParams) interest.getLayoutParams();
                params.bottomMargin = smallMargin;
                params.rightMargin = smallMargin;
                interest.setLayoutParams(params);
                interest.setText(tag.name);
                interest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _lambda$null$26(activity, tag, v);
                    }
                });
                interestsView.addView(interest);
            }
        }
        // The whole interests section hides when no chip survived the filter.
        interestsLayout.setVisibility(interestsView.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // expandable views

        List<View> expandableViews = new ArrayList<>();
        // Only rows visible at this point are placed, so hidden rows stay out of both containers
        // after the removals below.
        for (View infoLayout : infoLayouts) {
            if (infoLayout.getVisibility() == View.VISIBLE) {
                expandableViews.add(infoLayout);
            }
        }

        // Both containers are emptied first, detaching the rows placed by the previous render so
        // they can be added again in the new order.
        nonExpandableLayout.removeAllViews();
        expandableLayoutContent.removeAllViews();

        // Uses the full screen width as the panel's content width.
        expandableLayout.setContentWidth(Utils.getScreenSize(activity).x);

        // Example: with the company, email and website rows visible, company and email go to the
        // always-shown container and website goes into the panel, so the show-more row appears.
        // With two or fewer visible rows the panel stays empty and the show-more row is hidden.
        int viewsCountToShow = 2;

        for (int i = 0; i < expandableViews.size(); i++) {
            View view = expandableViews.get(i);
            if (i < viewsCountToShow) {
                nonExpandableLayout.addView(view);
            } else {
                expandableLayoutContent.addView(view);
            }
        }
        expandableLayoutWithShowMoreBtn.setVisibility(expandableLayoutContent.getChildCount() != 0
                ? View.VISIBLE : View.GONE);
    }
    //endregion
    @OnClick(R.id.expandableView_showMore)
    public void showMoreClick() {
        // Expands the panel, then shrinks the show-more row's height to 0 while fading it out;
        // both animators belong to one set, so they start together.
        expandableLayout.setState(true, true);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(expandableLayoutShowMore, "alpha", 0);
        // Starts from the row's current measured height; the update listener writes each animated
        // value into the row's layout params.
        ValueAnimator animator = ValueAnimator.ofInt(expandableLayoutShowMore.getHeight(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                _lambda$showMoreClick$30(animation);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnim, animator);
        set.start();
    }

    // Bodies of the callbacks above, under the names their helper classes call.
    static Attendee _lambda$null$0(Attendee account, Void aVoid) {
        // Returns the account captured when the click stream was created.
        return account;
    }

    static ChatFragment _lambda$null$2(Attendee attendee, Attendee myAttendee) {
        // Passes the user's own badge id first and the viewed attendee's badge second.
        return ChatFragment.newInstance(myAttendee.badge.id, attendee.badge);
    }

    static void _lambda$null$3(BaseAppActivity activity, ChatFragment chatFragment) {
        activity.switchContent(chatFragment);
    }

    static void _lambda$null$4(Throwable throwable) {
        Timber.e(throwable, "Can not open chat");
    }

    final void _lambda$null$5(CompositeSubscription subscription, Attendee attendee, BaseAppActivity activity) {
        // Makes the same call as the login-gated action in onMessageClick.
        subscribeChatOpen(subscription, attendee, activity);
    }

    static Integer _lambda$null$8(Score score) {
        // Key for the distinct step, so equal scores count once in the ranking.
        return score.score;
    }

    static Integer _lambda$null$9(Pair<Integer, Score> integerScorePair) {
        return integerScorePair.second.score;
    }

    static Integer _lambda$null$10(Pair<Integer, Score> pair) {
        return pair.first;
    }

    static Triple<Boolean, Integer, Integer> _lambda$null$11(int attendeeScore, Map<Integer, Integer> places) {
        // The place is the rank mapped to the attendee's score, or -1 when that score is not among
        // the ranked values; the shown flag is true on this path.
        return Triple.create(true, places.containsKey(attendeeScore) ? places.get(attendeeScore) : -1, attendeeScore);
    }

    final Observable<Triple<Boolean, Integer, Integer>> _lambda$bindView$14(Observable<Attendee> viewAttendeeO, HubSettings hubSettings) {
        return loadLeaderboardIfShown(viewAttendeeO, hubSettings);
    }

    final void _lambda$bindView$15(BaseAppActivity activity, Triple<Boolean, Integer, Integer> triple) {
        renderScore(activity, triple);
    }

    static void _lambda$bindView$16(Throwable throwable) {
        Timber.e(throwable, "leaderboard view error");
    }

    static Boolean _lambda$null$17(BadgeTag tag) {
        // A tag is visible when it has no hidden marker or the marker's status is false.
        return tag.hidden == null || !tag.hidden.status;
    }

    static String _lambda$null$18(BadgeTag tag) {
        return tag.id;
    }

    /**
     * Filters the list to visible tags and maps each to its id; OperatorToObservableSet collects
     * the ids into the Set that the return type declares.
     */
    static Observable<Set<String>> _lambda$bindView$19(List<BadgeTag> badgeTags) {
        return Observable.from(badgeTags)
                .filter(new Func1<BadgeTag, Boolean>() {
                    @Override public Boolean call(BadgeTag tag) {
                        return _lambda$null$17(tag);
                    }
                })
                .map(new Func1<BadgeTag, String>() {
                    @Override public String call(BadgeTag tag) {
                        return _lambda$null$18(tag);
                    }
                })
                .lift(OperatorToObservableSet.<String>instance());
    }

    static Triple<Attendee, HubSettings, Set<String>> _lambda$bindView$20(Attendee attendee, HubSettings settings, Set<String> tagIds, Integer visibility) {
        // The visibility argument is dropped; it only gates when the combine emits.
        return Triple.create(attendee, settings, tagIds);
    }

    static void _lambda$null$21(BadgeAttributes attrs, View v) {
        IntentUtils.sendEmail(v.getContext(), attrs.email);
    }

    static void _lambda$null$22(BadgeAttributes attrs, View v) {
        IntentUtils.showDialer(v.getContext(), attrs.phone);
    }

    static void _lambda$null$23(BadgeAttributes attrs, View v) {
        IntentUtils.openBrowser(v.getContext(), attrs.website);
    }

    static void _lambda$null$24(BaseAppActivity activity, BadgeAttributes attrs, View v) {
        // Uses the activity as the context, while the other row handlers use the clicked view's
        // context.
        IntentUtils.findLocationOnMap(activity, attrs.address);
    }

    static Date _lambda$null$25(BadgeTag tag) {
        return tag.addedAt;
    }

    static void _lambda$null$26(BaseAppActivity activity, BadgeTag tag, View v) {
        // Reports the tag search before switching to the list of attendees filtered by that tag
        // id.
        activity.getKeenHelper().reportTagSearch(tag.id);
        activity.switchContent(AttendeeFilteredListFragment.newInstance(tag.id));
    }

    final void _lambda$bindView$27(BaseAppActivity activity, View attendeeLayout, Triple<Attendee, HubSettings, Set<String>> triple) {
        renderAttendee(activity, attendeeLayout, triple);
    }

    static void _lambda$bindView$28(Throwable throwable) {
        Timber.e(throwable, "can not load attendee");
    }

    static void _lambda$bindView$29(Unbinder unbinder) {
        unbinder.unbind();
    }

    final void _lambda$showMoreClick$30(ValueAnimator animation) {
        // The value is cast to Integer because the animator was built with ValueAnimator.ofInt.
        final int val = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = expandableLayoutShowMore.getLayoutParams();
        params.height = val;
        expandableLayoutShowMore.setLayoutParams(params);
    }
}
