/*
 * Keeps a PersonalSchedulesResponse and, when an update fails, passes it with the Throwable to
 * PersonalSchedulesDataset.handleUpdateError. That method's result stands in for the failed value,
 * and the Throwable-to-value shape matches onErrorReturn. The response is fixed at creation, so
 * build one handler per update.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.Observable;
import rx.functions.Func1;

final class PersonalSchedulesUpdateErrorHandler implements Func1<Throwable, PersonalSchedulesResponse> {
    private final PersonalSchedulesResponse response;

    private PersonalSchedulesUpdateErrorHandler(PersonalSchedulesResponse response) {
        this.response = response;
    }

    public static Func1<Throwable, PersonalSchedulesResponse> create(PersonalSchedulesResponse response) {
        return new PersonalSchedulesUpdateErrorHandler(response);
    }

    @Override
    public PersonalSchedulesResponse call(Throwable throwable) {
        return PersonalSchedulesDataset.handleUpdateError(response, throwable);
    }
}
