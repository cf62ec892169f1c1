package com.renlanex.pos.api;

import com.renlanex.pos.api.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for API calls: every step is a no-op, and a failure is turned into a
 * ResponseException through ExceptionHandle. Response codes are checked by the callers.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    public void onError(ExceptionHandle.ResponseException e) {
    }

    @Override
    public void onComplete() {
    }
}
