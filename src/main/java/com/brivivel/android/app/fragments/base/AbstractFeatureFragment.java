/*
 * Hosts one feature from the app config inside a shared swipe-to-refresh frame with a sticky
 * section header. create stores the feature id and title in the arguments, and onCreate reads the
 * id back. onViewCreated subscribes to the application config so that onConfigLoaded can look the
 * feature up and pass it to the subclass through onFeatureLoaded, or fall back to the timeline
 * when the id is unknown. Pulling to refresh updates the hub settings and the config provider,
 * whose Boolean emissions drive the spinner. Subclasses supply the content layout and can use the
 * sticky layout manager and the empty-state observer for their lists.
 */
package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.RxStateLinearLayoutManager;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.github.clans.fab.FloatingActionButton;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Base fragment that shows a single app feature, looked up by id in the app config.
 */
public abstract class AbstractFeatureFragment<T extends Feature> extends SearchableFragment
        implements AppStageInjectable {

    @Inject
    protected HoustonProvider houstonProvider;
    @Inject
    HubSettingsReactiveDataset hubSettingsDataset;

    @BriefcaseEventId
    @Inject
    protected String briefcaseEventId;

    @BindView(R.id.txt_empty_view)
    protected TextView mEmptyTextView;

    @BindView(R.id.txt_no_content)
    protected TextView mNoContentTextView;

    /**
     * Read from the "featureId" argument in onCreate; it is null until then, and onConfigLoaded
     * and the favorites button depend on it.
     */
    protected String featureId;

    @Inject
    BookmarkController bookmarkController;

    /**
     * Looked up by hand in onCreateView rather than bound, because the content view has to be
     * added to it before binding runs.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.sticky_layout)
    protected StickyHeaderLayout mStickyHeaderLayout;

    @Nullable
    @BindView(R.id.fab)
    FloatingActionButton mFab;

    @BindColor(R.color.appearance_accent)
    int mFabColor;

    /**
     * The subclass layout from getLayoutResId, inflated without a parent and placed inside the
     * refresh layout.
     */
    protected View contentView;

    private Unbinder mUnbinder;

    /**
     * Builds a subclass instance through Fragment.instantiate, so the class needs a public
     * no-argument constructor; all state travels in the argument bundle and survives recreation.
     */
    public static <T extends Feature, F extends AbstractFeatureFragment<T>> F create(
            T feature,
            Class<F> clazz,
            Context context
    ) {
        Bundle args = new Bundle();
        args.putString("featureId", feature.id);
        args.putString("AbstractFeatureFragment.PARAM_TITLE", feature.name);

        // Unchecked cast; it holds because instantiate creates an instance of clazz itself.
        return (F) instantiate(context, clazz.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureId = getArguments().getString("featureId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds a two-part frame: the subclass content goes into the swipe layout and a section
        // header view goes into the sticky container. This method does not call the base
        // onCreateView, so binding and unbinding are handled here.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_abstract_feature, container, false);

        contentView = inflater.inflate(getLayoutResId(), null);

        swipeRefreshLayout = (SwipeRefreshLayout) ButterKnife.findById(view, R.id.swipe_layout);
        swipeRefreshLayout.addView(contentView);

        ViewGroup stickyContent = ButterKnife.findById(view, R.id.sticky_content);
        View sectionLayout = inflater.inflate(R.layout.guide_section_header, stickyContent, false);
        stickyContent.addView(sectionLayout);

        // Binding runs after the content and header are attached, so views in the subclass layout
        // are bound as well.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list;
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString("AbstractFeatureFragment.PARAM_TITLE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fab is optional in the layout; when present it takes the accent color and is hidden
        // for fragments opened from the guide.
        if (null != mFab) {
            Utils.setFabColor(mFab, mFabColor);

            mFab.setVisibility(isLaunchedFromGuide() ? View.GONE : View.VISIBLE);
        }

        // 64 dp is where the refresh spinner comes to rest; on a density of 2.0 that is 128 px
        // below the top.
        int top = Utils.dipToPixels(getBaseActivity(), 64);
        swipeRefreshLayout.setProgressViewOffset(true, 0, top);
        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
        swipeRefreshLayout.setOnRefreshListener(this::refreshContent);

        // Must follow super.onViewCreated, which creates the composite that this subscription is
        // added to; the config subscription ends with the view.
        addOnDestroyViewSubscription(houstonProvider
                .getApplicationConfig()
                .subscribe(this::onConfigLoaded));

        // Hidden until a subclass makes it visible.
        mStickyHeaderLayout.setVisibility(View.GONE);

    }

    /**
     * The hub settings update is tied to onDestroy so it can finish after the view goes away. The
     * refresh is tied to the view because each emitted Boolean is passed to setRefreshing, so it
     * must not reach a destroyed refresh layout.
     */
    final void refreshContent() {
        addOnDestroySubscription(hubSettingsDataset.update()
                .subscribe(RxUtils.nop()));
        addOnDestroyViewSubscription(houstonProvider.refresh()
                .subscribe(swipeRefreshLayout::setRefreshing));
    }

    /**
     * Load config
     */

    final void onConfigLoaded(AppStageConfig config) {
        // An id missing from this config means the feature was removed or never existed, so the
        // user is sent to the timeline instead of a blank screen.
        Feature feature = config.data.getFeatureById(featureId);
        if (null == feature) {
            // invalid feature reference
            getBaseActivity().switchContent(new TimeLineFragment(), Source.FRAGMENT, true);
            return;
        }

        // The cast is unchecked; the subclass receives the feature as its own type argument.
        onFeatureLoaded((T) feature, config);
    }

    protected abstract void onFeatureLoaded(T feature, AppStageConfig appStageConfig);

    /**
     * Handles favorites button clicks
     */
    @OnClick(R.id.btn_favorites)
    @Optional
    protected void onClick() {
        BaseAppActivity context = getBaseActivity();
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(context, featureId));
    }

    /**
     * Layout manager of a list with a sticky section header; see getStickyHeaderLayoutManager.
     */
    protected LinearLayoutManager createStickyLayoutManager(RecyclerView list, StickyHeaderSectionIndexer indexer) {
        return getStickyHeaderLayoutManager(list, indexer);
    }

    protected LinearLayoutManager getStickyHeaderLayoutManager(RecyclerView list, StickyHeaderSectionIndexer indexer) {
        RxStateLinearLayoutManager layoutManager = new RxStateLinearLayoutManager(getActivity());
        // Debounce keeps only the newest non-prelayout state. For example, states at 0 ms and 30
        // ms: the first is dropped when the second arrives, and the second is emitted at the first
        // 50 ms tick after it (80 ms or later) on which the list is neither animating nor
        // computing layout. The subscription ends with the view.
        Observable<RecyclerView.State> layoutStates = layoutManager.layoutStates;
        // the sticky header is updated only once the list has stopped animating and laying out
        addOnDestroyViewSubscription(layoutStates
                .filter(state -> !state.isPreLayout())
                .debounce(state -> Observable.interval(50L, TimeUnit.MILLISECONDS)
                        .filter(tick -> !list.isAnimating() && !list.isComputingLayout())
                        .first())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> updateStickyHeader(list, indexer, state))
        );
        return layoutManager;
    }

    /**
     * Only the list and the indexer are used; the layout state just marks when to recompute.
     */
    final void updateStickyHeader(RecyclerView list, StickyHeaderSectionIndexer indexer, RecyclerView.State state) {
        mStickyHeaderLayout.doTheStickyThing(list, indexer);
    }

    /**
     * Both placeholders are hidden first, then one is chosen. For example, 0 items and an empty
     * query show the no-content text and hide search; 0 items and the query "abc" fill the empty
     * view for that search and keep search visible; 5 items hide both and keep search visible.
     */
    protected RecyclerView.AdapterDataObserver registerEmptyStateObserver(RecyclerView.Adapter listAdapter) {
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                final int size = listAdapter.getItemCount();
                mEmptyTextView.setVisibility(View.GONE);
                mNoContentTextView.setVisibility(View.GONE);
                if (size == 0) {
                    String searchQuery = searchQuerySubject.getValue();
                    if (TextUtils.isEmpty(searchQuery)) {
                        mNoContentTextView.setVisibility(View.VISIBLE);
                        setSearchVisible(false);
                        return;
                    } else {
                        Utils.setEmptyPlaceholderForSearch(size, searchQuery, mEmptyTextView);
                    }
                }
                setSearchVisible(true);
            }
        };

        // Runs once right away so the placeholders match the current item count before any change
        // notification.
        observer.onChanged();
        return observer;
    }

}
