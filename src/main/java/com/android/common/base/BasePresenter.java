package com.android.common.base;

import android.content.Context;

import com.android.common.mvp.IView;
import com.android.common.mvp.Presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: keeps the attached view and the running requests; destroy disposes the requests
 * so no answer reaches a screen that is gone.
 */
public class BasePresenter<V> implements Presenter {

    public Context context;
    public V view;
    /**
     * Holds every request added through addDisposable until destroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IView view) {
        // The cast is unchecked: a view that is not a V fails only where it is used as V.
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        // After this, getView() returns null, so answers that arrive later must check it.
        view = null;
    }

    @Override
    public void destroy() {
        // clear, not dispose: the container still accepts requests added after this.
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
