/*
 * Shows one text built from three Intent extras, vom_name, vod_blurd and vod_class, separated by
 * blank lines.
 */
package com.cysalor.xingmashi.ui.share;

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
        // String concatenation turns a missing extra into the word null in the shown text.
        super.initView();
        ((TextView) findCachedViewById(R.id.tv_share)).setText(getIntent().getStringExtra("vom_name") + "\n\n"
                + getIntent().getStringExtra("vod_blurd") + "\n\n" + getIntent().getStringExtra("vod_class"));
    }
}
