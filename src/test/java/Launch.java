import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cysalor.xingmashi.R;
import com.cysalor.xingmashi.ui.expand.MyExpandActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The start: opens the screen against the server at api.url and prints its texts once the first page shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(MyExpandActivity.class);
        ViewGroup rows = activity.findViewById(R.id.rvExpand);
        for (int tries = 0; rows.getChildCount() == 0 && tries < 200; tries++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(((TextView) activity.findViewById(R.id.tv_total)).getText());
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < 3; j++) System.out.print(((TextView) row.getChildAt(j)).getText() + "  ");
            System.out.println();
        }
    }
}
