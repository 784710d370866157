/*
 * Matches changed tables against a fixed list of observed tables and notifies the observer with
 * the names that matched. tableIds and tableNames are parallel arrays, checked at construction to
 * have equal length. dispatchInvalidatedIds matches by id, and dispatchChangedNames matches by
 * name through StringUtils3.matches. One observed table reports a precomputed singleton set,
 * several tables report a newly built set, and the observer is called only when the result is
 * non-empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class TableInvalidationObserver2 {
    public final TableObserver observer;
    /**
     * Prebuilt so that the one-table case reports without building a set on every dispatch; it is
     * empty when no tables are observed.
     */
    public final Set singleTableSet;
    public final int[] tableIds;
    public final String[] tableNames;

    public TableInvalidationObserver2(TableObserver tableObserver, int[] iArr, String[] strArr) {
        Intrinsics.e0(tableObserver, "observer");
        this.observer = tableObserver;
        this.tableIds = iArr;
        this.tableNames = strArr;
        Set set;
        if (strArr.length != 0) {
            set = Collections.singleton(strArr[0]);
            Intrinsics.d0(set, "singleton(...)");
        } else {
            set = EmptySetHolder.EMPTY;
        }
        this.singleTableSet = set;
        // Ids and names must pair up by index; mismatched lengths throw IllegalStateException
        // after the fields are already set.
        if (iArr.length == strArr.length) {
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public final void dispatchChangedNames(String[] strArr) {
        Set<String> set;
        String[] strArr2 = this.tableNames;
        int length = strArr2.length;
        Set other = EmptySetHolder.EMPTY;
        if (length != 0) {
            if (length != 1) {
                // With several observed names, each changed name is compared against every
                // observed name, so the work grows with changed count times observed count.
                BuilderSet matched = new BuilderSet();
                int length2 = strArr.length;
                for (int i = 0; i < length2; i++) {
                    String str = strArr[i];
                    int length3 = strArr2.length;
                    int i2 = 0;
                    while (i2 < length3) {
                        String str2 = strArr2[i2];
                        i2++;
                        if (StringUtils3.matches(str2, str)) {
                            matched.add(str2);
                        }
                    }
                }
                other = SetBuilders.build(matched);
            } else {
                // With one observed name, the loop stops at the first changed name that matches
                // and reports the prebuilt singleton.
                Set set2 = this.singleTableSet;
                int length4 = strArr.length;
                int i3 = 0;
                while (true) {
                    if (i3 < length4) {
                        if (StringUtils3.matches(strArr[i3], strArr2[0])) {
                            set = set2;
                            break;
                        }
                        i3++;
                    } else {
                        // No match leaves the result empty, so the observer is not called.
                        set = other;
                        break;
                    }
                }
                other = set;
            }
        }
        if (!other.isEmpty()) {
            this.observer.onInvalidated(other);
        }
    }

    public final void dispatchInvalidatedIds(Set<Integer> set) {
        Intrinsics.e0(set, "invalidatedTablesIds");
        int[] iArr = this.tableIds;
        int length = iArr.length;
        Set other = EmptySetHolder.EMPTY;
        if (length != 0) {
            if (length != 1) {
                BuilderSet matched = new BuilderSet();
                int length2 = iArr.length;
                int i = 0;
                int i2 = 0;
                // i walks the ids and i2 the names in step, so a matching id adds the name at the
                // same index: ids {5, 7}, names {a, b} and invalidated {7} give {b}.
                while (i < length2) {
                    int i3 = iArr[i];
                    int i4 = i2 + 1;
                    if (set.contains(Integer.valueOf(i3))) {
                        matched.add(this.tableNames[i2]);
                    }
                    i++;
                    i2 = i4;
                }
                other = SetBuilders.build(matched);
            } else if (set.contains(Integer.valueOf(iArr[0]))) {
                other = this.singleTableSet;
            }
        }
        if (!other.isEmpty()) {
            this.observer.onInvalidated(other);
        }
    }
}
