/*
 * Composes a short message with a live remaining-character counter and sends it through the
 * network object that onSocialNetworkManagerInitialized stores. onSocialNetworkManagerInitialized
 * has to run before onViewCreated and before any send, since both subscribe to that stored
 * observable. The send menu item switches to a progress state and checks the connection;
 * checkConnected turns false into the exception onSendError recognizes. Only after that check does
 * the pipeline send the current input text. Success shows a toast and closes the screen, while
 * failure restores the content view and shows an alert.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import rx.Observable;

import java.util.concurrent.TimeUnit;

public class NewTweetFragment extends BaseAppFragment {

    /**
     * Bundle key under which newInstance(String) stores the text to prefill.
     */
    private static final String PARAM_BASE_TEXT = "NewTweetFragment.PARAM_BASE_TEXT";
    @BindView(R.id.char_left_text_view)
    TextView mCharLeftTextView;
    @BindView(R.id.message)
    EditText mMessage;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Null until onSocialNetworkManagerInitialized runs; Observable.just then hands the same
     * object to every subscriber, so each send reuses it.
     */
    private Observable<com.androidsocialnetworks.lib.d_2> twitterSocialNetwork;

    public static NewTweetFragment newInstance() {
        return new NewTweetFragment();
    }

    public static NewTweetFragment newInstance(final String baseText) {
        final NewTweetFragment instance = new NewTweetFragment();

        instance.setArguments(Utils.fromStringPair(PARAM_BASE_TEXT, baseText));

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the send item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        twitterSocialNetwork = Observable.just(socialNetworkManager.b());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_tweet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String baseText = (String) Utils.nullSafe(NewTweetSupplier.create(this), null);

        if (baseText != null) {
            mMessage.setText(baseText);
            // Moves the cursor behind the prefilled text, so typing continues after it.
            mMessage.setSelection(baseText.length());
        }

        // RxTextView.textChanges emits the current text as soon as it is subscribed, so the
        // counter is filled before the first keystroke.
        addOnDestroyViewSubscription(com.jakewharton.rxbinding.widget.RxTextView.textChanges(mMessage)
                                            .subscribe(NewTweetTextConsumer.create(this)));

        // Waits 200 ms so the view is attached before focus and the keyboard are requested; the
        // result is delivered on the main thread because it touches views and the input method.
        addOnDestroyViewSubscription(
                Observable.timer(200L, TimeUnit.MILLISECONDS)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(NewTweetLongCallback.create(this)));

        addOnDestroyViewSubscription(
                twitterSocialNetwork.subscribe(NewTweetFeedCallback.create(this)));
    }

    /**
     * getArguments() is null for instances made by the no-argument newInstance.
     */
    final String baseTextArgument() {
        return getArguments().getString(PARAM_BASE_TEXT);
    }

    /**
     * The limit is 140 characters: 125 typed gives 15, and 150 typed gives -10. The value is used
     * both to pick the plural form and as its format argument.
     */
    final void updateCharsLeft(final CharSequence input) {
        final int charLeft = 140 - input.length();
        final String text = getResources().getQuantityString(R.plurals.d_symbols_left,
                                                             charLeft,
                                                             charLeft);
        mCharLeftTextView.setText(text);
    }

    /**
     * The timer's emitted value is not needed; only the moment it fires matters.
     */
    final void focusMessageInput(final Long aLong) {
        mMessage.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getBaseActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    final void loginIfNeeded(final com.androidsocialnetworks.lib.d_2 socialNetwork) {
        if (!socialNetwork.j()) {
            socialNetwork
                    .b(new com.androidsocialnetworks.lib.c.b_2() {
                        @Override
                        public void onLoginSuccess(final int id) {
                        }

                        @Override
                        public void onError(final int i,
                                            final String s,
                                            final String s2,
                                            final Object o) {
                        }
                    });
            socialNetwork.k();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_send_message, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.send_send_send:
                sendMessage();
                return true;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void sendMessage() {
        // Only onSendError switches back to content; on success the fragment closes while still in
        // the progress state.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        addOnPauseSubscription(isUserConnectedTwitter()
                                       .map(NewTweetBooleanMapper.getInstance())
                                       .flatMap(
                                               NewTweetBooleanFunction.create(
                                                       this))
                                       .subscribe(NewTweetBooleanCallback.create(this),
                                          NewTweetErrorCallback.create(this)));
    }

    /**
     * false throws the exception with message "not connected", which onSendError answers with the
     * connect-in-settings alert; true passes through as true.
     */
    static Boolean checkConnected(final Boolean connected) {
        if (!connected) throw new com.androidsocialnetworks.lib.f_2("not connected");

        return true;
    }

    /**
     * The connection result is ignored; the text is read when the check succeeds, not when send
     * was tapped.
     */
    final Observable sendTweetFromInput(final Boolean aBoolean) {
        return sendTweet(mMessage.getText().toString());
    }

    final void onTweetSent(final Boolean aBoolean) {
        Toast.makeText(getBaseActivity(), R.string.sucessfully_posted, Toast.LENGTH_LONG).show();
        closeFragment();
    }

    final void onSendError(final Throwable throwable) {
        // Returning to the content state lets the user edit the message and try again.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        if (throwable instanceof com.androidsocialnetworks.lib.f_2) {
            Utils.showAlert(getBaseActivity(), getString(R.string.please_connect_twitter_in_settings));
        } else {
            Utils.showAlert(getBaseActivity(), getString(R.string.unknown_error));
        }
    }

    private Observable<Boolean> isUserConnectedTwitter() {
        return twitterSocialNetwork.map(TwitterConnectedMapper.create());
    }

    /**
     * Each send goes through the stored network object, and the Integer result is turned into a
     * Boolean.
     */
    private Observable<Boolean> sendTweet(final String message) {
        return twitterSocialNetwork
                .flatMap(NewTweetSendMapper.create(message))
                .map(NewTweetIntegerMapper.create());
    }

    static Observable sendTweetObservable(String message,
                                          com.androidsocialnetworks.lib.d_2 socialNetwork) {
        return SocialManagerUtils.sendMessageObservable(socialNetwork, message);
    }

    /**
     * Discards the Integer and returns true, so any emitted value counts as success.
     */
    static Boolean toTrue(Integer integer) {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.new_tweet);
    }
}
