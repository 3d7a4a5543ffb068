/*
 * Shows a paged list of promoted users from the API in a RecyclerView inside a SmartRefreshLayout,
 * with the server's total count in a header. Pull-to-refresh resets mPage to 1 and sets isRefresh,
 * so the next successful response replaces dataList. Load-more increments mPage and clears
 * isRefresh, so the response is appended instead. Both paths go through getExpandList, whose
 * callbacks stop the refresh and load animations, decide whether more pages remain, and push
 * dataList into the lazily created ExpandAdapter. The share button opens ShareActivity with a
 * description taken from the cached start config when one is present.
 */
package com.cysalor.xingmashi.ui.expand;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysalor.xingmashi.R;
import com.cysalor.xingmashi.base.BaseActivity;
import com.cysalor.xingmashi.bean.MyExpand;
import com.cysalor.xingmashi.bean.StartBean;
import com.cysalor.xingmashi.ui.share.ShareActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.core.base.api.ApiService;
import app.core.base.http.HttpHelper;
import app.core.base.http.exception.ApiException;
import app.core.base.http.observer.BaseObserver;
import app.core.base.util.CacheManager;
import app.core.base.util.DateUtil;
import app.core.base.util.RetrofitClient;
import app.core.base.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * 推广用户
 */
public final class MyExpandActivity
        extends BaseActivity
        implements View.OnClickListener,
        OnLoadMoreListener,
        OnRefreshListener {
    /**
     * The 1-based page number sent with each request; onRefresh, onLoadMore and the error callback
     * all change it.
     */
    public int mPage = 1;

    /**
     * Starts true, so the first load from initData replaces the empty list rather than appending
     * to it.
     */
    public boolean isRefresh = true;

    /**
     * Rows gathered across all pages loaded so far; the same instance is handed to the adapter
     * after every response.
     */
    public ArrayList<MyExpand.ListBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_expand;
    }

    /**
     * The result is applied asynchronously, so the caller must set mPage and isRefresh before
     * calling this.
     */
    private void getExpandList() {
        ApiService apiService = RetrofitClient.INSTANCE.create(ApiService.class);
        // page size is 20
        HttpHelper.request(getActivityContext(), apiService.getMyExpand(String.valueOf(mPage), "20"),
                new BaseObserver<MyExpand>(getActivityContext()) {
                    @Override
                    public void onSuccess(@NotNull MyExpand data) {
                        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).finishRefresh();
                        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).finishLoadMore();
                        // A short page marks the end of the data: 13 items turns on no-more-data
                        // and stops load-more, while a full 20 turns it back on.
                        List<MyExpand.ListBean> list = data.getList();

                        // fewer items than a full page of 20
                        if (list.size() < 20) {
                            ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).
                                    setNoMoreData(true);
                        } else {
                            ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).
                                    setNoMoreData(false);
                        }
                        // After two full pages (40 rows), a load-more that returns 7 items leaves
                        // 47 rows, while a refresh leaves only the new page.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        dataList.addAll(list);

                        // Rebinds the adapter to dataList after each response, so both refresh and
                        // append reach the screen.
                        getMsgAdapter().setNewData(dataList);
                        TextView tv_total = (TextView) findCachedViewById(R.id.tv_total);
                        // Shows the server's total, not dataList.size(), so the count is complete
                        // even when only some pages are loaded.
                        tv_total.setText(String.valueOf(data.getTotal()) + "人");
                    }

                    // With 40 rows held and a request for page 3 failing, mPage drops back to 2,
                    // so the next load-more asks for page 3 again.
                    @Override
                    public void onError(@NotNull ApiException e) {
                        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).finishRefresh();
                        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).finishLoadMore();
                        // Back to the last full page held, so the next load-more asks the next one.
                        mPage = dataList.size() / 20;
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();

        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).setOnLoadMoreListener(this);
        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).setOnRefreshListener(this);

        RecyclerView rvExpand = (RecyclerView) findCachedViewById(R.id.rvExpand);
        rvExpand.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // Adds 5dp of left and right inset to every row and no vertical space, converting to
        // pixels on each call.
        rvExpand.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect,
                                       @NotNull View view,
                                       @NotNull RecyclerView parent,
                                       @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int padding = ScreenUtil.INSTANCE.dp2px(getApplication(), 5.0f);
                outRect.set(padding, 0, padding, 0);
            }
        });

        // First access to getMsgAdapter, which creates the adapter here.
        rvExpand.setAdapter(getMsgAdapter());

        RelativeLayout rlBack = (RelativeLayout) findCachedViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        RelativeLayout rl_share = (RelativeLayout) findCachedViewById(R.id.rl_share);
        rl_share.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load runs with the initial values mPage 1 and isRefresh true.
        getExpandList();
    }

    @Override
    public void onClick(@Nullable View v) {
        // One listener serves both buttons and tells them apart by comparing against the cached
        // views.
        if (v == findCachedViewById(R.id.rlBack)) {
            finish();
        } else if (v == findCachedViewById(R.id.rl_share)) {

            Toast.makeText(MyExpandActivity.this, "扫码即可下载APP哦~~~", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("vom_name", "有奖推广活动");
            intent.putExtra("vod_pic", "www");
            // May be null; every nested value below is null-checked, so the default text is used
            // whenever anything is missing.
            StartBean startBean = CacheManager.Companion.getInstance().getStartBean("");
            // Replaced only by a non-empty share-ad description from the start bean.
            String blurd = "1、普通用户分享成功可获得积分奖励\n2、代理用户分销成功可获得金币奖励";

            if (startBean != null) {
                StartBean.Ads ads = startBean.getAds();
                StartBean.Ad description;
                if (ads != null) {
                    description = ads.getShareAd();
                } else {
                    description = null;
                }
                if (description != null) {
                    if (description.getDescription() != null && description.getDescription().length() != 0){
                        blurd = description.getDescription();
                    }
                }
            }

            intent.putExtra("vod_blurd", blurd);
            intent.putExtra("vod_class",
                    "分享给未安装过的用户、对方注册并打开应用算分享成功");
            startActivity(intent);

        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // isRefresh must be set before the request, because the success callback reads it to
        // decide whether to clear dataList.
        isRefresh = true;
        mPage = 1;
        getExpandList();
    }


    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // If this page fails, the error callback recalculates mPage from the number of rows held.
        mPage += 1;
        getExpandList();
    }

    /**
     * Builds one ExpandAdapter on the first getValue and returns that same instance afterwards;
     * the adapter holds this activity.
     */
    public final Lazy msgAdapter = LazyKt.lazy(new Function0<MyExpandActivity.ExpandAdapter>() {
        @Override
        @NotNull
        public final MyExpandActivity.ExpandAdapter invoke() {
            return  new MyExpandActivity.ExpandAdapter(MyExpandActivity.this);
        }
    });

    private final MyExpandActivity.ExpandAdapter getMsgAdapter() {
        return (MyExpandActivity.ExpandAdapter) msgAdapter.getValue();
    }

    /**
     * Fills each item_my_expand row with a user's name, id and formatted time.
     */
    public static final class ExpandAdapter extends BaseQuickAdapter<
            MyExpand.ListBean, BaseViewHolder> {
        @NotNull
        public Activity activity;

        public final void setActivity(@NotNull Activity activity) {
            this.activity = activity;
        }

        @NotNull
        public final Activity getActivity() {
            return activity;
        }

        public ExpandAdapter(@NotNull Activity activity) {
            super(R.layout.item_my_expand);
            this.activity = activity;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable MyExpand.ListBean item) {
            // A null item leaves the row's views as they were.
            if (item != null) {

                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_id, String.valueOf(item.getId()));
                // time is in seconds
                helper.setText(R.id.item_expand_time, DateUtil.Companion
                        .formatTime((long)item.getTime() * 1000));
            }
        }
    }

    /**
     * Maps view ids to views and is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A cache miss stores whatever findViewById returned; a null result is looked up again on
        // the next call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        // Later lookups then go back to findViewById.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
