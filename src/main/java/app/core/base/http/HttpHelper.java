/*
 * Runs a request Observable on RxJava's io scheduler and delivers its items and errors on the
 * Android main thread, through an Executor that posts each task to a Handler on the main Looper.
 */
package app.core.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.base.http.observer.BaseObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class HttpHelper {
    public static <T> void request(Context context, Observable<T> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(observer);
    }
}
