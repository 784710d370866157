package unnamed;

/** Supplies a value on request (CacheEditor: the Glide registry; the ConnectivityManager its monitor reads). */
public interface ValueSupplier {
    Object get();
}
