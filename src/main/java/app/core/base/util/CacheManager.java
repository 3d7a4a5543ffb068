package app.core.base.util;

import android.content.Context;

import com.cysalor.xingmashi.bean.StartBean;
import com.google.gson.Gson;

public final class CacheManager {
    public static final Companion Companion = new Companion();
    private static Context context;

    /** The start bean kept as JSON in the preferences "cache" under start_bean, else defaultJson's ("" gives null). */
    public StartBean getStartBean(String defaultJson) {
        String json = context.getSharedPreferences("cache", Context.MODE_PRIVATE).getString("start_bean", defaultJson);
        return new Gson().fromJson(json, StartBean.class);
    }

    public static final class Companion {
        private final CacheManager instance = new CacheManager();

        public void init(Context applicationContext) {
            context = applicationContext;
        }

        public CacheManager getInstance() {
            return instance;
        }
    }
}
