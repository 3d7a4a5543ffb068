/* Stand-in for androidx LinearLayoutManager; the RecyclerView stand-in is always vertical. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public LinearLayoutManager(android.content.Context context) {
    }
}
