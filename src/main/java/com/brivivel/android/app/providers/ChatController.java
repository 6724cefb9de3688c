/*
 * Shows one conversation as a single sorted list that joins server messages with local placeholder
 * messages that are still sending or have failed. send adds a placeholder, signals fakeUpdates so
 * the list redraws, and then posts the text through socialProvider unless the latest value of the
 * messages-disabled stream is true. On success the placeholder gets the server id and the dataset
 * is asked to update; when that id later appears in the server list, mergeFakes drops the
 * placeholder. setData, socialProvider and chatDataset must be set before chatUpdates or send are
 * used.
 */
package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ChatController {

    public enum MessageStatus {
        sent,
        sending,
        error
    }

    /**
     * Inner class, so each placeholder belongs to a controller instance. Its id stays null until
     * the server returns one.
     */
    public class FakeMessage extends Message {

        public FakeMessage(String text, Badge fromBadge) {
            entry = new MessageEntry();
            entry.toBadge = new Badge();
            entry.fromBadge = fromBadge;
            entry.text = text;
            entry.createdAt = new Date();
            status = MessageStatus.sending;
        }

        public MessageStatus status;

        /**
         * Identity equality, so cancel and mergeFakes remove only this exact object, even if two
         * placeholders have the same text and time.
         */
        @Override
        public boolean equals(Object o) {
            return this == o;
        }
    }

    public static boolean isFailed(Message message) {
        // Only placeholders can be failed; server messages never are.
        return message instanceof FakeMessage && ((FakeMessage)message).status == MessageStatus.error;
    }

    SocialProvider socialProvider;

    ChatReactiveDataset chatDataset;
    private Context ctx;
    private Badge mMyBadge;
    private String mOponentBadgeId;
    /**
     * With this default, which emits true, every send fails with the messaging-disabled error
     * until setData supplies a real stream.
     */
    private Observable<Boolean> mIsMessagesDisabled = Observable.just(true);
    /**
     * Id of the first element of the latest server list. sendSuccess passes it to
     * chatDataset.update.
     */
    private String lastRealMessageId;

    public void setData(Context ctx, Badge myBadge, String oponentBadgeId, Observable<Boolean> isMessagesDisabled) {
        this.ctx = ctx;
        mMyBadge = myBadge;
        mOponentBadgeId = oponentBadgeId;
        mIsMessagesDisabled = isMessagesDisabled;
    }

    private List<FakeMessage> fakes = new ArrayList<>();
    /**
     * The initial null lets combineLatest emit as soon as the first server list arrives; otherwise
     * nothing would show before the first send.
     */
    private BehaviorSubject<Void> fakeUpdates = BehaviorSubject.create((Void) null);
    /**
     * Emits -1 after a send succeeds, fails or is retried, so subscribers can redraw placeholder
     * status changes that do not alter the list itself.
     */
    public PublishSubject<Integer> updateRequests = PublishSubject.create();

    public Observable<List<Message>> chatUpdates() {
        final Observable<List<Message>> remoteUpdates = chatDataset.getConversationUpdates(mOponentBadgeId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::rememberLastRealMessage);

        return Observable.combineLatest(
                remoteUpdates,
                fakeUpdates,
                this::mergeFakes
        ).flatMap(rx.internal.util.UtilityFunctions.identity());
    }

    void rememberLastRealMessage(List<Message> remoteElementsApplied) {
        if (remoteElementsApplied.size() > 0) {
            lastRealMessageId = remoteElementsApplied.get(0).id;
        }
    }

    /**
     * Each server message removes at most one placeholder with an equal id. Unsent placeholders
     * have a null id, so they never match and stay listed.
     */
    Observable<List<Message>> mergeFakes(List<Message> messages, Void fakeUpdates) {
        //remove real messages from fake updates
        for (Message remoteMessage : messages) {
            for (int i = 0; i < fakes.size(); i++) {
                FakeMessage fake = fakes.get(i);
                if (remoteMessage.id.equals(fake.id)) {
                    fakes.remove(i);
                    break;
                }
            }
        }

        // Builds the list anew on each call and emits it once, ordered by sortByCreated.
        return Observable.concat(
                Observable.from(messages),
                Observable.from(fakes)
        ).toSortedList(sortByCreated());
    }

    static Func2<Message, Message, Integer> sortByCreated() {
        return new Func2<Message, Message, Integer>() {
            @Override
            public Integer call(Message message, Message message2) {
                return compareByCreatedDate(message, message2);
            }
        };
    }

    static Integer compareByCreatedDate(Message message, Message message2) {
        // Arguments are reversed, so newer dates come first. For example, if message is at 10:00
        // and message2 at 10:05, the result is positive and message sorts after message2.
        return message2.entry.createdAt.compareTo(message.entry.createdAt);
    }

    public void send(final String text) {
        final FakeMessage unsentMessage = new FakeMessage(text, mMyBadge);
        fakes.add(unsentMessage);
        // The placeholder is shown before any network work starts.
        fakeUpdates.onNext(null);

        sendMessage(unsentMessage);
    }
    
    public void cancel(FakeMessage message) {
        // Only hides the placeholder; a send already in flight is not stopped.
        fakes.remove(message);
        fakeUpdates.onNext((Void) null);
    }

    static Func2<FakeMessage, Boolean, Boolean> passThroughBoolean() {
        return new Func2<FakeMessage, Boolean, Boolean>() {
            @Override
            public Boolean call(FakeMessage fakeMessage, Boolean disabledFlag) {
                // Drops the message and keeps only the disabled flag for sendOrDisabled.
                return disabledFlag;
            }
        };
    }

    private void sendMessage(final FakeMessage fakeMessage) {
        Observable.just(fakeMessage)
                .withLatestFrom(mIsMessagesDisabled, passThroughBoolean())
                .flatMap(sendOrDisabled(fakeMessage))
                .observeOn(AndroidSchedulers.mainThread())
                .map(markSending(fakeMessage))
                .lift(RxUtils.explainRpcErrors("Recipient disabled messaging.", ctx.getString(R.string.recepient_disabled_messaging)))
                .subscribe(sendSuccess(), sendError(fakeMessage));
    }

    Func1<Boolean, Observable<String[]>> sendOrDisabled(final FakeMessage fakeMessage) {
        return new Func1<Boolean, Observable<String[]>>() {
            @Override
            public Observable<String[]> call(Boolean isDisabled) {
                // When disabled, fails with a localized ExplainedException that reaches sendError
                // like any network failure.
                return isDisabled ?
                        Observable.error(new ExplainedException(ctx.getString(R.string.messaging_disabled_error_message))) :
                        socialProvider.chatSend(mMyBadge.id, mOponentBadgeId, fakeMessage.entry.text);
            }
        };
    }

    Func1<String[], String> markSending(final FakeMessage fakeMessage) {
        return new Func1<String[], String>() {
            @Override
            public String call(String[] msgId) {
                // Only the first array element is used. Setting the id is what lets mergeFakes
                // drop this placeholder once the server list contains it; the status stays sending
                // until then.
                fakeMessage.id = msgId[0];
                fakeUpdates.onNext(null);
                return msgId[0];
            }
        };
    }

    Action1<String> sendSuccess() {
        return new Action1<String>() {
            @Override
            public void call(String messageId) {
                updateRequests.onNext(-1);
                // Same update method that loadOlder uses; here the first argument is null, the
                // second is lastRealMessageId and the count is -1.
                chatDataset.update(null, lastRealMessageId, -1);
            }
        };
    }

    Action1<Throwable> sendError(final FakeMessage fakeMessage) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The placeholder stays listed, so isFailed now returns true and the user can
                // retry or cancel it.
                fakeMessage.status = MessageStatus.error;
                updateRequests.onNext(-1);
                Utils.userError(ctx, throwable, ctx.getString(R.string.cant_send_message_error), "send message error");
            }
        };
    }

    public void retry(FakeMessage message) {
        // Reuses the same placeholder object, so it keeps its position and identity in fakes.
        message.status = MessageStatus.sending;
        updateRequests.onNext(-1);
        sendMessage(message);
    }

    public void loadOlder(String fromId, Action0 callback) {
        // Asks for 30 messages starting from fromId. finallyDo runs the callback on the main
        // thread after completion or error.
        chatDataset
                .update(fromId, null, 30)
                .observeOn(AndroidSchedulers.mainThread())
                .finallyDo(callback)
                .subscribe(RxUtils.nop());
    }
}
