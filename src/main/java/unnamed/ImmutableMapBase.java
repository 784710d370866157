/*
 * Read-only Map base that assumes the concrete instance is an ImmutableHashMap and reads its size
 * and table directly. The entry-set, key-set and values views are built lazily on first use and
 * cached in transient fields, so later calls return the same objects. Lookups go through the
 * abstract get, and equality, hashing and toString are built from the entry view. put, putAll,
 * remove(key) and clear throw UnsupportedOperationException. The other default operations delegate
 * to the j$ Map helpers, so any change they attempt reaches put or remove and throws.
 */
package unnamed;

import j$.util.Map$_CC;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Function$VivifiedWrapper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class ImmutableMapBase implements Map, Serializable, j$.util.Map {
    /**
     * Shared by entrySet and hashCode. Because it is transient, it is null after deserialization
     * and gets rebuilt on next use.
     */
    public transient ImmutableMapEntrySet entrySetCache;
    /**
     * Built once by keySet and reused afterwards; like the other caches, it is not serialized.
     */
    public transient ImmutableMapKeySet keySetCache;
    /**
     * Shared by values and containsValue, so whichever runs first creates the single instance.
     */
    public transient ImmutableMapValues valuesCache;

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, Function$VivifiedWrapper.convert(function));
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Presence is judged only by get. If get returns null for k, containsKey(k) is false even
        // when k is stored.
        return get(obj) != null;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Builds the same kind-1 values view that values() caches, so both methods work on one
        // object.
        if (this.valuesCache == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            this.valuesCache = new ImmutableMapValues(1, immutableHashMap.size, immutableHashMap.table);
        }
        return this.valuesCache.contains(obj);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            this.entrySetCache = new ImmutableMapEntrySet(immutableHashMap, immutableHashMap.table, immutableHashMap.size);
        }
        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares entry sets, so any Map with the same mappings is equal, whatever its
        // class.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        return entrySet().equals(((Map) obj).entrySet());
    }

    @Override
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, BiConsumer$VivifiedWrapper.convert(biConsumer));
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // A null from get is treated as missing, so the caller's default is returned in that case.
        return obj3 != null ? obj3 : obj2;
    }

    @Override
    public final int hashCode() {
        // Hashing uses the same entry view as equals, and creates it here if entrySet has not been
        // called yet.
        if (this.entrySetCache == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            this.entrySetCache = new ImmutableMapEntrySet(immutableHashMap, immutableHashMap.table, immutableHashMap.size);
        }
        return CommonUtils.setHashCode(this.entrySetCache);
    }

    @Override
    public final boolean isEmpty() {
        return ((ImmutableHashMap) this).size == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableMapKeySet immutableMapKeySet = this.keySetCache;
        if (immutableMapKeySet != null) {
            return immutableMapKeySet;
        }
        ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
        // The key view is built from an ImmutableMapValues created with 0, where values uses 1. It
        // is made once and cached.
        this.keySetCache = new ImmutableMapKeySet(immutableHashMap, new ImmutableMapValues(0, immutableHashMap.size, immutableHashMap.table));
        return this.keySetCache;
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return Map$_CC.$default$remove(this, obj, obj2);
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, BiFunction$VivifiedWrapper.convert(biFunction));
    }

    @Override
    public final String toString() {
        ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
        int i = immutableHashMap.size;
        // The capacity hint is size times 8, computed as a long and capped at 2^30, so a large
        // size cannot overflow int. For example, size 5 reserves 40 characters.
        CommonUtils.checkNonNegative(i, "size");
        StringBuilder sb = new StringBuilder((int) Math.min(((long) i) * 8, 1073741824));
        sb.append('{');
        // z is true only before the first entry, so the separator goes only between entries,
        // giving {a=1, b=2}.
        boolean z = true;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!z) {
                sb.append(", ");
            }
            z = false;
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        if (this.valuesCache == null) {
            ImmutableHashMap immutableHashMap = (ImmutableHashMap) this;
            this.valuesCache = new ImmutableMapValues(1, immutableHashMap.size, immutableHashMap.table);
        }
        return this.valuesCache;
    }

    /**
     * These j$ overloads take desugared functional types directly. The java.util.function
     * overloads above first convert through VivifiedWrapper, and both end in the same Map$_CC
     * defaults.
     */
    @Override
    public final Object compute(Object obj, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object obj, j$.util.function.Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override
    public final void forEach(j$.util.function.BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override
    public final Object merge(Object obj, Object obj2, j$.util.function.BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    /**
     * The single-key remove throws at once, unlike the two-argument remove, which goes through the
     * default helper.
     */
    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override
    public final void replaceAll(j$.util.function.BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    @Override
    public abstract Object get(Object obj);
}
