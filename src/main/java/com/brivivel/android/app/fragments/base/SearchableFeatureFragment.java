/*
 * Base for feature screens whose items can be searched. When a feature loads, each new query from
 * searchObs becomes the list to bind: an empty list if the feature has no items, every item for an
 * empty query, or otherwise the items that pass the filter built for that query. A second
 * pipeline, started with the view, reports queries to KeenHelper once they have settled. Both
 * subscriptions end when the view is destroyed.
 */
package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import timber.log.Timber;

public abstract class SearchableFeatureFragment<Z extends SearchableItem & HasPriority, T extends Feature & HasItems<Z>>
        extends AbstractFeatureFragment<T> {

    @Override
    protected void onFeatureLoaded(final T feature, AppStageConfig appStageConfig) {
        // distinctUntilChanged skips repeated queries, such as the null that SearchableFragment
        // sends on every menu re-creation, so the list is not rebound for nothing.
        addOnDestroyViewSubscription(
            searchObs
            .distinctUntilChanged()
            .flatMap(
                s-> {
                    Timber.d("search query = %s", s);
                    // A null item list yields an empty list, because Observable.from would throw
                    // on null.
                    if (null == feature.getItems()) {
                        return Observable.just(Collections.<Z>emptyList());
                    }

                    // TextUtils.isEmpty treats null as empty, and cleared queries arrive as null,
                    // so clearing the search shows every item again unfiltered.
                    return  TextUtils.isEmpty(s)
                            ? Observable.just(feature.getItems())
                            : Observable
                                .from(feature.getItems())
                                .filter(SearchItemMapper.create(this, s, feature))
                                .toList();
                }
            )
            .subscribe(
                list-> bindList(list, feature),
                BindViewErrorHandler.getInstance()
            )
        );
    }

    /**
     * An item matches on its own text first; otherwise, for a feature that is currently grouped,
     * on its group name. For example, "un" does not match an item's text, but the item has no
     * group, so "un" is tested against the localized uncategorized label. For grouped features the
     * item must be a GroupedItem, or the cast throws.
     */
    final Boolean isItemMatching(String s, Feature feature, SearchableItem item) {
        boolean found = false;

        if (Utils.match(s, item)) {
            found = true;
        } else if (feature instanceof GroupedFeature) {
            GroupedFeature groupedFeature = (GroupedFeature) feature;

            if (groupedFeature.isGrouped()) {
                String groupName = groupedFeature.getGroupName((GroupedItem) item);

                if (groupName == null) {
                    // Ungrouped items are listed under this label, so a query that matches the
                    // label finds them.
                    groupName = getString(R.string.uncategorized);
                }

                found = Utils.match(s, groupName);
            }
        }
        return found;
    }

    public abstract void bindList(List<Z> coolList, T feature);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeenHelper helper = getBaseActivity().getKeenHelper();

        // Only a query left unchanged for two seconds is reported: typing "a", "ab" and "abc"
        // within that time reports just "abc". A settled query that repeats the previous one is
        // reported once.
        addOnDestroyViewSubscription(
            searchObs
            .debounce(2, TimeUnit.SECONDS)
            .filter(OnViewCreatedStringMapper.getInstance())
            .distinctUntilChanged()
            .subscribe(
                OnViewCreatedLogger.create(this, helper),
                OnViewCreatedErrorHandler.getInstance()
            )
        );
    }

    static void logBindError(Throwable throwable) {
        Timber.w("ERROR", throwable);
    }

    static Boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    final void reportSearch(KeenHelper helper, String s) {
        Timber.d("feature search report for \"%s\"", s);
        // featureId is the inherited id of the feature shown in this fragment.
        helper.reportFeatureSearch(s, featureId);
    }

    static void logSearchError(Throwable e) {
        Timber.e(e, "some error during listening for feature search");
    }
}
