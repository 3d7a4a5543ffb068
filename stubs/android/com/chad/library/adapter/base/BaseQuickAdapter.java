/* Stand-in for BaseRecyclerViewAdapterHelper 2.x. */
package com.chad.library.adapter.base;

import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter {
    private final int layoutResId;
    private List<T> data = new ArrayList<>();

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setNewData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract void convert(K helper, T item);

    @Override
    public void notifyDataSetChanged() {
        // Inflates and binds every item immediately, unlike a real RecyclerView, which binds only
        // the rows it lays out.
        recyclerView.removeAllViews();
        for (T item : data) {
            View row = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
            convert((K) new BaseViewHolder(row), item);
            recyclerView.addView(row);
        }
    }
}
