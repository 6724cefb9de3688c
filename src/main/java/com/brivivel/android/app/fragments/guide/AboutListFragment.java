package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Searchable list of the sections of an about feature; a section opens in AboutDetailsFragment.
 * (An about feature with a single section skips this list, see LeftMenuFragment.)
 */
public class AboutListFragment extends SearchableFeatureFragment<AboutSection, AboutFeature> implements
        AppStageInjectable {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private AboutAdapter mAboutAdapter;

    private RecyclerView.AdapterDataObserver mEmptyStateObserver;

    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public AboutListFragment() {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void bindList(List<AboutSection> sections, AboutFeature feature) {
        // Sections keep the order the feature gives them by priority.
        List<AboutSection> sorted = new ArrayList<>(sections);
        Collections.sort(sorted, new Comparator<AboutSection>() {
            @Override
            public int compare(AboutSection left, AboutSection right) {
                // Lower priority comes first. For priorities 3, 1, 2 the order is 1, 2, 3.
                // Collections.sort is stable, so equal priorities keep their input order.
                return left.getPriority() - right.getPriority();
            }
        });

        // The adapter is built per result list; the empty-state observer moves with it.
        if (mAboutAdapter != null && mEmptyStateObserver != null) {
            mAboutAdapter.unregisterAdapterDataObserver(mEmptyStateObserver);
        }
        mAboutAdapter = new AboutAdapter(getActivity(), sorted);
        // The listener keeps the feature of this bind, so a click always opens the section under
        // the feature it was listed with.
        mAboutAdapter.setOnClicklListener(section -> onSectionClick(feature, section));
        mRecyclerView.setAdapter(mAboutAdapter);
        mEmptyStateObserver = registerEmptyStateObserver(mAboutAdapter);
        mAboutAdapter.registerAdapterDataObserver(mEmptyStateObserver);
    }

    final void onSectionClick(AboutFeature feature, AboutSection section) {
        // The open is reported before switching screens.
        getBaseActivity().getKeenHelper().reportObjectDetails(featureId, section.type, section.id, featureId, "feature");
        getBaseActivity().switchContent(AboutDetailsFragment.newInstance(feature.name, section.title, section.content));
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
