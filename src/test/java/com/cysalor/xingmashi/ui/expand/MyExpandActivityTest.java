package com.cysalor.xingmashi.ui.expand;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.cysalor.xingmashi.R;
import com.cysalor.xingmashi.ui.share.ShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyExpandActivityTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private MyExpandActivity activity;
    private ViewGroup rows;
    private SmartRefreshLayout refreshLayout;

    /** Opens the screen on a full first page (users 1 to 20 of 25). */
    @Before
    public void setUp() {
        // Requests run on the calling thread; their results wait on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        System.setProperty("api.url", server.url("/").toString());
        enqueuePage(1, 20);
        activity = Robolectric.setupActivity(MyExpandActivity.class);
        rows = activity.findViewById(R.id.rvExpand);
        refreshLayout = activity.findViewById(R.id.refreshLayout);
        idle();
    }

    private void enqueuePage(int firstId, int count) {
        StringJoiner list = new StringJoiner(",");
        for (int id = firstId; id < firstId + count; id++) {
            list.add("{\"id\":" + id + ",\"name\":\"u" + id + "\",\"time\":1700000000}");
        }
        server.enqueue(new MockResponse().setBody("{\"total\":25,\"list\":[" + list + "]}"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertPagesAsked(int... pages) throws InterruptedException {
        assertEquals(pages.length, server.getRequestCount());
        for (int page : pages) assertEquals("/api/myExpand?page=" + page + "&size=20", server.takeRequest().getPath());
    }

    @Test
    public void openingShowsFirstPage() throws Exception {
        assertPagesAsked(1);
        assertEquals("25人", text(rows.getRootView(), R.id.tv_total));
        assertEquals(20, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("u1", text(row, R.id.tv_name));
        assertEquals("1", text(row, R.id.tv_id));
        assertEquals("2023-11-14 22:13", text(row, R.id.item_expand_time));
        assertEquals(5, ((ViewGroup.MarginLayoutParams) row.getLayoutParams()).leftMargin);
    }

    @Test
    public void loadMoreAppendsAndStopsAfterShortPage() throws Exception {
        enqueuePage(21, 5);
        refreshLayout.autoLoadMore();
        idle();
        assertFalse(refreshLayout.autoLoadMore());
        assertPagesAsked(1, 2);
        assertEquals(25, rows.getChildCount());
        assertEquals("u21", text(rows.getChildAt(20), R.id.tv_name));
    }

    @Test
    public void refreshReloadsFirstPageAndReplacesRows() throws Exception {
        enqueuePage(21, 20);
        enqueuePage(100, 3);
        refreshLayout.autoLoadMore();
        idle();
        refreshLayout.autoRefresh();
        idle();
        assertPagesAsked(1, 2, 1);
        assertEquals(3, rows.getChildCount());
        assertEquals("u100", text(rows.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.rlBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestKeepsRows() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        refreshLayout.autoLoadMore();
        idle();
        assertPagesAsked(1, 2);
        assertEquals(20, rows.getChildCount());
    }

    private Intent share(String startBean) {
        activity.getSharedPreferences("cache", 0).edit().putString("start_bean", startBean).commit();
        activity.findViewById(R.id.rl_share).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareWithNothingCachedOpensShareScreenWithDefaultText() {
        Intent intent = share(null);
        assertEquals("扫码即可下载APP哦~~~", ShadowToast.getTextOfLatestToast());
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("vod_blurd").startsWith("1、普通用户分享成功"));
        View screen = Robolectric.buildActivity(ShareActivity.class, intent).setup().get().findViewById(android.R.id.content);
        assertEquals(intent.getStringExtra("vom_name"), text(screen, R.id.tv_title));
        assertEquals(intent.getStringExtra("vod_blurd"), text(screen, R.id.tv_blurd));
        assertEquals(intent.getStringExtra("vod_class"), text(screen, R.id.tv_class));
    }

    @Test
    public void shareHandsOnCachedDescriptionUnlessEmpty() {
        assertEquals("cached", share("{\"ads\":{\"shareAd\":{\"description\":\"cached\"}}}").getStringExtra("vod_blurd"));
        assertTrue(share("{\"ads\":{\"shareAd\":{\"description\":\"\"}}}").getStringExtra("vod_blurd").startsWith("1、"));
    }
}
