/*
 * Smoke run under Robolectric: it opens MyExpandActivity against api.url or its default, waits
 * until a row's tv_name view appears, then prints every TextView's text. It polls up to 200 times,
 * sleeping 100 ms and then draining the main Looper so results that HttpHelper posts there get
 * delivered, and after about 20 s it prints whatever is shown.
 */
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import com.cysalor.xingmashi.R;
import com.cysalor.xingmashi.ui.expand.MyExpandActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: prints the screen's texts once a row shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        View screen = Robolectric.setupActivity(MyExpandActivity.class).findViewById(android.R.id.content);
        // tv_name exists only inside a row, so finding it means at least one page has been bound.
        for (int tries = 0; tries < 200 && screen.findViewById(R.id.tv_name) == null; tries++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen);
    }

    private static void print(View view) {
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        // Depth-first order: a view's own text first, then its children in index order; the loop
        // condition lets views that are not ViewGroups skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
