/*
 * Retrofit interface for one paged GET of api/myExpand; page and size travel as query strings and
 * the reply is parsed into MyExpand.
 */
package app.core.base.api;

import com.cysalor.xingmashi.bean.MyExpand;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/myExpand")
    Observable<MyExpand> getMyExpand(@Query("page") String page, @Query("size") String size);
}
