/*
 * Shows the user's bookmarked items grouped by feature, filtered by the parent's feature group
 * selection and search text, and reports how many items are shown. onViewCreated combines three
 * streams: the feature lists from getFeatures, the ids bookmarked in briefcases that are not
 * hidden, and the parent's search query. Each combined emission rebuilds the whole list in
 * fillContent, which asks getAdapterFor for one adapter per feature. Pull-to-refresh pushes into
 * updates, which starts a briefcase sync; its outcome stops the spinner and shows any error. The
 * parent fragment must implement both FavoritesHost and SearchableFragment, and the injection in
 * onCreate must run before onViewCreated reads the injected fields.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.FavoritesAdapterItemDecoration;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.internal.util.UtilityFunctions;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class FavoritesFragment extends BaseAppFragment implements CountableContainer {

    /**
     * Select the app stage component used for injection in onCreate and are passed on to detail
     * screens, so they must be set before onCreate runs; newFavoritesFragment hands them to
     * FavoritesFragmentBuilder.
     */
    String appId;
    String stageId;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Filled by FavoritesFragment_MembersInjector through the inject call in onCreate; they are
     * null before that.
     */
    KeenHelper keenHelper;
    HoustonProvider houstonProvider;
    ReactiveDataFacade reactiveDataFacade;
    ProfileReactiveDataset profileDataset;
    HubSettingsReactiveDataset hubSettingsDataset;
    AppMetadataHelper appMetadataHelper;
    BriefcaseHelper briefcaseHelper;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;

    @BindView(android.R.id.empty)
    TextView mEmptyText;

    @BindView(R.id.favorites_empty_list_view)
    View mEmptyView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the latest total of shown bookmarked items. It starts at 0, so a subscriber sees a
     * value before any content loads, and it is completed in onDestroy so subscribers of
     * getCountsObservable terminate.
     */
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.create(0);
    /**
     * Each pull-to-refresh emits here. A PublishSubject does not replay, so only refreshes made
     * after onViewCreated subscribes start a sync.
     */
    private PublishSubject<Void> updates = PublishSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onViewCreated, which reads every injected field; the component is looked
        // up by appId and stageId.
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, stageId)
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Dividers come from the item decoration rather than from the adapters.
        mRecyclerView.addItemDecoration(new FavoritesAdapterItemDecoration(
                getResources().getDrawable(R.drawable.divider_guide_list), getBaseActivity()));

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts disabled; the profile subscription below turns it on only for social apps once a
        // non-null profile arrives.
        mSwipeRefreshLayout.setEnabled(false);

        // Re-evaluates whether pull-to-refresh is allowed on each non-null profile update. It
        // observes on the main thread because it touches a view, and it is disposed when the view
        // is destroyed.
        addOnDestroyViewSubscription(profileDataset.getUpdates()
                .filter(RxUtils.notNull)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Profile>() {
                    @Override
                    public void call(Profile profile) {
                        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
                    }
                }));

        // Only social apps allow pull-to-refresh; for others it is disabled here again and a
        // later profile emission leaves it off.
        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Starts a briefcase sync through the updates stream. The settings refresh is
                    // tied to the fragment's lifetime rather than the view's, and its result is
                    // ignored.
                    updates.onNext(null);
                    addOnDestroySubscription(hubSettingsDataset.update().subscribe(RxUtils.nop()));
                }
            });
            mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                    R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // ids of the items bookmarked in visible briefcases
        Observable<Set<String>> briefcasesIds = briefcaseHelper.getBriefcaseObservable()
                .flatMap(new Func1<List, Observable<Set<String>>>() {
                    @Override
                    public Observable<Set<String>> call(List briefcases) {
                        // For each emitted briefcase list, keeps BookmarkableBriefcase entries
                        // that are not hidden and collects their item ids into a set. For example,
                        // briefcases for items a, b (hidden) and a yield {a}.
                        return Observable.from(briefcases)
                                .ofType(BookmarkableBriefcase.class)
                                .filter(new Func1<BookmarkableBriefcase, Boolean>() {
                                    @Override
                                    public Boolean call(BookmarkableBriefcase briefcase) {
                                        return !briefcase.isBriefcaseHidden();
                                    }
                                })
                                .map(new Func1<BookmarkableBriefcase, String>() {
                                    @Override
                                    public String call(BookmarkableBriefcase briefcase) {
                                        return briefcase.getItemId();
                                    }
                                })
                                .lift(OperatorToObservableSet.<String>instance());
                    }
                });

        // Casts the parent to FavoritesHost, so a parent that does not implement it throws
        // ClassCastException here. distinctUntilChanged skips re-emissions of an equal group, so
        // they do not rebuild the list.
        final Observable<FeatureBriefcaseGroup> featureBriefcaseGroupObservable = ((FavoritesHost) getParentFragment())
                .getFeatureBriefcaseGroup()
                .distinctUntilChanged();

        // combineLatest waits for at least one value from each of the three sources, then calls
        // fillContent again on any later change. switchMap drops the previous feature pipeline
        // when the config emits a new feature stream.
        addOnDestroyViewSubscription(Observable.combineLatest(
                getFeatures().switchMap(new Func1<Observable<Feature>, Observable<List<BookmarkableFeature>>>() {
                    @Override
                    public Observable<List<BookmarkableFeature>> call(final Observable<Feature> features) {
                        return _lambda$onViewCreated$6(featureBriefcaseGroupObservable, features);
                    }
                }),
                briefcasesIds,
                ((SearchableFragment) getParentFragment()).searchObs,
                new Func3<List<BookmarkableFeature>, Set<String>, String, Triple<List<BookmarkableFeature>, Set<String>, String>>() {
                    @Override
                    public Triple<List<BookmarkableFeature>, Set<String>, String> call(List<BookmarkableFeature> features, Set<String> bookmarks, String searchQuery) {
                        return Triple.of(features, bookmarks, searchQuery);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Triple<List<BookmarkableFeature>, Set<String>, String>>() {
                    @Override
                    public void call(Triple<List<BookmarkableFeature>, Set<String>, String> triple) {
                        fillContent(triple.first, triple.second, triple.third);
                    }
                }));

        // switchMap drops an in-flight sync when another refresh arrives. materialize turns a sync
        // error into a Notification, so a failure does not terminate this subscription and later
        // refreshes can still sync.
        addOnDestroyViewSubscription(updates
                .switchMap(new Func1<Void, Observable<Notification<List<Briefcase>>>>() {
                    @Override
                    public Observable<Notification<List<Briefcase>>> call(Void ignored) {
                        return briefcaseHelper.sync().materialize();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Notification<List<Briefcase>>>() {
                    @Override
                    public void call(Notification<List<Briefcase>> notification) {
                        _lambda$onViewCreated$9(notification);
                    }
                }));
    }

    /**
     * For each group selection, builds the matching feature list. map followed by
     * flatMap(identity) merges the per-group results, so a list started for an earlier group is
     * not cancelled when a later group arrives.
     */
    static Observable<List<BookmarkableFeature>> _lambda$onViewCreated$6(
            Observable<FeatureBriefcaseGroup> featureBriefcaseGroupObservable,
            final Observable<Feature> features) {
        return featureBriefcaseGroupObservable
                .map(new Func1<FeatureBriefcaseGroup, Observable<List<BookmarkableFeature>>>() {
                    @Override
                    public Observable<List<BookmarkableFeature>> call(final FeatureBriefcaseGroup group) {
                        return _lambda$null$5(features, group);
                    }
                })
                .flatMap(UtilityFunctions.<Observable<List<BookmarkableFeature>>>identity());
    }

    /**
     * Keeps all features when the group's featureId is "all", otherwise only the feature with that
     * id. It then drops features that are not BookmarkableFeature and emits them as a single list
     * once features completes.
     */
    static Observable<List<BookmarkableFeature>> _lambda$null$5(Observable<Feature> features,
                                                                final FeatureBriefcaseGroup group) {
        return features
                .filter(new Func1<Feature, Boolean>() {
                    @Override
                    public Boolean call(Feature feature) {
                        return "all".equals(group.featureId)
                                || feature.id.equals(group.featureId);
                    }
                })
                .ofType(BookmarkableFeature.class)
                .toList();
    }

    /**
     * Runs for each materialized sync event and stops the spinner for every kind, completion
     * included. Only a next value is logged and only an error is shown to the user.
     */
    final void _lambda$onViewCreated$9(Notification<List<Briefcase>> notification) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.isOnNext()) {
            Timber.d("breifcases synced");
        } else if (notification.isOnError()) {
            Utils.userError(getActivity(), notification.getThrowable(),
                    getString(R.string.can_not_update_favorites),
                    "Briefcases sync error");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Completes the count stream so subscribers of getCountsObservable do not wait past the
        // fragment's life.
        countSubject.onCompleted();
    }

    /**
     * Emits one Observable<Feature> per application config emission; each one yields the attendee
     * feature first, then the config features. Attendees are taken only once through first(), so
     * later attendee changes do not rebuild the list. On any error the stream logs it and
     * completes with no further feature lists.
     */
    private Observable<Observable<Feature>> getFeatures() {
        return Observable
                .combineLatest(
                        reactiveDataFacade.getAttendeeAllUpdates().first().map(new Func1<List<Attendee>, Feature>() {
                            @Override
                            public Feature call(List<Attendee> attendees) {
                                return new FakeAttnedeeFeature(attendees,
                                        getBaseActivity());
                            }
                        }),
                        houstonProvider.getApplicationConfig().map(new Func1<AppStageConfig, Observable<Feature>>() {
                            @Override
                            public Observable<Feature> call(AppStageConfig appStageConfig) {
                                // Observable.from is cold, so each subscription from the group
                                // pipeline walks the config's feature list again.
                                return Observable.from(appStageConfig.data.features)
                                        .filter(new Func1<Feature, Boolean>() {
                                            @Override
                                            public Boolean call(Feature feature) {
                                                // Keeps every non-schedule feature, and schedules
                                                // only when they are not personalized.
                                                return !(feature instanceof ScheduleFeature)
                                                        || !((ScheduleFeature) feature).isPersonalized();
                                            }
                                        });
                            }
                        }),
                        new Func2<Feature, Observable<Feature>, Observable<Feature>>() {
                            @Override
                            public Observable<Feature> call(Feature attendeeFakeFeature,
                                                            Observable<Feature> configFeatures) {
                                return _lambda$getFeatures$13(attendeeFakeFeature, configFeatures);
                            }
                        })
                .onErrorResumeNext(new Func1<Throwable, Observable<Observable<Feature>>>() {
                    @Override
                    public Observable<Observable<Feature>> call(Throwable throwable) {
                        Timber.e(throwable, "error, while combining bookmarked features");
                        return Observable.empty();
                    }
                });
    }

    /**
     * The attendee feature goes first, so when it has items it forms the first section.
     */
    static Observable<Feature> _lambda$getFeatures$13(Feature attendeeFakeFeature,
                                                      Observable<Feature> configFeatures) {
        return Observable.concat(
                Observable.<Feature>just(attendeeFakeFeature),
                configFeatures);
    }

    /**
     * Builds a fresh adapter for each emission and replaces the RecyclerView's adapter. Sections
     * keep the order of the features list.
     */
    @SuppressWarnings("unchecked")
    private <T extends Feature & BookmarkableFeature> void fillContent(
            List<BookmarkableFeature> features, Set<String> briefcasesIds, String query) {
        // Each non-empty section, with its title when one is added, is passed to this object's a
        // method in feature order; the result becomes the RecyclerView's adapter.
        final me.a.a.a.a_2 sectionedAdapter = new me.a.a.a.a_2(getBaseActivity());

        int totalItems = 0;

        for (final BookmarkableFeature item : features) {
            // Unchecked cast: each element is assumed to also be a Feature, since its name is read
            // for the section title.
            final T feature = (T) item;
            final Pair<RecyclerView.Adapter, Integer> adapterPair = getAdapterFor(feature, briefcasesIds, query);

            // Item total for this feature, with 0 supplied as the fallback to Utils.nullSafe;
            // getAdapterFor returns null for feature types it does not handle.
            int items = Utils.nullSafe(new Func0<Integer>() {
                @Override
                public Integer call() {
                    return adapterPair.second;
                }
            }, 0);
            totalItems += items;
            RecyclerView.Adapter adapter = adapterPair != null ? adapterPair.first : null;

            // Empty sections are skipped, titles included. A title is added whenever more than one
            // feature is present, even if the others turn out empty. For example, with Speakers
            // and Sponsors features where only Speakers has matches, the Speakers list still gets
            // a header.
            if (adapter != null && adapter.getItemCount() > 0) {
                if (features.size() > 1) {
                    View sectionTitle = Utils.generateTitle(getBaseActivity(), mRecyclerView, feature.name);
                    sectionTitle.setBackgroundResource(R.drawable.bg_title_with_dividers);
                    sectionedAdapter.a(sectionTitle);
                }
                sectionedAdapter.a(adapter);
            }
        }

        // Uses the summed item counts, so title rows are not counted.
        countSubject.onNext(totalItems);

        mRecyclerView.setAdapter(sectionedAdapter);

        // setup empty view and hide list if no data
        if (sectionedAdapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(query)) {
                mEmptyText.setText(R.string.no_favorites);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_favorites_empty, 0, 0);
            } else {
                mEmptyText.setText(R.string.no_search_result);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(
                        0, R.drawable.ic_search_empty, 0, 0);
            }

            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens details only when Utils.getItemDetailsFragment returns a fragment. Analytics are sent
     * only for GuideItem and Place items, tagged with "bookmarks" as the source.
     */
    private void handleItemClick(String featureName, Object item) {
        BaseAppFragment detailFragment = Utils.getItemDetailsFragment(featureName, item);
        if (detailFragment != null) {

            if (item instanceof GuideItem) {
                GuideItem guideItem = (GuideItem) item;

                keenHelper.reportObjectDetails(guideItem.getFeatureId(),
                        guideItem.getType(), guideItem.getId(), null,
                        "bookmarks");
            } else if (item instanceof Place) {
                Place place = (Place) item;

                keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null,
                        "bookmarks");
            }
            startActivity(ModalEventActivity.intent(getActivity(), appId, stageId, detailFragment));
        }
    }

    /**
     * Returns the adapter for the feature's matching items paired with their count, or null for
     * unsupported types. The order of the instanceof checks decides which adapter is used if a
     * feature matches more than one type.
     */
    @SuppressWarnings("unchecked")
    private <T extends Feature & BookmarkableFeature, I extends Identifiable & SearchableItem>
    Pair<RecyclerView.Adapter, Integer> getAdapterFor(final T feature,
                                                      final Set<String> briefcaseIds,
                                                      final String query) {

        /*
            keep only the bookmarked items that match the search query
        */
        List<I> bookmarkableSearchableItems = RxUtils.traverse(feature.getBookmarkableItems(),
                new Func1<Observable<I>, Observable<I>>() {
                    @Override
                    public Observable<I> call(Observable<I> items) {
                        return _lambda$getAdapterFor$17(briefcaseIds, query, items);
                    }
                });

        if (feature instanceof SponsorsFeature) {
            SponsorsAdapter adapter = new SponsorsAdapter(getBaseActivity(),
                    bookmarkController, (List<Sponsor>) bookmarkableSearchableItems);

            adapter.setOnItemClickListener(new Action1<Sponsor>() {
                @Override
                public void call(Sponsor sponsor) {
                    handleItemClick(feature.name, sponsor);
                }
            });

            return Pair.create((RecyclerView.Adapter) adapter, bookmarkableSearchableItems.size());
        } else if (feature instanceof SpeakersFeature) {
            SpeakersAdapter adapter = new SpeakersAdapter(getBaseActivity(),
                    bookmarkController, (List<Speaker>) bookmarkableSearchableItems);

            adapter.setOnItemClickListener(new Action1<Speaker>() {
                @Override
                public void call(Speaker speaker) {
                    handleItemClick(feature.name, speaker);
                }
            });

            return Pair.create((RecyclerView.Adapter) adapter, bookmarkableSearchableItems.size());
        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsAdapter adapter = new ExhibitorsAdapter(getBaseActivity(),
                    bookmarkController, (List<Exhibitor>) bookmarkableSearchableItems);

            adapter.setOnItemClickListener(new Action1<Exhibitor>() {
                @Override
                public void call(Exhibitor exhibitor) {
                    handleItemClick(feature.name, exhibitor);
                }
            });

            return Pair.create((RecyclerView.Adapter) adapter, bookmarkableSearchableItems.size());
        } else if (feature instanceof ScheduleFeature) {
            // Sorts the filtered list in place by session time before giving it to the adapter.
            List<Session> sessions = (List<Session>) bookmarkableSearchableItems;
            Collections.sort(sessions, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            PersonalScheduleAdapter adapter = new PersonalScheduleAdapter(getActivity(),
                    sessionReminderController);
            adapter.setChangeItemWithoutConfirmation(true);
            adapter.setSessionClickListener(new PersonalScheduleAdapter.OnSessionClickListener() {
                @Override
                public void onSessionClick(Session session, int dayPosition) {
                    handleItemClick(feature.name, session);
                }
            });
            adapter.setItems(sessions);

            return Pair.create((RecyclerView.Adapter) adapter, sessions.size());
        } else if (feature instanceof MapFeature) {
            List<Place> places = (List<Place>) bookmarkableSearchableItems;
            PlacesAdapter adapter = new PlacesAdapter(getActivity(), bookmarkController, places);

            adapter.setOnItemClickListener(new Action1<Place>() {
                @Override
                public void call(Place place) {
                    handleItemClick(feature.name, place);
                }
            });

            return Pair.create((RecyclerView.Adapter) adapter, places.size());
        } else if (feature instanceof FakeAttnedeeFeature) {
            List<Attendee> attendees = (List<Attendee>) bookmarkableSearchableItems;
            // Unlike the other adapters, this one receives its items through setItems rather than
            // its constructor.
            AttendeeAdapter adapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);

            adapter.setItems(attendees);

            adapter.setOnItemClickListener(new Action1<Attendee>() {
                @Override
                public void call(Attendee attendee) {
                    handleItemClick(feature.name, attendee);
                }
            });

            return Pair.create((RecyclerView.Adapter) adapter, attendees.size());
        } else {
            // not able to process that feature, no items needed
            return null;
        }
    }

    /**
     * An item is kept only if its id is in the bookmarked set and Utils.match accepts it for the
     * query. For example, item "s1" with bookmarks {"s1"} is still dropped when the query does not
     * match it.
     */
    static <I extends Identifiable & SearchableItem> Observable<I> _lambda$getAdapterFor$17(
            final Set<String> briefcaseIds, final String query, Observable<I> items) {
        return items.filter(new Func1<I, Boolean>() {
            @Override
            public Boolean call(I searchableItem) {
                return briefcaseIds.contains(searchableItem.getId())
                        && Utils.match(query, searchableItem);
            }
        });
    }

    /**
     * Factory for the fragment; the builder receives the app and stage ids that onCreate uses for
     * injection.
     */
    public static FavoritesFragment newFavoritesFragment(String appId, String stageId) {
        return new FavoritesFragmentBuilder(appId, stageId).build();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    @Override
    public boolean startInModalMode() {
        // Returns true, so this fragment reports that it starts in modal mode.
        return true;
    }

    @Override
    public Observable<Integer> getCountsObservable() {
        // Exposes the count without letting callers push values into the subject.
        return countSubject.asObservable();
    }

}
