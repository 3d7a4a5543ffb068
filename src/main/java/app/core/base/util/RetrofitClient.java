/*
 * Builds a fresh Retrofit proxy for a service interface on every create call, with Gson bodies and
 * RxJava 2 Observable results. The base URL is read from the system property api.url at each call,
 * so setting that property beforehand points later services at another server.
 */
package app.core.base.util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient INSTANCE = new RetrofitClient();

    public <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
