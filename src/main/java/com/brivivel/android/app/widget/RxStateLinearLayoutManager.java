package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * LinearLayoutManager that emits the state of each finished layout pass, so screens can update
 * what depends on the laid-out rows (the sticky header).
 */
public class RxStateLinearLayoutManager extends LinearLayoutManager {

    /**
     * A PublishSubject does not replay, so a subscriber only sees passes that finish after it
     * subscribes.
     */
    private final PublishSubject<RecyclerView.State> mLayoutStates = PublishSubject.create();

    /**
     * Emits on the main thread, once per layout pass, pre-layout passes included.
     */
    public final Observable<RecyclerView.State> layoutStates = mLayoutStates.asObservable();

    public RxStateLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // This emits after super so the state belongs to the finished pass. Subscribers run
        // synchronously inside the layout pass.
        mLayoutStates.onNext(state);
    }
}
