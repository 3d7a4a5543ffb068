/*
 * Robolectric tests of the expand list screen against a MockWebServer: each test starts with page
 * 1 of 20 users (total 25) already shown, then drives load-more and refresh through
 * SmartRefreshLayout's autoLoadMore and autoRefresh, checking rows, requested pages and share
 * intents. Responses are served in the order queued, one per request, so each test's queue must
 * match its requests exactly.
 */
package com.cysalor.xingmashi.ui.expand;

import static com.cysalor.xingmashi.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.cysalor.xingmashi.ui.share.ShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MyExpandActivityTest {
    /**
     * As a rule the server starts before each test and shuts down after it, so every test gets its
     * own queue and request count.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    private MyExpandActivity activity;
    private ViewGroup rows;
    private SmartRefreshLayout refresh;

    @Before
    public void openOnFullFirstPage() {
        // Requests run inline; results wait for idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Fixed to UTC because DateUtil uses the default zone, so the row time checked below gives
        // 2023-11-14 22:13 on any host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Set before setupActivity so that any service RetrofitClient builds afterwards points at
        // this test's server.
        System.setProperty("api.url", server.url("/").toString());
        // Queued before setup because the activity's first page is requested and shown during
        // setupActivity; a full page of 20 leaves more to load.
        enqueueUsers(1, 20);
        activity = Robolectric.setupActivity(MyExpandActivity.class);
        rows = activity.findViewById(rvExpand);
        refresh = activity.findViewById(refreshLayout);
    }

    /**
     * Queues one reply page of users with ids firstId to firstId + count - 1, each named u plus
     * its id; enqueueUsers(21, 5) gives u21 to u25, and total is always 25.
     */
    private void enqueueUsers(int firstId, int count) {
        StringJoiner list = new StringJoiner(",", "{\"total\":25,\"list\":[", "]}");
        for (int id = firstId; id < firstId + count; id++) list.add("{\"id\":" + id + ",\"name\":\"u" + id + "\",\"time\":1700000000}");
        server.enqueue(new MockResponse().setBody(list.toString()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * getRequestCount counts every request since the server started, not just the ones not yet
     * taken, so the list must name all of them, in order.
     */
    private void assertPagesAsked(int... pages) throws InterruptedException {
        assertEquals(pages.length, server.getRequestCount());
        // The path is compared as text, so the parameter order (page, then size) and size 20 are
        // both fixed by this check.
        for (int page : pages) assertEquals("/api/myExpand?page=" + page + "&size=20", server.takeRequest().getPath());
    }

    @Test
    public void openingShowsFirstPage() throws Exception {
        assertPagesAsked(1);
        assertEquals("25人", text(rows.getRootView(), tv_total));
        assertEquals(20, rows.getChildCount());
        View row = rows.getChildAt(0);
        // Joins name, id and formatted time of the first row so one assertion checks all three.
        assertEquals("u1 1 2023-11-14 22:13", text(row, tv_name) + " " + text(row, tv_id) + " " + text(row, item_expand_time));
    }

    @Test
    public void loadMoreAppendsAndStopsAfterShortPage() throws Exception {
        // A short page of 5 (u21 to u25) after the full first page tells the screen there is no
        // more data.
        enqueueUsers(21, 5);
        refresh.autoLoadMore();
        idle();
        // Returns false only after the screen has called setNoMoreData(true), and then it makes no
        // request, which the count of two requests below confirms.
        assertFalse(refresh.autoLoadMore());
        assertPagesAsked(1, 2);
        // Index 20 is the first row after page 1, so page 2 was appended, not swapped in.
        assertEquals("u21", text(rows.getChildAt(20), tv_name));
        assertEquals(25, rows.getChildCount());
    }

    @Test
    public void refreshAsksFirstPageAgainAndReplacesRows() throws Exception {
        // Queued in request order: a full page 2 (ids 21 to 40) for load-more, then a 3-user page
        // 1 for the refresh.
        enqueueUsers(21, 20);
        enqueueUsers(1, 3);
        refresh.autoLoadMore();
        idle();
        refresh.autoRefresh();
        idle();
        assertPagesAsked(1, 2, 1);
        // 3 rather than 43: a successful refresh replaces all 40 rows with the new first page.
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(rlBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestKeepsRowsAndPage() throws Exception {
        // Queued by request: page 2 fails, page 2 again succeeds with ids 21 to 40, the refresh of
        // page 1 fails, then page 3 brings ids 41 to 45.
        server.enqueue(new MockResponse().setResponseCode(500));
        enqueueUsers(21, 20);
        server.enqueue(new MockResponse().setResponseCode(500));
        enqueueUsers(41, 5);
        refresh.autoLoadMore();
        idle();
        // The failed load adds nothing, and the next load asks for page 2 again, so a failure does
        // not advance the page.
        assertEquals(20, rows.getChildCount());
        refresh.autoLoadMore();
        idle();
        // This refresh fails, so rows and page count must stay as they were; the next load
        // therefore asks for page 3, not page 2.
        refresh.autoRefresh();
        idle();
        refresh.autoLoadMore();
        idle();
        assertPagesAsked(1, 2, 2, 1, 3);
        // 20 + 20 + 5 = 45 rows, so neither failure cleared or duplicated rows.
        assertEquals(45, rows.getChildCount());
    }

    /**
     * Stores the given JSON as the cached start data, taps share and returns the Intent that was
     * started; commit writes at once, so the click already sees the value, and null removes the
     * key.
     */
    private Intent share(String startBean) {
        activity.getSharedPreferences("cache", Context.MODE_PRIVATE).edit().putString("start_bean", startBean).commit();
        activity.findViewById(rl_share).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareWithNothingCachedOpensShareScreenWithDefaultText() {
        Intent intent = share(null);
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // Opens ShareActivity with that very Intent to check the text the user would actually see.
        String shown = text(Robolectric.buildActivity(ShareActivity.class, intent).setup().get().getWindow().getDecorView(), tv_share);
        assertTrue(shown, shown.startsWith("有奖推广活动\n\n1、普通用户分享成功"));
    }

    @Test
    public void shareHandsOnCachedDescriptionUnlessEmpty() {
        // A non-empty cached description goes out as vod_blurd unchanged, while an empty one falls
        // back to the default text starting with 1、.
        assertEquals("D", share("{\"ads\":{\"shareAd\":{\"description\":\"D\"}}}").getStringExtra("vod_blurd"));
        assertTrue(share("{\"ads\":{\"shareAd\":{\"description\":\"\"}}}").getStringExtra("vod_blurd").startsWith("1、"));
    }
}
