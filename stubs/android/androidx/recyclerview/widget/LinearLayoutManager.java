/* Stand-in for androidx LinearLayoutManager. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    /**
     * Keeps nothing here, unlike androidx, where this sets up a vertical layout for RecyclerView.
     */
    public LinearLayoutManager(android.content.Context context) {
    }
}
