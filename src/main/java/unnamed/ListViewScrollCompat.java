/*
 * Static helpers that forward to ListView.canScrollList and scrollListBy; a negative direction
 * checks upward scrolling and a positive one checks downward.
 */
package unnamed;

import android.widget.ListView;

public abstract class ListViewScrollCompat {
    public static boolean canScroll(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
