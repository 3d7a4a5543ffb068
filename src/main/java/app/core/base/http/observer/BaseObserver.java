package app.core.base.http.observer;

import android.content.Context;

import app.core.base.http.exception.ApiException;
import io.reactivex.observers.DefaultObserver;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseObserver<T> extends DefaultObserver<T> {
    // Kotlin's default-arguments form (mask 14: the last three default).
    public BaseObserver(Context context, int code, boolean first, boolean second, int mask, DefaultConstructorMarker marker) {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(ApiException e);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onError(new ApiException(e));
    }

    @Override
    public void onComplete() {
    }
}
