/* Stand-in for BaseRecyclerViewAdapterHelper 2.x. */
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.TextView;

/**
 * Unlike the library, not a RecyclerView.ViewHolder.
 */
public class BaseViewHolder {
    private final View itemView;

    BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) itemView.findViewById(viewId)).setText(value);
        return this;
    }
}
