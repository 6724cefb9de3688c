/*
 * Lists sponsors in a RecyclerView on a white background, with dividers and sticky section
 * headers. The adapter is built once in onCreate and attached to each new view. An empty-state
 * observer is registered for each view and removed when the view is destroyed. bindList chooses
 * between an empty list, a flat list and grouped data, and it shows the sponsor level only for
 * ungrouped features. A click reports analytics and opens the sponsor's details.
 */
package com.brivivel.android.app.fragments.guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.Collections;
import java.util.List;

public class SponsorsFragment extends SearchableFeatureFragment<Sponsor, SponsorsFeature> implements
        AppStageInjectable {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private SponsorsAdapter mSponsorsAdapter;

    /**
     * Removed in onDestroyView, because the adapter outlives each view and would otherwise keep
     * observers of old views.
     */
    private RecyclerView.AdapterDataObserver mEmptyStateObserver;

    /**
     * Must be non-null when onCreate builds the adapter.
     */
    BookmarkController bookmarkController;

    public SponsorsFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment so that the adapter and its items survive view recreation.
        mSponsorsAdapter = new SponsorsAdapter(getActivity(), bookmarkController);
        mSponsorsAdapter.setOnItemClickListener(SponsorClickCallback.create(this));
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
        mRecyclerView.setAdapter(mSponsorsAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header is updated on every scroll so that it follows the first
                // visible section.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSponsorsAdapter);
            }
        });

        mRecyclerView.setLayoutManager(createStickyLayoutManager(mRecyclerView, mSponsorsAdapter));

        mEmptyStateObserver = registerEmptyStateObserver(mSponsorsAdapter);
        mSponsorsAdapter.registerAdapterDataObserver(mEmptyStateObserver);
    }

    @Override
    public void onDestroyView() {
        if (mEmptyStateObserver != null) {
            mSponsorsAdapter.unregisterAdapterDataObserver(mEmptyStateObserver);
            mEmptyStateObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void bindList(List<Sponsor> sponsors, SponsorsFeature feature) {
        // The level is shown only when the feature is not grouped, for example a flat list of
        // sponsors.
        mSponsorsAdapter.setShowLevel(!feature.isGrouped());

        // A null or empty list skips sorting and binds an empty list, so the empty-state observer
        // is still triggered.
        if (sponsors == null || sponsors.isEmpty()) {
            mSponsorsAdapter.setItems(Collections.<Sponsor>emptyList());
        } else {
            DataUtils.SortedData data = DataUtils.sortSponsors(getActivity(), sponsors, feature);

            // A single group named "MANUAL" is bound as a flat list without headers. Any other
            // grouping is bound as sectioned data.
            if (data.groups.size() == 1 && ((String) data.groups.get(0)).equals("MANUAL")) {
                mSponsorsAdapter.setItems((List) data.data.get(data.groups.get(0)));
            } else {
                mSponsorsAdapter.setItems(data);
            }
        }
    }

    final void onSponsorClick(Sponsor sponsor) {
        // featureId is reported in both the first and the fourth position, along with the
        // sponsor's type and id.
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, sponsor.type, sponsor.id, featureId, "feature");
        getBaseActivity().switchContent(SponsorDetailsFragment.newInstance(sponsor));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
