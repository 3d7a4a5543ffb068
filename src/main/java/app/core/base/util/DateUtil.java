/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone; for example,
 * 1700000000000 in UTC gives 2023-11-14 22:13.
 */
package app.core.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
    public static final class Companion {
        public static String formatTime(long millis) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
        }
    }
}
