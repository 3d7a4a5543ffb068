/* Stand-in for androidx RecyclerView: a vertical list of the adapter's rows. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import java.util.*;

public class RecyclerView extends LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    /**
     * Builds every row at once through the adapter, whereas androidx binds rows lazily during
     * layout and needs the layout manager that setLayoutManager ignores here.
     */
    public void setAdapter(Adapter adapter) {
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewAdded(View row) {
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, row, this, new State());
        ((LayoutParams) row.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
    }

    public abstract static class Adapter {
        protected RecyclerView recyclerView;

        public abstract void notifyDataSetChanged();
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
