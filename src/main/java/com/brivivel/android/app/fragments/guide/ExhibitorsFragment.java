package com.brivivel.android.app.fragments.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.Collections;
import java.util.List;

/**
 * Searchable exhibitor list with sticky section headers and bookmark state.
 */
public class ExhibitorsFragment extends SearchableFeatureFragment<Exhibitor, ExhibitorsFeature> implements
        AppStageInjectable {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private ExhibitorsAdapter mExhibitorsAdapter;

    private RecyclerView.AdapterDataObserver mEmptyStateObserver;

    /**
     * This must be injected before onCreate, which hands it to the adapter.
     */
    BookmarkController bookmarkController;

    public ExhibitorsFragment() {
    }

    @Override
    protected int getLayoutResId() {
        // The layout must provide recycler_view and the sticky header used on scroll.
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with the fragment so it outlives view recreation.
        mExhibitorsAdapter = new ExhibitorsAdapter(getActivity(), bookmarkController);
        mExhibitorsAdapter.setOnItemClickListener(this::onExhibitorClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                1)
        );

        mRecyclerView.setBackgroundColor(Color.WHITE);
        // The adapter is set before the sticky layout manager, which is built from the same view
        // and adapter.
        mRecyclerView.setAdapter(mExhibitorsAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header is recomputed on every scroll from the adapter's current
                // sections.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mExhibitorsAdapter);
            }
        });

        mRecyclerView.setLayoutManager(createStickyLayoutManager(mRecyclerView, mExhibitorsAdapter));

        // One observer is registered per created view and dropped in onDestroyView, so the
        // retained adapter never holds stale ones.
        mEmptyStateObserver = registerEmptyStateObserver(mExhibitorsAdapter);
        mExhibitorsAdapter.registerAdapterDataObserver(mEmptyStateObserver);
    }

    @Override
    public void onDestroyView() {
        // Unregistering an observer that is not registered throws IllegalStateException, hence the
        // null check and reset.
        if (mEmptyStateObserver != null) {
            mExhibitorsAdapter.unregisterAdapterDataObserver(mEmptyStateObserver);
            mEmptyStateObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void bindList(List<Exhibitor> exhibitors, ExhibitorsFeature feature) {
        // Null input clears the list.
        mExhibitorsAdapter.setItems(exhibitors == null ? Collections.<Exhibitor>emptyList() : exhibitors);
    }

    /**
     * The open is reported before the details screen replaces this one.
     */
    final void onExhibitorClick(Exhibitor exhibitor) {
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, exhibitor.type, exhibitor.id, featureId, "feature");
        getBaseActivity().switchContent(ExhibitorDetailsFragment.newInstance(exhibitor));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bookmarks may have changed on the details screen.
        bookmarkController.updateBookmarks();
        // Any row's bookmark icon may differ, so every row is rebound.
        mExhibitorsAdapter.notifyDataSetChanged();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
