/*
 * Hands CacheManager the application context when the process starts, before any activity can read
 * the cache.
 */
package com.cysalor.xingmashi;

import android.app.Application;

import app.core.base.util.CacheManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CacheManager.Companion.init(this);
    }
}
