/*
 * Places a barrier line in a dependency graph of anchor nodes. addToSolver links the barrier's
 * start node to one anchor of each counted child widget, with barrierType choosing which anchor,
 * and also links it to both ends of the barrier's own run on the same axis. resolve later takes
 * the lowest or highest value among the collected child anchors, adds the margin, and resolves the
 * start node with the result. updateFromSolver then copies that value into the widget's x or y.
 * addToSolver has to run before resolve, because resolve reads only the targets that addToSolver
 * filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BarrierRun extends WidgetRunBase {
    @Override
    public final void resolve(RunDependency dependency) {
        BarrierWidget barrier = (BarrierWidget) this.widget;
        int barrierType = barrier.barrierType;
        ArrayList targets = this.start.targets;
        int max = 0;
        // -1 marks that no target has been seen yet, and the first value always replaces it.
        int min = -1;
        if (targets.size() > 0) {
            Iterator it = targets.iterator();
            while (it.hasNext()) {
                int value = ((AnchorNode) it.next()).value;
                if (min == -1 || value < min) {
                    min = value;
                }
                if (max < value) {
                    max = value;
                }
            }
        }
        // Types 0 and 2 snap to the smallest target value, the others to the largest.
        if (barrierType != 0 && barrierType != 2) {
            // Example: targets at 10, 40 and 25 with margin 8 resolve to 48 here, or to 18 on the
            // branch below.
            this.start.resolve(max + barrier.margin);
        } else {
            this.start.resolve(min + barrier.margin);
        }
    }

    @Override
    public final void addToSolver() {
        SolverWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            AnchorNode node = this.start;
            node.delegated = true;
            BarrierWidget barrier = (BarrierWidget) widget;
            int barrierType = barrier.barrierType;
            boolean allowsGoneWidget = barrier.allowsGoneWidget;
            ArrayList targets = node.targets;
            int index = 0;
            // Type 0 follows each child's horizontal start, 1 its horizontal end, 2 its vertical
            // start and 3 its vertical end. Any other type adds no links and only sets delegated.
            if (barrierType != 0) {
                if (barrierType != 1) {
                    if (barrierType != 2) {
                        if (barrierType == 3) {
                            node.type = 7;
                            while (index < barrier.widgetCount) {
                                SolverWidget child = barrier.widgets[index];
                                // Children whose visibility is 8 are skipped unless
                                // allowsGoneWidget is set. Each kept child anchor lists the
                                // barrier node among its dependencies and is added to the
                                // barrier's targets.
                                if (allowsGoneWidget || child.visibility != 8) {
                                    AnchorNode childNode = child.verticalRun.end;
                                    childNode.dependencies.add(node);
                                    targets.add(childNode);
                                }
                                index++;
                            }
                            // The barrier's own run ends are linked in the reverse direction from
                            // the children: they go into the start node's dependencies, and the
                            // start node goes into their targets.
                            connectTo(this.widget.verticalRun.start);
                            connectTo(this.widget.verticalRun.end);
                        }
                    } else {
                        node.type = 6;
                        while (index < barrier.widgetCount) {
                            SolverWidget child = barrier.widgets[index];
                            if (allowsGoneWidget || child.visibility != 8) {
                                AnchorNode childNode = child.verticalRun.start;
                                childNode.dependencies.add(node);
                                targets.add(childNode);
                            }
                            index++;
                        }
                        connectTo(this.widget.verticalRun.start);
                        connectTo(this.widget.verticalRun.end);
                    }
                } else {
                    node.type = 5;
                    while (index < barrier.widgetCount) {
                        SolverWidget child = barrier.widgets[index];
                        if (allowsGoneWidget || child.visibility != 8) {
                            AnchorNode childNode = child.horizontalRun.end;
                            childNode.dependencies.add(node);
                            targets.add(childNode);
                        }
                        index++;
                    }
                    connectTo(this.widget.horizontalRun.start);
                    connectTo(this.widget.horizontalRun.end);
                }
            } else {
                node.type = 4;
                while (index < barrier.widgetCount) {
                    SolverWidget child = barrier.widgets[index];
                    if (allowsGoneWidget || child.visibility != 8) {
                        AnchorNode childNode = child.horizontalRun.start;
                        childNode.dependencies.add(node);
                        targets.add(childNode);
                    }
                    index++;
                }
                connectTo(this.widget.horizontalRun.start);
                connectTo(this.widget.horizontalRun.end);
            }
        }
    }

    @Override
    public final void updateFromSolver() {
        SolverWidget widget = this.widget;
        if (widget instanceof BarrierWidget) {
            int barrierType = ((BarrierWidget) widget).barrierType;
            AnchorNode node = this.start;
            // Types 0 and 1 link horizontal anchors, so their resolved value becomes x; every
            // other type writes y.
            if (barrierType != 0 && barrierType != 1) {
                widget.y = node.value;
            } else {
                widget.x = node.value;
            }
        }
    }

    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.clear();
    }

    @Override
    public final boolean isResolved() {
        // Always reports unresolved, whatever value the start node holds.
        return false;
    }

    /**
     * Links in one direction only: the target becomes a dependency of the start node, and the
     * start node is appended to the target's targets.
     */
    public final void connectTo(AnchorNode target) {
        AnchorNode node = this.start;
        node.dependencies.add(target);
        target.targets.add(node);
    }

    protected BarrierRun() {
        super(null);
    }
}
