/*
 * Lets the user type an event access code and looks it up among the event tuples that the data
 * facade streams. On a match it switches to the events list and then to that event's card.
 * Otherwise it marks the input field with an error. The subscription is released when the view is
 * destroyed.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;

import java.util.List;

import javax.inject.Inject;

public class EventCodeFragment extends BaseAppFragment implements AppStageInjectable {

    @BindView(R.id.enter_code)
    FloatLabelEditText mEnterCode;

    @Inject
    ReactiveDataFacade dataFacade;

    public EventCodeFragment() {
    }

    public static EventCodeFragment newInstance() {
        return new EventCodeFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_enter_code;
    }

    @OnClick(R.id.find_event_button)
    public void onFindEventClick() {
        final String code = mEnterCode.getText().toString();
        // An empty field is rejected here, before any subscription is made, so the lookup always
        // receives a non-empty code.
        if (TextUtils.isEmpty(code)) {
            mEnterCode.setError(getString(R.string.access_code_event_is_empty));
        } else {
            // Each list the facade emits runs the lookup again. The result is delivered on the
            // main thread because the handlers touch views and fragments.
            addOnDestroyViewSubscription(dataFacade.getEventTuplesListUpdates()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> handleEventCodeResults(code, data),
                            this::handleEventCodeError
                    ));
        }
    }

    /**
     * Only the first matching tuple is used, and the break stops any further content switches. The
     * "nothing found" error is set only after the whole list has been scanned.
     */
    void handleEventCodeResults(String code, List<ReactiveDataFacade.EventCardTuple> data) {
        boolean found = false;
        for (ReactiveDataFacade.EventCardTuple eventCardTuple : data) {
            // A card whose event code is empty is skipped, so events without a code can never be
            // matched.
            if (!TextUtils.isEmpty(eventCardTuple.second.eventCode)
                    && code.equals(eventCardTuple.second.eventCode)) {
                found = true;
                // The events list is switched in first, with true, and then the card, with false.
                // The order of these two calls is part of the flow.
                getBaseActivity().switchContent(EventsListFragment.newInstance(), true);
                EventCardFragment eventCardFragment = EventCardFragment.newInstance(eventCardTuple.first.id);
                getBaseActivity().switchContent(eventCardFragment, false);
                Utils.hideKeyboard(getBaseActivity(), mEnterCode.getEditText());
                break;
            }
        }
        if (!found) {
            mEnterCode.setError(getString(R.string.nothing_found));
        }
    }

    /**
     * The throwable is only logged; the user sees a generic unknown-error alert.
     */
    void handleEventCodeError(Throwable throwable) {
        timber.log.Timber.w("ERROR", throwable);
        String message = getString(R.string.unknown_error);
        Utils.showAlert(getActivity(), message);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.access_code_event);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

}
