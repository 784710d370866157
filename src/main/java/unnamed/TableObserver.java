/*
 * Keeps the table names given at construction; subclasses implement onInvalidated, which receives
 * a Set.
 */
package unnamed;

import java.util.Set;

public abstract class TableObserver {
    public final String[] tableNames;

    public TableObserver(String[] tables) {
        wf4.e0(tables, "tables");
        this.tableNames = tables;
    }

    public abstract void onInvalidated(Set set);
}
