/*
 * Lists speakers in a RecyclerView with dividers and sticky section headers. The adapter is
 * created once in onCreate, with a bookmark controller and a click callback, and is attached again
 * to each new view in onViewCreated. bindList groups the speakers and passes the adapter either a
 * flat list or grouped data. A click reports analytics and opens the speaker's details. onResume
 * refreshes bookmark state so that rows show changes made elsewhere.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.List;

public class SpeakersFragment extends SearchableFeatureFragment<Speaker, SpeakersFeature> implements AppStageInjectable {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private SpeakersAdapter mSpeakersAdapter;

    /**
     * Registered for each view and removed in onDestroyView. Because the adapter outlives the
     * view, observers of old views would otherwise pile up on it.
     */
    private RecyclerView.AdapterDataObserver mEmptyStateObserver;

    /**
     * Must be non-null when onCreate builds the adapter and each time onResume runs.
     */
    BookmarkController bookmarkController;

    public SpeakersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter belongs to the fragment rather than the view, so its items survive the view
        // being destroyed and recreated.
        mSpeakersAdapter = new SpeakersAdapter(getActivity(), bookmarkController);
        mSpeakersAdapter.setOnItemClickListener(SpeakerSelectedCallback.create(this));
    }

    final void onSpeakerSelected(Speaker speaker) {
        onSpeakerClick(speaker);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feature_favoritable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                    getResources().getDrawable(R.drawable.divider_guide_section_header),
                    getResources().getDrawable(R.drawable.divider_guide_list),
                    1)
        );

        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.default_bg_color));
        mRecyclerView.setAdapter(mSpeakersAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header is recomputed on every scroll so that it tracks the first
                // visible section.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mSpeakersAdapter);
            }
        });

        mRecyclerView.setLayoutManager(createStickyLayoutManager(mRecyclerView, mSpeakersAdapter));

        mEmptyStateObserver = registerEmptyStateObserver(mSpeakersAdapter);
        mSpeakersAdapter.registerAdapterDataObserver(mEmptyStateObserver);
    }

    @Override
    public void onDestroyView() {
        if (mEmptyStateObserver != null) {
            mSpeakersAdapter.unregisterAdapterDataObserver(mEmptyStateObserver);
            mEmptyStateObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void bindList(List<Speaker> speakers, SpeakersFeature feature) {
        DataUtils.SortedData data = DataUtils.groupSpeakers(getActivity(), speakers, feature);

        // A single group named "MANUAL" gets a flat list with no section headers. For example,
        // groups ["MANUAL"] binds the plain list, while groups ["A", "B"] binds grouped data with
        // headers.
        if (data.groups.size() == 1 && ((String) data.groups.get(0)).equals("MANUAL")) {
            mSpeakersAdapter.setItems((List) data.data.get(data.groups.get(0)));
        } else {
            mSpeakersAdapter.setItems(data);
        }
    }

    private void onSpeakerClick(Speaker speaker) {
        // featureId is reported in both the first and the fourth position, along with the
        // speaker's type and id.
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, speaker.type, speaker.id, featureId, "feature");
        getBaseActivity().switchContent(SpeakerDetailsFragment.newInstance(speaker));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads bookmark state and redraws every row, so that bookmark changes made on another
        // screen show here.
        bookmarkController.updateBookmarks();
        mSpeakersAdapter.notifyDataSetChanged();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

}
