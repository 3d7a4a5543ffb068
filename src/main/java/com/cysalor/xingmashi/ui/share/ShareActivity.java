package com.cysalor.xingmashi.ui.share;

import android.content.Intent;
import android.widget.TextView;

import com.cysalor.xingmashi.R;
import com.cysalor.xingmashi.base.BaseActivity;

public final class ShareActivity extends BaseActivity {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        ((TextView) findCachedViewById(R.id.tv_share)).setText(intent.getStringExtra("vom_name") + "\n\n"
                + intent.getStringExtra("vod_blurd") + "\n\n" + intent.getStringExtra("vod_class"));
    }
}
