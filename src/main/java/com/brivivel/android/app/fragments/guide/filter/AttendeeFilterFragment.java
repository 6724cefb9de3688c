/*
 * Shows the attendee filter as one check list of BadgeTag and SocialNetwork options backed by the
 * AttendeeFilterData from its arguments. A click toggles that option in filterData, redraws the
 * list and calls onFilterChanged, and countMatchingPlaces counts the stripped attendees that pass
 * the current selection. The four argument fields are assigned by
 * AttendeeFilterFragmentBuilder.injectArguments and hold null until it runs.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter options of the attendee list: the badge tags and the social networks the listed
 * attendees use. The count of matching attendees follows the selection.
 */
public class AttendeeFilterFragment extends BaseFilterFragment implements AppStageInjectable {

    /**
     * Package-private so AttendeeFilterFragmentBuilder can assign these fields directly.
     */
    ArrayList<BadgeTag> tags;
    ArrayList<StrippedAttendee> attendees;
    AttendeeFilterData filterData;
    ArrayList<SocialNetwork> networks;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in setupGroupsAdapter; onOptionClick uses it, so clicks must come after that call.
     */
    private FilterOptionsAdapter<Object> mOptionsAdapter;

    @Override
    protected FilterData getFilterData() {
        return filterData;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * One check list: the tags first, then the networks.
     */
    @Override
    protected void setupGroupsAdapter() {
        // The list is typed Object, so optionTitle, isSelected and onOptionClick tell tags from
        // networks with instanceof.
        List<Object> options = new ArrayList<>();
        options.addAll(tags);
        options.addAll(networks);
        mOptionsAdapter = new FilterOptionsAdapter<>(options,
                AttendeeFilterFragment::optionTitle,
                this::isSelected,
                this::onOptionClick);
        mRecyclerView.setAdapter(mOptionsAdapter);
    }

    static String optionTitle(Object option) {
        if (option instanceof BadgeTag) {
            return ((BadgeTag) option).name;
        }
        // Any option that is not a BadgeTag is cast to SocialNetwork; only those two types are put
        // in the list.
        return Utils.getSocialNetworkName(((SocialNetwork) option).name());
    }

    /**
     * Tags are matched by id and networks by enum value, the same keys onOptionClick toggles.
     */
    final Boolean isSelected(Object option) {
        if (option instanceof BadgeTag) {
            return filterData.tagIds.contains(((BadgeTag) option).id);
        }
        return filterData.networks.contains(option);
    }

    final void onOptionClick(Object option) {
        if (option instanceof BadgeTag) {
            String tagId = ((BadgeTag) option).id;
            // remove returns false when the value is absent, so this is a toggle: a selected
            // option is removed, an unselected one added.
            if (!filterData.tagIds.remove(tagId)) {
                filterData.tagIds.add(tagId);
            }
        } else {
            SocialNetwork network = (SocialNetwork) option;
            if (!filterData.networks.remove(network)) {
                filterData.networks.add(network);
            }
        }
        // The whole list is redrawn so every check mark reflects the new selection, then
        // onFilterChanged reports the change.
        mOptionsAdapter.notifyDataSetChanged();
        onFilterChanged();
    }

    @Override
    protected int countMatchingPlaces() {
        int matched = 0;
        for (StrippedAttendee attendee : attendees) {
            if (filterData.filter(attendee)) {
                matched++;
            }
        }
        return matched;
    }
}
