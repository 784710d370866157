/*
 * Adapts the platform LocaleList to LocaleListContract. Every query method forwards to the wrapped
 * list, and equality and hashing follow that list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class PlatformLocaleList implements LocaleListContract {
    public final LocaleList localeList;

    /**
     * An argument that is not a LocaleList throws ClassCastException here at construction.
     */
    public PlatformLocaleList(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the wrapped lists. A null argument or a non-LocaleListContract
        // is never equal.
        if (!(obj instanceof LocaleListContract)) {
            return false;
        }
        // Only the unwrapped lists are compared, so a different LocaleListContract implementation
        // holding an equal list also counts as equal.
        return ObjectUtils.objectsEqual(((LocaleListContract) obj).getLocaleList(), this.localeList);
    }

    @Override
    public final Locale get(int i) {
        return this.localeList.get(i);
    }

    @Override
    public final int hashCode() {
        // Hashing the wrapped list keeps hashCode consistent with equals, which also compares the
        // wrapped lists.
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
