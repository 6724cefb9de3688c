/*
 * Lets the user pick an event object to tag a note with: as text is typed into the tag field,
 * people and the items of several guide features are matched against it and shown as one list
 * split by category headers. Each text change starts a search through switchMap, which drops any
 * search still running for older text, and empty text shows a hint instead. search builds one
 * stream of (category name, adapter) pairs, attendees first and then config features sorted by a
 * fixed priority, and collects them into a single list adapter. A tap on any row turns the item
 * into an ObjectTag, hands it to the target NewNoteFragment and closes this fragment.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.AdapterAdapter;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.ObjectTag;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.b.a.b.a_2;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fragment for adding a tag to a note
 */
public class AddTagFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * Event id used when a tapped item is turned into an ObjectTag; like the other injected fields
     * it stays null until injectMembers has run.
     */
    @Inject
    @BriefcaseEventId
    String briefcaseEventId;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.edit_text)
    EditText mTagView;
    @BindView(R.id.empty_text_view)
    TextView mEmptyTextView;
    /**
     * The ListView shows this view in place of rows whenever its adapter is null or has no rows;
     * mEmptyTextView inside it carries either the hint or the no-results message.
     */
    @BindView(R.id.empty_view)
    View mEmptyView;

    @Inject
    ReactiveDataFacade dataFacade;
    /**
     * Read only for personalized schedule features, to keep just the sessions in the user's
     * personal schedule.
     */
    @Inject
    PersonalSchedulesDataset personalSchedulesDataset;
    /**
     * Passed to the people, speaker, sponsor, exhibitor and place adapters, all of which have
     * their bookmark icon turned off here.
     */
    @Inject
    BookmarkController bookmarkController;
    @Inject
    SessionReminderController sessionReminderController;

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_tag);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_note_tag;
    }

    /**
     * Requires the target fragment to be a NewNoteFragment; any other target fails the cast. The
     * tag is delivered before closeFragment, so the note already holds it when this screen goes
     * away.
     */
    private void handleDoneClick(ObjectTag tag) {
        ((NewNoteFragment) getTargetFragment()).handleAddTag(tag);
        closeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focuses the tag field and raises the keyboard so typing can start at once.
        Utils.requestFocusAndKeyboard(mTagView);

        // A null adapter (hint state) and an adapter with no rows both make the list show
        // mEmptyView, so one view serves both messages.
        mListView.setEmptyView(mEmptyView);

        // an initial null shows the "start typing" hint before any text is entered
        addSubscription(Observable.<String>just(null)
                        .concatWith(com.jakewharton.rxbinding.widget.RxTextView.textChanges(mTagView).map(new Func1<Object, String>() {
                            @Override
                            public String call(Object text) {
                                return text.toString();
                            }
                        }))
                        .switchMap(new Func1<String, Observable<Pair<a_2, String>>>() {
                            // switchMap unsubscribes from the search for the previous text as soon
                            // as new text arrives, so results for stale text never reach the list.
                            @Override
                            public Observable<Pair<a_2, String>> call(final String query) {
                                // Null or empty text maps to a null pair, which the subscriber
                                // shows as the hint. The search gets lowercased text but the pair
                                // keeps the text as typed, so typing "Ann" searches "ann" and a
                                // miss is reported for "Ann".
                                return TextUtils.isEmpty(query) ? Observable.<Pair<a_2, String>>just(null) :
                                        search(query.toLowerCase())
                                                .map(new Func1<a_2, Pair<a_2, String>>() {
                                                    @Override
                                                    public Pair<a_2, String> call(a_2 searchQueryResult) {
                                                        return Pair.create(searchQueryResult, query);
                                                    }
                                                });
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Pair<a_2, String>>() {
                            // observeOn above moves delivery to the main thread, which the adapter
                            // and text updates need because the feature search runs on the
                            // computation scheduler.
                            @Override
                            public void call(Pair<a_2, String> result) {
                                if (result == null) {
                                    mEmptyTextView.setText(R.string.start_typing_to_see_suggestions);
                                    // Dropping the adapter makes the list show the empty view with
                                    // the hint just set.
                                    mListView.setAdapter(null);
                                } else {
                                    String query = result.second;

                                    ListAdapter resultsAdapter = result.first;
                                    // Only an empty result rewrites the message; with rows present
                                    // the empty view is hidden, so the previous message can stay
                                    // set without being seen.
                                    if (resultsAdapter.getCount() == 0) {
                                        mEmptyTextView.setText(getString(R.string.no_results_found_for_s, query));
                                    }

                                    // Setting the combined adapter replaces whatever list the
                                    // previous text produced.
                                    mListView.setAdapter(result.first);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An error reaches this handler once and ends the subscription, so
                                // later typing starts no further searches in this view.
                                Utils.userError(getActivity(), throwable, getString(R.string.error), "Fail");
                            }
                        }));
    }

    @Override
    protected boolean shouldHideSoftInputOnPause() {
        // Answers false to the base class's check on hiding the soft keyboard at pause, alongside
        // the keyboard raised in onViewCreated.
        return false;
    }

    /**
     * Expects the lowercased text the caller passes. Emits one combined adapter after the attendee
     * snapshot and every config feature have been searched: attendees first, then features in
     * priority order, each category with matches led by a header.
     */
    public Observable<a_2> search(final String query) {
        timber.log.Timber.d("search: " + query, new Object[0]);
        // Captured once and reused by every feature adapter builder below, while the attendee
        // branch calls getBaseActivity itself.
        final BaseAppActivity context = getBaseActivity();

        // search each module
        Observable<Feature> featuresObservable = getBaseActivity().getHoustonProvider()
                // get config
                .getApplicationConfig()
                .first()
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<AppStageConfig, Observable<Feature>>() {
                    // first() above takes a single config so this chain can complete, which the
                    // toList at the end of search needs before it emits anything.
                    @Override
                    public Observable<Feature> call(AppStageConfig config) {
                        // features may be absent in the config
                        List<Feature> features = null;
                        if (config.data.features != null) {
                            // Copying lets the sort below reorder features without reordering the
                            // list held in the config.
                            features = new ArrayList<>(config.data.features);
                        } else {
                            features = new ArrayList<>();
                        }

                        // sort : feature priority
                        final List<String> featuresPriority = Arrays.asList(
                                "feature-people",
                                "feature-schedule",
                                "feature-speakers",
                                "feature-sponsors",
                                "feature-staff",
                                "feature-companies",
                                "feature-exhibitors",
                                "feature-about",
                                "feature-maps",
                                "feature-news"
                        );

                        // Example: types "feature-maps", "feature-custom" and "feature-speakers"
                        // get keys 8, Integer.MAX_VALUE and 2, giving speakers, maps, custom.
                        // Collections.sort is stable, so unranked types keep their config order
                        // among themselves.
                        Collections.sort(features, Utils.compareBy(new Func1<Feature, Integer>() {
                            @Override
                            public Integer call(Feature feature) {
                                // if there's feature that doesn't have priority leave them to the end
                                return featuresPriority.indexOf(feature.type) == -1 ?
                                        Integer.MAX_VALUE : featuresPriority.indexOf(feature.type);
                            }
                        }));
                        // Only HasItems features go on; a HasItems type with no branch in search
                        // still ends up contributing nothing.
                        return Observable.from(features)
                                // keep only features with items
                                .filter(new Func1<Feature, Boolean>() {
                                    @Override
                                    public Boolean call(Feature feature) {
                                        return feature instanceof HasItems;
                                    }
                                });
                    }
                });

        // first() takes one attendee snapshot so toList can complete, and flatMapIterable with
        // identity emits the attendees of that list one by one for filtering.
        Observable<Pair<String, AbstractCustomViewAdapter>> attendeesObservable =
                // get attendees
                dataFacade.getAttendeeAllUpdates()
                        .first()
                        .flatMapIterable(rx.internal.util.UtilityFunctions.identity())
                        // search by query
                        .filter(new Func1<Attendee, Boolean>() {
                            @Override
                            public Boolean call(Attendee attendee) {
                                // Each attendee is tested with Utils.match against the lowercased
                                // query.
                                return Utils.match(query, attendee);
                            }
                        })
                        // get results
                        .toList()
                        // wrap in an adapter
                        .map(new Func1<List<Attendee>, Pair<String, AbstractCustomViewAdapter>>() {
                            // An empty match list still yields a pair here; the empty check in the
                            // final map drops it with its header.
                            @Override
                            public Pair<String, AbstractCustomViewAdapter> call(List<Attendee> items) {
                                AttendeeAdapter adapter = new AttendeeAdapter(getBaseActivity(), bookmarkController, items);
                                adapter.setShowBookmarkIcon(false);
                                // Tapping an attendee takes the same path as every other category,
                                // ending in handleObjectClick.
                                adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<Attendee>() {
                                    @Override
                                    public void onItemClick(Attendee item) {
                                        handleObjectClick(item);
                                    }
                                });
                                // The header label is the localized people string, and the
                                // attendee adapter is wrapped in AdapterAdapter like every feature
                                // category.
                                return Pair.create(getBaseActivity().getString(R.string.people), (AbstractCustomViewAdapter)
                                        new AdapterAdapter<>(getActivity(), adapter));
                            }
                        });

        // One inflater, made here, is reused by the final map for every category header.
        final LayoutInflater inflater = LayoutInflater.from(getBaseActivity());
        // concat subscribes to the feature stream only after the attendee stream completes, so the
        // people category always comes first.
        return Observable.concat(attendeesObservable,
                // map modules to adapters
                featuresObservable.flatMap(new Func1<Feature, Observable<Pair<String, AbstractCustomViewAdapter>>>() {
                    // flatMap subscribes to each feature's observable as it arrives; these are
                    // built from in-memory lists and emit at once, so categories keep the sorted
                    // feature order.
                    @Override
                    public Observable<Pair<String, AbstractCustomViewAdapter>> call(final Feature feature) {
                        final Observable<Pair<String, AbstractCustomViewAdapter>> adaptersForFeature;
                        // Each branch passes the feature twice, as the source of its header name
                        // and of its items; only the schedule branch supplies a separate item
                        // source.
                        if (feature instanceof SpeakersFeature) {
                            SpeakersFeature f = (SpeakersFeature) feature;
                            adaptersForFeature = getAdaptersForFeature(f, f,
                                    new Func1<List<Speaker>, AbstractCustomViewAdapter>() {
                                        @Override
                                        public AbstractCustomViewAdapter call(List<Speaker> items) {
                                            SpeakersAdapter adapter = new SpeakersAdapter(context, bookmarkController, items);
                                            adapter.setShowBookmarkIcon(false);
                                            adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<Speaker>() {
                                                @Override
                                                public void onItemClick(Speaker item) {
                                                    handleObjectClick(item);
                                                }
                                            });
                                            return new AdapterAdapter<>(context, adapter);
                                        }
                                    }, query);
                        } else if (feature instanceof SponsorsFeature) {
                            SponsorsFeature f = (SponsorsFeature) feature;
                            adaptersForFeature = getAdaptersForFeature(f, f,
                                    new Func1<List<Sponsor>, AbstractCustomViewAdapter>() {
                                        @Override
                                        public AbstractCustomViewAdapter call(List<Sponsor> items) {
                                            SponsorsAdapter adapter = new SponsorsAdapter(context, bookmarkController, items);
                                            adapter.setShowBookmarkIcon(false);
                                            adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<Sponsor>() {
                                                @Override
                                                public void onItemClick(Sponsor item) {
                                                    handleObjectClick(item);
                                                }
                                            });
                                            return new AdapterAdapter<>(context, adapter);
                                        }
                                    },
                                    query);
                        } else if (feature instanceof ExhibitorsFeature) {
                            ExhibitorsFeature f = (ExhibitorsFeature) feature;
                            adaptersForFeature = getAdaptersForFeature(f, f,
                                    new Func1<List<Exhibitor>, AbstractCustomViewAdapter>() {
                                        @Override
                                        public AbstractCustomViewAdapter call(List<Exhibitor> items) {
                                            ExhibitorsAdapter adapter = new ExhibitorsAdapter(context, bookmarkController, items);
                                            adapter.setShowBookmarkIcon(false);
                                            adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<Exhibitor>() {
                                                @Override
                                                public void onItemClick(Exhibitor item) {
                                                    handleObjectClick(item);
                                                }
                                            });
                                            return new AdapterAdapter<>(context, adapter);
                                        }
                                    },
                                    query);
                        } else if (feature instanceof MapFeature) {
                            MapFeature f = (MapFeature) feature;
                            adaptersForFeature = getAdaptersForFeature(f, f,
                                    new Func1<List<Place>, AbstractCustomViewAdapter>() {
                                        @Override
                                        public AbstractCustomViewAdapter call(List<Place> items) {
                                            PlacesAdapter adapter = new PlacesAdapter(context, bookmarkController, items);
                                            adapter.setShowBookmarkIcon(false);
                                            adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<Place>() {
                                                @Override
                                                public void onItemClick(Place item) {
                                                    handleObjectClick(item);
                                                }
                                            });
                                            return new AdapterAdapter<>(context, adapter);
                                        }
                                    },
                                    query);
                        } else if (feature instanceof ScheduleFeature) {
                            final ScheduleFeature f = (ScheduleFeature) feature;
                            // Read once when the feature is reached, before getItems runs.
                            final boolean isPersonalized = f.isPersonalized();
                            // getAdaptersForFeature calls getItems straight away, so the work
                            // below, including the blocking wait, runs on the computation thread
                            // that the config was moved to.
                            adaptersForFeature = getAdaptersForFeature(f, new HasItems<Session>() {
                                        @Override
                                        public List<Session> getItems() {
                                            List<Session> sessions = f.getBookmarkableItems();
                                            List<Session> result = null;
                                            // toBlocking().first() waits for the dataset's first
                                            // update, and mapSchedule reduces it to this feature's
                                            // saved session ids.
                                            if (isPersonalized) {
                                                // keep only the sessions in the personal schedule
                                                List<String> sessionIds = personalSchedulesDataset.getUpdates().first()
                                                        .map(new Func1<PersonalSchedulesResponse, List<String>>() {
                                                            @Override
                                                            public List<String> call(PersonalSchedulesResponse personalSchedulesResponse) {
                                                                return mapSchedule(f, personalSchedulesResponse);
                                                            }
                                                        }).toBlocking().first();
                                                // Sized to all sessions, the most that can match.
                                                result = new ArrayList<>(sessions.size());
                                                for (Session session : sessions) {
                                                    // contains on a list is linear, so the filter costs
                                                    // sessions times saved ids; 200 sessions and 10 ids
                                                    // make up to 2000 comparisons.
                                                    if (sessionIds.contains(session.id)) {
                                                        result.add(session);
                                                    }
                                                }
                                            } else {
                                                // Non-personalized schedules search every
                                                // bookmarkable session; a null list passes on and
                                                // makes getAdaptersForFeature produce no category.
                                                result = sessions;
                                            }

                                            return result;
                                        }
                                    },
                                    new Func1<List<Session>, AbstractCustomViewAdapter>() {
                                        @Override
                                        public AbstractCustomViewAdapter call(List<Session> items) {
                                            PersonalScheduleAdapter adapter =
                                                    new PersonalScheduleAdapter(context, sessionReminderController);
                                            // Session headers are turned off; the combined list
                                            // already places one category header above the
                                            // sessions.
                                            adapter.setShowHeaders(false);
                                            adapter.setShowBookmarkIcon(false);
                                            adapter.setSessionClickListener(new PersonalScheduleAdapter.OnSessionClickListener<Session>() {
                                                @Override
                                                public void onSessionClick(Session item, int position) {
                                                    handleObjectClick(item);
                                                }
                                            });
                                            // Items are set after construction here, while the
                                            // other adapters take them in their constructor.
                                            adapter.setItems(items);

                                            return new AdapterAdapter<>(context, adapter);
                                        }
                                    },
                                    query);
                        } else {
                            // Other feature types contribute no pair and so no category.
                            adaptersForFeature = Observable.empty();
                        }

                        return adaptersForFeature;
                    }
                }).filter(RxUtils.notNull))
                // collect results
                .toList()
                .map(new Func1<List<Pair<String, AbstractCustomViewAdapter>>, a_2>() {
                    // Runs once, after every category pair from both streams has been collected.
                    @Override
                    public a_2 call(List<Pair<String, AbstractCustomViewAdapter>> categoryAndAdapters) {
                        a_2 result = new a_2();
                        // concatenate into a single displayable list
                        for (final Pair<String, AbstractCustomViewAdapter> categoryAndAdapter : categoryAndAdapters) {
                            // A category with no rows adds neither header nor rows, so the list
                            // never shows an empty heading.
                            if (!categoryAndAdapter.second.isEmpty()) {
                                // add separator for category
                                View separator = inflater.inflate(R.layout.adapter_item_category_header, null, false);
                                TextView tv = (TextView) separator.findViewById(R.id.text_view);
                                tv.setText(categoryAndAdapter.first);
                                tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                                // result.a receives each header and then its adapter, so rows
                                // follow their own header in category order.
                                result.a(separator);

                                // add results
                                categoryAndAdapter.second.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object item) {
                                        handleObjectClick(item);
                                    }
                                });
                                result.a(categoryAndAdapter.second);
                            }
                        }
                        return result;
                    }
                });
    }

    // searches the items of a feature and wraps the matches in a named adapter
    private <I extends Taggable> Observable<Pair<String, AbstractCustomViewAdapter>>
    getAdaptersForFeature(Feature feature, HasItems<I> hasItems,
                          final Func1<List<I>, AbstractCustomViewAdapter> adapterMapper,
                          final String query) {

        Observable<Pair<String, AbstractCustomViewAdapter>> adaptersForFeature;
        // The feature's name becomes the category header label.
        final String name = feature.name;
        List<I> items = hasItems.getItems();
        // Null items give an empty observable: no pair, no header, no rows.
        if (items == null) {
            adaptersForFeature = Observable.empty();
        } else {
            // Observable.from over an in-memory list emits at once, and toList yields a list even
            // when nothing matches, so an empty category still produces a pair that the final map
            // then drops.
            final Observable<List<I>> itemsObservable = Observable.from(items)
                    .filter(new Func1<I, Boolean>() {
                        @Override
                        public Boolean call(I setting) {
                            // Each item is tested with Utils.match using the query as passed in.
                            return Utils.match(query, setting);
                        }
                    })
                    .toList();

            adaptersForFeature = itemsObservable
                    .map(new Func1<List<I>, Pair<String, AbstractCustomViewAdapter>>() {
                        @Override
                        public Pair<String, AbstractCustomViewAdapter> call(List<I> items) {
                            // The mapper builds and wraps the adapter; the listener set next
                            // overwrites any the mapper set on the wrapper.
                            AbstractCustomViewAdapter adapter = adapterMapper.call(items);
                            adapter.setOnItemClickListener(new AbstractCustomViewAdapter.OnItemClickListener<I>() {
                                @Override
                                public void onItemClick(I i) {
                                    handleObjectClick(i);
                                }
                            });
                            return Pair.create(name, adapter);
                        }
                    });
        }
        return adaptersForFeature;
    }

    /**
     * The ids of the feature's sessions in the user's personal schedule; a missing response or
     * entry gives an empty list.
     */
    static List<String> mapSchedule(ScheduleFeature f, PersonalSchedulesResponse personalSchedulesResponse) {
        // The lookup keys on the feature's id, so each schedule feature reads only its own entry
        // in the response.
        return Utils.emptyIfNull(personalSchedulesResponse != null
                ? personalSchedulesResponse.get(f.id) : null);
    }

    /**
     * Any tapped row, whatever its category, becomes an ObjectTag for the current event id;
     * handleDoneClick then delivers it and closes this fragment.
     */
    private void handleObjectClick(Object item) {
        ObjectTag tag = Utils.getItemAsTag(briefcaseEventId, item);
        handleDoneClick(tag);
    }
}
