/*
 * Adapts ChatReactiveDataset.handleError into a Func1 from Throwable to an Observable of
 * ChatMessagesResponse. That is the form onErrorResumeNext accepts, so a failed chat load can
 * continue with another stream.
 */
package com.brivivel.android.app.providers.datasets;

import rx.Observable;
import rx.functions.Func1;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;

final class ChatErrorHandler implements Func1<Throwable, Observable<ChatMessagesResponse>> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private final static ChatErrorHandler instance = new ChatErrorHandler();

    private ChatErrorHandler() {
    }

    public static Func1<Throwable, Observable<ChatMessagesResponse>> getInstance() {
        return instance;
    }

    @Override
    public Observable<ChatMessagesResponse> call(Throwable throwable) {
        return ChatReactiveDataset.handleError(throwable);
    }
}
