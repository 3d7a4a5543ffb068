/*
 * Base for the app's screens: onCreate sets the layout the subclass names, then calls initView,
 * then initData, so views exist before any data code runs. findCachedViewById simply delegates to
 * findViewById.
 */
package com.cysalor.xingmashi.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        initView();
        initData();
    }

    public abstract int getLayoutResID();

    public void initView() {
    }

    public void initData() {
    }

    public Context getActivityContext() {
        return this;
    }

    public View findCachedViewById(int id) {
        return findViewById(id);
    }

    public void clearCachedViews() {
    }
}
