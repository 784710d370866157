package unnamed;

import javax.inject.Provider;

/** The provider type of the hand-written components' switching providers. */
public interface Provider2<T> extends Provider<T> {}
