/*
 * Caches the first badge returned by the social provider, through the persistent dataset base,
 * under the "badges_list" preferences key. fetchRemote maps the badge list response to its first
 * item, or to null for an empty list, and passes failures to BadgeUpdateErrorHandler.
 * nullOnRpcError turns a JsonRpcException into a single null emission and re-emits any other error
 * unchanged. socialProvider has no constructor parameter and is assigned afterwards by field
 * injection, so fetchRemote must not run before that.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.Observable;

public class BadgeReactiveDataset extends ReactivePersistentDataset<Badge, Void> {

    private static final String BADGES_KEY = "badges_list";

    protected SocialProvider socialProvider;

    public BadgeReactiveDataset(SharedPreferences sharedPreferences,
                                 ObjectMapper mapper,
                                 Handler handler) {
        super(BADGES_KEY, sharedPreferences,
                mapper.getTypeFactory().uncheckedSimpleType(Badge.class),
                mapper,
                handler);
    }

    @Override
    protected Observable<Badge> fetchRemote(Badge current, Void nothing) {

        return socialProvider.badgesList()
                .map(response -> {
                    // The size check keeps get(0) from throwing on an empty list. Two badges give
                    // the first one, and an empty list gives null, which the base then saves as
                    // the cached value.
                    if (response.items.size() > 0) {
                        final Badge badge = response.items.get(0);
                        return badge;
                    } else {
                        return null;
                    }
                })

                // RPC errors turn into a null badge instead of an error
                .onErrorResumeNext(BadgeUpdateErrorHandler.getInstance());
    }

    // an RPC error yields a null value instead of an error
    static Observable nullOnRpcError(Throwable error) {
        if(error instanceof JsonRpcException) {
            return Observable.just((Badge)null);
        } else {
            return Observable.error(error);
        }
    }

    /**
     * Delegates unchanged, so it gives the same null emission or re-emitted error as
     * nullOnRpcError.
     */
    static Observable handleUpdateError(Throwable error) {
        return nullOnRpcError(error);
    }
}
