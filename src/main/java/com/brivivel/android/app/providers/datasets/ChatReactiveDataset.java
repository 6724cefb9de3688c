/*
 * Caches chat messages under the "chat_4" key and loads pages through an ItemStreamer built from
 * ChatCursorFunc. update takes a cursor, a direction and a count, and fetchRemote hands the saved
 * list and that action to the streamer. getConversationUpdates narrows the shared message stream
 * to one badge's conversation. It joins two sources: the latest clear version taken from
 * ChatClearBriefcase entries, with "0" when none match, and the messages sent from or to that
 * badge. Only messages whose id sorts after the clear version are kept. The static helpers carry
 * these steps for the package's helper classes.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;
import rx.Observable;

@AppStageScope
public class ChatReactiveDataset extends ReactivePersistentDataset<List<Message>, ItemStreamer.LoadAction> {

    private final Lazy<BriefcaseHelper> mBriefcaseHelperLazy;
    private final ItemStreamer<Message, ChatMessagesResponse> mItemStreamer;

    public ChatReactiveDataset(@ForApplication SharedPreferences sharedPreferences,
                            ObjectMapper mapper,
                            Handler handler,
                            SocialProvider socialProvider,
                            Lazy<BriefcaseHelper> briefcaseHelperLazy) {
        super(
                "chat_4",
                sharedPreferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, Message.class),
                mapper,
                handler
        );

        this.mBriefcaseHelperLazy = briefcaseHelperLazy;
        // The streamer is built once per dataset, so every update action goes through the same
        // cursor function and SocialProvider.
        this.mItemStreamer = ItemStreamer.createStreamer(ChatCursorFunc.create(socialProvider));
    }

    @Override
    protected Observable<List<Message>> fetchRemote(List<Message> currentSavedValue, ItemStreamer.LoadAction action) {
        // Merging the page into the list is left to the streamer; the saved list may be null when
        // nothing is cached yet.
        return mItemStreamer.applyAction(currentSavedValue, action);
    }

    /**
     * Filters global chat updates for the conversation with the given badge
     * and drops messages cleared through briefcases.
     */
    public Observable<List<Message>> getConversationUpdates(final String badgeId) {
        // combineLatest emits only after both the briefcase stream and the chat updates have
        // emitted once, then again whenever either changes. Each combination is an Observable of
        // the filtered list, which flatMap with identity subscribes to. Calling the Lazy here
        // builds the BriefcaseHelper on the first call to this method, not in the constructor.
        return Observable.combineLatest(
                mBriefcaseHelperLazy.get().getBriefcaseObservable()
                        .flatMap(ChatConversationUpdatesMapper.create(badgeId)),
                getUpdates()
                        .map(ChatConversationUpdatesFilter.create(badgeId)),
                ChatConversationUpdatesCombiner.getInstance())
                .flatMap(rx.internal.util.UtilityFunctions.identity());
    }

    public Observable<List<Message>> update(String cursor, String direction, int itemsCount) {
        // Wraps the three paging values in a LoadAction, so callers need not build one.
        return update(new ItemStreamer.LoadAction(cursor, direction, itemsCount));
    }

    static Observable fetchChat(SocialProvider provider, String badgeId) {
        return provider.chatFetch(badgeId)
                .onErrorResumeNext(ChatErrorHandler.getInstance());
    }

    static Observable emptyChatOnRpcError(Throwable error) {
        // An RPC failure becomes an empty chat response so the load goes on; any other error is
        // re-emitted as is.
        return error instanceof JsonRpcException ? Observable.just(ChatMessagesResponse.empty()) : Observable.error(error);
    }

    /**
     * Maps the clear briefcases of the given conversation to their versions.
     * @return <b>"0"</b> as the fallback when no clear briefcase is found
     */
    static Observable<String> latestClearVersion(final String badgeId, List briefcases) {
        // Every matching clear briefcase gives its own version string, and "0" is emitted only
        // when none match.
        return Observable.from(briefcases)
                .ofType(ChatClearBriefcase.class)
                .filter(ChatClearBriefcaseMapper.create(badgeId))
                .map(ChatClearBriefcaseHandler.getInstance())
                .defaultIfEmpty("0");
    }

    static Boolean isClearForConversation(String badgeId, ChatClearBriefcase briefcase) {
        return briefcase.getBadgeId().equals(badgeId);
    }

    static String clearVersion(ChatClearBriefcase briefcase) {
        return briefcase.attrs.version;
    }

    static Observable<Message> messageUpdatesFor(final String badgeId, List<Message> messages) {
        return Observable.from(messages)
                .filter(ChatMessageUpdateMapper.create(badgeId));
    }

    static Boolean isMessageForConversation(final String myBadgeId, Message message) {
        // A message belongs to the conversation when the badge is either its sender or its
        // recipient.
        return message.entry.fromBadge.id.equals(myBadgeId) || message.entry.toBadge.id.equals(myBadgeId);
    }

    static Observable<List<Message>> messagesAfter(final String clearVersion, Observable<Message> allMessages) {
        return allMessages.filter(ChatMessageMapper.create(clearVersion)).toList();
    }

    static Boolean isMessageAfter(String clearVersion, Message message) {
        // This is a lexicographic String comparison: with version "0", ids "1" and "a" pass, and
        // an id equal to the version is dropped.
        return clearVersion.compareTo(message.id) < 0; // keeps only messages newer than the clear version
    }

    // Bodies the helper classes of this package run; each is the named method above.
    static Observable<ChatMessagesResponse> loadChat(SocialProvider provider, String cursor) {
        return fetchChat(provider, cursor);
    }

    static Observable<ChatMessagesResponse> handleError(Throwable error) {
        return emptyChatOnRpcError(error);
    }

    static Observable<String> mapConversationUpdates(String badgeId, List briefcases) {
        return latestClearVersion(badgeId, briefcases);
    }

    static Boolean mapClearBriefcase(String badgeId, ChatClearBriefcase briefcase) {
        return isClearForConversation(badgeId, briefcase);
    }

    static String handleClearBriefcase(ChatClearBriefcase briefcase) {
        return clearVersion(briefcase);
    }

    static Observable<Message> filterConversationUpdates(String badgeId, List<Message> messages) {
        return messageUpdatesFor(badgeId, messages);
    }

    static Boolean mapMessageUpdate(String badgeId, Message message) {
        return isMessageForConversation(badgeId, message);
    }

    static Observable<List<Message>> combineConversationUpdates(String clearVersion, Observable<Message> allMessages) {
        return messagesAfter(clearVersion, allMessages);
    }

    static Boolean mapMessage(String clearVersion, Message message) {
        return isMessageAfter(clearVersion, message);
    }
}
