/*
 * Converts dp to pixels and rounds to the nearest pixel; for example, 3 dp at density 1.5 gives
 * (int)(4.5 + 0.5) = 5.
 */
package app.core.base.util;

import android.content.Context;

public final class ScreenUtil {
    public static final ScreenUtil INSTANCE = new ScreenUtil();

    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
