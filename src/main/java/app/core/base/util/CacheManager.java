/*
 * Reads the cached start data as JSON from the private "cache" preferences under key "start_bean"
 * and parses it with Gson into StartBean. Companion.init must run first, as App.onCreate does;
 * until then the static context is null and getStartBean throws a NullPointerException.
 */
package app.core.base.util;

import android.content.Context;

import com.cysalor.xingmashi.bean.StartBean;
import com.google.gson.Gson;

public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private static Context context;

    public StartBean getStartBean(String defaultJson) {
        // defaultJson is used only when the key is absent, so any stored value, even an empty one,
        // is parsed instead.
        return new Gson().fromJson(context.getSharedPreferences("cache", Context.MODE_PRIVATE).getString("start_bean", defaultJson), StartBean.class);
    }

    public static final class Companion {
        public static void init(Context applicationContext) {
            context = applicationContext;
        }

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }
}
