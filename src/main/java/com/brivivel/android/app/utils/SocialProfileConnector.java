/*
 * Captures a SocialPerson, a d_2 value, a SocialProvider and a Jackson ObjectMapper, then maps
 * each incoming String token through Utils._lambda$profileConnectAndFill$9 using all four.
 */
package com.brivivel.android.app.utils;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.functions.Func1;

final class SocialProfileConnector implements Func1 {
    private final SocialPerson person;
    private final com.androidsocialnetworks.lib.d_2 connection;
    private final SocialProvider provider;
    /**
     * The ObjectMapper reference is kept as passed, so the caller and this function use the same
     * instance.
     */
    private final ObjectMapper mapper;

    private SocialProfileConnector(SocialPerson person, com.androidsocialnetworks.lib.d_2 connection,
                                  SocialProvider provider, ObjectMapper mapper) {
        this.person = person;
        this.connection = connection;
        this.provider = provider;
        this.mapper = mapper;
    }

    public static Func1 of(SocialPerson person, com.androidsocialnetworks.lib.d_2 connection,
                                 SocialProvider provider, ObjectMapper mapper) {
        return new SocialProfileConnector(person, connection, provider, mapper);
    }

    @Override
    public Object call(Object token) {
        // The token must be a String or the cast throws; the four captured values go first, in
        // constructor order, followed by the token.
        return Utils._lambda$profileConnectAndFill$9(person, connection, provider, mapper, (String) token);
    }
}
