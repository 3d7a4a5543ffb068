/*
 * Narrows RxJava's observer callbacks to two: each emitted item goes to onSuccess, and any error
 * is wrapped in ApiException and passed to onError(ApiException).
 */
package app.core.base.http.observer;

import android.content.Context;

import app.core.base.http.exception.ApiException;
import io.reactivex.observers.DefaultObserver;

public abstract class BaseObserver<T> extends DefaultObserver<T> {
    public BaseObserver(Context context) {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The argument's type is ApiException, so Java picks the abstract overload here rather
        // than this method, and the call cannot recurse.
        onError(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
