/* Stand-in for androidx RecyclerView: a vertical list of rows. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.*;
import android.widget.LinearLayout;
import java.util.*;

public class RecyclerView extends LinearLayout {
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        showRows();
    }

    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View row = adapter.getRow(this, position);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, row, this, new State());
            addView(row);
            ((LayoutParams) row.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        protected abstract View getRow(ViewGroup parent, int position);

        public final void notifyDataSetChanged() {
            recyclerView.showRows();
        }
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }
}
