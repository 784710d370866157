package unnamed;

import android.view.View;

/**
 * A view binding shared by several small layouts: the root and the two views the row or screen
 * reads, with type telling which layout they came from (12 permission row: description then
 * title; 11 developer-tools menu row: arrow then menu name; 9 developer-tools screen: list then
 * toolbar; 10 where-is-my-bus map: root then map container).
 */
public final class InflaterHolder {
    public final View root;
    public final Object firstView;
    public final Object secondView;
    public final int type;

    public InflaterHolder(View root, Object firstView, Object secondView, int type) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.type = type;
    }

    public final View rootView() {
        return this.root;
    }
}
