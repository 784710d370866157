/*
 * Groups WidgetNodes that are measured together along one orientation, each group taking a
 * sequential id. mergeInto copies the group's widgets into another group and records that group's
 * id, and resolve reapplies such a merge against a list of groups and drops empty ones.
 * measureSpan solves the group in a MeasureState and returns the container's extent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutNode {
    public final ArrayList items = new ArrayList();
    public int id = -1;
    public int orientation;
    /**
     * Null until measureSpan runs on a non-empty group; after that it holds one WidgetMeasure per
     * item, in items order.
     */
    public ArrayList measures = null;
    /**
     * Id of the group this one was merged into, or -1 if none.
     */
    public int mergedInto = -1;
    /**
     * Static counter shared by every instance; each constructor takes its value and then advances
     * it, so nodes get ids 0, 1, 2 in creation order.
     */
    public static int nextId;

    public LayoutNode(int i) {
        int i2 = nextId;
        nextId = i2 + 1;
        this.id = i2;
        this.orientation = i;
    }

    public final void resolve(ArrayList arrayList) {
        int size = this.items.size();
        // Each list entry whose id equals mergedInto gets this group's widgets again, and widgets
        // it already holds are skipped.
        if (this.mergedInto != -1 && size > 0) {
            int i = 0;
            while (i < arrayList.size()) {
                LayoutNode layoutNode = (LayoutNode) arrayList.get(i);
                if (this.mergedInto == layoutNode.id) {
                    mergeInto(this.orientation, layoutNode);
                }
                i++;
            }
        }
        // Uses the size read at entry. Because mergeInto copies rather than moves, a merged group
        // that still has widgets stays in the list.
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    public final int measureSpan(MeasureState measureState, int i) {
        ContainerWidget containerWidget;
        ArrayList arrayList = this.items;
        int size = arrayList.size();
        int i2 = 0;
        if (size == 0) {
            return 0;
        }
        // All items are taken to share the first one's parent, which must be a ContainerWidget or
        // the cast fails.
        ContainerWidget containerWidget2 = (ContainerWidget) ((WidgetNode) arrayList.get(0)).parent;
        measureState.reset();
        containerWidget2.addToSolver(measureState, false);
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            ((WidgetNode) arrayList.get(i3)).addToSolver(measureState, false);
        }
        // Chain constraints are added only for the orientation being measured (0 horizontal, 1
        // vertical), and only if the container has chains that way.
        if (i == 0 && containerWidget2.horizontalChains > 0) {
            ChainSolver.applyChainConstraints(containerWidget2, measureState, arrayList, 0);
        }
        if (i == 1 && containerWidget2.verticalChains > 0) {
            ChainSolver.applyChainConstraints(containerWidget2, measureState, arrayList, 1);
        }
        // A failed minimize is printed and ignored, and values are then read from whatever state
        // the solver holds.
        try {
            measureState.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaced on each call and filled while the solved state is still loaded, so it reflects
        // only the last orientation measured.
        this.measures = new ArrayList();
        while (i2 < arrayList.size()) {
            this.measures.add(new WidgetMeasure(this, (WidgetNode) arrayList.get(i2), measureState, i));
            i2++;
        }
        // Span of the container along the requested orientation
        int start;
        int end;
        if (i != 0) {
            containerWidget = containerWidget2;
            start = MeasureState.getVariableValue(containerWidget.topBound);
            end = MeasureState.getVariableValue(containerWidget.bottomBound);
            measureState.reset();
        } else {
            containerWidget = containerWidget2;
            start = MeasureState.getVariableValue(containerWidget.leftBound);
            end = MeasureState.getVariableValue(containerWidget.rightBound);
            measureState.reset();
        }
        // For example, a left bound of 10 and a right bound of 250 give a span of 240.
        return end - start;
    }

    /**
     * i picks which group id each widget gets: 0 for horizontal, any other value for vertical.
     * This group's own list is left as it is.
     */
    public final void mergeInto(int i, LayoutNode layoutNode) {
        Iterator it2 = this.items.iterator();
        while (it2.hasNext()) {
            WidgetNode widgetNode = (WidgetNode) it2.next();
            ArrayList arrayList = layoutNode.items;
            if (!arrayList.contains(widgetNode)) {
                arrayList.add(widgetNode);
            }
            if (i == 0) {
                widgetNode.horizontalGroup = layoutNode.id;
            } else {
                widgetNode.verticalGroup = layoutNode.id;
            }
        }
        this.mergedInto = layoutNode.id;
    }

    @Override
    public final String toString() {
        int i = 0;
        int i2 = this.orientation;
        StringBuilder sb = new StringBuilder();
        // Orientation 2 prints as Both and anything outside 0 to 2 as Unknown; widget debug names
        // follow, separated by spaces.
        sb.append(i2 == 0 ? "Horizontal" : i2 == 1 ? "Vertical" : i2 == 2 ? "Both" : "Unknown");
        sb.append(" [");
        String appendIntString = CommonUtils.appendIntString(sb, this.id, "] <");
        while (true) {
            ArrayList arrayList = this.items;
            if (i >= arrayList.size()) {
                return CommonUtils.concat2(appendIntString, " >");
            }
            appendIntString = appendIntString + " " + ((WidgetNode) arrayList.get(i)).debugName;
            i++;
        }
    }
}
